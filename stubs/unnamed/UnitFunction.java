// Stand-in for the Kotlin function type with no argument and no result: only the members this project calls.
package unnamed;

public interface UnitFunction extends NoArgFunction {
}
