// Stand-in for the AndroidX activity-result launcher: only the members this project calls.
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.MediaStore;

import java.util.LinkedHashMap;

/**
 * An activity-result launcher. The input says what is started: an Intent is started as is, a
 * String names a document to create, a Uri is the output of a camera capture, a String[] of
 * document types opens a document and a String[] of permission names asks for them. The result goes to the callback in the matching form.
 */
public final class SectionHelper {
    public final Activity activity;
    public final int requestCode;
    public final Object contract;
    public final Object callback;
    public Object input;

    public SectionHelper(Activity activity, int requestCode, Object contract, Object callback) {
        this.activity = activity;
        this.requestCode = requestCode;
        this.contract = contract;
        this.callback = callback;
    }

    /**
     * The options are ignored here, while the AndroidX launcher passes them on as activity
     * options.
     */
    public final void launch(Object input, Object options) {
        this.input = input;
        Intent intent;
        // The contract is never read: the intent is picked from the type of the input alone,
        // whereas AndroidX lets the contract build it.
        if (input instanceof String[] && isMimeTypes((String[]) input)) {
            intent = new Intent(Intent.ACTION_OPEN_DOCUMENT).addCategory(Intent.CATEGORY_OPENABLE).setType("*/*")
                    .putExtra(Intent.EXTRA_MIME_TYPES, (String[]) input);
        } else if (input instanceof String[]) {
            activity.requestPermissions((String[]) input, requestCode);
            return;
        } else if (input instanceof Intent) {
            intent = (Intent) input;
        } else if (input instanceof Uri) {
            intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, (Uri) input)
                    .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        } else {
            // The document type is always text/csv, where the AndroidX CreateDocument contract
            // takes it from its constructor.
            intent = new Intent(Intent.ACTION_CREATE_DOCUMENT).addCategory(Intent.CATEGORY_OPENABLE)
                    .setType("text/csv").putExtra(Intent.EXTRA_TITLE, String.valueOf(input));
        }
        activity.startActivityForResult(intent, requestCode);
    }

    /** Document types ("image/*") rather than permission names. */
    private static boolean isMimeTypes(String[] values) {
        for (String value : values) {
            if (value == null || value.indexOf('/') < 0) {
                return false;
            }
        }
        return values.length > 0;
    }

    public final void deliver(int resultCode, Intent data) {
        if (input instanceof Uri) {
            send(resultCode == Activity.RESULT_OK);
        } else if (input instanceof Intent) {
            send(new e2(resultCode, data));
        } else {
            send(resultCode == Activity.RESULT_OK && data != null ? data.getData() : null);
        }
    }

    public final void deliverPermissions(String[] permissions, int[] grantResults) {
        LinkedHashMap<String, Boolean> granted = new LinkedHashMap<>();
        for (int i = 0; i < permissions.length && i < grantResults.length; i++) {
            granted.put(permissions[i], grantResults[i] == PackageManager.PERMISSION_GRANTED);
        }
        send(granted);
    }

    /** The result goes to the callback's result method, whichever of the two kinds it has. */
    private void send(Object result) {
        if (callback instanceof ResultListener) {
            ((ResultListener) callback).handleResult(result);
        } else if (callback instanceof ResultConsumer) {
            ((ResultConsumer) callback).accept(result);
        } else {
            ((ResultCallback) callback).onResult(result);
        }
    }
}
