// Stand-in for the Kotlin runtime's class container marker: only the members this project calls.
package unnamed;

public interface ClassContainer {
    Class getJClass();
}
