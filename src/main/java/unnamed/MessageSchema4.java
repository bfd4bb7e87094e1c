/*
 * Schema that works on messages through their zzc field set: equality, hashing and serialized size
 * are all computed from it. New instances come from the prototype message given to the
 * constructor, and merging goes to p33.o. makeImmutable, isInitialized and writeTo end by throwing
 * what StringUtils.failureFor returns.
 */
package unnamed;

public final class MessageSchema4 implements MessageSchemaContract {
    public final kq2 message;

    public MessageSchema4(ap3 extensionSchema, kq2 message) {
        this.message = message;
    }

    @Override
    public final void makeImmutable(Object obj) {
        h53 unknownFields = ((jx2) obj).zzc;
        if (unknownFields.e) {
            unknownFields.e = false;
        }
        throw StringUtils.failureFor(obj);
    }

    @Override
    public final jx2 newInstance() {
        kq2 message = this.message;
        if (message instanceof jx2) {
            // A prototype that is a jx2 makes the instance through i(4); otherwise the builder
            // from i(5) supplies its K message.
            return (jx2) ((jx2) message).i(4);
        }
        sw2 builder = (sw2) ((jx2) message).i(5);
        jx2 built = builder.K;
        // If h() is false the message is returned as it is; otherwise the schema that x23.b holds
        // for its class runs makeImmutable, and e() is called before returning.
        if (!built.h()) {
            return built;
        }
        x23.b.a(built.getClass()).makeImmutable(built);
        built.e();
        return builder.K;
    }

    public final void mergeFrom(Object obj, Object obj2) {
        p33.o(obj, obj2);
    }

    public final boolean isInitialized(Object obj) {
        throw StringUtils.failureFor(obj);
    }

    public final boolean equalsMessages(jx2 first, jx2 second) {
        if (first.zzc.equals(second.zzc)) {
            return true;
        }
        return false;
    }

    public final int getSerializedSize(kq2 object) {
        h53 unknownFields = ((jx2) object).zzc;
        int cached = unknownFields.d;
        // d caches the size, with -1 meaning not yet computed, so later calls return the stored
        // value without looping.
        if (cached != -1) {
            return cached;
        }
        int size = 0;
        // Each entry is a message-set item: start and end group tags, the type id and the message bytes.
        for (int index = 0; index < unknownFields.a; index = index + 1) {
            // Shifting the stored tag right by three leaves the type id; for example, tag 42 gives
            // 5.
            int typeId = unknownFields.b[index] >>> 3;
            ls2 bytes = (ls2) unknownFields.c[index];
            int groupTagSize = CodedOutput.computeVarintSize(8);
            int typeIdTagSize = CodedOutput.computeVarintSize(16);
            int typeIdSize = CodedOutput.computeVarintSize(typeId) + typeIdTagSize;
            int messageTagSize = CodedOutput.computeVarintSize(24);
            int length = bytes.f();
            size += groupTagSize + groupTagSize + typeIdSize + ChainHelper.lengthDelimitedSize(length, length, messageTagSize);
        }
        unknownFields.d = size;
        return size;
    }

    public final int hashMessage(jx2 object) {
        return object.zzc.hashCode();
    }

    public final void writeTo(Object object, gy0 writer) throws pm {
        throw StringUtils.failureFor(object);
    }
}
