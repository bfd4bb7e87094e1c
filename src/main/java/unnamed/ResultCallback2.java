/*
 * Callback that receives either a failure Throwable or a loaded MetadataRepo.
 */
package unnamed;

public abstract class ResultCallback2 {
    public abstract void onFailure(Throwable th);

    public abstract void onSuccess(MetadataRepo metadataRepo);
}
