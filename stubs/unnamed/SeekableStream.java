// Stand-in for a seekable input stream behind a media data source: only the members this project calls.
package unnamed;

import java.io.IOException;
import java.io.InputStream;

public abstract class SeekableStream {
    public InputStream stream;

    public abstract void seek(long position) throws IOException;

    public abstract int read(byte[] buffer, int offset, int size) throws IOException;
}
