// Stand-in for AndroidX core's content-info payload: only the members this project calls.
package unnamed;

import android.content.ClipData;
import android.view.ContentInfo;

public final class ClipPayload {
    public final ContentInfo info;

    public ClipPayload(ContentInfo info) {
        this.info = info;
    }

    public final int getSource() {
        return this.info.getSource();
    }

    public final ClipData getClip() {
        return this.info.getClip();
    }

    public final int getFlags() {
        return this.info.getFlags();
    }
}
