// Stand-in for EmojiCompat MetadataRepo.Node: only the members this project calls.
package unnamed;

/** A node of the emoji code-point tree; value is the emoji that ends here, if any. */
public class GlyphNode {
    public Glyph value;

    /** An emoji's metadata entry. */
    public static final class Glyph {
        public final BaseIterator item;

        public Glyph(BaseIterator item) {
            this.item = item;
        }

        public BaseIterator metadata() {
            return item;
        }
    }
}
