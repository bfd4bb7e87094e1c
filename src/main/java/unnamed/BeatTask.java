/*
 * Posted runnable that finishes a heartbeat animation on one bucket: kind 0 asks the view for
 * frame 2, and any other kind asks for frame 0.
 */
package unnamed;

/** The later frames of one heartbeat: kind 0 shows the beat's last frame, kind 1 the resting frame. */
public final class BeatTask implements Runnable {
    public final HeartbeatView view;
    public final int bucket;
    public final byte kind;

    public BeatTask(HeartbeatView view, int bucket, byte kind) {
        this.view = view;
        this.bucket = bucket;
        this.kind = kind;
    }

    @Override
    public void run() {
        view.showFrame(bucket, kind == 0 ? 2 : 0);
    }
}
