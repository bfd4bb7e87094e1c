/*
 * Writes values to an output stream in protocol buffer wire format, reading field numbers and
 * integer encodings from each field's LiteMessage annotation. encodeValue dispatches on runtime
 * type: strings and byte arrays are length-delimited, doubles and floats are fixed-width
 * little-endian, and other numbers and booleans go through the varint, zigzag or fixed integer
 * paths. Collections become repeated fields and maps become nested key/value entries. Other types
 * try a valueEncoders entry, then a contexts entry, then enum numbering. encodeNested swaps the
 * shared out field to a counting stream to size a nested message, then writes its length and
 * encodes it again, so nested encoders must write through this writer.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.Charset;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public final class ProtobufWriter implements ValueWriter {
    public static final Charset UTF_8 = Charset.forName("UTF-8");

    /**
     * Map entries use these descriptors: the key is field 1 and the value is field 2.
     */
    public static final FieldDescriptor KEY_CONFIG = new FieldDescriptor(
            "key",
            Strings.unmodifiableMap(ChainHelper.classMapWithEntry(LiteMessage.class, new IntRegistration(1))));
    public static final FieldDescriptor VALUE_CONFIG = new FieldDescriptor(
            "value",
            Strings.unmodifiableMap(ChainHelper.classMapWithEntry(LiteMessage.class, new IntRegistration(2))));
    /**
     * Serves as the nested encoder for every map entry.
     */
    public static final EncodingKind DEFAULT_KIND = EncodingKind.DEFAULT;

    /**
     * Not final, because encodeNested points it at a counting stream for the sizing pass and
     * restores it afterwards.
     */
    public OutputStream out;
    /**
     * Consumer2 encoders keyed by exact class; their output is wrapped as a length-delimited
     * nested field.
     */
    public final HashMap valueEncoders;
    /**
     * FieldValueEncoder encoders keyed by exact class; they are called with the shared context,
     * and encodeValue writes no tag or length for them.
     */
    public final HashMap contexts;
    /**
     * One context is reused for every call; encodeValue resets its nested, field and skipDefault
     * before each use.
     */
    public final ValueEncoderContext context = new ValueEncoderContext(this, (byte) 3);

    public ProtobufWriter(ByteArrayOutputStream out, HashMap valueEncoders, HashMap contexts) {
        this.out = out;
        this.valueEncoders = valueEncoders;
        this.contexts = contexts;
    }

    /**
     * A field without a LiteMessage annotation throws ConfigException instead of getting a number.
     */
    public static int fieldNumber(FieldDescriptor fieldDescriptor) {
        LiteMessage annotation = (LiteMessage) fieldDescriptor.getAnnotation(LiteMessage.class);
        if (annotation == null) {
            throw new ConfigException("Field has no @Protobuf config");
        }
        return annotation.tag();
    }

    /**
     * Top-level writes skip default values such as empty strings and zero numbers.
     */
    @Override
    public final ValueWriter writeObject(FieldDescriptor key, Object value) throws IOException {
        encodeValue(key, value, true);
        return this;
    }

    /**
     * A null is never written. Collection elements are encoded with skipDefault false, so zero or
     * empty entries still appear in repeated fields.
     */
    public final void encodeValue(FieldDescriptor fieldDescriptor, Object obj, boolean skipDefault) throws IOException {
        if (obj == null) {
            return;
        }
        if (obj instanceof CharSequence) {
            CharSequence charSequence = (CharSequence) obj;
            if (!skipDefault || charSequence.length() != 0) {
                // The tag combines field number and wire type: field 3 length-delimited gives (3
                // << 3) | 2 = 26.
                writeVarint32((fieldNumber(fieldDescriptor) << 3) | 2);
                byte[] bytes = charSequence.toString().getBytes(UTF_8);
                // The length is the UTF-8 byte count, not the char count: "é" is 1 char but 2
                // bytes.
                writeVarint32(bytes.length);
                this.out.write(bytes);
                return;
            }
            return;
        }
        if (obj instanceof Collection) {
            Iterator it = ((Collection) obj).iterator();
            while (it.hasNext()) {
                encodeValue(fieldDescriptor, it.next(), false);
            }
            return;
        }
        if (obj instanceof Map) {
            Iterator it2 = ((Map) obj).entrySet().iterator();
            while (it2.hasNext()) {
                encodeNested(DEFAULT_KIND, fieldDescriptor, (Map.Entry) it2.next(), false);
            }
            return;
        }
        if (obj instanceof Double) {
            double doubleValue = ((Double) obj).doubleValue();
            if (!skipDefault || doubleValue != 0.0) {
                // Wire type 1 is fixed 64-bit, so the double goes out as 8 little-endian bytes.
                writeVarint32((fieldNumber(fieldDescriptor) << 3) | 1);
                this.out.write(ByteBuffer.allocate(8).order(ByteOrder.LITTLE_ENDIAN).putDouble(doubleValue).array());
                return;
            }
            return;
        }
        if (obj instanceof Float) {
            float floatValue = ((Float) obj).floatValue();
            if (!skipDefault || floatValue != 0.0F) {
                // Wire type 5 is fixed 32-bit, so the float goes out as 4 little-endian bytes.
                writeVarint32((fieldNumber(fieldDescriptor) << 3) | 5);
                this.out.write(ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN).putFloat(floatValue).array());
                return;
            }
            return;
        }
        // Any other Number, including Integer, Short and Byte, goes through the 64-bit path via
        // longValue().
        if (obj instanceof Number) {
            encodeInt64(fieldDescriptor, ((Number) obj).longValue(), skipDefault);
            return;
        }
        if (obj instanceof Boolean) {
            // Booleans become 1 or 0, so false is dropped when skipDefault is set.
            encodeInt32(fieldDescriptor, ((Boolean) obj).booleanValue() ? 1 : 0, skipDefault);
            return;
        }
        if (obj instanceof byte[]) {
            byte[] bArr = (byte[]) obj;
            if (!skipDefault || bArr.length != 0) {
                writeVarint32((fieldNumber(fieldDescriptor) << 3) | 2);
                writeVarint32(bArr.length);
                this.out.write(bArr);
                return;
            }
            return;
        }
        // Lookup is by exact class, so a subclass of a registered type is not found.
        Consumer2 consumer2 = (Consumer2) this.valueEncoders.get(obj.getClass());
        if (consumer2 != null) {
            encodeNested(consumer2, fieldDescriptor, obj, skipDefault);
            return;
        }
        ObjectEncoder objectEncoder = (FieldValueEncoder) this.contexts.get(obj.getClass());
        if (objectEncoder != null) {
            ValueEncoderContext valueEncoderContext = this.context;
            valueEncoderContext.nested = false;
            valueEncoderContext.field = fieldDescriptor;
            valueEncoderContext.skipDefault = skipDefault;
            objectEncoder.encode(obj, valueEncoderContext);
            return;
        }
        // Enums always skip defaults, so a number or ordinal of 0 is never written.
        if (obj instanceof ProtoEnum) {
            encodeInt32(fieldDescriptor, ((ProtoEnum) obj).getNumber(), true);
        } else if (obj instanceof Enum) {
            encodeInt32(fieldDescriptor, ((Enum) obj).ordinal(), true);
        } else {
            // Any remaining type uses EncodingKind.OTHER as its nested encoder.
            encodeNested(EncodingKind.OTHER, fieldDescriptor, obj, skipDefault);
        }
    }

    /**
     * Picks the encoding from the annotation's encoding-kind ordinal: 0 is a plain varint, 1 a
     * zigzag varint, 2 fixed 32-bit little-endian; any other ordinal writes nothing.
     */
    public final void encodeInt32(FieldDescriptor fieldDescriptor, int i, boolean z) throws IOException {
        int zigZag;
        if (!z || i != 0) {
            LiteMessage liteMessage = (LiteMessage) fieldDescriptor.getAnnotation(LiteMessage.class);
            if (liteMessage == null) {
                throw new ConfigException("Field has no @Protobuf config");
            }
            int ordinal = liteMessage.encodingKind().ordinal();
            if (ordinal == 0) {
                writeVarint32(liteMessage.tag() << 3);
                // A negative int passed here takes five varint bytes.
                writeVarint32(i);
            } else if (ordinal == 1) {
                writeVarint32(liteMessage.tag() << 3);
                // ZigZag encoding for signed values
                zigZag = (i + i) ^ (i >> 31);
                // Worked values: -1 gives (-2) ^ (-1) = 1 and 1 gives 2, so small magnitudes of
                // either sign stay at one byte.
                writeVarint32(zigZag);
            } else {
                if (ordinal != 2) {
                    return;
                }
                writeVarint32((liteMessage.tag() << 3) | 5);
                this.out.write(ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN).putInt(i).array());
            }
        }
    }

    @Override
    public final ValueWriter writeLong(FieldDescriptor key, long value) throws IOException {
        encodeInt64(key, value, true);
        return this;
    }

    /**
     * Same encoding-kind switch for longs, using 64-bit zigzag and wire type 1 for the fixed case.
     */
    public final void encodeInt64(FieldDescriptor fieldDescriptor, long j, boolean z) throws IOException {
        long zigZag64;
        if (!z || j != 0) {
            LiteMessage liteMessage = (LiteMessage) fieldDescriptor.getAnnotation(LiteMessage.class);
            if (liteMessage == null) {
                throw new ConfigException("Field has no @Protobuf config");
            }
            int ordinal = liteMessage.encodingKind().ordinal();
            if (ordinal == 0) {
                writeVarint32(liteMessage.tag() << 3);
                writeVarint64(j);
            } else if (ordinal == 1) {
                writeVarint32(liteMessage.tag() << 3);
                // ZigZag encoding for signed values
                zigZag64 = (j >> 63) ^ (j + j);
                // Worked value: -2 gives (-1) ^ (-4) = 3.
                writeVarint64(zigZag64);
            } else {
                if (ordinal != 2) {
                    return;
                }
                writeVarint32((liteMessage.tag() << 3) | 1);
                this.out.write(ByteBuffer.allocate(8).order(ByteOrder.LITTLE_ENDIAN).putLong(j).array());
            }
        }
    }

    /**
     * Encodes the nested value twice: once into a counting stream to learn its byte length, then
     * for real after the tag and length prefix. The consumer must therefore produce the same bytes
     * on both passes. With z set, a value that wrote zero bytes is skipped entirely.
     */
    public final void encodeNested(Consumer2 consumer2, FieldDescriptor fieldDescriptor, Object obj, boolean z) throws IOException {
        // The first pass only counts the bytes to learn the length prefix
        CountingOutputStream countingOutputStream = new CountingOutputStream((byte) 3);
        countingOutputStream.count = 0L;
        long j;
        try {
            OutputStream outputStream = this.out;
            this.out = countingOutputStream;
            try {
                consumer2.encode(obj, this);
            } finally {
                // Restored in finally, so an exception thrown by the encoder still leaves out
                // pointing at the real stream.
                this.out = outputStream;
            }
            j = countingOutputStream.count;
        } catch (Throwable th) {
            try {
                countingOutputStream.close();
            } catch (Throwable th2) {
                try {
                    Class[] clsArr = {Throwable.class};
                    Object[] args = {th2};
                    Throwable.class.getDeclaredMethod("addSuppressed", clsArr).invoke(th, args);
                } catch (Exception unused) {
                }
            }
            throw th;
        }
        countingOutputStream.close();
        if (z && j == 0) {
            return;
        }
        writeVarint32((fieldNumber(fieldDescriptor) << 3) | 2);
        // The length goes out as a 64-bit varint because the count is a long.
        writeVarint64(j);
        consumer2.encode(obj, this);
    }

    /**
     * Worked value: 300 writes 0xAC (44 with the continuation bit) and then 0x02.
     */
    public final void writeVarint32(int value) throws IOException {
        OutputStream outputStream;
        // Seven bits per byte, the high bit marks that more bytes follow
        while (true) {
            outputStream = this.out;
            if ((value & ~0x7f) == 0) {
                break;
            }
            outputStream.write(value & 0x7f | 0x80);
            // The unsigned shift lets a negative value end after five bytes instead of looping
            // forever.
            value >>>= 7;
        }
        outputStream.write(value & 0x7f);
    }

    public final void writeVarint64(long value) throws IOException {
        OutputStream outputStream;
        while (true) {
            outputStream = this.out;
            if ((~0x7fL & value) == 0L) {
                break;
            }
            outputStream.write((int) value & 0x7f | 0x80);
            // The unsigned shift lets a negative long end after ten bytes.
            value >>>= 7;
        }
        outputStream.write((int) value & 0x7f);
    }
}
