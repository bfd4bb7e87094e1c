// Stand-in for AndroidX EmojiCompat font loading: only the members this project calls.
package unnamed;

/** The font provider found for emoji, with the loader that fetches from it. */
public final class FontProviderResult {
    public final FontMetadataLoader loader;

    public FontProviderResult(FontMetadataLoader loader) {
        this.loader = loader;
    }
}
