// Stand-in for a Play services operation: only the members this project calls.
package unnamed;

public interface ServiceOperation {
}
