// Stand-in for the event transport record transformer: only the members this project calls.
package unnamed;

public interface Transformer {
    RecordWrapper transform(RecordWrapper record);
}
