/*
 * Computes MD5 or SHA-256 digests by streaming input through a 16384-byte buffer into a
 * MessageDigest. sha256File opens the file and closes it with try-with-resources. The stream
 * variants read to the end but leave closing to the caller.
 */
package app.device;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * 文件摘要计算（MD5 / SHA-256）
 */
public class FileDigest {
    public static byte[] md5Stream(InputStream in) throws IOException, NoSuchAlgorithmException {
        MessageDigest md = MessageDigest.getInstance("md5");
        byte[] buf = new byte[BUFFER_SIZE];
        int len;
        // read returns -1 at end of stream, which ends the loop; a 0-byte read calls update with
        // length 0 and adds nothing.
        while ((len = in.read(buf)) >= 0) {
            md.update(buf, 0, len);
        }
        return md.digest();
    }

    public static final int BUFFER_SIZE = 16384;

    public static byte[] sha256File(File file) throws IOException, NoSuchAlgorithmException {
        try (InputStream in = new FileInputStream(file)) {
            return sha256Stream(in);
        }
    }

    public static byte[] sha256Stream(InputStream in) throws IOException, NoSuchAlgorithmException {
        MessageDigest sha256 = MessageDigest.getInstance("SHA256");
        byte[] buf = new byte[BUFFER_SIZE];
        int len;
        while ((len = in.read(buf)) >= 0) {
            sha256.update(buf, 0, len);
        }
        return sha256.digest();
    }

}
