/*
 * Client-side base for a Binder interface proxy; it holds the remote IBinder and the interface
 * descriptor. A call starts with obtainParcelWithToken, which writes the descriptor as the
 * interface token. The parcel then goes to transactForResult or transactOneway, and both recycle
 * it, so callers must not reuse it.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class RemoteInterfaceBase implements IInterface {
   private final IBinder binder;
   private final String descriptor;

   public RemoteInterfaceBase(IBinder binder, String descriptor) {
      this.binder = binder;
      this.descriptor = descriptor;
   }

   @Override // android.os.IInterface
   public final IBinder asBinder() {
      return this.binder;
   }

   public final Parcel obtainParcelWithToken() {
      Parcel parcel = Parcel.obtain();
      parcel.writeInterfaceToken(this.descriptor);
      return parcel;
   }

   public final Parcel transactForResult(int transactionCode, Parcel data) throws RemoteException {
      Parcel reply = Parcel.obtain();
      try {
         this.binder.transact(transactionCode, data, reply, 0);
         // readException rethrows any exception the remote side wrote into the reply before the
         // caller reads a result.
         reply.readException();
         // The caller owns the returned reply and must recycle it; this method recycles it only
         // when a RuntimeException escapes.
         return reply;
      } catch (RuntimeException e) {
         reply.recycle();
         throw e;
      } finally {
         data.recycle();
      }
   }

   public final void transactOneway(int transactionCode, Parcel data) {
      try {
         Parcel reply = Parcel.obtain();
         try {
            // Flag 0 waits for the reply, which is only checked for a remote exception and then
            // recycled.
            this.binder.transact(transactionCode, data, reply, 0);
            reply.readException();
         } finally {
            data.recycle();
            reply.recycle();
         }
      } catch (Throwable throwable) {
         // Checked exceptions such as RemoteException pass through unchanged even though the
         // method declares none.
         throw sneakyThrow(throwable);
      }
   }

   // Rethrows checked exceptions without declaring them.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
      throw (T) throwable;
   }
}
