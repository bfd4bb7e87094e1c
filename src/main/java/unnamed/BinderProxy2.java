/*
 * Acts as a client-side proxy over a remote IBinder. A caller gets a request from
 * newRequestParcel, which writes the interface token for the stored descriptor, adds its
 * arguments, then passes it with a transaction code to a transact method. Each transact method
 * recycles the request in its finally block, so the request must not be reused afterwards. The two
 * returning methods hand back the reply after readException has rethrown any remote exception, and
 * the caller then has to recycle that reply.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class BinderProxy2 implements IInterface {
    public final byte kind;
    public final IBinder remote;
    public final String descriptor;

    public BinderProxy2(IBinder iBinder, String str, byte b) {
        this.kind = b;
        this.remote = iBinder;
        this.descriptor = str;
    }

    @Override
    public final IBinder asBinder() {
        byte b = this.kind;
        return this.remote;
    }

    public Parcel transactAndReadReply(int i, Parcel parcel) throws RemoteException {
        Parcel obtain = Parcel.obtain();
        try {
            this.remote.transact(i, parcel, obtain, 0);
            obtain.readException();
            return obtain;
        } catch (RuntimeException e) {
            // A RuntimeException, such as one rethrown by readException, recycles the reply here
            // because no caller will receive it.
            obtain.recycle();
            throw e;
        } finally {
            parcel.recycle();
        }
    }

    public final Parcel newRequestParcel() {
        byte b = this.kind;
        String str = this.descriptor;
        switch (b) {
            case 0:
                Parcel obtain = Parcel.obtain();
                obtain.writeInterfaceToken(str);
                return obtain;
            default:
                Parcel obtain2 = Parcel.obtain();
                obtain2.writeInterfaceToken(str);
                return obtain2;
        }
    }

    public Parcel transactAndReadResult(int i, Parcel parcel) throws RemoteException {
        Parcel obtain = Parcel.obtain();
        try {
            this.remote.transact(i, parcel, obtain, 0);
            obtain.readException();
            return obtain;
        } catch (RuntimeException e) {
            obtain.recycle();
            throw e;
        } finally {
            parcel.recycle();
        }
    }

    public void transactOneway(int i, Parcel parcel) throws RemoteException {
        Parcel obtain = Parcel.obtain();
        try {
            // The reply is read only to surface a remote exception and is recycled whether or not
            // one is thrown.
            this.remote.transact(i, parcel, obtain, 0);
            obtain.readException();
        } finally {
            parcel.recycle();
            obtain.recycle();
        }
    }
}
