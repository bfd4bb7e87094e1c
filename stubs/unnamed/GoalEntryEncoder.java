// Stand-in for the data encoder's generated encoder of GoalEntry: only the members this project calls.
package unnamed;

public final class GoalEntryEncoder implements Consumer2 {
    public static final GoalEntryEncoder INSTANCE = new GoalEntryEncoder();

    // Like the registered encoders beside it: no GoalEntry is ever handed over, so any value is the wrong type.
    @Override
    public void accept(Object value, Object context) {
        throw new ClassCastException();
    }
}
