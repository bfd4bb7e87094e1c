// Stand-in for the Health Connect client (never bound: Health Connect is not installed): only the members this project calls.
package unnamed;

public final class DataClient {
    public Object serviceHandle;
}
