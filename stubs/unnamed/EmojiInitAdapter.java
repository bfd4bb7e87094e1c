// Stand-in for a library view model the factory hands out: only the members this project calls.
package unnamed;

public final class EmojiInitAdapter extends TypeAdapter {
}
