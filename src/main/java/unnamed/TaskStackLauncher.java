package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Builds an artificial back stack from an activity's parent chain and starts it as a new task.
 */
public final class TaskStackLauncher implements Iterable<Intent>
{
	public final ArrayList<Intent> intents = new ArrayList<>();
	public final Context context;

	public interface ParentIntentProvider {
		/**
		 * Returns the intent for navigating up from this activity.
		 */
		Intent getSupportParentActivityIntent();
	}

	public TaskStackLauncher(final Context context)
	{
		this.context = context;
	}

	/**
	 * Appends the parent chain of the given component, root first, after the intents added so far.
	 *
	 * @param sourceActivityClass The activity whose parents are added.
	 */
	public final void addParentIntents(final ComponentName sourceActivityClass) {
		// Fixed index: each ancestor goes before the one found earlier. For example, C to B to A
		// appends A then B.
		final int insertAt = intents.size();
		try {
			Intent parent = NavUtils.getParentActivityIntent(context, sourceActivityClass);
			while (parent != null) {
				intents.add(insertAt, parent);
				parent = NavUtils.getParentActivityIntent(context, parent.getComponent());
			}
		} catch (PackageManager.NameNotFoundException e) {
			io.sentry.android.core.d1.c("TaskStackBuilder", "Bad ComponentName while traversing activity parent metadata");
			// A bad ComponentName is logged, then rethrown wrapped.
			ByteSwitchConsumer.throwWrapped(e);
		}
	}

	@Deprecated
	@Override
	public final Iterator<Intent> iterator() {
		return intents.iterator();
	}

	/**
	 * Start the task stack constructed by this builder.
	 */
	public final void launchStack() {
		if (!intents.isEmpty()) {
			// Copies the first intent so the stored list keeps no task flags. NEW_TASK with
			// CLEAR_TASK replaces the existing task.
			final Intent[] intentsArray = intents.toArray(new Intent[0]);
			intentsArray[0] = new Intent(intentsArray[0]).addFlags(
					Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
			context.startActivities(intentsArray, null);
			return;
		}
		// An empty stack is an error, not a no-op.
		ErrorHelper.throwIllegalState("No intents added to TaskStackBuilder; cannot startActivities");
	}
}
