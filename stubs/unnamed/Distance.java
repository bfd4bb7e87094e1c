// Stand-in for the Health Connect client's length value: only the members this project calls.
package unnamed;

public class Distance {
}
