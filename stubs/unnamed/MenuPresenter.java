// Stand-in for AppCompat's MenuPresenter: only the members this project calls.
package unnamed;

import android.content.Context;

public interface MenuPresenter {
    void attachContext(Context context, MenuDelegate menu);

    boolean handleFirst(MenuBuilder item);

    boolean handleSecond(MenuBuilder item);
}
