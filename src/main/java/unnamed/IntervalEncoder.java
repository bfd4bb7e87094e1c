/*
 * Serializes an interval object by writing its startMs and endMs longs to a value writer, under
 * field descriptors tagged 1 and 2. The shared instance and both descriptors are built once in the
 * static initializer. accept casts its arguments, so callers must pass a Settings2 and a
 * ValueWriter.
 */
package unnamed;

import java.io.IOException;
import java.util.HashMap;

public final class IntervalEncoder implements Consumer2 {
    public static final IntervalEncoder INSTANCE;

    public static final FieldDescriptor startMsField;

    public static final FieldDescriptor endMsField;

    static {
        IntervalEncoder encoder = new IntervalEncoder();
        INSTANCE = encoder;
        // Each descriptor carries its tag number in a map keyed by the FieldTag class: 1 for the
        // start field and 2 for the end field.
        FieldTagValue startAnnotation = new FieldTagValue(1);
        HashMap map = new HashMap();
        map.put(FieldTag.class, startAnnotation);
        startMsField = new FieldDescriptor("startMs", MapUtils.wrap(map));

        FieldTagValue endAnnotation = new FieldTagValue(2);
        HashMap map2 = new HashMap();
        map2.put(FieldTag.class, endAnnotation);
        endMsField = new FieldDescriptor("endMs", MapUtils.wrap(map2));
    }

    @Override
    public final void accept(Object settings, Object os) throws IOException {
        Settings2 settings2 = (Settings2)settings;
        ValueWriter out = (ValueWriter)os;
        out.writeLong(startMsField, settings2.startMs);
        out.writeLong(endMsField, settings2.endMs);
    }
}
