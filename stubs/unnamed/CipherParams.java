// Stand-in for the crypto library's key-parameters type: only the members this project calls.
package unnamed;

public interface CipherParams extends CipherParameters {
}
