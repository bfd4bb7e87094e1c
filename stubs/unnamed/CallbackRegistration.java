// Stand-in for a Play services connection-callback registration: only the members this project calls.
package unnamed;

public interface CallbackRegistration {
}
