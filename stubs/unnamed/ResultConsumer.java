// Stand-in for a one-argument result consumer: only the members this project calls.
package unnamed;

public interface ResultConsumer {
    void accept(Object value);
}
