// Stand-in for a pull-to-refresh listener (OnRefreshListener): only the members this project calls.
package unnamed;

public interface RefreshListener {
    void onRefresh();
}
