// Stand-in for AndroidX ProfileInstaller's diagnostics callback: only the members this project calls.
package unnamed;

public interface ProfileDiagnostics {
    void logDiagnosticCompressed();

    void reportInstallResult(int resultCode, Object throwable);
}
