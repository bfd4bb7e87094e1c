package unnamed;

import android.view.View;
import android.widget.CompoundButton;

// Shows the given view while the box is checked and hides it otherwise.
public final class ToggleVisibilityListener implements CompoundButton.OnCheckedChangeListener {
    public final View target;
    public final byte tag;

    public ToggleVisibilityListener(View target, byte tag) {
        this.target = target;
        this.tag = tag;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean checked) {
        this.target.setVisibility(checked ? View.VISIBLE : View.GONE);
    }
}
