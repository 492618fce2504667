package unnamed

import androidx.compose.ui.Alignment

/**
 * Attachment mode of the sheet: [Detached], or [Attached] with its alignments.
 */
public sealed class BottomSheetAttachment {
    /**
     * A plain class, not an object, so two Detached instances compare by reference.
     */
    public class Detached : BottomSheetAttachment()

    /**
     * @param expandedAlignment defaults to [minimizedAlignment].
     */
    public data class Attached(
        public val alwaysMinimize: Boolean = false,
        public val minimizedAlignment: Alignment.Horizontal = Alignment.CenterHorizontally,
        public val expandedAlignment: Alignment.Horizontal = minimizedAlignment,
    ) : BottomSheetAttachment()
}
