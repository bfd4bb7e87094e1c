// Stand-in for MediatorSource: only the members this project calls.
package unnamed;

public class MediatorSource {
}
