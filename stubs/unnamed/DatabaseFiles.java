// Stand-in for DatabaseFiles: only the members this project calls.
package unnamed;

public class DatabaseFiles {
}
