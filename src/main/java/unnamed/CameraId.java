/*
 * Immutable key that pairs a camera id string with a camera configuration. Equality, hashing and
 * the text form all use both fields, so two instances match only when the string and the
 * configuration are both equal.
 */
package unnamed;

public final class CameraId {
    public final String cameraIdString;
    public final CameraConfig cameraConfigId;

    /**
     * The id string must not be null. After failNull, the statement throw null raises a
     * NullPointerException in any case, so construction never finishes with a null string.
     */
    public CameraId(String str, CameraConfig cameraConfig) {
        if (str == null) {
            Failures.failNull("Null cameraIdString");
            throw null;
        }
        this.cameraIdString = str;
        this.cameraConfigId = cameraConfig;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof CameraId)) {
            return false;
        }
        CameraId cameraId = (CameraId) obj;
        return this.cameraIdString.equals(cameraId.cameraIdString) && this.cameraConfigId.equals(cameraId.cameraConfigId);
    }

    /**
     * XORs the string hash with 1000003, multiplies by 1000003, then XORs in the configuration
     * hash, so the same two fields that equals compares decide the hash.
     */
    @Override
    public final int hashCode() {
        return ((this.cameraIdString.hashCode() ^ 1000003) * 1000003) ^ this.cameraConfigId.hashCode();
    }

    @Override
    public final String toString() {
        return "CameraId{cameraIdString=" + this.cameraIdString + ", cameraConfigId=" + this.cameraConfigId + "}";
    }
}
