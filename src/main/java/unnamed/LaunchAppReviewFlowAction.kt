/*
 * Suspends the caller until an in-app review flow request finishes. It takes the review manager
 * from the activity's use case bindings. With no Play Store client, it builds a task that has
 * already failed. Otherwise it posts a review-flow request to the client's handler and waits on
 * that request's task source. Either way, completion reaches InAppReviewCompleteListener, which
 * receives the bindings and the continuation.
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
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.suspendCancellableCoroutine

class LaunchAppReviewFlowAction(
    private val activity: MainActivity
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val bindings = (activity.launchReviewFlowUseCase.header as HeaderBinding).binding as ViewBindings
        suspendCancellableCoroutine<Unit> { continuation ->
            val reviewManager = (bindings.secondary as ViewBindings).primary as ReviewManager
            val logger = ReviewManager.logger
            logger.info("requestInAppReview (%s)", reviewManager.packageName)
            val client = reviewManager.client
            val task: Task<Any>
            // A null client means no usable Play Store app, so the flow fails with error code -1
            // instead of throwing here.
            if (client == null) {
                // Level 6 is Log.ERROR, so the message goes to Sentry's logcat adapter only when
                // errors are loggable for the PlayCore tag.
                if (Log.isLoggable("PlayCore", 6)) {
                    SentryLogcatAdapter.e("PlayCore",
                        PlayCoreLogger.format(logger.tag, "Play Store app is either not installed or not the official version"))
                }
                val messages = ReviewErrorMessages.messages
                // Gives "Review Error(-1): " followed by the code's description, a reference link
                // and its code name. If -1 has no entry in the messages map, nothing follows the
                // colon.
                val message = String.format(Locale.getDefault(), "Review Error(%d): %s", -1,
                    if (!messages.containsKey(-1)) ""
                    else messages[-1] +
                        " (https://developer.android.com/reference/com/google/android/play/core/review/model/ReviewErrorCode.html#" +
                        ReviewErrorMessages.codeNames[-1] + ")")
                task = Tasks.forException(ReviewException(Status(-1, message)))
            } else {
                // The request runs on the review service's handler and completes the task source
                val source = TaskCompletionSource<Any>()
                val request = RequestReviewFlowTask(reviewManager, source, source)
                client.handler().post(ServiceRequestRunnable(client, source, source, request))
                task = source.task
            }
            // Task listeners also fire for tasks that are already complete, so the pre-failed task
            // still resumes the coroutine through this listener.
            task.addOnCompleteListener(InAppReviewCompleteListener(bindings, continuation))
        }
    }
}
