// Stand-in for SecondarySetting: only the members this project calls.
package unnamed;

public class SecondarySetting {
}
