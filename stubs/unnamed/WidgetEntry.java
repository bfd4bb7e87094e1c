// Stand-in for a data-transport model type the encoder registry names: only the members this project calls.
package unnamed;

public final class WidgetEntry {
}
