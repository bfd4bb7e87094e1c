// Stand-in for a request holder R8 merged from the event transport (upload request: target, token, payload; event-context builder: name in target, priority, extras in payload; upload scheduler) and the recovery key (id, payload): only the members this project calls.
package unnamed;

public final class NoteData {
    public Object id;
    public Object target;
    public Object token;
    public Object priority;
    public Object payload;

    public NoteData() {
    }

    public void setName(String name) {
        this.target = name;
    }

    public EventContext build() {
        return new EventContext((String) target, (byte[]) payload, (EventPriority) priority);
    }

    /**
     * Upload scheduler role: an upload needs the network, which this build has none of, so no
     * upload job is scheduled.
     */
    public void schedule(EventContext context, int attempt, boolean force) {
    }

    public NoteData(Object id, Object payload) {
        this.id = id;
        this.payload = payload;
    }

    public NoteData(Object target, Object token, Object payload) {
        this.target = target;
        this.token = token;
        this.payload = payload;
    }
}
