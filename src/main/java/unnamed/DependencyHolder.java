/*
 * Copies three dependencies out of a DependencyBuilder into typed, immutable fields.
 */
package unnamed;

public final class DependencyHolder {
    public final FirstDependency firstDependency;
    public final SecondDependency secondDependency;
    public final ThirdDependency thirdDependency;

    public DependencyHolder(DependencyBuilder builder) {
        // Each cast throws ClassCastException if the builder slot holds another type.
        this.firstDependency = (FirstDependency) builder.first;
        this.secondDependency = (SecondDependency) builder.second;
        this.thirdDependency = (ThirdDependency) builder.third;
    }
}
