// Stand-in for ScheduleSlot: only the members this project calls.
package unnamed;

public class ScheduleSlot {
}
