/*
 * One Function1 type runs one of thirty behaviours chosen by type. Each branch casts the captured
 * target and the argument p1 to the types it expects, so a target or argument of another type
 * throws ClassCastException. Branches 0 to 28 cover UI updates, state updates, predicates and
 * value builders. Any other type value, including a negative one, completes a future. Most
 * branches return Unit; others return a string, a boolean, a copied message, a state or a
 * disposer.
 */
package unnamed

import android.os.Bundle
import android.view.View
import android.widget.EditText
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.lifecycle.viewModelScope
import com.daltarel.freepik.R
import com.daltarel.freepik.features.agent.domain.model.AgentMessage
import com.daltarel.freepik.features.agent.domain.model.AgentMessageStatus
import com.daltarel.freepik.features.agent.presentation.ui.AgentHistoryFragment
import com.daltarel.freepik.features.agent.presentation.ui.AgentHistorySheet
import com.daltarel.freepik.features.camera.presentation.ui.CameraActivity
import com.daltarel.freepik.features.login.presentation.ui.BasicLoginSignUpHostActivity
import java.util.concurrent.CancellationException
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class DispatchLambda2(
    val target: Any?,
    val type: Byte
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? = when (type.toInt()) {
        // Renders one element for a collection's toString. The collection itself prints as "(this
        // Collection)" to avoid endless recursion, and a null element prints as "null".
        0 -> if (p1 === target as AbstractCollection<*>) "(this Collection)" else p1.toString()
        1 -> {
            val _this = target as CreateMenuHost
            val onCreateClickListener = p1 as OnCreateClickListener
            // The v52.l0 result is cast to String, so a value of any other type throws before
            // openCreate runs.
            _this.openCreate(onCreateClickListener, v52.l0(_this.placeholders) as String)
            Unit
        }
        2 -> {
            val this_apply = target as DismissibleBottomSheet
            // The event is only type-checked, so any SheetEvent dismisses the sheet. The
            // state-loss variant does not throw after the host has saved its state.
            p1 as SheetEvent
            this_apply.dismissAllowingStateLoss()
            Unit
        }
        3 -> {
            val dispatch = target as Store
            val it = p1 as SelectableItem
            dispatch.dispatch(Store.Action.Select(it))
            Unit
        }
        4 -> {
            val this_apply = target as AgentHistoryFragment
            val it = p1 as Boolean
            val fab = this_apply.binding.scrollTopFab
            val recycler = this_apply.binding.recyclerView
            val listener = this_apply.fabScrollListener
            // The old listener is removed before the field is replaced, so toggling never leaves
            // two listeners attached. True calls fab.i; false attaches a fresh FabScrollListener
            // and stores it for the next removal.
            recycler.removeOnScrollListener(listener)
            if (it) {
                fab.i(null, true)
            } else {
                val fab1 = this_apply.binding.scrollTopFab
                this_apply.fabScrollListener = FabScrollListener(fab1)
                recycler.addOnScrollListener(this_apply.fabScrollListener)
                fab.m(null, true)
            }
            Unit
        }
        5 -> {
            val historyAdapter = target as AgentHistorySheet
            val openSessionMessages = p1 as AgentSession
            val parentFragmentManager = historyAdapter.parentFragmentManager
            val bundle = Bundle()
            // The chosen session id goes under "sessionId" in a fragment result keyed
            // "agentHistorySheet.open" on the parent manager, and then the sheet closes.
            bundle.putString("sessionId", openSessionMessages.id)
            parentFragmentManager.setFragmentResult("agentHistorySheet.open", bundle)
            historyAdapter.dismissAllowingStateLoss()
            Unit
        }
        6 -> {
            val this_apply = target as EditText
            val hasFocus = p1 as Boolean
            // Clears focus only when focus is reported lost while the field still holds it; a
            // focus gain does nothing.
            if (!hasFocus && this_apply.hasFocus()) {
                this_apply.clearFocus()
            }
            Unit
        }
        7 -> {
            val `<this>` = target as AgentStreamEvent.Partial
            val item = p1 as AgentMessage
            val empty = emptyMap<String, Any?>()
            val oldPayload = item.payload ?: empty
            // A missing payload, or a "streamingPartials" entry that is not a list, starts from an
            // empty list. The partial is then appended, so [a] plus b gives [a, b].
            val previousPartials = oldPayload["streamingPartials"] as? List<*> ?: emptyList<Nothing>()
            val newPartials = previousPartials + `<this>`.partial
            val payloadWithPartials = oldPayload + mapOf("streamingPartials" to newPartials)
            // Metadata is merged last, so its keys override the payload, including any
            // "streamingPartials" key. The copy is marked WAITING.
            item.copy(
                status = AgentMessageStatus.WAITING,
                payload = payloadWithPartials + (`<this>`.metadata ?: empty)
            )
        }
        8 -> {
            val imageListAdapter = target as ImageListView
            val images = p1 as List<*>
            imageListAdapter.adapter.submitList(images)
            Unit
        }
        9 -> {
            val builder = target as NodeBuilder
            (p1 as TreeNode).hasParent(builder.parent)
        }
        10 -> {
            val this_apply = target as on9
            this_apply.setPopupContentSize_fhxjrPA(p1 as i67)
            this_apply.h()
            Unit
        }
        11 -> {
            val `this$0` = target as qx
            `this$0`.h?.invalidateContentRect()
            Unit
        }
        12 -> {
            val categoryAdapter = target as CategoryListView
            val categories = p1 as List<*>
            categoryAdapter.adapter.submitList(categories)
            Unit
        }
        13 -> {
            val state = target as StateStore.State
            p1 as StateStore.State
            // Ignores the incoming state and always returns the captured one.
            state
        }
        14 -> {
            val this_apply = target as RecordingFragment
            val it = p1 as RecorderViewModel.RecordingState
            // Each container is VISIBLE only in its matching state and GONE in every other state.
            this_apply.binding.idleContainer.setVisibility(if (it == RecorderViewModel.RecordingState.IDLE) View.VISIBLE else View.GONE)
            this_apply.binding.startingProgress.setVisibility(if (it == RecorderViewModel.RecordingState.STARTING) View.VISIBLE else View.GONE)
            this_apply.binding.recordingContainer.setVisibility(if (it == RecorderViewModel.RecordingState.RECORDING) View.VISIBLE else View.GONE)
            this_apply.binding.previewContainer.setVisibility(if (it == RecorderViewModel.RecordingState.PREVIEW) View.VISIBLE else View.GONE)
            // The raw values are View.VISIBLE (0), INVISIBLE (4) and GONE (8). The record button
            // keeps its space while STARTING and is removed in every other state except IDLE.
            this_apply.binding.recordButton.setVisibility(
                when (it) {
                    RecorderViewModel.RecordingState.IDLE -> 0
                    RecorderViewModel.RecordingState.STARTING -> 4
                    else -> 8
                }
            )
            this_apply.binding.stopButton.setVisibility(if (it == RecorderViewModel.RecordingState.RECORDING) View.VISIBLE else View.GONE)
            this_apply.binding.previewActions.setVisibility(if (it == RecorderViewModel.RecordingState.PREVIEW) View.VISIBLE else View.GONE)
            Unit
        }
        15 -> {
            val _this = target as SourcePickerFragment
            val it = p1 as Boolean
            if (it) {
                // The non-null assertion throws when source is null, which leaves isProcessing
                // unchanged. A false argument does nothing.
                _this.state.source!!
                _this.viewModel.uiState.update { value -> value.copy(isProcessing = false) }
            }
            Unit
        }
        16 -> {
            val _this = target as MessageFragment
            val messageId = p1 as Int?
            if (messageId != null) {
                val root = _this.binding.root
                val message = _this.getString(messageId)
                root.showMessage(message)
                // Clearing messageRes after showing means the state no longer carries the message
                // that was shown.
                _this.viewModel.uiState.update { value -> value.copy(messageRes = null) }
            }
            Unit
        }
        17 -> {
            val this_apply = target as EnableEffect
            val it = p1 as EffectScope
            this_apply.button.isEnabled = true
            this_apply.callback.setActive(true)
            // Enables the button and the callback, then returns a disposer built from the scope
            // and this effect.
            EnableEffectDisposer(it, this_apply)
        }
        18 -> {
            val this_apply = target as EditorFragment
            val it = p1 as Boolean
            this_apply.binding.submitButton.isEnabled = it
            Unit
        }
        19 -> {
            val this_apply = target as BasicLoginSignUpHostActivity
            p1 as Int
            // The Int is only type-checked; any value switches the mode to SIGN_UP.
            this_apply.viewModel.setMode(AuthMode.SIGN_UP)
            Unit
        }
        20 -> {
            val this_apply = target as job
            val `<this>` = p1 as ev5
            val translationX = this_apply.d.j.floatValue
            val rightEdgePx = this_apply.d.e().d()
            // stopTx is the distance still left to the right edge, or 0 once translationX reaches
            // or passes it.
            val stopTx = if (translationX < rightEdgePx) {
                rightEdgePx - translationX
            } else {
                0f
            }
            // Lower 32 bits of the packed layer size hold the height
            `<this>`.s(
                if (stopTx > 0f) {
                    (Float.fromBits((`<this>`.c() and 0xffffffffL).toInt()) + stopTx) /
                        Float.fromBits((`<this>`.c() and 0xffffffffL).toInt())
                } else {
                    // With no distance left the scale is 1. Otherwise it is (height + stopTx) /
                    // height, so a height of 200 and a stopTx of 50 give 1.25.
                    1f
                }
            )
            `<this>`.k0(zhc.b(0.5f, 0f))
            Unit
        }
        21 -> {
            val `<this>` = target as DetailFragment
            val it = p1 as DetailEntry
            `<this>`.viewModel.onAction(DetailViewModel.Action.Open(it.id))
            Unit
        }
        22 -> {
            val this_apply = target as LoadTracker
            p1 as Unit
            // p1 is only type-checked. isLoaded is read while holding the lock monitor and then
            // returned.
            synchronized(this_apply.lock) {
                this_apply.isLoaded
            }
        }
        23 -> {
            val this_apply = target as CameraActivity
            val s = p1 as String
            this_apply.binding.statusText.text = s
            Unit
        }
        24 -> {
            val this_apply = target as ResultFragment
            val it = p1 as String?
            if (it != null) {
                // A null message leaves the view untouched.
                this_apply.binding.root.showMessage(it)
            }
            Unit
        }
        25 -> {
            val _this = target as KeyedItem
            val it = p1 as KeyedItem
            it.key == _this.key
        }
        26 -> {
            val ref = target as Ref.ObjectRef<QueuedJob>
            val job = p1 as QueuedJob
            // A waiting job is stored in ref and yields false; any other status yields true. With
            // several waiting jobs, ref holds the last one checked.
            if (job.status == "waiting") {
                ref.element = job
                false
            } else true
        }
        27 -> {
            val _this = target as SessionFragment
            val failure = p1 as Failure?
            if (failure != null) {
                // Unauthorized still shows the unknown-error text, but it also launches
                // SessionRefreshJob in the view model's scope.
                val errorMessage = when (failure) {
                    is Failure.Unauthorized -> R.string.failure_unknown_error.also {
                        val viewModel = _this.viewModel
                        viewModel.viewModelScope.launch(block = SessionRefreshJob(viewModel, null))
                    }
                    is Failure.NetworkConnection -> R.string.failure_network_connection
                    is Failure.ServerError -> R.string.failure_server_error
                    else -> R.string.failure_unknown_error
                }
                _this.showError(_this.getString(errorMessage))
                // Clearing failure after showing it keeps the state from carrying an error that
                // was already shown.
                _this.viewModel.uiState.update { value -> value.copy(failure = null) }
            }
            Unit
        }
        28 -> {
            val _this = target as rs2
            val it = p1 as e20
            // Passes the entry's b, together with the target's e, f and g, to the static F1, and
            // always returns true.
            rs2.F1(_this.e, it.b, _this.f, _this.g)
            true
        }
        else -> {
            // Completes the future from an optional Throwable. Null succeeds with a null value,
            // CancellationException cancels, and any other throwable fails it.
            val completer = target as CallbackToFutureAdapter.Completer<Any?>
            val e = p1 as Throwable?
            if (e != null) {
                // On the JVM, kotlinx coroutine cancellations are
                // java.util.concurrent.CancellationException, so they also land in this branch.
                if (e is CancellationException) {
                    completer.setCancelled()
                } else {
                    completer.setException(e)
                }
            } else {
                completer.set(null)
            }
            Unit
        }
    }
}
