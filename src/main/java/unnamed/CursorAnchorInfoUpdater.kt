/*
 * Builds a CursorAnchorInfo from the current text field value, layout, offset mapping and bounds,
 * and sends it to the input method manager. Callers fill the nullable state fields and the feature
 * switches first. updateAnchorInfo then reads them once into locals, rebuilds a text-field-to-root
 * matrix, and adds the selection, the insertion marker and the composing character bounds. On
 * newer platforms it can also add editor and line bounds. The builder, float matrix and Matrix are
 * reused across calls, so each call resets them before use.
 */
package unnamed

import android.graphics.Matrix
import android.os.Build
import android.view.inputmethod.CursorAnchorInfo
import android.view.inputmethod.CursorAnchorInfo.FLAG_HAS_INVISIBLE_REGION
import android.view.inputmethod.CursorAnchorInfo.FLAG_HAS_VISIBLE_REGION
import android.view.inputmethod.CursorAnchorInfo.FLAG_IS_RTL
import androidx.compose.ui.geometry.Offset

internal class CursorAnchorInfoUpdater(
    val owner: InputNodeLink.Target.NodeRef,
    val viewHost: SelectionUpdater
) {
    var monitoring = false
    /**
     * Cleared only after a CursorAnchorInfo is actually sent; an early return in updateAnchorInfo
     * leaves it as it was.
     */
    var updatePending = false

    /**
     * Feature switches read by updateAnchorInfo: the marker and composing switches gate those
     * sections, while the two bounds switches also need API 33 and API 34 respectively.
     */
    var insertionMarkerEnabled = false
    var composingEnabled = false
    var includeVisibleBounds = false
    var includeHandleBounds = false

    /**
     * All five of these nullable inputs must be set, or updateAnchorInfo returns without sending
     * anything.
     */
    var textFieldValue: TextFieldValue? = null
    var textLayoutResult: TextLayoutSnapshot? = null
    var offsetMapping: OffsetMapping? = null

    var visibleBounds: BoundsRect? = null
    var innerBounds: BoundsRect? = null

    val lock = Any()
    /**
     * Shared across calls and reset at the start of each update, so no data from a previous call
     * leaks into the next.
     */
    val anchorInfoBuilder = CursorAnchorInfo.Builder()
    val transformMatrix: FloatArray = MatrixOps.create()
    val matrix = Matrix()

    fun updateAnchorInfo() {
        val imm = viewHost.inputMethodManager
        val view = viewHost.view
        val state = textFieldValue
        val offsetMapping = offsetMapping
        val layoutResult = textLayoutResult
        val visibleBounds = visibleBounds
        val innerBounds = innerBounds

        // Skip the update while the view is not the active input target or any state is missing.
        if (!imm.isActive(view) || state == null || offsetMapping == null ||
            layoutResult == null || visibleBounds == null || innerBounds == null
        ) {
            return
        }

        val textFieldToRootTransform = transformMatrix
        // Reset to identity on every call because the buffer is reused; when coordinates are null
        // or detached, only the inner-bounds translation below ends up in the matrix.
        MatrixOps.reset(textFieldToRootTransform)
        owner.node.coordinates()?.let {
            if (it.isAttached()) {
                it.applyTransform(textFieldToRootTransform)
            }
        }

        MatrixOps.translate(
            textFieldToRootTransform,
            -innerBounds.left,
            -innerBounds.top
        )

        val tempMatrix = matrix
        // Copies the float matrix into the android Matrix type that the builder accepts.
        GraphicsHelpers.setFrom(tempMatrix, textFieldToRootTransform)

        val value = state
        val composition = value.composition
        val builder = anchorInfoBuilder
        builder.reset()
        builder.setMatrix(tempMatrix)
        val selectionStart = Offset.start(value.selection)
        val selectionEnd = Offset.end(value.selection)
        builder.setSelectionRange(selectionStart, selectionEnd)

        val direction = ResolvedDirection.Rtl
        // A negative selection start skips the marker entirely.
        if (insertionMarkerEnabled && selectionStart >= 0) {
            val cursorRectLocation = offsetMapping.toTransformed(selectionStart)
            val cursorRect = layoutResult.cursorRect(cursorRectLocation)

            // Keep the marker inside the horizontal extent of the layout.
            val markerX = Clamping.clamp(cursorRect.left, 0f, (layoutResult.size shr 32).toInt())
            val topVisible = BoundsChecks.contains(visibleBounds, markerX, cursorRect.top)
            val bottomVisible = BoundsChecks.contains(visibleBounds, markerX, cursorRect.bottom)
            val isRtl = layoutResult.directionAt(cursorRectLocation) == direction

            // Example: top visible but bottom clipped gives VISIBLE and INVISIBLE together; both
            // visible gives VISIBLE only; neither visible gives INVISIBLE only.
            var flags = if (topVisible || bottomVisible) FLAG_HAS_VISIBLE_REGION else 0
            if (!topVisible || !bottomVisible) {
                flags = flags or FLAG_HAS_INVISIBLE_REGION
            }
            if (isRtl) {
                flags = flags or FLAG_IS_RTL
            }
            builder.setInsertionMarkerLocation(
                markerX,
                cursorRect.top,
                cursorRect.bottom,
                cursorRect.bottom,
                flags
            )
        }
        if (composingEnabled) {
            var composeStartIndex = if (composition != null) Offset.start(composition.packedValue) else -1
            val composeEndIndex = if (composition != null) Offset.end(composition.packedValue) else -1
            // An absent composition (start -1) or an empty one (start equal to end) adds no
            // composing text or bounds.
            if (composeStartIndex >= 0 && composeStartIndex < composeEndIndex) {
                builder.setComposingText(
                    composeStartIndex,
                    value.annotatedString.text.subSequence(composeStartIndex, composeEndIndex)
                )
                val composeStartLocation = offsetMapping.toTransformed(composeStartIndex)
                val composeEndLocation = offsetMapping.toTransformed(composeEndIndex)
                // Four floats per transformed character; for example, composition 2..5 under an
                // identity mapping gives 12 floats, and index 3 reads slots 4 to 7.
                val textBounds = FloatArray((composeEndLocation - composeStartLocation) * 4)
                layoutResult.paragraphs.fillBoundingBoxes(
                    rangeFromLocations(composeStartLocation, composeEndLocation),
                    textBounds
                )
                // Loops over untransformed indices but reads boxes by transformed location, so
                // each box is reported against its position in the original text.
                while (composeStartIndex < composeEndIndex) {
                    val charLocation = offsetMapping.toTransformed(composeStartIndex)
                    val offset = (charLocation - composeStartLocation) * 4
                    val left = textBounds[offset]
                    val top = textBounds[offset + 1]
                    val right = textBounds[offset + 2]
                    val bottom = textBounds[offset + 3]

                    var flags = 0
                    // Check overlap
                    if (visibleBounds.left < right && left < visibleBounds.right &&
                        visibleBounds.top < bottom && top < visibleBounds.bottom
                    ) {
                        flags = flags or FLAG_HAS_VISIBLE_REGION
                    }
                    // A box counts as invisible if either its top-left or its bottom-right corner
                    // lies outside the visible bounds, so a partly clipped character carries both
                    // flags.
                    if (!BoundsChecks.contains(visibleBounds, left, top) ||
                        !BoundsChecks.contains(visibleBounds, right, bottom)
                    ) {
                        flags = flags or FLAG_HAS_INVISIBLE_REGION
                    }
                    if (layoutResult.directionAt(charLocation) == direction) {
                        flags = flags or FLAG_IS_RTL
                    }

                    builder.addCharacterBounds(composeStartIndex, left, top, right, bottom, flags)

                    composeStartIndex += 1
                }
            }
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && includeVisibleBounds) {
            EditorBoundsCompat.setEditorBounds(builder, innerBounds)
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE && includeHandleBounds) {
            CursorAnchorHelper.fillVisibleLineBounds(builder, layoutResult, visibleBounds)
        }
        val cursorAnchorInfo = builder.build()
        viewHost.inputMethodManager.updateCursorAnchorInfo(view, cursorAnchorInfo)
        updatePending = false
    }
}
