// Stand-in for the AndroidX concurrent-futures library: only the members this project calls.
package unnamed;

/** The completer a list future keeps. */
public class FutureCompleter {
}
