/*
 * Holds the settings for an outgoing POST: the version, fixed-size id and language arrays, the
 * MCC, the channel, and the two keys. setMcc parses a text MCC. setIdentity records the version
 * and fills uuid from the hex of id32 and xaid from its UTF-8 bytes. The arrays made in the
 * constructor are filled in place, so their sizes stay fixed.
 */
package app.net.packet;

import android.text.TextUtils;

import java.io.UnsupportedEncodingException;
import java.util.Arrays;

import util.codec.ByteCodec;

public final class PostConfigData {
   public int version;                                    //版本
   public byte[] xaid;                                    //应用ID：[24]
   public byte[] uuid;                                    //唯一用户ID：[16]
   public byte[] lang;                                    //语言：[6]
   public short mcc;                                      //移动国家代码(MCC)
   public short channelId;                                //渠道ID
   public byte[] postDataEncodeKey;                       //POST数据加密KEY
   public byte[] responseDecodeKey;                       //应答数据解密KEY

   /**
    * The buffers are made at their fixed sizes here, so setIdentity copies into them and any bytes
    * it does not write stay zero.
    */
   public PostConfigData() {
      this.xaid = new byte[24];
      this.uuid = new byte[16];
      this.lang = new byte[6];
      this.mcc = 0;                                       //Mobile Country Code
   }

   /**
    * 设置MCC码
    */
   public final boolean setMcc(final String mcc) {
      // A null or empty string keeps the current MCC and still returns true.
      if (!TextUtils.isEmpty(mcc)) {
         try {
            // The number is cut down to a short, so "460" gives 460, while "70000" wraps to 4464.
            this.mcc = Integer.valueOf(mcc).shortValue();
         } catch (NumberFormatException e) {
            e.printStackTrace();
            return false;
         }
      }
      return true;
   }

   /**
    * 设置版本号，并由id32设置uuid与xaid
    */
   public final boolean setIdentity(final String id32, final int version) {
      this.version = version;

      // With a null id32 only the version changes, and uuid and xaid keep their current bytes.
      if (null != id32) {
         //uuid
         ByteCodec.hexToBytes(id32, this.uuid, 0, 16);

         //xaid
         byte[] xaid = null;

         if (!TextUtils.isEmpty(id32)) {
            try {
               xaid = id32.getBytes("utf-8");
            } catch (UnsupportedEncodingException e) {
               e.printStackTrace();
            }
         }

         if (null != xaid && xaid.length > 0) {
            // Only the first 24 bytes are copied, e.g. a 32-character id fills all 24, while a
            // 10-character one fills 10 and leaves the other 14 as they were.
            final int len = (xaid.length > 24 ? 24 : xaid.length);
            System.arraycopy(xaid, 0, this.xaid, 0, len);
         }
      }
      // Always returns true, whether or not id32 was given.
      return true;
   }

   @Override
   public final String toString() {
      // Every array is printed byte by byte with Arrays.toString, so the two keys appear in full,
      // and an unset key prints as "null".
      return "KPostConfigData{" +
            "mChannelId=" + channelId +
            ", mLang=" + Arrays.toString(lang) +
            ", mMCC=" + mcc +
            ", mPostDataEnCodeKey=" + Arrays.toString(postDataEncodeKey) +
            ", mResponseDecodeKey=" + Arrays.toString(responseDecodeKey) +
            ", mUuid=" + Arrays.toString(uuid) +
            ", mVersion=" + version +
            ", mXaid=" + Arrays.toString(xaid) +
            '}';
   }
}
