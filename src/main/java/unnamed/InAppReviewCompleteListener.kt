/*
 * Handles the result of a task that yields ReviewFlowInfo. On success it either finishes at once,
 * when the info is marked skipped, or starts PlayCoreDialogWrapperActivity with a result receiver
 * tied to a completion source. When that dialog task completes, it resumes the continuation with
 * the original task's result. On failure it logs and resumes the continuation with null. The
 * holder must carry the Activity in primary and, in secondary, a nested ViewBindings whose
 * secondary is a Handler.
 */
package unnamed

import android.app.Activity
import android.content.Intent
import android.os.Handler
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks
import com.google.android.play.core.common.PlayCoreDialogWrapperActivity
import timber.log.Timber

class InAppReviewCompleteListener<T>(
    val holder: ViewBindings,
    val continuation: ContinuationResumer
) : OnCompleteListener<T> {
    
    object NoOpVoidCallback : TriFunction<Throwable, Void?, CallbackContext, Unit> {
        override fun invoke(e: Throwable, v: Void?, ctx: CallbackContext) {}
    }
    
    class ReviewResultForwarder(
        val continuation: ContinuationResumer,
        val task: Task<*>
    ) : OnCompleteListener<Void?> {

        object NoOpReviewCallback : TriFunction<Throwable, ReviewFlowInfo?, CallbackContext, Unit> {
            override fun invoke(e: Throwable, v: ReviewFlowInfo?, ctx: CallbackContext) {}
        }
        
        override fun onComplete(completedTask: Task<Void?>) {
            // This reads the outer review task, not completedTask, so the continuation gets the
            // ReviewFlowInfo whatever the dialog reports; this forwarder is only attached from the
            // success branch.
            val result = task.result
            continuation.resume(result, NoOpReviewCallback)
        }
    }
    
    override fun onComplete(task: Task<T>) {
        if (task.isSuccessful) {
            val reviewInfo = task.result as ReviewFlowInfo
            val activity = holder.primary as Activity
            val viewBindings = holder.secondary as ViewBindings
            
            val dialogTask: Task<Void?> = when {
                // Skipped info gets an already-completed null task, so no activity is launched and
                // the forwarder runs immediately.
                reviewInfo.isSkipped -> Tasks.forResult(null as Void?)
                else -> {
                    val dialogCompleteSource = TaskCompletionSource<Void?>()
                    val intent = Intent(activity, PlayCoreDialogWrapperActivity::class.java).apply {
                        putExtra("confirmation_intent", reviewInfo.pendingIntent)
                        putExtra("window_flags", activity.window.decorView.windowSystemUiVisibility)
                        
                        val handler = viewBindings.secondary as Handler
                        // dialogTask completes only through dialogCompleteSource, which is handed
                        // to this receiver together with the Handler.
                        putExtra("result_receiver", TaskResultReceiver(handler, dialogCompleteSource))
                    }
                    
                    activity.startActivity(intent)
                    dialogCompleteSource.task
                }
            }
            
            dialogTask.addOnCompleteListener(ReviewResultForwarder(continuation, task))
        } else {
            val tree = Timber.a
            tree.n("Acme Debug")
            tree.c("Acme debug - In-app review flow failed: ${task.exception?.message}")
            // A failed task still resumes the continuation, with null, so the caller is not left
            // waiting.
            continuation.resume(null, NoOpVoidCallback)
        }
    }
}
