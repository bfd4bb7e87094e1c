/*
 * Probes at class load for the full protobuf runtime by class name. It keeps the GeneratedMessage
 * class and an UnknownFieldSetSchema instance when they exist, leaves each null otherwise, and
 * always creates a lite schema. mergeUnknownFields appends one lite message's unknown fields to
 * another's, and equalsObjects is a null-tolerant equality helper.
 */
package unnamed;

import java.util.Arrays;

public abstract class ProtoReflection
{
    public static final Class GENERATED_MESSAGE_CLASS;
    public static final lz2 LITE_UNKNOWN_FIELD_SCHEMA;
    public static final lz2 UNKNOWN_FIELD_SCHEMA;
    
    static {
        lz2 schema = null;
        Class generatedMessage = null;
        // Any Throwable, including a missing class, leaves the field null instead of failing class
        // initialization.
        try {
            generatedMessage = Class.forName("com.google.protobuf.GeneratedMessage");
        }
        catch (Throwable t) {
            // full protobuf runtime is optional
        }
        GENERATED_MESSAGE_CLASS = generatedMessage;
        Class schemaClass = null;
        try {
            schemaClass = Class.forName("com.google.protobuf.UnknownFieldSetSchema");
        }
        catch (Throwable t) {
            // full protobuf runtime is optional
        }
        if (schemaClass != null) {
            try {
                // This needs a public no-argument constructor. A failed construction or a failed
                // cast to lz2 is caught and leaves the schema null.
                schema = (lz2)schemaClass.getConstructor().newInstance();
            }
            catch (Throwable t) {
                // fall back to no schema
            }
        }
        UNKNOWN_FIELD_SCHEMA = schema;
        LITE_UNKNOWN_FIELD_SCHEMA = new lz2();
    }
    
    /**
     * Merges o2's unknown fields into o. o2 is only read, and the result replaces o's zzc.
     * lz2.getClass() only makes a null lz2 throw.
     */
    public static void mergeUnknownFields(final lz2 lz2, final Object o, final Object o2) {
        lz2.getClass();
        final mp2 message = (mp2)o;
        UnknownFieldSetLite zzc = message.zzc;
        final UnknownFieldSetLite zzc2 = ((mp2)o2).zzc;
        final UnknownFieldSetLite empty = UnknownFieldSetLite.EMPTY;
        // When the source equals EMPTY nothing is copied, and the target's set is reassigned
        // unchanged.
        if (!empty.equals(zzc2)) {
            // A target equal to EMPTY is never written into. A fresh mutable set is built from
            // copies instead, so 0 existing entries plus 3 source entries gives arrays of length 3
            // holding the source entries at 0..2.
            if (empty.equals(zzc)) {
                final int n = zzc.count + zzc2.count;
                final int[] copy = Arrays.copyOf(zzc.tags, n);
                System.arraycopy(zzc2.tags, 0, copy, zzc.count, zzc2.count);
                final Object[] copy2 = Arrays.copyOf(zzc.values, n);
                System.arraycopy(zzc2.values, 0, copy2, zzc.count, zzc2.count);
                zzc = new UnknownFieldSetLite(n, copy, copy2, true);
            }
            else {
                zzc.getClass();
                if (!zzc2.equals(empty)) {
                    // An immutable target cannot grow, so Assertions.throwUnsupported is called
                    // and the method returns without reassigning zzc.
                    if (!zzc.isMutable) {
                        Assertions.throwUnsupported();
                        return;
                    }
                    final int n = zzc.count + zzc2.count;
                    // Capacity is grown before copying so the source entries fit after the
                    // existing ones. For example, 2 existing plus 3 new fill slots 2..4 and count
                    // becomes 5.
                    zzc.ensureCapacity(n);
                    System.arraycopy(zzc2.tags, 0, zzc.tags, zzc.count, zzc2.count);
                    System.arraycopy(zzc2.values, 0, zzc.values, zzc.count, zzc2.count);
                    zzc.count = n;
                }
            }
        }
        message.zzc = zzc;
    }
    
    /**
     * True for the same reference or for equal objects. A null first argument matches only null.
     */
    public static boolean equalsObjects(final Object o, final Object o2) {
        return o == o2 || (o != null && o.equals(o2));
    }
}
