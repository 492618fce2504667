/*
 * Runs one SQL statement on the SqliteConnection passed to invoke. Kind 0 deletes a video modifier
 * conversation by user id and conversation id. Kind 1 sets a workspec's
 * next_schedule_time_override to Long.MAX_VALUE only when its override generation matches. The
 * argument order of the constructor picks the kind.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class WorkDatabaseAction implements Function1 {
	public final byte kind;
	public final int number;
	public final String id;

	public WorkDatabaseAction(String id, int number) {
		this.kind = 1;
		this.id = id;
		this.number = number;
	}

	public WorkDatabaseAction(int number, String id) {
		this.kind = 0;
		this.number = number;
		this.id = id;
	}

	@Override
	public final Object invoke(Object value) {
		try {
			SqliteConnection connection = (SqliteConnection) value;
			switch(this.kind) {
			case 0: {
				// Binds number as the userId and id as the conversationId; placeholders are
				// numbered from 1.
				Statement statement = connection.prepare("DELETE FROM video_modifier_conversation WHERE userId = ? AND conversationId = ?");
				try {
					statement.bindLong(1, (long) this.number);
					statement.bindText(2, this.id);
					statement.step();
				} finally {
					// Closing in finally releases the statement even when binding or stepping
					// throws.
					statement.close();
				}

				return Unit.INSTANCE;
			}
			default: {
				// The generation check leaves the row untouched when the override was set again
				// with a newer generation.
				Statement statement = connection.prepare("UPDATE workspec SET next_schedule_time_override=9223372036854775807 WHERE (id=? AND next_schedule_time_override_generation=?)");
				try {
					statement.bindText(1, this.id);
					statement.bindLong(2, this.number);
					statement.step();
				} finally {
					statement.close();
				}

				return Unit.INSTANCE;
			}
			}
		} catch (Throwable thrown) {
			// Any failure, checked or not, propagates unchanged rather than wrapped.
			throw rethrow(thrown);
		}
	}

	// Rethrows any throwable, checked ones included, without declaring it
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
