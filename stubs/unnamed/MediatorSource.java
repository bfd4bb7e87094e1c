// Stand-in for AndroidX MediatorLiveData.Source: only the members this project calls.
package unnamed;

/** A source a mediator follows, with the observer that forwards its values. */
public final class MediatorSource {
    public final androidx.lifecycle.b source;
    public final Object observer;

    public MediatorSource(androidx.lifecycle.b source, Object observer) {
        this.source = source;
        this.observer = observer;
    }
}
