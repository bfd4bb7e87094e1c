/*
 * Immutable cover request whose constructor normalizes every input. Copies and with-methods all go
 * through it, so they always produce normalized values.
 */
package unnamed;

import com.fennolin.app.CoverSpec;

public final class CoverRequest {
    public final long delayMs;
    public final String label;
    public final String source;
    public final CoverSpec coverSpec;
    public final int scaleMode;

    public CoverRequest(long delayMs, String label, String source, CoverSpec coverSpec, int scaleMode) {
        // Negative delays become 0, so isImmediate is true for them as well.
        this.delayMs = Math.max(0L, delayMs);
        this.label = label == null ? "" : label.trim();
        this.source = source == null ? "" : source.trim();
        // With no spec given, sources starting with builtin: get the default spec in FIT mode and
        // other sources get the plain default. Calling withSource with a null spec therefore
        // derives the spec again from the new source.
        this.coverSpec = coverSpec == null ? (this.source == null || !this.source.startsWith("builtin:")) ? CoverSpec.DEFAULT : CoverSpec.DEFAULT.withMode(CoverSpec.Mode.FIT) : coverSpec;
        // Values outside 0..7, such as 9 or -3, collapse to -1.
        this.scaleMode = (scaleMode < 0 || scaleMode > 7) ? -1 : scaleMode;
    }

    public final CoverRequest copy() {
        return new CoverRequest(this.delayMs, this.label, this.source, this.coverSpec, this.scaleMode);
    }

    public final boolean isImmediate() {
        return this.delayMs == 0;
    }

    public final CoverRequest withLabel(String newLabel) {
        return new CoverRequest(this.delayMs, newLabel, this.source, this.coverSpec, this.scaleMode);
    }

    public final CoverRequest withSource(String newSource, CoverSpec newCoverSpec) {
        return new CoverRequest(this.delayMs, this.label, newSource, newCoverSpec, this.scaleMode);
    }
}
