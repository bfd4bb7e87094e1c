package unnamed;

// State a pending dialog leaves for the result that comes back to it: whether it fills the primary
// field, its input and field holder, what to run when filled, and the task it drives.
public final class TaskHolder {
    public boolean direct;
    public Object input;
    public Object holder;
    public Object onDone;
    public Object task;
}
