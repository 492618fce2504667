package unnamed

import android.os.Build
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import java.util.LinkedHashMap
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Determine audio silenced state based on state of all CameraGraphs.
 *
 * Update listeners with this value when it changes.
 */
internal class AudioRestrictionControllerImpl(
  globalConfig: DependencyContainer,
  cameraPipe: HostProvider,
  cameraPipeJob: Job
) : AudioRestrictionController {
  /**
   * The scope is a child of cameraPipeJob, so cancelling that job also cancels any pending
   * listener notifications.
   */
  private val scope = CoroutineScope(
      ChildJob(cameraPipeJob) + (globalConfig.dispatcher + NamedContext("CXCP-AudioRestrictionControllerImpl"))
  )
  /**
   * Serializes listener callbacks, so the initial value sent to a new listener and later change
   * notifications reach listeners one batch at a time.
   */
  private val mutex = StateHolder7()

  private val lock = Any()
  private val states = LinkedHashMap<CameraGraphImpl, AudioRestrictionMode>()

  /**
   * A copy-on-write list lets the notifying coroutine iterate a snapshot while listeners are added
   * or removed.
   */
  private val listeners = CopyOnWriteArrayList<AudioRestrictionController.Listener>()

  init {
    // On scope shutdown, coroutines still waiting to notify listeners are cancelled.
    cameraPipe.addShutdownAction(HostProvider.ShutdownType.SCOPE) {
      scope.cancel()
    }
  }

  override fun addListener(listener: AudioRestrictionListener) {
    // Audio restriction is only supported from Android R (API 30)
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
      return
    }
    synchronized(lock) {
      listeners += listener
      // A new listener gets the current mode at once; it gets nothing when no graph holds a mode.
      currentRestriction?.let {
        // UNDISPATCHED runs on the calling thread until the first suspension, so if the mutex is
        // free the listener is called before addListener returns.
        scope.launch(start = CoroutineStart.UNDISPATCHED) {
          mutex.withLock {
            listener.onRestrictionChanged(it)
          }
        }
      }
    }
  }

  override fun removeListener(listener: CameraCaptureCallbacks) {
    // Audio restriction is only supported from Android R (API 30)
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
      return
    }
    listeners.remove(listener)
  }

  // Picks the highest-priority mode (3, then 1, then 0) requested by any registered graph
  val currentRestriction: AudioRestrictionMode?
    get() {
      if (states.containsValue(AudioRestrictionMode(3))) return AudioRestrictionMode(3)
      synchronized(lock) {}
      if (states.containsValue(AudioRestrictionMode(1))) return AudioRestrictionMode(1)
      synchronized(lock) {}
      if (states.containsValue(AudioRestrictionMode(0))) return AudioRestrictionMode(0)
      synchronized(lock) {}
      return null
    }

  override fun updateCameraGraphAudioRestrictionMode(graph: CameraGraphImpl, mode: AudioRestrictionMode) {
    synchronized(lock) {
      val previousState = currentRestriction
      states[graph] = mode
      notifyIfChanged(previousState)
    }
  }

  override fun unregisterCallback(graph: CameraGraphImpl) {
    synchronized(lock) {
      // Capture the mode before removal so listeners hear only about a real change.
      val previousState = currentRestriction
      states.remove(graph)
      // Removing the last graph makes the mode null, and no notification is sent for that.
      notifyIfChanged(previousState)
    }
  }

  // Called under the lock: listeners hear only about a real change of the highest-priority mode.
  private fun notifyIfChanged(previousState: AudioRestrictionMode?) {
    val currentState = currentRestriction
    if (currentState != null && currentState != previousState) {
      scope.launch(start = CoroutineStart.UNDISPATCHED) {
        mutex.withLock {
          for (it in listeners) {
            it.onRestrictionChanged(currentState)
          }
        }
      }
    }
  }
}
