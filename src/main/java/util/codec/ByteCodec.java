/*
 * Byte-level helpers. They write ints and shorts little-endian into arrays, XOR a range of bytes
 * in place with a repeating pattern, and decode hex characters and hex strings into bytes.
 */
package util.codec;

public final class ByteCodec {

	// 十六进制字符表
	public static final char[] HEX_DIGITS = {
		'0', '1', '2', '3', '4', '5', '6', '7',
		'8', '9', 'a', 'b', 'c', 'd', 'e', 'f'
	};

	// 32存储到4个byte中
	public static void writeIntLittleEndian(int n,
											byte[] array,
											int startIndex) {
		// Lowest byte goes first: 0x12345678 at index 0 writes 78 56 34 12. Four bytes must fit
		// from startIndex.
		int temp = n;
		for (int i = 0; i < 4; i++) {
			array[startIndex + i] = (byte) (temp >>> (8 * i));
		}
	}

	public static void writeShortLittleEndian(short n,
											  byte[] array,
											  int startIndex) {
		// The short is sign-extended, but only the low 16 bits are stored, so -2 writes FE FF.
		int temp = n;
		for (int i = 0; i < 2; i++) {
			array[startIndex + i] = (byte) (temp >>> (8 * i));
		}
	}

	/**
	 * 将key 从start开始len长混淆到buff上。
	 */
	public static void xorInPlace(byte[] key,
								  int startIndex,
								  int len,
								  byte[] src) {
		// The array named key is the one modified, over [startIndex, min(startIndex+len,
		// key.length)), while src cycles. With a 2-byte src, positions get src[0], src[1], src[0]
		// and so on. An empty src throws once any position is in range.
		int cur, keyCur, maxEndCur = startIndex + len;
		if (maxEndCur > key.length)
			maxEndCur = key.length;
		int keyLen = src.length;
		for (cur = startIndex, keyCur = 0; cur < maxEndCur; cur++, keyCur++) {
			if (keyCur == keyLen)
				keyCur = 0;
			key[cur] = (byte) (key[cur] ^ src[keyCur]);
		}
	}

	/**
	 * Characters that are not hex digits decode to 0 without error.
	 */
	public static byte hexCharToByte(char hexChar) {
		byte n;
		if ((hexChar >= '0') && (hexChar <= '9')) {
			n = (byte) (hexChar - '0');
		} else if ((hexChar >= 'a') && (hexChar <= 'f')) {
			n = (byte) (hexChar - 'a' + 10);
		} else if ((hexChar >= 'A') && (hexChar <= 'F')) {
			n = (byte) (hexChar - 'A' + 10);
		} else {
			n = 0;
		}
		return n;
	}

	/**
	 * 将16进制转换字符串转化为byte[]
	 *
	 * @param srcHexString 输入16进制字符串
	 * @param dstBuffer    输出数组
	 * @param useSize      字符串超过16字节时转换的字节数
	 */
	public static void hexToBytes(String srcHexString,
								  byte[] dstBuffer,
								  int srcBegin,
								  int useSize) {
		// Strings of 32 characters or fewer replace useSize with half their length. Longer strings
		// use the caller's count. Output always starts at dstBuffer[0], e.g. "0aff" gives 0x0a,
		// 0xff.
		int validSize = srcHexString.length() / 2;
		if (validSize <= 16) {
			useSize = validSize;
		}
		for (int i = 0; i < useSize; i++) {
			char high = srcHexString.charAt(i * 2);
			char low = srcHexString.charAt(1 + i * 2);
			dstBuffer[i] = hexCharToByte(high);
			// The high nibble is shifted up before the low one is ORed in: 'f' then '0' gives
			// 0xf0.
			dstBuffer[i] <<= 4;
			dstBuffer[i] |= hexCharToByte(low);
		}
	}
}
