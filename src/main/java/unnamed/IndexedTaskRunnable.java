/*
 * Looks up the stored task's index with TaskDispatcher.indexOf when run executes and passes it to
 * the target: through handleIndex in mode 0 and acceptIndex in any other mode. The index is read
 * at run time, not at construction.
 */
package unnamed;

public final class IndexedTaskRunnable implements Runnable {
    public final IndexedTarget target;
    public final ScheduledTask source;
    public final byte mode;

    public IndexedTaskRunnable(IndexedTarget target, TaskDispatcher dispatcher, ScheduledTask task, byte mode) {
        this.mode = mode;
        this.target = target;
        this.source = task;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                int index = TaskDispatcher.indexOf(this.source);
                target.handleIndex(index);
                break;
            default:
                index = TaskDispatcher.indexOf(this.source);
                target.acceptIndex(index);
                break;
        }
    }
}
