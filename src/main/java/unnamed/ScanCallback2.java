/*
 * Callback base whose status, event, data and error handlers all do nothing until a subclass
 * overrides them.
 */
package unnamed;

public abstract class ScanCallback2 {
    public ScanCallback2() {
    }

    public void onStatus(int i) {
    }

    public void onEvent(int i, StatusCallback statusCallback) {
    }

    public void onData(int i, ProtoSchemaFactory protoSchemaFactory) {
    }

    public void onError(int i) {
    }
}
