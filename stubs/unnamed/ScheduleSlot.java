// Stand-in for a logged event value type registered with an encoder: only the members this project calls.
package unnamed;

public class ScheduleSlot {
}
