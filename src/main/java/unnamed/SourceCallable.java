/*
 * Callable that always returns source.build(); every kind value takes the same path, so kind never
 * changes the result.
 */
package unnamed;

import java.util.concurrent.Callable;

public final class SourceCallable implements Callable {
    public final DetectorOptions source;
    public final byte kind;

    public SourceCallable(DetectorOptions source, byte kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Object call() {
        byte kind = this.kind;
        DetectorOptions source = this.source;
        switch (kind) {
            case 0:
                return source.build();
            case 1:
                return source.build();
            case 2:
                return source.build();
            default:
                return source.build();
        }
    }
}
