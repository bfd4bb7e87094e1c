// Stand-in for DialogKeyListener: only the members this project calls.
package unnamed;

public class DialogKeyListener {
}
