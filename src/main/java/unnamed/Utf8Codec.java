/*
 * Encodes strings as UTF-8 into a byte range, predicts the encoded size and checks byte ranges for
 * well-formed UTF-8. encodedUtf8Length gives the room encodeUtf8 needs. isValidUtf8 hands
 * sequences cut short by the limit to decodeSequenceTail. Unpaired surrogates raise
 * InvalidSurrogateException when measuring or encoding, and lack of room during encoding goes to
 * EncodeErrors.outOfSpace.
 */
package unnamed;

public abstract class Utf8Codec {
    public static final int ZERO;

    static {
        ZERO = 0;
        if (UnsafeFlags.arrayAccess && UnsafeFlags.bufferAccess) {
            // Reading the offset forces its class to initialize; the value itself is unused.
            int offset = UnsafeOffsets.baseOffset;
        }
    }

    /**
     * Bytes are signed: -12 is 0xF4, the highest valid lead byte, and -65 is 0xBF, the highest
     * continuation byte. index points just past the lead. The lead and any continuation bytes are
     * packed into one int, and -1 marks a bad tail. Since the lead's low byte is nonzero, the
     * result is never 0, so isValidUtf8 reports every cut-off sequence as invalid.
     */
    public static int decodeSequenceTail(byte[] byteArray, int index, int limit) {
        int remaining = limit - index;
        byte byteOne = byteArray[index - 1];
        if (remaining == 0) {
            if (byteOne <= -12) {
                return byteOne;
            }
        } else if (remaining == 1) {
            byte byteTwo = byteArray[index];
            if (byteOne <= -12 && byteTwo <= -65) {
                return byteTwo << 8 ^ byteOne;
            }
        } else if (remaining == 2) {
            byte byteTwo = byteArray[index];
            byte byteThree = byteArray[index + 1];
            if (byteOne <= -12 && byteTwo <= -65 && byteThree <= -65) {
                return byteThree << 16 ^ (byteTwo << 8 ^ byteOne);
            }
        } else {
            // Callers pass at most two bytes after the lead.
            throw new AssertionError();
        }
        return -1;
    }

    /**
     * Writes into out from offset within length bytes and returns the index just past the last
     * byte written.
     */
    public static int encodeUtf8(String text, byte[] out, int offset, int length) {
        int textLength = text.length();
        int limit = offset + length;
        int charIndex = 0;
        // Fast path for leading ASCII characters.
        while (charIndex < textLength && charIndex + offset < limit) {
            char c = text.charAt(charIndex);
            if (c >= '\u0080') {
                break;
            }
            out[charIndex + offset] = (byte) c;
            charIndex++;
        }
        // All-ASCII text that fits returns here. If the limit stopped the fast loop early, the
        // general loop below takes over and reports the lack of room.
        if (charIndex == textLength) {
            return offset + textLength;
        }
        int outIndex = offset + charIndex;
        for (; charIndex < textLength; charIndex++) {
            char c = text.charAt(charIndex);
            // Each branch also checks room, so a char that doesn't fit falls through to the final
            // block.
            if (c < '\u0080' && outIndex < limit) {
                out[outIndex] = (byte) c;
                outIndex++;
            } else if (c < '\u0800' && outIndex <= limit - 2) {
                // OR with 0x3c0 leaves 110xxxxx in the cast byte; e.g. é (0xE9) encodes as 0xC3
                // 0xA9.
                out[outIndex] = (byte) (c >>> 6 | 0x3c0);
                out[outIndex + 1] = (byte) (c & 0x3f | 0x80);
                outIndex += 2;
            } else if ((c < '\ud800' || c > '\udfff') && outIndex <= limit - 3) {
                out[outIndex] = (byte) (c >>> 12 | 0x1e0);
                out[outIndex + 1] = (byte) (c >>> 6 & 0x3f | 0x80);
                out[outIndex + 2] = (byte) (c & 0x3f | 0x80);
                outIndex += 3;
            } else {
                // This block is reached with four bytes of room only for surrogates. A high
                // surrogate followed by a low one is encoded as one code point, e.g. U+1F600 as F0
                // 9F 98 80, and any other surrogate throws.
                if (outIndex <= limit - 4) {
                    int next = charIndex + 1;
                    if (next != text.length()) {
                        char low = text.charAt(next);
                        if (Character.isSurrogatePair(c, low)) {
                            int codePoint = Character.toCodePoint(c, low);
                            out[outIndex] = (byte) (codePoint >>> 18 | 0xf0);
                            out[outIndex + 1] = (byte) (codePoint >>> 12 & 0x3f | 0x80);
                            out[outIndex + 2] = (byte) (codePoint >>> 6 & 0x3f | 0x80);
                            out[outIndex + 3] = (byte) (codePoint & 0x3f | 0x80);
                            outIndex += 4;
                            charIndex = next;
                            continue;
                        }
                        charIndex = next;
                    }
                    throw new InvalidSurrogateException(--charIndex, textLength);
                }
                // When out of room, an unpaired surrogate is reported as such first; everything
                // else goes to EncodeErrors.outOfSpace, and return 0 is reached only if that call
                // returns.
                if (c >= '\ud800' && c <= '\udfff') {
                    int next = charIndex + 1;
                    if (next == text.length() || !Character.isSurrogatePair(c, text.charAt(next))) {
                        throw new InvalidSurrogateException(charIndex, textLength);
                    }
                }
                EncodeErrors.outOfSpace(c, outIndex);
                return 0;
            }
        }
        return outIndex;
    }

    /**
     * Counts one byte per char and then adds the extra bytes. (127 - c) >>> 31 is 1 exactly when c
     * > 127, so chars from U+0080 to U+07FF add 1, other BMP chars add 2, and a surrogate pair
     * adds 2 over its two chars for 4 bytes. Example: "aé€" gives 3 + 1 + 2 = 6.
     */
    public static int encodedUtf8Length(String str) {
        int length = str.length();
        int index = 0;

        // Skip the leading ASCII characters, which encode to one byte each.
        while (index < length && str.charAt(index) < '\u0080') {
            index++;
        }
        int total = length;

        while (index < length) {
            char charAt = str.charAt(index);

            // Chars below U+0800 are counted here until the first larger one. The inner loop then
            // counts the rest of the string and the outer loop ends.
            if (charAt < '\u0800') {
                total += (127 - charAt) >>> 31;
                index++;
                continue;
            }
            int fullLength = str.length();
            int extra = 0;
            for (; index < fullLength; index++) {
                char current = str.charAt(index);
                if (current < '\u0800') {
                    extra += (127 - current) >>> 31;
                } else {
                    extra += 2;
                    if (current >= '\ud800' && current <= '\udfff') {
                        // A lone or reversed surrogate yields a code point below 65536 and is
                        // rejected.
                        if (Character.codePointAt(str, index) < 65536) {
                            throw new InvalidSurrogateException(index, fullLength);
                        }
                        index++; // Skip the other half of the surrogate pair.
                    }
                }
            }
            total += extra;
            break;
        }

        if (total >= length) {
            return total;
        }
        // The length overflowed an int.
        LengthErrors.reportTooLong(total + 4294967296L);
        return 0;
    }

    /**
     * Checks bytes from index up to limit. Past the ASCII prefix, a negative byte below -32 (0xE0)
     * starts a two-byte sequence, one below -16 (0xF0) starts a three-byte sequence, and any other
     * starts a four-byte sequence.
     */
    public static boolean isValidUtf8(byte[] bytes, int index, int limit) {
        while (index < limit && bytes[index] >= 0) {
            index++;
        }
        if (index >= limit) return true;
        int bytePos = index;
        while (bytePos < limit) {
            int next = bytePos + 1;
            int byteValue = bytes[bytePos];
            if (byteValue < 0) {
                if (byteValue < -32) {
                    if (next >= limit) {
                        return false;
                    }
                    // -62 is 0xC2; leads 0xC0 and 0xC1 would only give overlong forms of ASCII.
                    if (byteValue < -62) {
                        return false;
                    }
                    bytePos = next + 1;
                    if (bytes[next] > -65) {
                        return false;
                    }
                } else if (byteValue < -16) {
                    // Fewer than two bytes remain after the lead, so the sequence is cut off by
                    // limit.
                    if (next >= limit - 1) {
                        return decodeSequenceTail(bytes, next, limit) == 0;
                    }
                    int third = next + 1;
                    byte secondByte = bytes[next];
                    // After 0xE0 the second byte must be at least 0xA0 to rule out overlong forms.
                    // After 0xED it must stay below 0xA0, which rules out encoded surrogates.
                    if ((secondByte > -65) ||
                            (byteValue == -32 && secondByte < -96) ||
                            (byteValue == -19 && secondByte >= -96)) {
                        return false;
                    }
                    if (bytes[third] > -65) {
                        return false;
                    }
                    bytePos = third + 1;
                } else {
                    if (next >= limit - 2) {
                        return decodeSequenceTail(bytes, next, limit) == 0;
                    }
                    int third = next + 1;
                    byte secondByte = bytes[next];
                    // The shift test requires a lead from 0xF0 to 0xF4 with a second byte in the
                    // range that lead allows, which excludes overlong forms and code points above
                    // U+10FFFF.
                    if (secondByte > -65 || (((byteValue << 28) + (secondByte + 112)) >> 30) != 0) {
                        return false;
                    }
                    int fourth = third + 1;
                    if (bytes[third] > -65) {
                        return false;
                    }
                    if (bytes[fourth] > -65) {
                        return false;
                    }
                    bytePos = fourth + 1;
                }
            } else {
                bytePos = next;
            }
        }
        return true;
    }
}
