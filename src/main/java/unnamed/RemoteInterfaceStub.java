package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class RemoteInterfaceStub extends Binder implements IInterface {

  public RemoteInterfaceStub(String descriptor) {
    attachInterface(this, descriptor);
  }

  @Override
  public IBinder asBinder() {
    return this;
  }

  @Override
  public boolean onTransact(int code, Parcel data, Parcel reply, int flags)
      throws RemoteException {
    // Codes above the user range are offered to Binder first; unhandled ones still reach the dispatcher.
    if (code > 0xFFFFFF) {
      if (super.onTransact(code, data, reply, flags)) {
        return true;
      }
    } else {
      data.enforceInterface(getInterfaceDescriptor());
    }
    return dispatchTransaction(code, data, reply);
  }

  /**
   * Dispatch the transaction to the appropriate handler method.
   *
   * @return true if the code was handled, false otherwise
   */
  public abstract boolean dispatchTransaction(int code, Parcel data, Parcel reply)
      throws RemoteException;
}
