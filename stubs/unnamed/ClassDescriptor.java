// Stand-in for Kotlin's KClass: only the members this project calls.
package unnamed;

public interface ClassDescriptor {
    /** The Java class this descriptor stands for. */
    Class getJClass();
}
