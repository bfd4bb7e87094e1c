// Stand-in for the event transport uploader: only the members this project calls.
package unnamed;

public final class UploadTask {
    public EventDatabase eventDatabase;
    public EventDatabase metricsDatabase;
}
