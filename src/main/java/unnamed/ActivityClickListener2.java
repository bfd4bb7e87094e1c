/*
 * Click listener that enqueues a DialogTask for the activity and dialog handler on the activity's
 * task queue.
 */
package unnamed;

import android.view.View;

import com.fennolin.app.MainActivity;

// MainActivity click listeners

public final class ActivityClickListener2 implements View.OnClickListener {

    public final byte kind;
    public final MainActivity activity;
    public final AppDialog handler;

    public ActivityClickListener2(MainActivity activity, AppDialog handler, byte kind) {
        this.kind = kind;
        this.activity = activity; this.handler = handler;
    }

    @Override
    public final void onClick(View v) {
        // Each kind value leads to the same enqueue: a DialogTask with kind 0 for this activity
        // and handler.
        if (kind == 0) {
            activity.taskQueue.enqueue(new DialogTask(activity, handler, (byte) 0));
        } else if (kind == 1) {
            activity.taskQueue.enqueue(new DialogTask(activity, handler, (byte) 0));
        } else {
            activity.taskQueue.enqueue(new DialogTask(activity, handler, (byte) 0));
        }
    }
}
