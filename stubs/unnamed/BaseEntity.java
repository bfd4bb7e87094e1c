// Stand-in for a library base class: only the members this project calls.
package unnamed;

public abstract class BaseEntity {
}
