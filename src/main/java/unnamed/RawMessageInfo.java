/*
 * Holds a message's schema, info string and object table, and decodes a flags integer from the
 * start of the info string, which getSyntaxLevel then reads.
 */
package unnamed;

public final class RawMessageInfo {
    public final MessageLite schema;
    public final String info;
    public final Object[] objects;
    public final int flags;

    public RawMessageInfo(MessageLite schema, String info, Object[] objects) {
        this.schema = schema;
        this.info = info;
        this.objects = objects;
        // info must hold at least one char, or charAt throws; a first char below 0xD800 is the
        // whole flags value.
        char c = info.charAt(0);
        if (c < 55296) {
            this.flags = c;
            return;
        }
        // Chars from 0xD800 up carry 13 bits each and continue into the next char
        int result = c & 8191;
        int i2 = 1;
        int shift = 13;
        while (true) {
            int i3 = i2 + 1;
            c = info.charAt(i2);
            if (c >= 55296) {
                result |= (c & 8191) << shift;
                shift += 13;
                i2 = i3;
            } else {
                // Example: the chars 0xD805 and then 3 give 5 | (3 << 13) = 24581.
                this.flags = result | (c << shift);
                return;
            }
        }
    }

    public final int getSyntaxLevel() {
        int i = this.flags;
        // Bit 1 takes priority over bit 4: flags 5 gives 1, flags 4 gives 3 and flags 0 gives 2.
        return (i & 1) != 0 ? 1 : (i & 4) == 4 ? 3 : 2;
    }
}
