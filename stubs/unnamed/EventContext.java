// Stand-in for the event transport library: only the members this project calls.
package unnamed;

/** Where an event goes: the backend name, its priority and extras. */
public final class EventContext {
    public final String backendName;
    public final EventPriority priority;
    public final byte[] extras;

    public EventContext(String name, byte[] extras, EventPriority priority) {
        this.backendName = name;
        this.extras = extras;
        this.priority = priority;
    }

    public static NoteData builder() {
        NoteData builder = new NoteData();
        builder.priority = EventPriority.DEFAULT;
        return builder;
    }
}
