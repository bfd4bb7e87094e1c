/*
 * Gives account-transfer callbacks a base in which every overridden callback throws
 * UnsupportedOperationException, so a subclass handles only the callbacks it overrides.
 */
package unnamed;

import com.google.android.gms.auth.api.accounttransfer.DeviceMetaData;
import com.google.android.gms.auth.api.accounttransfer.zzo;
import com.google.android.gms.auth.api.accounttransfer.zzw;
import com.google.android.gms.common.api.Status;

public abstract class AccountTransferCallback extends AccountTransferCallbackStub {
    /**
     * Overridable, like zzc and zze, so a subclass that never receives bytes can leave this one
     * throwing.
     */
    @Override
    public void zzb(byte[] bytes) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void zzc(DeviceMetaData deviceMetaData) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void zze() {
        throw new UnsupportedOperationException();
    }

    /**
     * Final, as are zzg and zzh, so these three Status callbacks always throw and no subclass can
     * handle them.
     */
    @Override
    public final void zzf(Status status, zzw response) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void zzg(Status status, zzo response) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void zzh(Status status) {
        throw new UnsupportedOperationException();
    }
}
