// Stand-in for the AndroidX trace section name helper: only the members this project calls.
package unnamed;

public abstract class TraceNames {
    // Trace section names are cut to the 127 characters the platform accepts.
    public static String d(String name) {
        return name.length() <= 127 ? name : name.substring(0, 127);
    }
}
