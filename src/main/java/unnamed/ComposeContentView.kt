package unnamed

import android.annotation.SuppressLint
import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

@SuppressLint("ViewConstructor")
class ComposeContentView(context: Context) :
    ComposeViewBase(
        context = context,
        attrs = null,
        defStyleAttr = 0
    ) {

    private var shouldCreateComposition: Boolean = false

    /** The composable content emitted into this view. */
    private val contentState: MutableState<(@Composable () -> Unit)?> = StringResources.createState(null)

    fun setContent(
        content: @Composable () -> Unit
    ) {
        // Set before the content so that a later attach to a window also builds the composition.
        shouldCreateComposition = true
        contentState.value = content
        // If the view is already attached or has a context, compose now rather than waiting for
        // the next attach.
        if (isAttachedToWindow || composeViewContext != null) {
            createComposition()
        }
    }

    /**
     * Attaching a view that never received setContent creates no composition.
     */
    override val shouldCreateCompositionOnAttachedToWindow: Boolean
        get() = shouldCreateComposition

    @Composable
    override fun Content() {
        // Emits nothing until setContent has stored content.
        contentState.value?.invoke()
    }

    override fun getAccessibilityClassName(): CharSequence = ComposeContentView::class.java.name
}
