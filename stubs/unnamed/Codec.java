// Stand-in for the component library's component factory (implementers name its one method differently; each default passes the call on until it reaches the one a class overrides): only the members this project calls.
package unnamed;

public interface Codec {
    default Object create(DependencyContainer container) {
        return createFromConfig(container);
    }

    default Object createFromConfig(DependencyContainer container) {
        return provideDependency(container);
    }

    default Object provideDependency(DependencyContainer container) {
        return provide((ComponentContainer) (Object) container);
    }

    default Object provide(ComponentContainer container) {
        return create((DependencyContainer) (Object) container);
    }
}
