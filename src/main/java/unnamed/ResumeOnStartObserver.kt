/*
 * Lifecycle observer that resumes the held resumer with a successful Unit result when its owner
 * reaches the started state.
 */
package unnamed

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

class ResumeOnStartObserver(
    val continuation: ContinuationResumer
) : DefaultLifecycleObserver {
    override fun onStart(owner: LifecycleOwner) {
        continuation.resumeWith(Result.success(Unit))
    }
}
