// Stand-in for the Room query: only the members this project calls.
package unnamed;

public interface SqlQuery {
}
