// Stand-in for ParagraphInfo: only the members this project calls.
package unnamed;

public class ParagraphInfo {
}
