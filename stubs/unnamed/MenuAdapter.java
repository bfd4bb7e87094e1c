// Stand-in for AppCompat's MenuAdapter: only the members this project calls.
package unnamed;

public class MenuAdapter {
    public MenuDelegate menuBuilder;
}
