package unnamed;

import android.os.Handler;

public final class TaskPoster {
    public final androidx.lifecycle.a registry;
    public final Handler handler;
    public OpenCameraTask lastTask;

    public TaskPoster(LifecycleHost camera) {
        this.registry = new androidx.lifecycle.a(camera);
        this.handler = new Handler();
    }

    // Runs the still pending task at once, then queues the new one ahead of other messages.
    public final void dispatch(LifecycleEvent event) {
        OpenCameraTask task = this.lastTask;
        if (task != null) {
            task.run();
        }

        OpenCameraTask newTask = new OpenCameraTask(this.registry, event);
        this.lastTask = newTask;

        this.handler.postAtFrontOfQueue(newTask);
    }
}
