package app.scan.rule;

import util.codec.ByteCodec;

/**
 * Hex text to bytes, for the encrypted pieces of cloud paths.
 */
public class HexEncoder {
    public static byte[] toBytes(String hex) {
        byte[] bytes = new byte[hex.length() / 2];
        ByteCodec.hexToBytes(hex, bytes, 0, bytes.length);
        return bytes;
    }
}
