// Stand-in for the Play services tasks library's completion source, merged with a logging record holder: only the members this project calls.
package unnamed;

public class ResultHolder extends TaskResult {
    // The logging path stores the event data here and reads the snapshot it was built from.
    public Object record;
    public Object snapshot;
}
