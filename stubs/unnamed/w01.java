// Stand-in for the Kotlin runtime's class reference lookup: only the members this project calls.
package unnamed;

public abstract class w01 {
    // Without Kotlin reflection the Java class stands as its own class reference.
    public static Class a(Class cls) {
        return cls;
    }
}
