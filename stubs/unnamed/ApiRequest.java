// Stand-in for a Play services API request parcel: only the members this project calls.
package unnamed;

import android.os.Parcel;

public class ApiRequest {
    public void writeToParcel(Parcel dest, int flags) {
    }
}
