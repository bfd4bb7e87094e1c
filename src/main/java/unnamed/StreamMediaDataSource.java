/*
 * Adapts a SeekableStream to MediaDataSource, caching the stream offset so sequential reads skip
 * seeking; an offset of -1 marks it unknown after a failure.
 */
package unnamed;

import android.media.MediaDataSource;

import java.io.IOException;
import java.io.InputStream;

public final class StreamMediaDataSource extends MediaDataSource {
    public final SeekableStream source;
    public long position = 0;

    public StreamMediaDataSource(SeekableStream source) {
        this.source = source;
    }

    @Override
    public final int readAt(long position, byte[] buffer, int offset, int size) {
        InputStream fp = source.stream;
        if (size == 0)
            return 0;
        try {
            if (position < 0)
                return -1;

            // A jump to or past the known offset plus the available bytes counts as end of data:
            // at 100 with 50 available, a request at 150 returns -1.
            if (this.position != position) {
                if (this.position >= 0 && position >= this.position + fp.available())
                    return -1;

                source.seek(position);
                this.position = position;
            }

            // Reads never ask for more than the stream reports as available.
            if (size > fp.available())
                size = fp.available();

            int ret = source.read(buffer, offset, size);
            if (ret >= 0) {
                this.position += ret;
                return ret;
            }
        } catch (IOException e) {
            // Falls through and marks the position as unknown.
        }
        this.position = -1;
        return -1;
    }

    @Override
    public final void close() {
    }

    @Override
    public final long getSize() {
        // -1 reports the size as unknown.
        return -1;
    }
}
