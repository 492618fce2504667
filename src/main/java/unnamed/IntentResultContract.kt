package unnamed

import android.content.Context
import android.content.Intent

abstract class IntentResultContract<I, O> {

    /**
     * Create an intent that can be used to start an activity for result.
     *
     * @param context Context in use for starting the activity.
     * @param input Launch arguments.
     * @return An intent that is filled to start the activity.
     */
    abstract fun createIntent(context: Context, input: I): Intent

    /**
     * Convert result obtained from an activity into your own return type.
     *
     * @param resultCode The resultCode delivered with the result intent.
     * @param intent The result data delivered with the result intent.
     * @return A filled object based on the activity result.
     */
    abstract fun parseResult(resultCode: Int, intent: Intent?): O

    /**
     * Optional synchronous result source.
     *
     * @param context Context in use for starting the activity.
     * @param input Launch arguments.
     * @return [SynchronousResult] containing the result instance if available,
     * null otherwise if no result available.
     */
    open fun getSynchronousResult(context: Context, input: I): SynchronousResult<O>? {
        // Null means no result is available without launching the activity.
        return null
    }

    /**
     * The internal constructor limits creation to this module; other code can only read value.
     */
    class SynchronousResult<T> internal constructor(val value: T)
}
