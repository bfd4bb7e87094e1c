// Stand-in for a service registry handed to a task scheduler: only the members this project calls.
package unnamed;

public final class ServiceRegistry {
}
