// Stand-in for a serial task queue's entry: only the members this project calls.
package unnamed;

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
