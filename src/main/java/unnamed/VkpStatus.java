/*
 * An immutable pair of an exception type code and a RemoteExceptionInfo, with value equality,
 * hashing and a readable text form.
 */
package unnamed;

public final class VkpStatus {
    public final byte exceptionType;
    public final RemoteExceptionInfo remoteException;

    public VkpStatus(int exceptionType, RemoteExceptionInfo remoteException) {
        // The type is narrowed to a byte, so values outside -128 to 127 wrap. For example, 200 is
        // stored and printed as -56.
        this.exceptionType = (byte) exceptionType;
        this.remoteException = remoteException;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof VkpStatus) {
            VkpStatus vkpStatus = (VkpStatus) obj;
            // remoteException is dereferenced directly, so it must be non-null for equals,
            // hashCode and toString.
            if (this.exceptionType == vkpStatus.exceptionType && this.remoteException.equals(vkpStatus.remoteException)) {
                return true;
            }
        }
        return false;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // The type is mixed with the constant 1000003 by XOR and multiplication, then XORed with
        // the remote exception's hash.
        return ((this.exceptionType ^ 1000003) * 1000003) ^ this.remoteException.hashCode();
    }

    @Override // java.lang.Object
    public final String toString() {
        String obj = this.remoteException.toString();
        byte b = this.exceptionType;
        return "VkpStatus{exceptionType=" + ((int) b) + ", remoteException=" + obj + "}";
    }
}
