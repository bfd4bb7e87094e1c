// Stand-in for the AndroidX typeface compat implementation: only the members this project calls.
package unnamed;

import android.content.Context;
import android.graphics.Typeface;
import android.os.ParcelFileDescriptor;

import java.io.IOException;

public class TypefaceCompatImpl {
    /** The typeface of the first font fetched OK whose file opens; null when none does. */
    public Typeface b(Context context, FontFetchResult[] fonts, int style) {
        // style is never read; AndroidX builds a family from all fonts and matches style.
        for (FontFetchResult font : fonts) {
            if (font.f != 0) continue;
            try (ParcelFileDescriptor fd = context.getContentResolver().openFileDescriptor(font.a, "r")) {
                if (fd != null) return new Typeface.Builder(fd.getFileDescriptor()).build();
            } catch (IOException | RuntimeException e) {
                // Unreadable font file: try the next one.
            }
        }
        return null;
    }
}
