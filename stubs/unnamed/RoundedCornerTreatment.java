// Stand-in for Material's RoundedCornerTreatment: only the members this project calls.
package unnamed;

public class RoundedCornerTreatment extends CornerTreatment {
}
