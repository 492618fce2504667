/*
 * Holds two ints and a pair of PendingIntents, one for when options are enabled and one for when
 * they are not. The constructor keeps only these and drops the two times, the third and fourth
 * intents and the extras map.
 */
package unnamed;

import android.app.PendingIntent;

import java.util.HashMap;

public final class AlarmPendingIntents {
	public boolean handled = false;
	public final int firstValue;
	public final int secondValue;
	public final PendingIntent enabledIntent;
	public final PendingIntent disabledIntent;

	public AlarmPendingIntents(int firstValue, int secondValue, long firstTime, long secondTime, PendingIntent enabledIntent, PendingIntent disabledIntent, PendingIntent thirdIntent, PendingIntent fourthIntent, HashMap extras) {
		this.firstValue = firstValue;
		this.secondValue = secondValue;
		this.enabledIntent = enabledIntent;
		this.disabledIntent = disabledIntent;
	}

	/**
	 * Returns disabledIntent when options.enabled is false and enabledIntent otherwise. Either
	 * intent may be null, and then the result is null.
	 */
	public final PendingIntent intentFor(IntentOptions options) {
		boolean enabled = options.enabled;
		if (!enabled) {
			PendingIntent intent = this.disabledIntent;
			if (intent != null) {
				return intent;
			}

			return null;
		}

		if (enabled) {
			PendingIntent intent = this.enabledIntent;
			if (intent != null) {
				return intent;
			}
		}

		return null;
	}
}
