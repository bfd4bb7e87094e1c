// Stand-in for a library factory interface (message-info lookup and component creation): only the members this project calls.
package unnamed;

public interface ComponentScope {
    boolean supports(Class<?> cls);

    RawMessageInfo getSerializer(Class<?> cls);

    Object create(ComponentContainer container);
}
