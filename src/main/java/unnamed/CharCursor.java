/*
 * Walks a tree of GlyphNode values from a fixed root while recording a code point, an offset and a
 * state byte. reset returns the cursor to the root with offset 0 and state 1.
 */
package unnamed;

import java.nio.ByteBuffer;

public final class CharCursor {
    public final GlyphNode root;
    public byte state = 1;
    public GlyphNode current;
    public int codePoint;
    public GlyphNode lookahead;
    public int offset;

    public CharCursor(GlyphNode root) {
        this.root = root;
        this.current = root;
    }

    public final void reset() {
        this.current = this.root;
        this.offset = 0;
        this.state = 1;
    }

    public final boolean hasVariationSelector() {
        // Slot 6 of the current node's metadata table holds a relative position. Zero means it is
        // absent. Otherwise the byte at that position plus the table cursor decides the result,
        // and a zero byte falls through to the code point test.
        BaseIterator table = this.current.value.metadata();
        int shortAt = table.getShortAt(6);
        if (shortAt != 0) {
            if (((ByteBuffer) table.collection).get(shortAt + table.cursor) != 0) {
                return true;
            }
        }
        // U+FE0F, variation selector-16.
        return this.codePoint == 65039;
    }
}
