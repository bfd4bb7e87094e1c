// Stand-in for a status-message callback: only the members this project calls.
package unnamed;

public interface MessageConsumer {
    void accept(String message);
}
