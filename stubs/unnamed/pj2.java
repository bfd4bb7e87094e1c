// Stand-in for the Health Connect read-records response (short name): only the members this project calls.
package unnamed;

import java.util.List;

public final class pj2 {
    public final List records;
    public final String pageToken;

    public pj2(List records, String pageToken) {
        this.records = records;
        this.pageToken = pageToken;
    }

    public static pj2 a(List records, String pageToken) {
        return new pj2(records, pageToken);
    }
}
