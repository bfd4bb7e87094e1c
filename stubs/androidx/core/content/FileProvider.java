// Stand-in for androidx.core.content.FileProvider: only the members this project calls.
package androidx.core.content;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.res.XmlResourceParser;
import android.database.Cursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.webkit.MimeTypeMap;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;

import unnamed.ProviderRoots;

/**
 * Serves files under the files-path roots named in the provider's FILE_PROVIDER_PATHS meta-data; a Uri is
 * content://authority/rootName/relative/path, and only files inside a root are opened.
 */
public class FileProvider extends ContentProvider {
    private static final HashMap<String, ProviderRoots> CACHE = new HashMap<>();

    /** The roots for authority, read from resourceId, or from the provider's meta-data when 0. */
    public static ProviderRoots b(Context context, int resourceId, String authority) {
        // Keyed by the files folder too: each run of the host gives the app its own.
        String key = authority + ":" + context.getFilesDir();
        synchronized (CACHE) {
            ProviderRoots roots = CACHE.get(key);
            if (roots == null) {
                try {
                    roots = parse(context, resourceId, authority);
                } catch (IOException | org.xmlpull.v1.XmlPullParserException e) {
                    throw new IllegalArgumentException("Failed to parse FILE_PROVIDER_PATHS meta-data", e);
                }
                CACHE.put(key, roots);
            }
            return roots;
        }
    }

    private static ProviderRoots parse(Context context, int resourceId, String authority)
            throws IOException, org.xmlpull.v1.XmlPullParserException {
        XmlResourceParser in;
        if (resourceId != 0) {
            in = context.getResources().getXml(resourceId);
        } else {
            PackageManager pm = context.getPackageManager();
            ProviderInfo info = pm.resolveContentProvider(authority, PackageManager.GET_META_DATA);
            if (info == null) throw new IllegalArgumentException("Couldn't find meta-data for provider with authority " + authority);
            in = info.loadXmlMetaData(pm, "android.support.FILE_PROVIDER_PATHS");
            if (in == null) throw new IllegalArgumentException("Missing android.support.FILE_PROVIDER_PATHS meta-data");
        }
        ProviderRoots roots = new ProviderRoots(authority);
        int type;
        while ((type = in.next()) != XmlResourceParser.END_DOCUMENT) {
            if (type != XmlResourceParser.START_TAG) continue;
            if (!"files-path".equals(in.getName())) continue;
            File base = context.getFilesDir();
            String name = in.getAttributeValue(null, "name");
            String path = in.getAttributeValue(null, "path");
            if (name == null || name.isEmpty()) throw new IllegalArgumentException("Name must not be empty");
            File target = path == null ? base : new File(base, path);
            roots.roots.put(name, target.getCanonicalFile());
        }
        in.close();
        return roots;
    }

    /** path without one trailing "/". */
    public static String d(String path) {
        return path.endsWith("/") ? path.substring(0, path.length() - 1) : path;
    }

    private File fileFor(Uri uri) {
        List<String> segments = uri.getPathSegments();
        File root = segments.isEmpty() ? null
                : (File) b(getContext(), 0, uri.getAuthority()).roots.get(segments.get(0));
        if (root == null) throw new IllegalArgumentException("Unable to find configured root for " + uri);
        String encoded = uri.getEncodedPath();
        String relative = Uri.decode(encoded.substring(encoded.indexOf('/', 1) + 1));
        try {
            File file = new File(root, relative).getCanonicalFile();
            if (!file.getPath().startsWith(d(root.getPath()) + "/")) {
                throw new SecurityException("Resolved path jumped beyond configured root");
            }
            return file;
        } catch (IOException e) {
            throw new IllegalArgumentException("Failed to resolve canonical path for " + uri);
        }
    }

    @Override public boolean onCreate() {
        return true;
    }

    @Override public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        return ParcelFileDescriptor.open(fileFor(uri), ParcelFileDescriptor.parseMode(mode));
    }

    @Override public String getType(Uri uri) {
        String name = uri.getLastPathSegment();
        String extension = name == null ? "" : name.substring(name.lastIndexOf('.') + 1);
        String mime = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension.toLowerCase());
        return mime != null ? mime : "application/octet-stream";
    }

    @Override public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return null;
    }

    @Override public Uri insert(Uri uri, ContentValues values) {
        throw new UnsupportedOperationException("No external inserts");
    }

    @Override public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException("No external updates");
    }

    @Override public int delete(Uri uri, String selection, String[] selectionArgs) {
        return fileFor(uri).delete() ? 1 : 0;
    }
}
