// Stand-in for Play services' caller record for a binder call: only the members this project calls.
package unnamed;

public final class CallerInfo {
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
}
