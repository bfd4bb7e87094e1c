// Stand-in for the account-transfer callbacks' binder stub: only the members this project calls.
package unnamed;

import com.google.android.gms.auth.api.accounttransfer.DeviceMetaData;
import com.google.android.gms.auth.api.accounttransfer.zzo;
import com.google.android.gms.auth.api.accounttransfer.zzw;
import com.google.android.gms.common.api.Status;

public abstract class AccountTransferCallbackStub {
    public abstract void zzb(byte[] bytes);

    public abstract void zzc(DeviceMetaData deviceMetaData);

    public abstract void zze();

    public abstract void zzf(Status status, zzw response);

    public abstract void zzg(Status status, zzo response);

    public abstract void zzh(Status status);
}
