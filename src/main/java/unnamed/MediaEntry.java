/*
 * An immutable pair; sha256 holds the expected digest string as the manifest lists it.
 */
package unnamed;

/** One media file listed in a backup's manifest, with its expected SHA-256. */
public final class MediaEntry {
    public final String fileName;
    public final String sha256;

    public MediaEntry(String fileName, String sha256) {
        this.fileName = fileName;
        this.sha256 = sha256;
    }
}
