package unnamed

import android.annotation.SuppressLint
import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.AbstractComposeView

@SuppressLint("ViewConstructor")
class ComposeContentView(context: Context) :
    AbstractComposeView(
        context = context,
        attrs = null,
        defStyleAttr = 0
    ) {

    private var shouldCreateComposition: Boolean = false

    /** The composable content emitted into this view. */
    private val contentState: MutableState<(@Composable () -> Unit)?> = mutableStateOf(null)

    fun setContent(
        content: @Composable () -> Unit
    ) {
        // Set before the content so that a later attach to a window also builds the composition.
        shouldCreateComposition = true
        contentState.value = content
        // If the view is already attached, compose now rather than waiting for the next attach.
        // (Compose UI's view context is internal to the library, so only attachment is checked.)
        if (isAttachedToWindow) {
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
