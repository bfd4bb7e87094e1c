/*
 * A time source for a secondary pane that reports the source's rotation minus a settable offset,
 * together with an id unique to each instance.
 */
package unnamed;

import java.util.UUID;

public final class VirtualTimeline extends TimeSourceBase {
    public int offset;
    public final String sessionId;

    public VirtualTimeline(SecondaryPane secondaryPane) {
        super(secondaryPane);
        // The random UUID keeps the ids of two instances on the same pane apart, as in
        // "virtual-<paneId>-<uuid>".
        this.sessionId = "virtual-" + secondaryPane.getPaneId() + "-" + UUID.randomUUID().toString();
    }

    @Override
    public final int currentTime() {
        // The current time is the adjusted value at input 0.
        return adjustTime(0);
    }

    @Override
    public final String getSessionId() {
        return this.sessionId;
    }

    @Override
    public final int adjustTime(int i) {
        // The subtraction happens before toIntSafe narrows the result. For example, a rotation of
        // 90 with offset 30 returns 60.
        return SizeUtil.toIntSafe(this.source.getRotationFor(i) - this.offset);
    }
}
