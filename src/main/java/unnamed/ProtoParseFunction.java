/*
 * Turns a byte array into a value, choosing the parser from the type byte given at construction.
 * Types 0 to 3 each parse with their own proto class and wrap the result. Every other type value
 * parses an m11 and copies its four fields into a g11.
 */
package unnamed;

import androidx.health.platform.client.permission.Permission;

import java.util.Objects;

public final class ProtoParseFunction extends wd0 implements i50 {
    public final byte type;

    public ProtoParseFunction(int i, byte type) {
        super(i);
        this.type = type;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (type) {
            case 0:
                byte[] recordBytes = (byte[]) obj;
                // getClass() here only forces a NullPointerException on a null array before
                // parsing; each branch does the same.
                recordBytes.getClass();
                ay recordsResponseProto = ay.r(recordBytes);
                // The second argument is o() when p() is true and null otherwise.
                return pj2.a(recordsResponseProto.n(), recordsResponseProto.p() ? recordsResponseProto.o() : null);
            case 1:
                byte[] permissionBytes = (byte[]) obj;
                permissionBytes.getClass();
                aw0 permissionProto = aw0.p(permissionBytes);
                return new Permission(Objects.requireNonNull(permissionProto));
            case 2:
                byte[] tokenBytes = (byte[]) obj;
                tokenBytes.getClass();
                k11 changeDataTokenResponseProto = k11.p(tokenBytes);
                return new c01(Objects.requireNonNull(changeDataTokenResponseProto));
            case 3:
                byte[] changesBytes = (byte[]) obj;
                changesBytes.getClass();
                i21 changesMessageProto = i21.p(changesBytes);
                return new d01(Objects.requireNonNull(changesMessageProto));
            default:
                byte[] messageBytes = (byte[]) obj;
                messageBytes.getClass();
                m11 proto = m11.s(messageBytes);
                String firstText = proto.n();
                int number = proto.q();
                String secondText = proto.p();
                boolean flag = proto.o();
                return new g11(number, firstText, secondText, flag);
        }
    }
}
