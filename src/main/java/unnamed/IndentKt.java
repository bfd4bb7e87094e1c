/*
 * String helpers. appendElement writes one element into a StringBuilder, optionally through a
 * transform. trimIndent takes the text's lines, strips the smallest indentation shared by the
 * non-blank lines, drops a blank first or last line, and joins the rest with newlines.
 */
package unnamed;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public abstract class IndentKt {
    /**
     * Chooses the append form by type. A non-null transform's result is cast to CharSequence, a
     * null or a CharSequence is appended as it is, a Character is appended as a single char, and
     * anything else goes through toString.
     */
    public static void appendElement(StringBuilder builder, Object obj, i50 transform) throws IOException {
        if (transform != null) {
            builder.append((CharSequence) transform.invoke(obj));
        } else if (obj == null ? true : obj instanceof CharSequence) {
            // A null element goes through append(CharSequence), which writes the four characters
            // "null".
            builder.append((CharSequence) obj);
        } else if (obj instanceof Character) {
            builder.append(((Character) obj).charValue());
        } else {
            builder.append((CharSequence) obj.toString());
        }
    }

    /**
     * Removes the smallest leading-whitespace width shared by the lines that are not blank,
     * then returns the result. For example, indents 4 and 2 remove 2, so "    a" becomes "  a".
     */
    public static String trimIndent(String str) {
        List list;
        uf0 lines = new uf0(str);
        int i = 0;
        // The lines are gathered into a list that fits their count: the shared empty list, a
        // one-element list, or an ArrayList for two or more.
        if (!lines.hasNext()) {
            list = EmptyCollections.EMPTY_LIST;
        } else {
            Object next = lines.next();
            if (!lines.hasNext()) {
                list = CollectionUtils.listOf(next);
            } else {
                ArrayList arrayList = new ArrayList();
                arrayList.add(next);
                while (lines.hasNext()) {
                    arrayList.add(lines.next());
                }
                list = arrayList;
            }
        }
        // Only non-blank lines count toward the common indent, so a blank line of any length never
        // lowers it.
        ArrayList arrayList2 = new ArrayList();
        for (Object obj : list) {
            if (!TextSearchKt.isBlank((String) obj)) {
                arrayList2.add(obj);
            }
        }
        ArrayList arrayList3 = new ArrayList(CollectionSizes.sizeOrDefault(arrayList2));
        Iterator it2 = arrayList2.iterator();
        while (it2.hasNext()) {
            String str2 = (String) it2.next();
            // Counts leading characters that are whitespace or Unicode space characters. A line
            // made only of such characters counts its full length.
            int i2 = 0;
            while (true) {
                if (i2 >= str2.length()) {
                    i2 = -1;
                    break;
                }
                char cCharAt = str2.charAt(i2);
                if (!Character.isWhitespace(cCharAt) && !Character.isSpaceChar(cCharAt)) {
                    break;
                }
                i2++;
            }
            if (i2 == -1) {
                i2 = str2.length();
            }
            arrayList3.add(Integer.valueOf(i2));
        }
        Iterator it3 = arrayList3.iterator();
        Comparable next2;
        // Takes the minimum indent. With no non-blank lines the minimum is null, the indent
        // becomes 0, and nothing is removed.
        if (it3.hasNext()) {
            next2 = (Comparable) it3.next();
            while (it3.hasNext()) {
                Comparable next3 = (Comparable) it3.next();
                if (next2.compareTo(next3) > 0) {
                    next2 = next3;
                }
            }
        } else {
            next2 = null;
        }
        Integer num = (Integer) next2;
        int iIntValue = num != null ? num.intValue() : 0;
        int length = str.length();
        list.size();
        // size holds the last index, so the loop can recognise the final line.
        int size = list.size() - 1;
        ArrayList arrayList4 = new ArrayList();
        for (Object next4 : list) {
            int i3 = i + 1;
            // i can only go below zero by wrapping past Integer.MAX_VALUE, and this check turns
            // that into an ArithmeticException.
            if (i < 0) {
                throw new ArithmeticException("Index overflow has happened.");
            }
            String str3 = (String) next4;
            // Blank first and last lines are dropped; all other lines lose the common indent.
            if ((i == 0 || i == size) && TextSearchKt.isBlank(str3)) {
                str3 = null;
            } else {
                if (iIntValue < 0) {
                    ArgumentChecks.fail("Requested character count " + iIntValue + " is less than zero.");
                    return null;
                }
                // The start index is clamped to the line length, so a blank middle line shorter
                // than the indent becomes empty instead of throwing. For example, lines "", "
                // x", "", " y", "" have a minimum indent of 1 and give "  x\n\ny".
                str3 = str3.substring(iIntValue <= str3.length() ? iIntValue : str3.length());
            }
            if (str3 != null) {
                arrayList4.add(str3);
            }
            i = i3;
        }
        StringBuilder sb = new StringBuilder(length);
        sb.append(String.join("\n", arrayList4));
        return sb.toString();
    }
}
