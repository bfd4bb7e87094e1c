package com.fennolin.app;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.json.JSONObject;

/** Keeps each photo's CoverSpec in its ".cover" sidecar file (PhotoStore.coverSidecarFile). */
public final class CoverStore {
    private CoverStore() {
    }

    /** The stored spec, or null when there is none or it cannot be read. */
    public static CoverSpec load(Context context, String fileName) {
        File file = PhotoStore.coverSidecarFile(context, fileName);
        if (file == null || !file.exists()) return null;
        try {
            JSONObject o = new JSONObject(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
            return new CoverSpec(CoverSpec.Mode.valueOf(o.getString("mode")), (float) o.getDouble("left"), (float) o.getDouble("top"),
                    (float) o.getDouble("right"), (float) o.getDouble("bottom"), o.getInt("rotation"));
        } catch (Exception e) {
            return null;
        }
    }

    public static void saveOrThrow(Context context, String fileName, CoverSpec spec) throws IOException {
        File file = PhotoStore.coverSidecarFile(context, fileName);
        if (file == null) throw new IOException("Invalid photo name");
        if (spec == null) {
            delete(context, fileName);
            return;
        }
        File dir = file.getParentFile();
        if (!dir.exists() && !dir.mkdirs()) throw new IOException("Could not create photo storage");
        try {
            String json = new JSONObject().put("mode", spec.mode.name()).put("left", spec.srcLeft).put("top", spec.srcTop)
                    .put("right", spec.srcRight).put("bottom", spec.srcBottom).put("rotation", spec.rotationDeg).toString();
            try (FileOutputStream out = new FileOutputStream(file)) {
                out.write(json.getBytes(StandardCharsets.UTF_8));
            }
        } catch (org.json.JSONException e) {
            throw new IOException(e);
        }
    }

    /** Like saveOrThrow; a failed write leaves the photo without a stored spec. */
    public static void save(Context context, String fileName, CoverSpec spec) {
        try {
            saveOrThrow(context, fileName, spec);
        } catch (IOException e) {
            delete(context, fileName);
        }
    }

    public static void delete(Context context, String fileName) {
        File file = PhotoStore.coverSidecarFile(context, fileName);
        if (file != null && file.exists()) file.delete();
    }
}
