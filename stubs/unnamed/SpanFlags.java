// Stand-in for an EmojiCompat span-state holder: only the members this project calls.
package unnamed;

public final class SpanFlags {
    public int flags;
}
