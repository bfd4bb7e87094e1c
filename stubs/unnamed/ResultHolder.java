// Stand-in for the Play services tasks completion source, merged with the ML Kit usage logger's event holder: only the members this project calls.
package unnamed;

public class ResultHolder extends TaskResult {
    // The logging path stores the event data here and reads the snapshot it was built from.
    public Object record;
    public Object snapshot;
}
