package app.crypto;

import java.nio.charset.StandardCharsets;

/**
 * Stands in for the decoder of the code's hidden strings: it passes its input through.
 */
public final class StringDecoder {
    public static byte[] decode(String input) {
        return input.getBytes(StandardCharsets.UTF_8);
    }
}
