/*
 * String helpers for substring search with optional case folding, a blank check, and taking the
 * text after a delimiter. indexOf2 does the searching; contains and substringAfter call it
 * case-sensitively from index 0. Case-sensitive searches of a String go straight to
 * String.indexOf. Other inputs are scanned one start position at a time, from the clamped start up
 * to the input length. Each search returns the first matching index, or -1 if none matches.
 */
package unnamed;

public abstract class TextSearchKt extends StringsBase {
    public static boolean contains(String str, String str2) {
        // Case-sensitive; true as soon as any match is found, from index 0.
        return indexOf2(str, str2, 0, false) >= 0;
    }

    public static final int indexOf2(CharSequence charSequence, String str, int i, boolean z) {
        // Fast path: a case-sensitive search of a String uses the platform indexOf.
        if (!z && charSequence instanceof String) {
            return ((String) charSequence).indexOf(str, i);
        }
        int length = charSequence.length();
        // A negative start is clamped to 0.
        i = i < 0 ? 0 : i;
        int length2;
        // The last candidate start equals the input length, where only an empty needle can match.
        IntStepRange range = new IntStepRange(i, length > (length2 = charSequence.length()) ? length2 : length, 1);
        int last = range.last;
        if (charSequence instanceof String && str instanceof String) {
            if (i <= last) {
                while (true) {
                    // The ignoreCase form of regionMatches handles case folding; for "Heart",
                    // "ART" and true, start 2 matches and 2 is returned.
                    boolean matches = z
                            ? str.regionMatches(z, 0, (String) charSequence, i, str.length())
                            : str.regionMatches(0, (String) charSequence, i, str.length());
                    if (matches) {
                        return i;
                    }
                    // Stops after testing the last candidate instead of stepping past the range.
                    if (i == last) {
                        break;
                    }
                    i++;
                }
            }
        } else if (i <= last) {
            while (true) {
                int length3 = str.length();
                boolean z2 = false;
                // Positions too close to the end to fit the whole needle are skipped, leaving z2
                // false.
                if (i >= 0 && str.length() - length3 >= 0 && i <= charSequence.length() - length3) {
                    int i4 = 0;
                    while (true) {
                        if (i4 >= length3) {
                            z2 = true;
                            break;
                        }
                        char charAt = str.charAt(i4);
                        char charAt2 = charSequence.charAt(i + i4);
                        if (charAt != charAt2) {
                            if (!z) {
                                break;
                            }
                            // Unequal characters still match if their upper-case forms agree, or
                            // if the lower-case forms of those upper-case forms agree.
                            char upperCase = Character.toUpperCase(charAt);
                            char upperCase2 = Character.toUpperCase(charAt2);
                            if (upperCase != upperCase2 && Character.toLowerCase(upperCase) != Character.toLowerCase(upperCase2)) {
                                break;
                            }
                        }
                        i4++;
                    }
                }
                if (z2) {
                    return i;
                }
                if (i == last) {
                    break;
                }
                i++;
            }
        }
        // -1 means no start position in range matched.
        return -1;
    }

    public static boolean isBlank(String str) {
        // Throws NullPointerException for null input.
        str.getClass();
        int i = 0;
        while (true) {
            if (i >= str.length()) {
                return true;
            }
            char charAt = str.charAt(i);
            // A character counts as blank if it is Java whitespace or a Unicode space character;
            // an empty string is blank.
            if (!Character.isWhitespace(charAt) && !Character.isSpaceChar(charAt)) {
                return false;
            }
            i++;
        }
    }

    public static String substringAfter(String str, String str2) {
        int indexOf2 = indexOf2(str, str2, 0, false);
        // With no delimiter the input is returned whole; "key=val" and "=" give index 3 and then
        // "val".
        if (indexOf2 == -1) {
            return str;
        }
        return str.substring(str2.length() + indexOf2, str.length());
    }
}
