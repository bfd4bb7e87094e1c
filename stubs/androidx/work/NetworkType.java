// Stand-in for androidx.work.NetworkType: only the members this project calls.
package androidx.work;

/** The network a request needs: none, any connection, or an unmetered one (Wi-Fi). */
public enum NetworkType {
    NOT_REQUIRED, CONNECTED, UNMETERED
}
