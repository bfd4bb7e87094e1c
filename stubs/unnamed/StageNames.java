// Stand-in for the camera library's use-case target names: only the members this project calls.
package unnamed;

import java.util.ArrayList;

public final class StageNames {
    private StageNames() {
    }

    /** Target bits 1 preview, 2 video capture, 4 image capture, joined with "|". */
    public static String stageName(int targets) {
        ArrayList<String> names = new ArrayList<>();
        if ((targets & 1) != 0) names.add("PREVIEW");
        if ((targets & 2) != 0) names.add("VIDEO_CAPTURE");
        if ((targets & 4) != 0) names.add("IMAGE_CAPTURE");
        return String.join("|", names);
    }
}
