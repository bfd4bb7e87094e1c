/*
 * Immutable entry holding a type, start and end times, title, description and offset, with a
 * shorter constructor that leaves the offset at zero.
 */
package unnamed;

public final class ScheduleEntry2 {

    public final int type;
    public final long startTime;
    public final long endTime;
    public final String title;
    public final String description;
    public final long offset;

    public ScheduleEntry2(int type, long startTime, long endTime, String title,
                          String description, long offset) {
        this.type = type;
        this.startTime = startTime;
        this.endTime = endTime;
        this.title = title;
        this.description = description;
        this.offset = offset;
    }

    public ScheduleEntry2(int type, long startTime, long endTime, String title,
                          String description) {
        // Delegates with offset 0L; no ordering between startTime and endTime is checked.
        this(type, startTime, endTime, title, description, 0L);
    }
}
