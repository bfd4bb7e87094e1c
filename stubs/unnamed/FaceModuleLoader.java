// Stand-in for the ML Kit face detection client: only the members this project calls.
package unnamed;

import java.util.HashMap;

/** Loads the face detection module; remembers when each module event last fetched. */
public class FaceModuleLoader {
    public ResultTask retrieveTask;
    public final HashMap<ModuleEvent, Long> lastFetchTimes = new HashMap<>();
    public String modelName;
}
