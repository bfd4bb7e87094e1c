// Stand-in for the Kotlin suspending block with a receiver: only the members this project calls.
package unnamed;

public interface SuspendBlock extends BinaryFunction {
}
