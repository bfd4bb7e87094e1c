// Stand-in for EmojiDelegate: only the members this project calls.
package unnamed;

public class EmojiDelegate {
}
