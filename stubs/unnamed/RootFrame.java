// Stand-in for the coroutine runtime's dispatched coroutine frame: only the members this project calls.
package unnamed;

public interface RootFrame extends StackFrame {
}
