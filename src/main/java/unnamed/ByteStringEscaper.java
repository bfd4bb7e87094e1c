/*
 * Turns a byte sequence into a printable, C-style escaped string. Quotes, backslash and the named
 * control bytes get short escapes, other printable ASCII is copied as is, and every remaining byte
 * becomes a backslash followed by three octal digits.
 */
package unnamed;

public abstract class ByteStringEscaper {
    public static String escapeBytes(ByteSequence byteString) {
        // The builder starts at the input length and grows as escapes add characters.
        StringBuilder sb = new StringBuilder(byteString.size());
        for (int i = 0; i < byteString.size(); i++) {
            byte b2 = byteString.byteAt(i);
            // 34, 39 and 92 are the ASCII codes for the double quote, the single quote and the
            // backslash.
            if (b2 != 34) {
                if (b2 != 39) {
                    if (b2 != 92) {
                        switch (b2) {
                            case 7:
                                sb.append("\\a");
                                break;
                            case 8:
                                sb.append("\\b");
                                break;
                            case 9:
                                sb.append("\\t");
                                break;
                            case 10:
                                sb.append("\\n");
                                break;
                            case 11:
                                sb.append("\\v");
                                break;
                            case 12:
                                sb.append("\\f");
                                break;
                            case 13:
                                sb.append("\\r");
                                break;
                            default:
                                // Bytes are signed, so every value from 128 to 255 arrives here as
                                // a negative number and takes the octal branch together with the
                                // control bytes below 32.
                                if (b2 < 32 || b2 > 126) {
                                    sb.append('\\');
                                    // The sign extension is masked away: byte -1 becomes int
                                    // 0xFFFFFFFF, >>>6 then &3 gives 3, >>>3 then &7 gives 7, and
                                    // &7 gives 7, which writes "\377". Byte 1 writes "\001".
                                    sb.append((char) (((b2 >>> 6) & 3) + 48));
                                    sb.append((char) (((b2 >>> 3) & 7) + 48));
                                    sb.append((char) ((b2 & 7) + 48));
                                } else {
                                    sb.append((char) b2);
                                }
                                break;
                        }
                    } else {
                        sb.append("\\\\");
                    }
                } else {
                    sb.append("\\'");
                }
            } else {
                sb.append("\\\"");
            }
        }
        return sb.toString();
    }
}
