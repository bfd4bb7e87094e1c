// Stand-in for the collections library's base encoding: only the members this project calls.
package unnamed;

import java.io.IOException;

public abstract class BaseEncoder {
    public final Base64Alphabet alphabet;
    public final char paddingChar;

    public BaseEncoder(Base64Alphabet alphabet, char paddingChar) {
        this.alphabet = alphabet;
        this.paddingChar = paddingChar;
    }

    public abstract void encodeBlocks(StringBuilder dest, byte[] input, int inputLength) throws IOException;

    /** Writes the last 1 or 2 bytes as 6-bit characters, then pads the group of three to four. */
    public final void encodeRemainder(StringBuilder dest, byte[] input, int offset, int length) {
        long bits = 0;
        for (int i = 0; i < length; i++) {
            bits |= input[offset + i] & 0xFF;
            bits <<= 8;
        }
        int bitOffset = (length + 1) * 8 - 6;
        int processed = 0;
        while (processed < length * 8) {
            dest.append(this.alphabet.chars[(int) (bits >>> (bitOffset - processed)) & 63]);
            processed += 6;
        }
        while (processed < 24) {
            dest.append(this.paddingChar);
            processed += 6;
        }
    }
}
