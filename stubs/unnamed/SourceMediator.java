// Stand-in for AndroidX MediatorLiveData: only the members this project calls.
package unnamed;

import java.util.HashMap;

/** LiveData that follows other LiveData sources. */
public class SourceMediator extends androidx.lifecycle.b {
    public final HashMap<androidx.lifecycle.b, MediatorSource> sources = new HashMap<>();

    public void addSource(androidx.lifecycle.b source, ValueObserver observer) {
        MediatorSource entry = new MediatorSource(source, observer);
        MediatorSource existing = sources.get(source);
        if (existing != null && existing.observer != observer) {
            throw new IllegalArgumentException("This source was already added with the different observer");
        }
        if (existing == null) {
            sources.put(source, entry);
            source.f(observer);
        }
    }
}
