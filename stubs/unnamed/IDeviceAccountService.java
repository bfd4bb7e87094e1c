// Stand-in for the Play services client library: only the members this project calls.
package unnamed;

import android.os.Parcel;

public interface IDeviceAccountService {
    Parcel createParcel();

    void transact(int code, Parcel data);
}
