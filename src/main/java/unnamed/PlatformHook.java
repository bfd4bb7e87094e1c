/*
 * Marker interface that adds no members to CancellableJob.
 */
package unnamed;

public interface PlatformHook extends CancellableJob {
}
