/*
 * Implements several small interfaces. It forwards camcorder profile queries to CamcorderProfile,
 * passes byte arrays through, reads a ScreenRegion's text, builds dependency-provided objects and
 * logs model preload failures. The kind byte changes behavior only in create. Four preset
 * instances use kinds 1 to 4, and ensureInstance lazily creates a shared kind-0 instance.
 */
package unnamed;

import android.media.CamcorderProfile;
import android.util.Log;

import com.google.mlkit.vision.common.internal.MobileVisionBase;

import java.util.Set;

public final class ModelLoader implements ProfileProvider, ProfileChecker, InstanceFactory, CamcorderProfiles, SupportChecker, Codec {
    public final byte kind;

    public static final ModelLoader typeA = new ModelLoader((byte) 1);
    public static final ModelLoader typeB = new ModelLoader((byte) 2);
    public static final ModelLoader typeC = new ModelLoader((byte) 3);
    public static final ModelLoader typeD = new ModelLoader((byte) 4);
    /** Key of a coroutine context's job entry. */
    public static final Object JOB_KEY = new Object();

    /**
     * Set by ensureInstance. Because that method is synchronized, concurrent first calls still
     * create only one instance.
     */
    public static ModelLoader instance;
    public static ModelLoader preloadInstance;

    public ModelLoader(byte kind) {
        this.kind = kind;
    }

    public static synchronized void ensureInstance() {
        if (instance == null) {
            instance = new ModelLoader((byte) 0);
        }
    }

    @Override
    public CamcorderProfile getProfile(int cameraId, int quality) {
        return CamcorderProfile.get(cameraId, quality);
    }

    @Override
    public Object apply(Object obj) {
        // A cast only: a null argument is returned as is, and a non-byte[] argument throws
        // ClassCastException.
        return (byte[]) obj;
    }

    @Override
    public boolean hasProfile(int cameraId, int quality) {
        return CamcorderProfile.hasProfile(cameraId, quality);
    }

    @Override
    public String textOf(Object obj) {
        String text = ((ScreenRegion) obj).text;
        return text;
    }

    @Override
    public Object create(DependencyContainer container) {
        // Kind 12 returns a TextHolder over every registered TextEntry. Every other kind,
        // including presets 1 to 4, looks up Dependency2 and returns a new ProvidedComponent(1).
        switch (this.kind) {
            case 12: {
                Set set = container.getAll(TextEntry.class);
                TextHolder holder = new TextHolder(set);
                return holder;
            }
            default: {
                Dependency2 dep = (Dependency2) container.get(Dependency2.class);
                ProvidedComponent component = new ProvidedComponent((byte) 1);
                return component;
            }
        }
    }

    @Override
    public void onFailure(Exception e) {
        LogConfig logConfig = MobileVisionBase.N;
        int priority = 6; // Log.ERROR
        String message = "Error preloading model resource";

        // Logs only when the configured tag is loggable at error level. The configured prefix,
        // when present, is prepended to the message.
        if (Log.isLoggable(logConfig.tag, priority)) {
            if (logConfig.prefix != null) {
                message = logConfig.prefix.concat(message);
            }
            Log.e("MobileVisionBase", message, e);
        }
    }
}
