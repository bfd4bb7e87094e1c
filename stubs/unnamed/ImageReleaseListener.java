// Stand-in for CameraX's safe-close image reader's image close listener: only the members this project calls.
package unnamed;

/**
 * Counts a handed-out image back in; a reader asked to close closes once the last one is back.
 */
public final class ImageReleaseListener implements ResultHandler {
    public final CountedCaptureSurface reader;
    public final byte kind;

    public ImageReleaseListener(CountedCaptureSurface reader, byte kind) {
        this.reader = reader;
        this.kind = kind;
    }

    @Override
    public final void handle(ResultTarget image) {
        onImageClose(image);
    }

    public void onImageClose(Object image) {
        CountedCaptureSurface reader = this.reader;
        synchronized (reader.lock) {
            reader.refCount--;
            if (reader.closeRequested && reader.refCount == 0) {
                reader.close();
            }
        }
    }
}
