// Stand-in for Material's EdgeTreatment: only the members this project calls.
package unnamed;

public class EdgeTreatment {
}
