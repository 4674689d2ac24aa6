/*
 * Decrypts AES/CBC/PKCS5Padding data. The constructor takes one byte array and uses it as the
 * whole IV. It also uses the first 16 bytes of the same array as the AES key. decrypt builds a new
 * Cipher on every call from the key and iv fields. If construction fails, those fields stay null
 * and every decrypt returns null.
 */
package app.crypto;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public final class AesCipher {

    public SecretKeySpec key;
    public IvParameterSpec iv;

    public AesCipher(byte[] ivBytes) {
        try {
            // Copies at most 16 bytes, so shorter input leaves the trailing key bytes at zero.
            byte[] key16 = new byte[16];
            for (int i = 0; i < ivBytes.length; i++) {
                if (i < 16) {
                    key16[i] = ivBytes[i];
                } else {
                    break;
                }
            }
            key = new SecretKeySpec(key16, "AES");
            iv = new IvParameterSpec(ivBytes);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final byte[] decrypt(byte[] encData) {
        byte[] retBuffer = null;
        Cipher cipher;
        try {
            cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, key, iv);
            retBuffer = cipher.doFinal(encData);
        } catch (Exception e1) {
            e1.printStackTrace();
        } catch (NoSuchMethodError e) {
            e.printStackTrace();
        }
        // Null when any step throws, for example an IV whose length is not 16 bytes, or bad
        // padding.
        return retBuffer;
    }
}
