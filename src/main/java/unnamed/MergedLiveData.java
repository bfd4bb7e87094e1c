/*
 * Mediator that follows one live source at a time and reports that source's value, or a fallback
 * when no source is set. Its addSource override always throws, so sources are attached through
 * setSource. setSource detaches the previous source before it registers the new one with this
 * object's k as the observer.
 */
package unnamed;

public final class MergedLiveData
        extends SourceMediator
{
    public final FallbackValue defaultValue;
    public LiveSource source;

    public MergedLiveData(FallbackValue defaultValue)
    {
        this.defaultValue = defaultValue;
    }

    @Override
    public final Object d() {
        // With no source set, the FallbackValue object itself is returned as the value.
        androidx.lifecycle.b value = this.source;
        if (value == null)
            return defaultValue;
        else
            return value.d();
    }

    public final void setSource(LiveSource newSource)
    {
        LiveSource source = this.source;
        if (source != null) {
            // Removes the old source's entry from sources and calls j on its source with that
            // entry.
            MediatorSource removed = (MediatorSource) sources.remove(source);
            if (removed != null) {
                removed.source.j(removed);
            }
        }
        this.source = newSource;
        // Goes through super.addSource because this class's own override throws.
        super.addSource(newSource, this::k);
    }

    @Override
    public final void addSource(androidx.lifecycle.b source, ValueObserver observer) {
        throw null;
    }
}
