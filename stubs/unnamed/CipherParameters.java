// Stand-in for the crypto library's cipher-parameters marker: only the members this project calls.
package unnamed;

public interface CipherParameters {
}
