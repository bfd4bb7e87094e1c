// Stand-in for AndroidX Lifecycle ReportFragment: only the members this project calls.
package unnamed;

import android.app.Fragment;

/** The headless fragment that reports an activity's lifecycle to its listener. */
public class LifecycleReportFragment extends Fragment {
    public static int defaultCode;
    public Runnable dispatchListener;
}
