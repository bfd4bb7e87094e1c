// Stand-in for the ML Kit face detection client: only the members this project calls.
package unnamed;

/** Logs a module fetch event. No logging service is reached here, so nothing is sent. */
public final class LogEventTask implements Runnable {
    public final FaceModuleLoader loader;
    public final LogEventRequest request;
    public final ModuleEvent event;
    public final String modelFile;
    public final byte kind;

    public LogEventTask(FaceModuleLoader loader, LogEventRequest request, ModuleEvent event, String modelFile, byte kind) {
        this.loader = loader;
        this.request = request;
        this.event = event;
        this.modelFile = modelFile;
        this.kind = kind;
    }

    @Override
    public void run() {
    }
}
