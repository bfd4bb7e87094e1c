// Stand-in for ML Kit's remote model manager registration (the set a component asks for): only the members this project calls.
package unnamed;

public final class StatefulSerializer {
}
