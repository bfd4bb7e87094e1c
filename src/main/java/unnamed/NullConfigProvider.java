package unnamed;

/**
 * A provider that always provides {@code null} config.
 */
public final class NullConfigProvider implements CameraPolicy {
    /**
     * Ignores both arguments, so callers must handle the null result.
     */
    @Override
    public final MirrorMode provide(UseCaseType type, int cameraIoHandleId) {
        return null;
    }
}
