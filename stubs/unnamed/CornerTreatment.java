// Stand-in for Material's CornerTreatment: only the members this project calls.
package unnamed;

public class CornerTreatment {
}
