// Stand-in for the futures library's completer-backed future: only the members this project calls.
package unnamed;

public final class CombinedFuture {
    public Object completer;
}
