// Stand-in for a descriptor key class ObjectRegistrar names: only the members this project calls.
package unnamed;

public final class ObjectProperty {
}
