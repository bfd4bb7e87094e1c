/*
 * Base for Binder stubs that attach themselves as their own interface under the given descriptor
 * and route incoming transactions to dispatchTransaction after the usual Binder checks.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class RemoteStubBase extends Binder implements IInterface
{
    public RemoteStubBase(final String s) {
        this.attachInterface((IInterface)this, s);
    }
    
    public IBinder asBinder() {
        return (IBinder)this;
    }
    
    public abstract boolean dispatchTransaction(final int p0, final Parcel p1, final Parcel p2) throws RemoteException;
    
    public boolean onTransact(final int n, final Parcel parcel, final Parcel parcel2, final int n2) throws RemoteException {
        // Codes above the user range are handled by Binder itself
        if (n > 16777215) {
            // If Binder's default handling accepts the system code, that answer is returned.
            // Otherwise the code still falls through to dispatchTransaction.
            if (super.onTransact(n, parcel, parcel2, n2)) {
                return true;
            }
        }
        else {
            // User-range calls must carry this stub's interface token. Parcel.enforceInterface
            // throws SecurityException when it does not match.
            parcel.enforceInterface(this.getInterfaceDescriptor());
        }
        return this.dispatchTransaction(n, parcel, parcel2);
    }
}
