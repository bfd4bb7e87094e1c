// Stand-in for protobuf-lite's IOException for writing or parsing: only the members this project calls.
package unnamed;

import java.io.IOException;

public final class FieldWriteException extends IOException {
}
