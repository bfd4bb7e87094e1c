// Stand-in for AndroidX Transition's epicenter callback: only the members this project calls.
package unnamed;

/** Tells a transition where its epicenter is. */
public abstract class EpicenterProvider {
}
