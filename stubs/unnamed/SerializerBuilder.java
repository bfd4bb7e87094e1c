// Stand-in for the event transport encoder registry builder: only the members this project calls.
package unnamed;

public final class SerializerBuilder {
}
