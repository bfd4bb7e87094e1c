/*
 * Plays one of two roles, depending on the constructor used. Built from a FrameReader, it forwards
 * every reader call under a lock. It also counts each acquired image and hands it out wrapped in a
 * CloseOnceWrapper that carries one shared release listener. requestClose stops image callbacks
 * and closes the reader at once if no images are out. Built with no argument or from
 * CaptureSettings, the same fields hold surfaces, an option bundle, a template type, callbacks, a
 * repeating flag and tags, and toConfig copies them into new CaptureSettings. Each role's methods
 * cast fields to the types its own constructor stores.
 */
package unnamed;

import android.util.ArrayMap;
import android.view.Surface;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.Executor;

public final class CountedCaptureSurface implements FrameReader {

    /**
     * In the reader role this is the monitor for every forwarded call. In the builder role it is
     * the HashSet of surfaces.
     */
    public final Object lock;

    /**
     * Either the wrapped FrameReader or the MutableOptionBundle being built.
     */
    public Object delegate;

    /**
     * In the reader role, the number of images handed out, starting at 0. In the builder role, the
     * template type, which stays -1 until it is set.
     */
    public int refCount;

    /**
     * Either the reader's Surface captured at construction or the list of builder callbacks.
     */
    public final Object outputs;

    /**
     * Set by requestClose in the reader role; the repeating flag in the builder role.
     */
    public boolean closeRequested;

    public Object extras;

    /**
     * The release listener attached to every wrapper handed out. toConfig passes it on as the
     * StatusCallback; neither builder constructor assigns it.
     */
    public Object callback;

    public CountedCaptureSurface(FrameReader frameReader) {
        this.lock = new Object();
        this.refCount = 0;
        this.closeRequested = false;
        // Created once, so every wrapper this object hands out shares one listener instance bound
        // to this object.
        this.callback = new ImageReleaseListener(this, (byte) 1);
        this.delegate = frameReader;
        // Read once at construction. close releases this same surface.
        this.outputs = frameReader.getSurface();
    }

    @Override // unnamed.FrameReader
    public int getHeight() {
        int height;
        synchronized (this.lock) {
            height = ((FrameReader) this.delegate).getHeight();
        }
        return height;
    }

    /**
     * Goes through addOutput, so entries already in the list are skipped.
     */
    public void addAll2(Collection collection) {
        for (ScanCallback2 scanCallback2 : (Collection<ScanCallback2>) collection) {
            addOutput(scanCallback2);
        }
    }

    @Override // unnamed.FrameReader
    public int getWidth() {
        int width;

        synchronized (this.lock) {
            width = ((FrameReader) this.delegate).getWidth();
        }

        return width;
    }

    /**
     * Releases the stored surface, skipping a null one, before closing the reader, all under the
     * lock.
     */
    @Override // unnamed.FrameReader
    public void close() {
        synchronized (this.lock) {
            Surface surface = (Surface) this.outputs;

            if (surface != null) {
                surface.release();
            }

            ((FrameReader) this.delegate).close();
        }
    }

    /**
     * The contains check keeps the list free of duplicates while keeping insertion order; each
     * call scans the list.
     */
    public void addOutput(ScanCallback2 scanCallback2) {
        ArrayList arrayList = (ArrayList) this.outputs;

        if (arrayList.contains(scanCallback2)) {
            return;
        }

        arrayList.add(scanCallback2);
    }

    /**
     * Copies every option that mirrorMode lists into the bundle, along with the priority
     * mirrorMode reports for it.
     */
    public void applyOptions(MirrorMode mirrorMode) {
        for (ConfigOption configOption : (Set<ConfigOption>) mirrorMode.listOptions()) {
            MutableOptionBundle mutableOptions = (MutableOptionBundle) this.delegate;
            mutableOptions.getClass();

            try {
                mutableOptions.retrieveOption(configOption);
            } catch (IllegalArgumentException unused) {
            }

            Object value = mirrorMode.retrieveOption(configOption);
            ((MutableOptionBundle) this.delegate).insertOption(configOption, mirrorMode.getPriority(configOption), value);
        }
    }

    /**
     * Surfaces and callbacks go into new lists and tag entries into a new ArrayMap, so later
     * additions to this builder do not appear in the returned settings.
     */
    public CaptureSettings toConfig() {
        Object defaults = CaptureSettings.DEFAULT;
        Object options = this.delegate;
        ArrayList surfaces = new ArrayList((HashSet) this.lock);
        ImmutableOptions immutableOptions = ImmutableOptions.from((MutableOptionBundle) options);
        int i = this.refCount;
        ArrayList callbacks = new ArrayList((ArrayList) this.outputs);
        boolean repeating = this.closeRequested;
        MutableTagBundle tagBundle = (MutableTagBundle) this.extras;
        NetworkProfile emptyProfile = NetworkProfile.EMPTY;
        ArrayMap arrayMap = new ArrayMap();
        ArrayMap values = tagBundle.values;
        for (String str : (Set<String>) values.keySet()) {
            arrayMap.put(str, values.get(str));
        }
        return new CaptureSettings(surfaces, immutableOptions, i, callbacks, repeating, new NetworkProfile(arrayMap), (StatusCallback) this.callback);
    }

    /**
     * Closes right away only when refCount is 0. With images still out, the reader stays open
     * after this call, but no new availability callbacks arrive.
     */
    public void requestClose() {
        synchronized (this.lock) {
            this.closeRequested = true;
            ((FrameReader) this.delegate).clearOnImageAvailableListener();
            if (this.refCount == 0) {
                close();
            }
        }
    }

    @Override // unnamed.FrameReader
    public Surface getSurface() {
        Surface surface;
        synchronized (this.lock) {
            surface = ((FrameReader) this.delegate).getSurface();
        }
        return surface;
    }

    /**
     * A null image from the reader leaves refCount unchanged and returns null. Each non-null image
     * raises refCount by one; for example, two images out gives refCount 2, and requestClose then
     * does not close.
     */
    @Override // unnamed.FrameReader
    public StateResult acquireLatestImage() {
        ForwardingImageProxy forwardingImageProxy;

        synchronized (this.lock) {
            StateResult image = ((FrameReader) this.delegate).acquireLatestImage();
            forwardingImageProxy = null;

            if (image != null) {
                this.refCount++;
                forwardingImageProxy = new CloseOnceWrapper(image);
                forwardingImageProxy.addOnImageCloseListener((ImageReleaseListener) this.callback);
            }
        }

        return forwardingImageProxy;
    }

    @Override // unnamed.FrameReader
    public int getImageFormat() {
        int imageFormat;

        synchronized (this.lock) {
            imageFormat = ((FrameReader) this.delegate).getImageFormat();
        }

        return imageFormat;
    }

    @Override // unnamed.FrameReader
    public void clearOnImageAvailableListener() {
        synchronized (this.lock) {
            ((FrameReader) this.delegate).clearOnImageAvailableListener();
        }
    }

    @Override // unnamed.FrameReader
    public void setOnImageAvailableListener(FrameListener frameListener, Executor executor) {
        // The caller's listener is wrapped in a TaskDispatcher together with this object before it
        // reaches the reader.
        synchronized (this.lock) {
            ((FrameReader) this.delegate).setOnImageAvailableListener(new TaskDispatcher((Object) this, frameListener, (byte) 9), executor);
        }
    }

    @Override // unnamed.FrameReader
    public int getMaxImages() {
        int maxImages;

        synchronized (this.lock) {
            maxImages = ((FrameReader) this.delegate).getMaxImages();
        }

        return maxImages;
    }

    @Override // unnamed.FrameReader
    public StateResult acquireNextImage() {
        ForwardingImageProxy forwardingImageProxy;

        synchronized (this.lock) {
            StateResult image = ((FrameReader) this.delegate).acquireNextImage();
            forwardingImageProxy = null;

            if (image != null) {
                this.refCount++;
                forwardingImageProxy = new CloseOnceWrapper(image);
                forwardingImageProxy.addOnImageCloseListener((ImageReleaseListener) this.callback);
            }
        }

        return forwardingImageProxy;
    }

    /**
     * Builder role with empty containers; refCount is -1, meaning no template type yet.
     */
    public CountedCaptureSurface() {
        this.lock = new HashSet();
        this.delegate = MutableOptionBundle.create();
        this.refCount = -1;
        this.outputs = new ArrayList();
        this.closeRequested = false;
        this.extras = MutableTagBundle.create();
    }

    /**
     * Builder role seeded from existing settings. Each collection is copied into a fresh mutable
     * container, so edits here leave captureSettings as it was.
     */
    public CountedCaptureSurface(CaptureSettings captureSettings) {
        HashSet hashSet = new HashSet();
        this.lock = hashSet;
        this.delegate = MutableOptionBundle.create();
        this.refCount = -1;
        this.outputs = new ArrayList();
        this.closeRequested = false;
        this.extras = MutableTagBundle.create();

        hashSet.addAll(captureSettings.surfaces);
        this.delegate = MutableOptionBundle.from(captureSettings.options);
        this.refCount = captureSettings.templateType;
        ((ArrayList) this.outputs).addAll(captureSettings.callbacks);
        this.closeRequested = captureSettings.repeating;
        NetworkProfile networkProfile = captureSettings.tagBundle;
        ArrayMap arrayMap = new ArrayMap();
        ArrayMap values = networkProfile.values;
        for (String str : (Set<String>) values.keySet()) {
            arrayMap.put(str, values.get(str));
        }
        this.extras = new MutableTagBundle(arrayMap);
    }
}
