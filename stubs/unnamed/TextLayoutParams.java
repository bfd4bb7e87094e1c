// Stand-in for TextLayoutParams: only the members this project calls.
package unnamed;

public class TextLayoutParams {
}
