// Stand-in for EmojiManager: only the members this project calls.
package unnamed;

public class EmojiManager {
}
