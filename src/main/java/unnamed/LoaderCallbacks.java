/*
 * Callbacks that create a loader for an id and bundle, receive its loaded result, and handle its
 * reset.
 */
package unnamed;

import android.os.Bundle;

public interface LoaderCallbacks {
    LoaderImpl onCreateLoader(int i, Bundle bundle);

    void onLoadFinished(LoaderImpl loader, Object obj);

    void onLoaderReset(LoaderImpl loader);
}
