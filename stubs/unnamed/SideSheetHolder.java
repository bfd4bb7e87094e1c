// Stand-in for SideSheetHolder: only the members this project calls.
package unnamed;

public class SideSheetHolder {
}
