/*
 * Runnable that stores the arguments of a deferred call, with kind choosing what run does. Kinds 0
 * to 2 apply a use-case change on a Camera2Controller. Each of them logs the event, records name,
 * data, settings, stream settings and list in attachState, and updates the session config. Kind 0
 * also resets and refreshes the session first. Any other kind passes the five arguments to
 * RestoreManager.linkEdge. The fields are untyped, so the creator must supply the types each kind
 * casts to, or run throws ClassCastException.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class UseCaseTask implements Runnable {
    public final Object owner;
    public final Object useCaseName;
    public final Object useCaseData;
    public final Object useCaseConfig;
    public final Object options;
    public final Object entries;
    /**
     * Values 0, 1 and 2 pick camera branches; every other value reaches the RestoreManager branch.
     */
    public final byte kind;

    public UseCaseTask(Object owner, Object useCaseName, Object useCaseData, Object useCaseConfig, Object options, Object entries, byte kind) {
        this.kind = kind;
        this.owner = owner;
        this.useCaseName = useCaseName;
        this.useCaseData = useCaseData;
        this.useCaseConfig = useCaseConfig;
        this.options = options;
        this.entries = entries;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                Camera2Controller controller = (Camera2Controller) owner;
                String name = (String) useCaseName;
                UseCaseData data = (UseCaseData) useCaseData;
                UseCaseSettings config = (UseCaseSettings) useCaseConfig;
                StreamSettings spec = (StreamSettings) options;
                List list = (List) entries;

                controller.log("Use case " + name + " RESET", null);

                controller.attachState.updateUseCase(name, data, config, spec, list);

                // Runs after updateUseCase, so the reset, the refresh and the config update all
                // see the use case just recorded.
                controller.resetSession();
                controller.refreshSession();
                controller.updateSessionConfig();

                // Opens the camera only when q0 equals 9; any other value leaves the camera as it
                // is.
                if (controller.q0 == 9) {
                    controller.openCamera();
                }
                break;
            }
            case 1: {
                Camera2Controller controller = (Camera2Controller) owner;
                String name = (String) useCaseName;
                UseCaseData data = (UseCaseData) useCaseData;
                UseCaseSettings config = (UseCaseSettings) useCaseConfig;
                StreamSettings spec = (StreamSettings) options;
                List list = (List) entries;

                controller.log("Use case " + name + " UPDATED", null);

                controller.attachState.updateUseCase(name, data, config, spec, list);

                // An update records the new arguments and refreshes the config without resetting
                // the session.
                controller.updateSessionConfig();
                break;
            }
            case 2: {
                Camera2Controller controller = (Camera2Controller) owner;
                String name = (String) useCaseName;
                UseCaseData data = (UseCaseData) useCaseData;
                UseCaseSettings config = (UseCaseSettings) useCaseConfig;
                StreamSettings spec = (StreamSettings) options;
                List list = (List) entries;

                controller.log("Use case " + name + " ACTIVE", null);

                // Makes sure an entry exists for the name before marking it active. A missing
                // entry is built from this task's own arguments.
                LinkedHashMap useCasesMap = (LinkedHashMap) controller.attachState.secondary;
                UseCaseState entry = (UseCaseState) useCasesMap.get(name);
                if (entry == null) {
                    entry = new UseCaseState(data, config, spec, list);
                    useCasesMap.put(name, entry);
                }
                entry.active = true;

                // Runs after the active flag is set, with the same arguments used to create any
                // missing entry.
                controller.attachState.updateUseCase(name, data, config, spec, list);
                controller.updateSessionConfig();
                break;
            }
            default: {
                RestoreManager manager = (RestoreManager) owner;
                manager.linkEdge((PaneHost) useCaseName, (PaneHost) useCaseData, (Disposable) useCaseConfig, (Disposable) options, (Map.Entry) entries);
                break;
            }
        }
    }
}
