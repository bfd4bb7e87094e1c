// Stand-in for a settings data-store type: only the members this project calls.
package unnamed;

public class SecondarySetting {
}
