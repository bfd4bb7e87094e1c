// Stand-in for a two-argument assigning consumer: only the members this project calls.
package unnamed;

public interface PairConsumer {
    void assign(Object target, Object value);
}
