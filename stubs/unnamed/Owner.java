// Stand-in for Play services BaseGmsClient (the binding owner): only the members this project calls.
package unnamed;

/** A service client's binding owner. Play services is not available here: nothing is bound. */
public class Owner implements ServiceChannel {
    public BindingReporter zzc;

    public interface BindingReporter {
        void onReportServiceBinding(Event event);
    }

    public boolean enableLocalFallback() {
        return false;
    }

    /** Whether local fallback may start now. */
    public boolean zzg() {
        return false;
    }

    /** Moves to connection state; this owner never connects. */
    public void zzf(int state) {
    }

    /** The bound service interface; null, as none is bound. */
    public Object getService() {
        // BaseGmsClient throws here when not connected, but this stub returns null instead.
        return null;
    }

    public void onConnectionFailed(Event event) {
    }
}
