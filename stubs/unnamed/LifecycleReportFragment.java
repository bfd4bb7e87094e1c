// Stand-in for LifecycleReportFragment: only the members this project calls.
package unnamed;

public class LifecycleReportFragment {
}
