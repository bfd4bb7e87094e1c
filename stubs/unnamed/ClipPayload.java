// Stand-in for AndroidX core's content-info payload: only the members this project calls.
package unnamed;

import android.content.ClipData;

/** The content a view receives: its clip, where it came from and how. */
public interface ClipPayload {
    int getSource();

    ClipData getClip();

    int getFlags();
}
