/*
 * Requests an in-app review flow and suspends the caller until the resulting task completes.
 * invoke reaches the review manager through the activity's use case, repository and data source,
 * and logs the request. If there is no service connection, it builds a task that has already
 * failed. Otherwise it posts a RequestReviewFlowCall, wrapped in ReviewServiceCallRunnable, to the
 * connection's handler, and that call completes a TaskCompletionSource. In both branches the
 * continuation is handed to ReviewFlowCompletionListener, so resuming the coroutine is left to
 * that listener.
 */
package unnamed

import android.util.Log
import com.daltarel.freepik.features.host.presentation.ui.MainActivity
import com.google.android.gms.common.api.Status
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks
import com.google.android.play.core.review.ReviewException
import io.sentry.android.core.SentryLogcatAdapter
import java.util.Locale
import kotlinx.coroutines.suspendCancellableCoroutine

class AppReviewFlowCoroutine(private val activity: MainActivity) {
    /**
     * Start app review flow
     */
    suspend operator fun invoke() {
        val useCase = activity.launchReviewFlowUseCase
        val dataSource = useCase.repository.dataSource
        // No cancellation handler is registered in this block, so cancelling the coroutine does
        // not withdraw a request already posted.
        suspendCancellableCoroutine<Unit> { continuation ->
            val reviewManager = dataSource.reviewManagerProvider.reviewManager
            val logger = PlayReviewManager.logger
            logger.info("requestInAppReview (%s)", reviewManager.packageName)
            val connection = reviewManager.serviceConnection
            val task: Task<Any?>
            if (connection == null) {
                // The error goes to logcat through the Sentry adapter only when the PlayCore tag
                // is loggable at ERROR level.
                if (Log.isLoggable("PlayCore", Log.ERROR)) {
                    SentryLogcatAdapter.e(
                        "PlayCore",
                        PlayCoreLogger.format(
                            logger.prefix,
                            "Play Store app is either not installed or not the official version"
                        )
                    )
                }
                // No review service available: fail with the generic error code
                val errorCode = -1
                // When the code has no entry in the messages map, the description stays empty and
                // the message reads "Review Error(-1): ".
                val description = if (!ReviewErrorMessages.messages.containsKey(errorCode)) {
                    ""
                } else {
                    ReviewErrorMessages.messages[errorCode] +
                        " (https://developer.android.com/reference/com/google/android/play/core/review/model/ReviewErrorCode.html#" +
                        ReviewErrorMessages.codeNames[errorCode] + ")"
                }
                val message = String.format(Locale.getDefault(), "Review Error(%d): %s", errorCode, description)
                // Tasks.forException returns a task that has already failed, so the completion
                // listener runs on it at once.
                val status = Status(-1, message)
                task = Tasks.forException(ReviewException(status))
            } else {
                // A single source fills both completion roles in the call and the runnable, so
                // either of them completing it settles the task the listener sees.
                val source = TaskCompletionSource<Any?>()
                val request = RequestReviewFlowCall(reviewManager, source, source)
                connection.handler().post(ReviewServiceCallRunnable(connection, source, source, request))
                task = source.task
            }
            task.addOnCompleteListener(ReviewFlowCompletionListener(dataSource, continuation))
        }
    }
}
