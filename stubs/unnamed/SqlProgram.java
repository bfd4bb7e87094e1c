// Stand-in for the Room SQLite program binder: only the members this project calls.
package unnamed;

public final class SqlProgram {
}
