package unnamed;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

/** Editor action listener shared by several fields; the type selects what happens on an action. */
public final class EditorActionHandler implements TextView.OnEditorActionListener {
	public final byte type;
	public final Object target;

	public EditorActionHandler(Object target, byte ruleId) {
		type = ruleId;
		this.target = target;
	}

	@Override
	public final boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
		switch (type) {
			case 0:
				TaggedRunnable selectorRunnable = (TaggedRunnable)target;
				if (actionId == EditorInfo.IME_ACTION_DONE) {
					selectorRunnable.run();
					return true;
				}
				return false;
			case 1:
				selectorRunnable = (TaggedRunnable)target;
				if (actionId == EditorInfo.IME_ACTION_DONE) {
					selectorRunnable.run();
					return true;
				}
				return false;
			default:
				// Any other action moves the focus to the given field.
				EditText field = (EditText)target;
				field.requestFocus();
				return true;
		}
	}
}
