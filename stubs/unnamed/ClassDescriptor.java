// Stand-in for Kotlin's KClass: only the members this project calls.
package unnamed;

public interface ClassDescriptor {
}
