// Stand-in for AndroidX core's received-content transform: only the members this project calls.
package unnamed;

/** Hands back what a view does not consume of the content it received. */
public interface ContentTransformer {
    RecordWrapper transform(RecordWrapper record);
}
