/*
 * A bound callable reference whose behaviour is chosen by variant. Variant 0 treats the two
 * arguments as the old and new FocusState and updates the FocusableNode receiver when focus
 * changes. Any other variant passes a function and a continuation to DatabaseCalls.run on a
 * WorkDatabase2 receiver and returns that result. On the focus path nothing happens unless the
 * node is attached and isFocused() differs between the two states. When it does differ, the
 * callback, pinning, bounds, semantics and interactions are updated in that order.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch
import androidx.compose.ui.focus.FocusState

class FocusStateReference(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    val variant: Byte
) : BoundFunctionReference(arity, receiver, owner, name, signature, flags), Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Only 0 is handled separately; every other value takes the database branch.
        when (variant.toInt()) {
            0 -> {
                val old = p1 as FocusState
                val new = p2 as FocusState
                (this.receiver as FocusableNode).apply {
                    if (isAttached) {
                        val newReceiveUpdatesWhenLocallyFocused = new.isFocused()
                        val oldReceiveUpdatesWhenLocallyFocused = old.isFocused()
                        // Don't do anything if the state wasn't changed.
                        if (newReceiveUpdatesWhenLocallyFocused != oldReceiveUpdatesWhenLocallyFocused) {
                            // The callback gets the new focused flag before any pinning, bounds or
                            // interaction updates run.
                            onFocusChange?.invoke(newReceiveUpdatesWhenLocallyFocused)

                            if (newReceiveUpdatesWhenLocallyFocused) {
                                // UNDISPATCHED runs the coroutine on the current thread up to its
                                // first suspension point, before the pinning below.
                                coroutineScope.launch(
                                    start = CoroutineStart.UNDISPATCHED,
                                    block = FocusableNodeFocusStateChangeContinuation(this, null)
                                )
                                // Read the pinnable container under snapshot observation and pin it.
                                val focusAwareEvent = Ref.ObjectRef<PinnableContainer>()
                                // SnapshotReadBlock fills focusAwareEvent while reads are
                                // observed; if it stays null, pin() is skipped and pinnedHandle
                                // becomes null.
                                LayoutOwnerScopes.observeOwnerSnapshotReads(
                                    this,
                                    SnapshotReadBlock(focusAwareEvent, this, 27.toByte())
                                )
                                pinnedHandle = focusAwareEvent.element?.pin()
                                if (focusedCoordinates?.d() == true) {
                                    updateFocusedBounds()
                                }
                            } else {
                                // Releasing and then clearing the handle keeps a later focus loss
                                // from releasing the same pin twice.
                                pinnedHandle?.release()
                                pinnedHandle = null
                                updateFocusedBounds()
                            }
                            // Semantics are invalidated on both gaining and losing focus.
                            FocusPropertiesUtil.requireLayoutNode(this).invalidateSemantics()
                            interactionSource?.let { modifierLocal ->
                                if (newReceiveUpdatesWhenLocallyFocused) {
                                    // End any earlier focus interaction, then emit a new one.
                                    focusedInteraction?.let {
                                        emitInteraction(modifierLocal, FocusRelease(it))
                                        focusedInteraction = null
                                    }
                                    val noOpModifierLocalConsumer = NoOpDelegate()
                                    emitInteraction(modifierLocal, noOpModifierLocalConsumer)
                                    // The interaction is kept so that the next focus change can
                                    // emit its matching FocusRelease.
                                    focusedInteraction = noOpModifierLocalConsumer
                                } else {
                                    // On focus loss, a release is emitted only when a focus
                                    // interaction is still outstanding.
                                    focusedInteraction?.let { modifierLocalConsumer ->
                                        emitInteraction(
                                            modifierLocal,
                                            FocusRelease(modifierLocalConsumer)
                                        )
                                        focusedInteraction = null
                                    }
                                }
                            }
                        }
                    }
                }
            }

            else -> {
                val function = p1 as Function1<*, *>
                // This branch returns the call's result directly, while the focus branch falls
                // through to return Unit.
                return DatabaseCalls.run(p2 as Continuation<*>, function, receiver as WorkDatabase2)
            }
        }
        return Unit
    }
}
