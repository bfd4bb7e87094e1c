// Stand-in for the data encoder's generated encoder of GoalProgress: only the members this project calls.
package unnamed;

public final class GoalProgressEncoder implements Consumer2 {
    public static final GoalProgressEncoder INSTANCE = new GoalProgressEncoder();

    // Like the registered encoders beside it: no GoalProgress is ever handed over, so any value is the wrong type.
    @Override
    public void accept(Object value, Object context) {
        throw new ClassCastException();
    }
}
