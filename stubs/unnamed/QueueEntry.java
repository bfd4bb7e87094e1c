// Stand-in for an entry of a serial task queue: only the members this project calls.
package unnamed;

/** One queued entry: its sequence number, priority and deadline. */
public final class QueueEntry {
    public final int seq;
    public final Priority priority;
    public final long deadline;

    public QueueEntry(int seq, Priority priority, long deadline) {
        this.seq = seq;
        this.priority = priority;
        this.deadline = deadline;
    }
}
