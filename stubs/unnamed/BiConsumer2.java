// Stand-in for the data encoder's field-descriptor builder callback: only the members this project calls.
package unnamed;

public interface BiConsumer2 {
    void accept(Object config, Object target);
}
