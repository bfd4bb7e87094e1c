// Stand-in for a completion source for a bound service: only the members this project calls.
package unnamed;

public interface CompletionSource {
    void setResult(Object result);
}
