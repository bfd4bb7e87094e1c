// Stand-in for the event transport's scheduled-work entry: only the members this project calls.
package unnamed;

public final class QueueEntry {
    private final int seq;
    private final Priority priority;
    private final long deadline;

    public QueueEntry(int seq, Priority priority, long deadline) {
        this.seq = seq;
        this.priority = priority;
        this.deadline = deadline;
    }
}
