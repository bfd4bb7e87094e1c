// Stand-in for the Room query: only the members this project calls.
package unnamed;

/** A query's SQL text and the step that binds its arguments. */
public interface SqlQuery {
    String getName();

    void bindTo(SqlProgram program);
}
