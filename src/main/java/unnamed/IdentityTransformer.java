/*
 * ContentTransformer that returns the given record unchanged, including null.
 */
package unnamed;

public final class IdentityTransformer implements ContentTransformer {
    @Override
    public final RecordWrapper transform(RecordWrapper record) {
        return record;
    }
}
