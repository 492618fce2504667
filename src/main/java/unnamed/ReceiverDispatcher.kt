/*
 * A function reference whose kind byte decides which bound receiver and action invoke runs. The
 * actions are handling a canvas, opening the emoji picker, selecting an emoji, applying change
 * events, or formatting a duration. The single-argument constructor binds kind 4; the full
 * constructor sets the kind together with its own reference metadata.
 */
package unnamed

import kotlin.jvm.internal.FunctionReferenceImpl
import kotlinx.coroutines.CoroutineStart

class ReceiverDispatcher : FunctionReferenceImpl, Function1<Any?, Any?> {
    @JvmField
    val kind: Byte

    /**
     * No when branch matches kind 4, so it reaches the else branch and formats the argument as a
     * duration.
     */
    constructor(receiver: Any?) : super(1, receiver, ExpressionHost::class.java, "formatMaxDuration", "formatMaxDuration(D)Ljava/lang/String;", 0) {
        kind = 4
    }

    override fun invoke(p1: Any?): Any? {
        when (kind.toInt()) {
            0 -> {
                val handle = p1 as CanvasHandle
                (receiver as ComposeHost).handleCanvas(handle)
                return Unit
            }
            1 -> {
                val viewState = p1 as ViewState
                val host = receiver as EmojiPickerHost
                host.pendingSelection = EmojiPickerHost.Selection.ForItem(viewState.itemId)
                EmojiPickerBottomSheet().show(host.childFragmentManager, "EmojiPickerBottomSheet")
                return Unit
            }
            2 -> {
                val emoji = p1 as String
                (receiver as EmojiPickerBottomSheet).selectEmoji(emoji)
                return Unit
            }
            3 -> {
                val events = p1 as List<*>
                val handler = receiver as ChangeHandler
                // Update events are applied at once in list order. Async events each launch a
                // coroutine in the handler's scope with CoroutineStart.UNDISPATCHED, which runs it
                // on the current thread until its first suspension. All other events are ignored.
                for (item in events) {
                    val event = item as ChangeEvent
                    if (event is ChangeEvent.Update) {
                        handler.applyUpdate(event.payload)
                        continue
                    }
                    if (event is ChangeEvent.Async) {
                        val scope = handler.scope
                        val job = ChangeJob(event, null)
                        CoroutineBuilders.launch(scope, null, CoroutineStart.UNDISPATCHED, job, 1)
                    }
                }
                return Unit
            }
            else -> {
                // Any Number is accepted and widened to Double before formatting.
                val doubleValue = (p1 as Number).toDouble()
                return ExpressionHost.formatMaxDuration(doubleValue)
            }
        }
    }

    /**
     * Lets callers pick any kind; a kind outside 0 to 3 behaves like kind 4 and formats a
     * duration.
     */
    constructor(
        arity: Int,
        receiver: Any?,
        owner: Class<*>,
        name: String,
        signature: String,
        flags: Int,
        kind: Byte
    ) : super(arity, receiver, owner, name, signature, flags) {
        this.kind = kind
    }
}
