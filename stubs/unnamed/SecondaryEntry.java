// Stand-in for SecondaryEntry: only the members this project calls.
package unnamed;

public class SecondaryEntry {
}
