/*
 * Encodes bytes as Base64 text using a 64-character alphabet and '=' padding. Every whole 3-byte
 * group becomes four characters, and the base class's encodeRemainder handles a 1- or 2-byte tail.
 */
package unnamed;

import java.io.IOException;

public final class Base64Encoder extends BaseEncoder {
    public Base64Encoder(String name, String chars) {
        super(new Base64Alphabet(name, chars.toCharArray()), '=');
        int alphabetLength = this.alphabet.chars.length;
        // The alphabet must hold exactly 64 characters, because every 6-bit index from 0 to 63
        // must map to a character.
        if (alphabetLength != 64) {
            Assertions.illegalArgument();
            throw null;
        }
    }

    // Encodes whole 3-byte groups; a shorter tail is handed to encodeRemainder.
    @Override
    public final void encodeBlocks(StringBuilder dest, byte[] input, int inputLength) throws IOException {
        // inputLength must not exceed input.length. Only the first inputLength bytes are encoded.
        Preconditions.checkRangeIndex(0, inputLength, input.length);
        int i = 0;
        for (int remaining = inputLength; remaining >= 3; remaining -= 3) {
            // Three bytes become one 24-bit value, and the & 255 masks stop sign extension. For
            // example, 0x4D 0x61 0x6E give 0x4D616E, which splits into the indices 19, 22, 5 and
            // 46.
            int bits = (input[i] & 255) << 16 | (input[i + 1] & 255) << 8 | input[i + 2] & 255;
            Base64Alphabet alphabet = this.alphabet;
            char[] firstChars = alphabet.chars;
            alphabet = this.alphabet;
            char[] chars = alphabet.chars;
            dest.append(firstChars[bits >>> 18]);
            dest.append(chars[bits >>> 12 & 63]);
            dest.append(chars[bits >>> 6 & 63]);
            dest.append(chars[bits & 63]);
            i += 3;
        }

        if (i < inputLength) {
            this.encodeRemainder(dest, input, i, inputLength - i);
        }

    }
}
