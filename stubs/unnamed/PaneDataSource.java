// Stand-in for the data source a pane host hands its panes: only the members this project calls.
package unnamed;

public interface PaneDataSource {
}
