// Stand-in for MenuPresenter: only the members this project calls.
package unnamed;

public interface MenuPresenter {
}
