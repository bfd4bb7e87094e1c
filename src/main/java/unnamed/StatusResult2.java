/*
 * Result implementation that wraps a Status together with a kind byte.
 */
package unnamed;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;

public final class StatusResult2 implements Result {
    public final byte kind;
    public final Status status;

    public StatusResult2(Status status, byte kind) {
        this.kind = kind;
        this.status = status;
    }

    @Override
    public final Status getStatus() {
        // Both branches return the same stored status, so kind has no effect here.
        switch (kind) {
            case 0:
                return this.status;
            default:
                return this.status;
        }
    }
}
