// Stand-in for the Health Connect client's exercise completion goal: only the members this project calls.
package unnamed;

public abstract class GoalBase {
}
