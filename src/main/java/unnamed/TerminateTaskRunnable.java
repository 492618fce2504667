/*
 * Logs the task's termination at INFO, removes the task from the channel's A collection, removes
 * its timer entry keyed by task.c().c, and then calls channel.i().
 */
package unnamed;

public final class TerminateTaskRunnable implements Runnable {
    public final n77 task;

    public TerminateTaskRunnable(n77 task) {
        this.task = task;
    }

    @Override // java.lang.Runnable
    public final void run() {
        this.task.i.a(qu1.a.INFO, "Terminated");
        i08 channel = this.task.d_3.this$1.this$0;
        channel.A.remove(this.task);
        f77 timer = (f77) channel.O.b.remove(Long.valueOf(this.task.c().c));
        channel.i();
    }
}
