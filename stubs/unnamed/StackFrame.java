// Stand-in for the coroutine runtime's stack frame: only the members this project calls.
package unnamed;

public interface StackFrame {
    StackFrame getCallerFrame();
}
