/*
 * Serves either as a task completion listener or as a supplier, and the meaning of its two fields
 * depends on which role the caller uses.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class TaskDelegate implements OnCompleteListener, TaskSupplier {
	public final byte kind;
	public final Object source;
	public final Object scheduler;

	public TaskDelegate(Object obj, Object obj2, byte b) {
		this.kind = b;
		this.source = obj;
		this.scheduler = obj2;
	}

	@Override
	public void onComplete(Task task) {
		// When a task completes, its completion source is removed from the holder's pending
		// collection under the holder's lock. Kind 0 uses a TaskHolder, and any other kind uses a
		// TaskHolderAlt.
		switch (this.kind) {
			case 0:
				TaskHolder taskHolder = (TaskHolder) this.source;
				TaskCompletionSource taskCompletionSource = (TaskCompletionSource) this.scheduler;
				synchronized (taskHolder.lock) {
					taskHolder.pending.remove(taskCompletionSource);
				}
				return;
			default:
				TaskHolderAlt taskHolderAlt = (TaskHolderAlt) this.source;
				TaskCompletionSource taskCompletionSource2 = (TaskCompletionSource) this.scheduler;
				synchronized (taskHolderAlt.lock) {
					taskHolderAlt.pending.remove(taskCompletionSource2);
				}
				return;
		}
	}

	@Override
	public Object get() {
		// Pairs the context from the header binding's holder with the result of the nested
		// supplier.
		ContextHolder contextHolder = (ContextHolder) ((HeaderBinding) this.source).holder;
		Context context = contextHolder.context;
		return new TaskFactoryResult(context, (TaskResult) ((TaskSupplier) this.scheduler).get());
	}
}
