/*
 * Moves list-change callbacks off the calling thread by wrapping each event in a task run on the
 * executor from Schedulers. Each task is given this dispatcher, which holds the PageListener
 * handler.
 */
package unnamed;

import java.util.concurrent.ScheduledExecutorService;

public final class ScheduledDispatcher extends BaseListener {

    public final PageListener handler;

    public ScheduledDispatcher(PageListener handler) {
        super();
        this.handler = handler;
    }

    @Override
    public final void onItemRangeChanged(int from, int to) {
        ScheduledExecutorService uiExecutor = Schedulers.getScheduledExecutor();
        // Only the end index reaches the task; the from argument is not passed on.
        ScrollTask task = new ScrollTask(this, to, (byte) 0);
        uiExecutor.execute(task);
    }

    @Override
    public final void onItemRemoved(int id) {
        ScheduledExecutorService uiExecutor = Schedulers.getScheduledExecutor();
        SwitchRunnable4 task = new SwitchRunnable4(this, (byte) 13);
        uiExecutor.execute(task);
    }
}
