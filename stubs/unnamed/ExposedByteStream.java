// Stand-in for a ByteArrayOutputStream that exposes its buffer (BouncyCastle's CCM helper): only the members this project calls.
package unnamed;

import java.io.ByteArrayOutputStream;

public final class ExposedByteStream extends ByteArrayOutputStream {
    public byte[] getBuffer() {
        return this.buf;
    }
}
