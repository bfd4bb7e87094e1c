/*
 * Wraps a LocaleList and hands equality, hashing and text to it.
 */
package unnamed;

import android.os.LocaleList;

public final class LocaleListCompat {
    public final LocaleList localeList;

    public LocaleListCompat(LocaleList localeList2) {
        this.localeList = localeList2;
    }

    @Override
    public final boolean equals(Object obj) {
        // The argument is cast without a check, so it must be a non-null LocaleListCompat.
        return this.localeList.equals(((LocaleListCompat) obj).localeList);
    }

    @Override
    public final int hashCode() {
        return this.localeList.hashCode();
    }

    @Override
    public final String toString() {
        return this.localeList.toString();
    }
}
