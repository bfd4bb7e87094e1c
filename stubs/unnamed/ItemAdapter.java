// Stand-in for AppCompat AlertController's checked-item adapter: only the members this project calls.
package unnamed;

import android.content.Context;
import android.widget.ArrayAdapter;

public final class ItemAdapter extends ArrayAdapter<CharSequence> {
    public ItemAdapter(Context context, int resource, int textViewResourceId, CharSequence[] objects) {
        super(context, resource, textViewResourceId, objects);
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
}
