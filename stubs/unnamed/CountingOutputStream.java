// Stand-in for the data encoder's length-counting output stream: only the members this project calls.
package unnamed;

import java.io.OutputStream;

public final class CountingOutputStream extends OutputStream {
    public final byte kind;
    public long count;

    public CountingOutputStream(byte kind) {
        this.kind = kind;
    }

    @Override
    public final void write(int b) {
        this.count++;
    }

    @Override
    public final void write(byte[] b) {
        this.count += b.length;
    }

    @Override
    public final void write(byte[] b, int off, int len) {
        if (off < 0 || off > b.length || len < 0 || off + len > b.length || off + len < 0) {
            throw new IndexOutOfBoundsException();
        }
        this.count += len;
    }
}
