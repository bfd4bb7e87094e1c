// Stand-in for the Kotlin string helpers base: only the members this project calls.
package unnamed;

public abstract class StringsBase {
}
