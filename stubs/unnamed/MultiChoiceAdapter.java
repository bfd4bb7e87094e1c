// Stand-in for AppCompat AlertController's multi-choice item adapter: only the members this project calls.
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

/** Each row shows its item and takes its checked state from the dialog's checked items. */
public final class MultiChoiceAdapter extends ArrayAdapter<CharSequence> {
    public final AlertParams params;
    public final ListView listView;

    public MultiChoiceAdapter(AlertParams params, Context context, int resource, CharSequence[] items, ListView listView) {
        super(context, resource, android.R.id.text1, items);
        this.params = params;
        this.listView = listView;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = super.getView(position, convertView, parent);
        boolean[] checked = params.checkedItems;
        if (checked != null && checked[position]) {
            listView.setItemChecked(position, true);
        }
        return view;
    }
}
