// Stand-in for the Material bottom-sheet dialog's insets configuration: only the members this project calls.
package unnamed;

public final class SheetConfig {
    public boolean expandOnInsets;
    public Object sheet;
}
