package unnamed

import androidx.compose.foundation.text.contextmenu.data.TextContextMenuComponent
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

class ScreenState {
    /**
     * Both holders start null. The action takes a context-menu component (the decompiled
     * ValueHolder3) and returns a Boolean.
     */
    val actionState: MutableState<((TextContextMenuComponent) -> Boolean)?> = mutableStateOf(null)
    val contentState: MutableState<TextContextMenuComponent?> = mutableStateOf(null)
}
