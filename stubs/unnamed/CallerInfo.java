// Stand-in for Play services' caller record for a binder call: only the members this project calls.
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class CallerInfo implements Parcelable {
    public final int code;
    public final String packageName;
    public final String detail;
    public final boolean trusted;

    public CallerInfo(int code, String packageName, String detail, boolean trusted) {
        this.code = code;
        this.packageName = packageName;
        this.detail = detail;
        this.trusted = trusted;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(code);
        dest.writeString(packageName);
        dest.writeString(detail);
        dest.writeInt(trusted ? 1 : 0);
    }
}
