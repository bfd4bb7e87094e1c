/*
 * Receives binder callbacks for a phone auth request and completes a ResultHolder. The variant
 * picks the interface descriptor: 1 for the ongoing SMS request callback, any other value for the
 * autofill permission state callback. Only transaction code 1 is handled. It reads an optional
 * Status, then either an int permission state (variant 0) or a boolean flag (other variants). It
 * then checks that no data is left in the parcel and sets the result or the API exception.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.TaskUtil;

public final class SmsRequestResultStub extends BinderStub {
   public final byte variant;
   public final ResultHolder resultHolder;

   public SmsRequestResultStub(ResultHolder resultHolder, byte variant) {
      super(
         variant == 1
            ? "com.google.android.gms.auth.api.phone.internal.IOngoingSmsRequestCallback"
            : "com.google.android.gms.auth.api.phone.internal.IAutofillPermissionStateCallback",
         (byte) 0
      );
      this.variant = variant;
      this.resultHolder = resultHolder;
   }

   @Override
   public final boolean handleTransaction(int code, Parcel parcel) {
      if (code == 1) {
         Parcelable.Creator<Status> creator = Status.CREATOR;
         int marker = ParcelReader.MARKER;
         // A zero int marks a null Status; a nonzero int means the Status follows in the parcel.
         Status status = parcel.readInt() != 0 ? creator.createFromParcel(parcel) : null;
         if (this.variant == 0) {
            int permissionState = parcel.readInt();
            ParcelReader.enforceNoDataAvail(parcel);
            TaskUtil.setResultOrApiException(status, Integer.valueOf(permissionState), this.resultHolder);
         } else {
            boolean ongoing = parcel.readInt() != 0;
            ParcelReader.enforceNoDataAvail(parcel);
            TaskUtil.setResultOrApiException(status, Boolean.valueOf(ongoing), this.resultHolder);
         }
         return true;
      } else {
         // Any other code returns false, leaving the transaction unhandled here.
         return false;
      }
   }
}
