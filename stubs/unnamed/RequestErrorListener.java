// Stand-in for CameraX's surface-request error listener: only the members this project calls.
package unnamed;

public interface RequestErrorListener {
    void onError(UseCaseData config);
}
