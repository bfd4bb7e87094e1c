// Stand-in for the AlertDialog key listener type: only the members this project calls.
package unnamed;

import android.content.DialogInterface;

public interface DialogKeyListener extends DialogInterface.OnKeyListener {
}
