/*
 * The byte fixed at construction chooses the behavior. Type 1 writes a map entry to a ValueWriter
 * as a key field followed by a value field; every other type throws EncodingException naming the
 * object's class.
 */
package unnamed;

import java.io.IOException;
import java.util.Map;

public final class MapEntryEncoder implements EncodingKind {
  public final byte type;

  public MapEntryEncoder(byte b) {
    this.type = b;
  }

  @Override
  public final void encode(Object obj, Object output) throws IOException {
    switch (type) {
      case 0: {
        ValueWriter valueWriter = (ValueWriter) output;
        throw new EncodingException("Couldn't find encoder for type " + obj.getClass().getCanonicalName());
      }
      case 1: {
        // obj must be a Map.Entry and output a ValueWriter, or the casts throw ClassCastException.
        Map.Entry entry = (Map.Entry) obj;
        ValueWriter valueWriter = (ValueWriter) output;
        valueWriter.writeObject(EncodingFields.MAP_KEY, entry.getKey());
        valueWriter.writeObject(EncodingFields.MAP_VALUE, entry.getValue());
        return;
      }
      default: {
        ValueWriter valueWriter = (ValueWriter) output;
        throw new EncodingException("Couldn't find encoder for type " + obj.getClass().getCanonicalName());
      }
    }
  }
}
