// Stand-in for the parameters of a window insets animation callback: only the members this project calls.
package unnamed;

public final class StepHandlerParams {
}
