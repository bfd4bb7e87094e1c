// Stand-in for a component type looked up by class: only the members this project calls.
package unnamed;

public final class TextEntry {
}
