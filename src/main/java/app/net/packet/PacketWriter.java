/*
 * Fills a byte buffer with a packet header and then a keyed CRC-32. The header goes in first, with
 * the length at offset 0, a marker byte at 6, the sequence at 7, the session at 9, the device id
 * at 13 to 18, the platform id from 19, and the version at 43. Call writeChecksum last, because it
 * changes the bytes from offset 9 onward and then fills offsets 2 to 5.
 */
package app.net.packet;

import java.util.zip.CRC32;

import util.codec.ByteCodec;

public final class PacketWriter {

   /**
    * 填充包头数据
    *
    * @param buffer 缓冲区
    * @param length 数据包长度
    * @param sequence 序列号
    * @param sessionId 会话标识
    * @param deviceId 设备标识，复制前6字节
    * @param platformId 应用平台ID
    * @param systemVersion 系统版本号
    */
   public static boolean writeHeader(byte[] buffer, short length,
                                     short sequence, int sessionId, byte[] deviceId, byte[] platformId, short systemVersion) {
      //包长度
      ByteCodec.writeShortLittleEndian(length, buffer, 0);

      //数据包标识
      buffer[6] = 0x01;

      //数据包序列号
      ByteCodec.writeShortLittleEndian(sequence, buffer, 7);

      //数据包会话标识
      ByteCodec.writeIntLittleEndian(sessionId, buffer, 9);

      //虚拟/移动设备ID
      System.arraycopy(deviceId, 0, buffer, 13, 6);

      //应用平台ID(XAID)
      System.arraycopy(platformId, 0, buffer, 19, platformId.length);

      //系统版本号
      ByteCodec.writeShortLittleEndian(systemVersion, buffer, 43);
      return true;
   }

   /**
    * 填充CRC-32校验数据
    *
    * @param buffer 缓冲区
    * @param length 数据长度
    * @param m_securityKey 安全密钥
    *
    * @return 总是返回true
    */
   public static boolean writeChecksum(byte[] buffer, short length, byte[] m_securityKey) {
      //用密钥处理偏移9起的数据
      ByteCodec.xorInPlace(buffer, 9, length - 9, m_securityKey);

      //先更新CRC校验码
      java.util.zip.CRC32 crc = new CRC32();
      // The checksum covers the bytes from offset 6 up to length after the key pass, so the length
      // field and the checksum field itself are left out.
      crc.update(buffer, 6, length - 6);
      // The key is hashed after the packet bytes, so the same packet gives a different code under
      // a different key.
      crc.update(m_securityKey);
      int code = (int) crc.getValue();

      //后写校验码
      ByteCodec.writeIntLittleEndian(code, buffer, 2);
      // Always returns true.
      return true;
   }
}
