/*
 * Value object for a library name whose other logging settings are fixed, as the text in toString
 * shows.
 */
package unnamed;

public final class MlKitLoggingOptions {
    public final String libraryName;

    public MlKitLoggingOptions(String str) {
        this.libraryName = str;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof MlKitLoggingOptions)) {
            return false;
        }
        // Only libraryName is compared, because the other settings are the same in every instance.
        // A null libraryName throws NullPointerException here and in hashCode.
        return this.libraryName.equals(((MlKitLoggingOptions) obj).libraryName);
    }

    @Override
    public final int hashCode() {
        // The mix folds in the fixed settings: 1231 is Boolean.hashCode(true) and the final 1 is
        // the event type.
        return ((((this.libraryName.hashCode() ^ 1000003) * 1000003) ^ 1231) * 1000003) ^ 1;
    }

    @Override
    public final String toString() {
        return Strings.concat("MLKitLoggingOptions{libraryName=", this.libraryName, ", enableFirelog=true, firelogEventType=1}");
    }
}
