// Stand-in for EmojiCompat's font metadata reader: only the members this project calls.
package unnamed;

import java.nio.ByteBuffer;
import java.nio.MappedByteBuffer;

public final class MetadataParser {
    /** The font's metadata, as a read-only view of the mapped file. */
    public static ByteBuffer a(MappedByteBuffer buffer) {
        // Returns the whole file, where EmojiCompat seeks the font's meta table.
        return buffer.asReadOnlyBuffer();
    }
}
