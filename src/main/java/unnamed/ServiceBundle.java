/*
 * Unpacks a ComponentTriple into typed profile, session and device fields; an element of the wrong
 * type fails with ClassCastException at construction.
 */
package unnamed;

public final class ServiceBundle {
    public final ProfileComponent profile;
    public final SessionComponent session;
    public final DeviceComponent device;

    public ServiceBundle(ComponentTriple factory) {
        profile = (ProfileComponent) factory.first;
        session = (SessionComponent) factory.second;
        device = (DeviceComponent) factory.third;
    }
}
