/*
 * Imports, stores, renders and deletes cover and photo images kept as generated files in a photos
 * directory under the app's files directory, and builds content Uris that a camera app can write
 * into. Each import reads the image bounds first, picks a power-of-two sample size with sampleFor,
 * decodes, applies the EXIF orientation, scales to a maximum side and writes the result under a
 * random UUID name, which it returns. Later calls pass that name back, and file checks it with
 * PhotoPaths.isValidName before resolving it inside the directory. Values starting with "builtin:"
 * name bundled drawables rather than files. Crop and rotation settings are kept through
 * CoverStore, keyed by the same file name.
 */
package com.fennolin.app;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import unnamed.Assertions;
import unnamed.ExifReader;
import unnamed.Logger3;
import unnamed.PhotoPaths;
import unnamed.ProviderRoots;
import unnamed.Strings;

/** Stores user cover art as generated files and exposes only app-controlled FileProvider Uris. */
public final class PhotoStore {
    /**
     * Subdirectory of the app files directory that holds every stored image and its .cover
     * sidecar.
     */
    private static final String DIRECTORY = "photos";
    // Largest side, in pixels, of imported photos and covers.
    private static final int MAX_SIDE = 2048;
    /**
     * Largest side, in pixels, of an imported custom icon.
     */
    private static final int MAX_ICON_SIDE = 1024;

    private PhotoStore() {}

    /** Creates a provider Uri for the newly created camera destination. */
    public static Uri cameraUri(Context context, File target) {
        // The strategy's roots map ties each configured name to a directory, and authority becomes
        // the Uri's authority.
        ProviderRoots strategy = FileProvider.b(context, 0, context.getPackageName() + ".fileprovider");
        String canonicalPath;
        try {
            canonicalPath = target.getCanonicalPath();
        } catch (IOException e) {
            Assertions.fail(target, "Failed to resolve canonical path for ");
            return null;
        }
        // Pick the most specific configured root that contains the file.
        Map.Entry best = null;
        // Longest-prefix match: with roots /data/files and /data/files/photos, a file under photos
        // matches both, and the longer path wins, so the Uri uses the most specific name.
        for (Map.Entry root : (Set<Map.Entry>) strategy.roots.entrySet()) {
            String rootPath = ((File) root.getValue()).getPath();
            // Appending "/" keeps a root such as /a/photos from matching the sibling path
            // /a/photos2/x.jpg.
            if (FileProvider.d(canonicalPath).startsWith(FileProvider.d(rootPath).concat("/"))
                    && (best == null || rootPath.length() > ((File) best.getValue()).getPath().length())) {
                best = root;
            }
        }
        if (best != null) {
            String rootPath = ((File) best.getValue()).getPath();
            // The relative part skips the root plus its separator, unless the root already ends
            // with "/".
            String relative = rootPath.endsWith("/") ? canonicalPath.substring(rootPath.length())
                    : canonicalPath.substring(rootPath.length() + 1);
            String encodedPath = Uri.encode((String) best.getKey()) + "/" + Uri.encode(relative, "/");
            return new Uri.Builder().scheme("content").authority(strategy.authority).encodedPath(encodedPath).build();
        }
        // No configured root holds the file, so no Uri can be built, and the method falls through
        // to return null.
        Assertions.fail(Strings.concat("Failed to find configured root that contains ", canonicalPath));
        return null;
    }

    /**
     * Duplicates a stored cover under a fresh UUID name with the same extension and copies its
     * crop settings, returning the new name or "" on any failure.
     */
    public static String copyCover(Context context, String source) {
        // Built-in covers have no file, so the same value can be shared as is.
        if (source != null && source.startsWith("builtin:")) return source;
        if (!PhotoPaths.isValidName(source)) return "";
        try {
            File input = new File(directory(context), source);
            if (!input.exists()) return "";
            // The extension comes from the last dot. A name with no dot makes substring throw, and
            // the catch below turns that into "".
            String name = UUID.randomUUID() + source.substring(source.lastIndexOf('.'));
            File output = new File(directory(context), name);
            try (FileInputStream in = new FileInputStream(input);
                 FileOutputStream out = new FileOutputStream(output)) {
                byte[] buffer = new byte[8192];
                int count;
                while ((count = in.read(buffer)) != -1) out.write(buffer, 0, count);
            }
            // Copies the source's cover spec into the new name's sidecar so the copy renders the
            // same way.
            CoverStore.save(context, name, CoverStore.load(context, source));
            return name;
        } catch (Exception ignored) {
            return "";
        }
    }

    /**
     * Renders a saved cover (built-in drawable or stored photo) into a bitmap
     * {@code size}px on the side, honoring its {@link CoverSpec}. Built-ins
     * are drawn on a transparent canvas with inset padding.
     */
    public static Bitmap coverBitmap(Context context, String value, int size, CoverSpec spec) {
        // Clamps size to at least 1 so that createBitmap never receives zero or a negative side.
        int side = Math.max(1, size);
        if (value != null && value.startsWith("builtin:")) {
            // Drops the 8-character "builtin:" prefix. "builtin:leaf" looks up drawable
            // ic_builtin_leaf.
            String key = value.substring(8);
            // getIdentifier returns 0 when no drawable has that name, so an unknown key yields
            // null.
            int resource = context.getResources().getIdentifier(
                    "ic_builtin_" + key, "drawable", context.getPackageName());
            if (resource == 0) return null;
            Drawable drawable = context.getDrawable(resource);
            if (drawable == null) return null;
            Bitmap output = Bitmap.createBitmap(side, side, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(output);
            // For side 100 the padding is 12, so the drawable fills the bounds 12..88 and leaves a
            // transparent margin.
            float padding = side * 0.12f;
            int inset = (int) padding;
            int end = (int) (side - padding);
            drawable.setBounds(inset, inset, end, end);
            drawable.draw(canvas);
            return output;
        }
        File file = file(context, value);
        if (file == null || !file.exists()) return null;
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getAbsolutePath(), bounds);
        // A zero width from the bounds-only pass means the file could not be read as an image.
        if (bounds.outWidth <= 0) return null;
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Decodes at about twice the output side, so sampling gives enough pixels for a sharp
        // result when drawn down.
        options.inSampleSize = sampleFor(bounds.outWidth, bounds.outHeight, Math.max(1, side * 2));
        options.inPreferredConfig = Bitmap.Config.ARGB_8888;
        Bitmap source = BitmapFactory.decodeFile(file.getAbsolutePath(), options);
        if (source == null) return null;
        // A null spec falls back to CoverSpec.DEFAULT, so older covers without settings still
        // render.
        CoverSpec active = spec == null ? CoverSpec.DEFAULT : spec;
        // Rotation happens before cropping, so the crop fractions apply to the rotated image.
        if (active.rotationDeg != 0) {
            Matrix matrix = new Matrix();
            matrix.postRotate(active.rotationDeg);
            Bitmap rotated = Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), matrix, true);
            // createBitmap can return the same object for an identity matrix, so recycle only when
            // a new bitmap was made.
            if (rotated != source) source.recycle();
            source = rotated;
        }
        // A fresh ARGB_8888 canvas keeps any transparency in the source and leaves FIT margins
        // transparent.
        Bitmap target = Bitmap.createBitmap(side, side, options.inPreferredConfig);
        Canvas canvas = new Canvas(target);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        int sw = source.getWidth();
        int sh = source.getHeight();
        if (active.mode == CoverSpec.Mode.FIT) {
            // The whole source is scaled to fit inside the inset area and centered.
            float inset = side * 0.12f;
            float maximum = side - 2 * inset;
            // Worked example: side 100 gives a 76px box. A 200x100 source scales by min(0.38,
            // 0.76) = 0.38 to 76x38 and is placed at left 12, top 31.
            float scale = Math.min(maximum / sw, maximum / sh);
            float dw = sw * scale;
            float dh = sh * scale;
            float left = (side - dw) / 2f;
            float top = (side - dh) / 2f;
            canvas.drawBitmap(source, null, new RectF(left, top, left + dw, top + dh), paint);
        } else {
            // Crop fractions are turned into pixels. srcLeft 0.25 on a 400px-wide source gives
            // 100.
            Rect src = new Rect(Math.round(active.srcLeft * sw), Math.round(active.srcTop * sh),
                    Math.round(active.srcRight * sw), Math.round(active.srcBottom * sh));
            // An empty or inverted crop falls back to the whole source, stretched to the square.
            if (src.width() <= 0 || src.height() <= 0) src.set(0, 0, sw, sh);
            canvas.drawBitmap(source, src, new Rect(0, 0, side, side), paint);
        }
        // Both the decoded and the rotated bitmaps are released here. Only target leaves the
        // method.
        source.recycle();
        return target;
    }

    /** Decode the source bitmap once for interactive editing, preserving any source alpha. */
    public static Bitmap coverBitmapSource(Context context, String value, int maxSide) {
        File file = file(context, value);
        if (file == null || !file.exists()) return null;
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getAbsolutePath(), bounds);
        if (bounds.outWidth <= 0) return null;
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Unlike coverBitmap, no rotation or crop is applied, so an editor can apply those itself
        // on the raw pixels.
        options.inSampleSize = sampleFor(bounds.outWidth, bounds.outHeight, Math.max(1, maxSide));
        options.inPreferredConfig = Bitmap.Config.ARGB_8888;
        return BitmapFactory.decodeFile(file.getAbsolutePath(), options);
    }

    /** Returns the {@code .cover} sidecar file next to a stored photo, or null for an invalid name. */
    public static File coverSidecarFile(Context context, String fileName) {
        // An invalid name yields an empty sidecar name, which the next line turns into null.
        String sidecarName = PhotoPaths.isValidName(fileName) ? fileName + ".cover" : "";
        if (sidecarName.isEmpty()) return null;
        return new File(new File(context.getFilesDir(), DIRECTORY), sidecarName);
    }

    /** Removes a stored photo if it exists. */
    public static void delete(Context context, String fileName) {
        File file = file(context, fileName);
        if (file != null && file.exists()) file.delete();
    }

    public static void deleteFile(File target) {
        if (target != null && target.exists()) target.delete();
    }

    private static File directory(Context context) {
        File directory = new File(context.getFilesDir(), DIRECTORY);
        // Creates the directory on first use. If creation fails, the method logs and returns null.
        if (!directory.exists() && !directory.mkdirs()) {
            Logger3.error("Could not create photo storage");
            return null;
        }
        return directory;
    }

    public static File file(Context context, String fileName) {
        // Files are resolved only for names that pass PhotoPaths.isValidName. Any other name
        // returns null without touching disk.
        return PhotoPaths.isValidName(fileName) ? new File(new File(context.getFilesDir(), DIRECTORY), fileName) : null;
    }

    /** Decodes the full-size stored photo, or null if it is missing or unreadable. */
    public static Bitmap full(Context context, String fileName) {
        File file = file(context, fileName);
        if (file == null || !file.exists()) return null;
        return BitmapFactory.decodeFile(file.getAbsolutePath());
    }

    /** Samples a sparse grid and reports whether any pixel's alpha is below 250. */
    private static boolean hasTransparentPixel(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // A 480px-wide bitmap checks every 20th column, about 24 per row. Bitmaps narrower than
        // 24px get step 1, so every pixel is checked.
        int stepX = Math.max(1, width / 24);
        int stepY = Math.max(1, height / 24);
        for (int y = 0; y < height; y += stepY) {
            for (int x = 0; x < width; x += stepX) {
                // The unsigned shift leaves the alpha byte. Anything under 250 counts as
                // transparent, so near-opaque edges are ignored.
                if ((bitmap.getPixel(x, y) >>> 24) < 250) return true;
            }
        }
        return false;
    }

    /** Imports a picked image as a PNG cover and returns its file name, or null when the format is unsupported. */
    public static String importCover(Context context, Uri source) throws IOException {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        // The stream is opened twice because the bounds pass consumes it before the real decode.
        try (InputStream input = context.getContentResolver().openInputStream(source)) {
            if (input == null) throw new IOException("Image cannot be opened");
            BitmapFactory.decodeStream(input, null, bounds);
        }
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
            Logger3.error("Image format is unsupported");
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = sampleFor(bounds.outWidth, bounds.outHeight, MAX_SIDE);
        options.inPreferredConfig = Bitmap.Config.ARGB_8888;
        Bitmap photo;
        try (InputStream input = context.getContentResolver().openInputStream(source)) {
            if (input == null) throw new IOException("Image cannot be opened");
            photo = BitmapFactory.decodeStream(input, null, options);
        }
        if (photo == null) {
            Logger3.error("Image format is unsupported");
            return null;
        }
        Bitmap oriented = orient(context, source, photo);
        Bitmap scaled = scale(oriented, MAX_SIDE);
        // orient and scale may each return their input unchanged, so each intermediate is recycled
        // only if a later step replaced it.
        if (scaled != oriented) oriented.recycle();
        if (oriented != photo) photo.recycle();
        String fileName = UUID.randomUUID() + ".png";
        // PNG keeps the alpha channel, which the JPEG path in importPhoto would drop.
        File output = new File(directory(context), fileName);
        try (FileOutputStream stream = new FileOutputStream(output)) {
            if (!scaled.compress(Bitmap.CompressFormat.PNG, 100, stream)) throw new IOException("Image could not be saved");
        } finally {
            scaled.recycle();
        }
        return fileName;
    }

    /** Imports a custom icon as a PNG and stores a full-frame FIT cover spec for it. */
    public static String importCustomIcon(Context context, Uri source) throws IOException {
        if (source == null) {
            Logger3.error("Icon source is missing");
            return null;
        }
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        try (InputStream input = context.getContentResolver().openInputStream(source)) {
            if (input == null) throw new IOException("Icon cannot be opened");
            BitmapFactory.decodeStream(input, null, bounds);
        }
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
            Logger3.error("Icon format is unsupported");
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = sampleFor(bounds.outWidth, bounds.outHeight, MAX_ICON_SIDE);
        options.inPreferredConfig = Bitmap.Config.ARGB_8888;
        Bitmap photo;
        try (InputStream input = context.getContentResolver().openInputStream(source)) {
            if (input == null) throw new IOException("Icon cannot be opened");
            photo = BitmapFactory.decodeStream(input, null, options);
        }
        if (photo == null) {
            Logger3.error("Icon format is unsupported");
            return null;
        }
        Bitmap oriented = orient(context, source, photo);
        Bitmap scaled = scale(oriented, MAX_ICON_SIDE);
        if (scaled != oriented) oriented.recycle();
        if (oriented != photo) photo.recycle();
        String fileName = UUID.randomUUID() + ".png";
        File output = new File(directory(context), fileName);
        // The PNG and its FIT spec are written as a pair. If either step fails, both are removed
        // and the error is rethrown.
        try {
            try (FileOutputStream stream = new FileOutputStream(output)) {
                if (!scaled.compress(Bitmap.CompressFormat.PNG, 100, stream)) {
                    throw new IOException("Icon could not be saved");
                }
            }
            // Fractions 0,0,1,1 select the whole image, and FIT mode draws it whole inside the
            // padded area.
            CoverStore.saveOrThrow(context, fileName, new CoverSpec(CoverSpec.Mode.FIT, 0f, 0f, 1f, 1f, 0));
        } catch (Throwable error) {
            scaled.recycle();
            delete(context, fileName);
            CoverStore.delete(context, fileName);
            throw error;
        }
        scaled.recycle();
        return fileName;
    }

    /** Decodes bounds and samples down, so big camera photos never load at full resolution. */
    public static String importPhoto(Context context, Uri source) throws IOException {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        try (InputStream input = context.getContentResolver().openInputStream(source)) {
            if (input == null) throw new IOException("Photo cannot be opened");
            BitmapFactory.decodeStream(input, null, bounds);
        }
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
            Logger3.error("Photo format is unsupported");
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = sampleFor(bounds.outWidth, bounds.outHeight, MAX_SIDE);
        options.inPreferredConfig = Bitmap.Config.ARGB_8888;
        Bitmap photo;
        try (InputStream input = context.getContentResolver().openInputStream(source)) {
            if (input == null) throw new IOException("Photo cannot be opened");
            photo = BitmapFactory.decodeStream(input, null, options);
        }
        if (photo == null) {
            Logger3.error("Photo format is unsupported");
            return null;
        }
        // Apply the EXIF orientation so later crop and rotation work on upright pixels.
        Bitmap oriented = orient(context, source, photo);
        Bitmap scaled = scale(oriented, MAX_SIDE);
        if (scaled != oriented) oriented.recycle();
        if (oriented != photo) photo.recycle();
        // Photos are stored as JPEG at quality 88, which drops any alpha.
        String fileName = UUID.randomUUID() + ".jpg";
        File output = new File(directory(context), fileName);
        try (FileOutputStream stream = new FileOutputStream(output)) {
            if (!scaled.compress(Bitmap.CompressFormat.JPEG, 88, stream)) throw new IOException("Photo could not be saved");
        } finally {
            scaled.recycle();
        }
        return fileName;
    }

    /** Creates a new empty file in photo storage for the system camera to write into. */
    public static File newCameraFile(Context context) throws IOException {
        File directory = directory(context);
        File target = new File(directory, "camera-" + UUID.randomUUID() + ".jpg");
        // createNewFile returns false if the name already exists, and then null is returned.
        if (target.createNewFile()) return target;
        Logger3.error("Could not create camera photo");
        return null;
    }

    /**
     * Returns bitmap itself when no rotation or flip applies, which callers use to decide whether
     * to recycle it.
     */
    private static Bitmap orient(Context context, Uri source, Bitmap bitmap) {
        // EXIF orientation value; 1 means normal.
        int orientation = 1;
        try (InputStream input = context.getContentResolver().openInputStream(source)) {
            if (input != null) {
                // Any failure to open or read EXIF is ignored, and the orientation stays 1.
                orientation = new ExifReader(input).getAttributeInt(1, "Orientation");
            }
        } catch (Exception ignored) {
        }
        Matrix matrix = new Matrix();
        switch (orientation) {
            case 6: // rotate 90
                matrix.postRotate(90f);
                break;
            case 3: // rotate 180
                matrix.postRotate(180f);
                break;
            case 8: // rotate 270
                matrix.postRotate(270f);
                break;
            case 2: // flip horizontal
                matrix.postScale(-1f, 1f);
                break;
            case 4: // flip vertical
                matrix.postScale(1f, -1f);
                break;
            // Orientation 1 and any other value, including the transposed forms 5 and 7, leave the
            // image as decoded.
            default:
                return bitmap;
        }
        // Filtering is on, so a rotated image is resampled smoothly rather than nearest-neighbour.
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    /** Smallest power-of-two {@code inSampleSize} that keeps both dimensions within twice {@code maximumSide}. */
    private static int sampleFor(int width, int height, int maximumSide) {
        // Example with maximumSide 1024, limit 2048: a 4000x3000 image needs sample 2 (2000x1500).
        // With MAX_SIDE 2048 the limit is 4096, so the sample stays 1.
        int sample = 1;
        while (width / sample > maximumSide * 2 || height / sample > maximumSide * 2) sample *= 2;
        return sample;
    }

    /**
     * Saves a bitmap as a PNG cover, scaled to at most {@code MAX_SIDE}, and
     * returns its file name. The caller keeps ownership of {@code bitmap}.
     */
    public static String saveCoverBitmap(Context context, Bitmap bitmap) throws IOException {
        if (bitmap == null) {
            Logger3.error("No image to save");
            return null;
        }
        // When the bitmap is already small enough, scale returns it unchanged. The finally block
        // then leaves it alone, since the caller owns it.
        Bitmap scaled = scale(bitmap, MAX_SIDE);
        String fileName = UUID.randomUUID() + ".png";
        File output = new File(directory(context), fileName);
        try (FileOutputStream stream = new FileOutputStream(output)) {
            if (!scaled.compress(Bitmap.CompressFormat.PNG, 100, stream)) throw new IOException("Image could not be saved");
        } finally {
            if (scaled != bitmap) scaled.recycle();
        }
        return fileName;
    }

    /**
     * Downscales so the longer side equals maximumSide and keeps the aspect ratio. A bitmap
     * already within the limit is returned as is.
     */
    private static Bitmap scale(Bitmap bitmap, int maximumSide) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int largest = Math.max(width, height);
        if (largest <= maximumSide) return bitmap;
        // Example: 4000x3000 with maximum 2048 gives ratio 0.512 and a 2048x1536 result.
        float ratio = (float) maximumSide / largest;
        return Bitmap.createScaledBitmap(bitmap, Math.round(width * ratio), Math.round(height * ratio), true);
    }

    /** True when {@code source}'s bitmap has an alpha channel with transparent pixels. */
    public static boolean sourceHasTransparency(Context context, Uri source) {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        try (InputStream input = context.getContentResolver().openInputStream(source)) {
            if (input == null) return false;
            BitmapFactory.decodeStream(input, null, bounds);
        } catch (IOException ignored) {
            return false;
        }
        if (bounds.outWidth <= 0) return false;
        // A small sampled decode is enough to look for transparent pixels.
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Limits the check decode to within 256px a side, so large images stay cheap to scan.
        options.inSampleSize = sampleFor(bounds.outWidth, bounds.outHeight, 128);
        options.inPreferredConfig = Bitmap.Config.ARGB_8888;
        Bitmap photo;
        try (InputStream input = context.getContentResolver().openInputStream(source)) {
            if (input == null) return false;
            photo = BitmapFactory.decodeStream(input, null, options);
        } catch (IOException ignored) {
            return false;
        }
        if (photo == null) return false;
        // hasAlpha short-circuits opaque formats, so the pixel scan runs only when an alpha
        // channel exists.
        boolean transparent = photo.hasAlpha() && hasTransparentPixel(photo);
        photo.recycle();
        return transparent;
    }

    /** Decodes a downsampled RGB_565 thumbnail of a stored photo. */
    public static Bitmap thumbnail(Context context, String fileName, int side) {
        File source = file(context, fileName);
        if (source == null || !source.exists()) return null;
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(source.getAbsolutePath(), bounds);
        // Bounds are not checked here, so an unreadable file reaches the second decode, which
        // yields null.
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = sampleFor(bounds.outWidth, bounds.outHeight, Math.max(1, side * 2));
        // RGB_565 uses half the memory of ARGB_8888 but drops alpha, which is acceptable for
        // thumbnails.
        options.inPreferredConfig = Bitmap.Config.RGB_565;
        return BitmapFactory.decodeFile(source.getAbsolutePath(), options);
    }
}
