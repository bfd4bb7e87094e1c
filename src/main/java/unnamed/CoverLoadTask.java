/*
 * Runnable for the cover editor activity, with two modes. Mode 0 shows a long toast that the cover
 * could not be saved, sets result 0 and finishes the activity. Any other mode loads a bitmap,
 * either from the stored reference via PhotoStore with a limit of 1600, or by decoding the source
 * URI with downsampling and EXIF rotation. It then posts that bitmap, null on every failure, to
 * the UI thread in a DispatchRunnable3.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.Toast;

import com.fennolin.app.CoverEditorActivity;
import com.fennolin.app.PhotoStore;

import java.io.InputStream;

public final class CoverLoadTask implements Runnable {
    public final byte mode;
    public final CoverEditorActivity activity;

    public CoverLoadTask(CoverEditorActivity activity, byte mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void run() {
        byte mode = this.mode;
        int sampleSize = 1;
        CoverEditorActivity activity = this.activity;
        switch (mode) {
            case 0:
                int flags = CoverEditorActivity.NO_FLAGS;
                Toast.makeText(activity, "Cover could not be saved", 1).show();
                activity.setResult(0);
                activity.finish();
                return;
            default:
                int defaultFlags = CoverEditorActivity.NO_FLAGS;
                Bitmap bitmap = null;
                String str = activity.existingRef;
                // The stored reference wins over the source URI. If both are null, nothing is
                // decoded and null is posted.
                if (str != null) {
                    bitmap = PhotoStore.coverBitmapSource(activity, str, 1600);
                } else if (activity.sourceUri != null) {
                    try {
                        BitmapFactory.Options options = new BitmapFactory.Options();
                        // The first pass reads only the image bounds, so no pixels are allocated.
                        // The stream is closed and the URI reopened for the real decode, because a
                        // consumed stream cannot be rewound.
                        options.inJustDecodeBounds = true;
                        InputStream openInputStream = activity.getContentResolver().openInputStream(activity.sourceUri);
                        if (openInputStream != null) {
                            try {
                                BitmapFactory.decodeStream(openInputStream, null, options);
                            } catch (Throwable e) {
                                try {
                                    openInputStream.close();
                                } catch (Throwable suppressed) {
                                    e.addSuppressed(suppressed);
                                }
                                throw e;
                            }
                            openInputStream.close();
                            // A width of zero or less means the bounds could not be read, so the
                            // bitmap stays null.
                            if (options.outWidth > 0) {
                                BitmapFactory.Options options2 = new BitmapFactory.Options();
                                options2.inPreferredConfig = Bitmap.Config.ARGB_8888;
                                // Halve the resolution until both sides fit within 3200 pixels.
                                while (true) {
                                    // Example: 5000x3000 gives 5000/1 = 5000 > 3200, so sampleSize
                                    // becomes 2. Then 2500 and 1500 both fit, and the image
                                    // decodes at about 2500x1500. Integer division is used, and
                                    // doubling keeps the size a power of two.
                                    if (options.outWidth / sampleSize > 3200 || options.outHeight / sampleSize > 3200) {
                                        sampleSize *= 2;
                                    } else {
                                        options2.inSampleSize = sampleSize;
                                        InputStream openInputStream2 = activity.getContentResolver().openInputStream(activity.sourceUri);
                                        // If the second open returns null, the loop still breaks
                                        // and the bitmap stays null.
                                        if (openInputStream2 != null) {
                                            Bitmap decodeStream;
                                            try {
                                                decodeStream = BitmapFactory.decodeStream(openInputStream2, null, options2);
                                            } catch (Throwable e) {
                                                try {
                                                    openInputStream2.close();
                                                } catch (Throwable suppressed) {
                                                    e.addSuppressed(suppressed);
                                                }
                                                throw e;
                                            }
                                            openInputStream2.close();
                                            if (decodeStream == null) {
                                                bitmap = null;
                                            } else {
                                                bitmap = activity.applyExifRotation(decodeStream);
                                            }
                                        }
                                        break;
                                    }
                                }
                            }
                        }
                    } catch (Exception unused) {
                        bitmap = null;
                    }
                }
                // Posted on every non-zero mode, including failures, so the receiving runnable
                // must handle a null bitmap.
                activity.runOnUiThread(new DispatchRunnable3(activity, bitmap, (byte) 17));
                return;
        }
    }
}
