/*
 * Screen entry tied to an Owner that passes binding outcomes back to that owner. isReady reports
 * SUCCESS through owner.zzc and returns true, while onEvent handles every other result.
 */
package unnamed;

import android.os.Bundle;

public final class LocalFallbackConnection extends ScreenEntry
{
    public final Owner owner;
    
    public LocalFallbackConnection(final Owner owner, final int n, final Bundle bundle) {
        super(owner, n, bundle);
        this.owner = owner;
    }
    
    @Override
    public final boolean isReady() {
        this.owner.zzc.onReportServiceBinding(Event.SUCCESS);
        return true;
    }
    
    @Override
    public final void onEvent(final Event event) {
        final Owner owner = this.owner;
        // When local fallback is enabled and owner.zzg() holds, the event is neither reported nor
        // treated as a failure, and owner.zzf(16) runs instead.
        if (owner.enableLocalFallback() && owner.zzg()) {
            owner.zzf(16);
            return;
        }
        owner.zzc.onReportServiceBinding(event);
        owner.onConnectionFailed(event);
    }
}
