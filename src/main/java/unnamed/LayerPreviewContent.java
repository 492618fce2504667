/*
 * Draws the retouch preview. It builds a box that fills its space and carries a remembered pointer
 * handler, with the retouch bitmap and a tinted selection bitmap stacked inside when present.
 * After the box it adds either an identifying indicator or a retry message. The fit rectangle is
 * computed from the incoming scope's limits and the image size; it is one of the pointer-input
 * keys and, with the flags, edit size and gesture callback, decides when the handler is rebuilt.
 * The box node follows the composer's node protocol: start, create or reuse, set policy, locals,
 * key hash and modifier, emit children, end.
 */
package unnamed;

import androidx.compose.ui.Modifier;

import android.graphics.Bitmap;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import androidx.compose.ui.node.LayoutNode;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class LayerPreviewContent implements TriFunction {
    /**
     * Packed size value passed to computeFitRect together with the max width and height.
     */
    public final long imageSize;
    /**
     * Gets priority over hasError: when both are true, only the identifying indicator is shown.
     */
    public final boolean isIdentifying;
    public final boolean hasError;
    public final EditImageSize editImageSize;
    /**
     * A new instance rebuilds the pointer handler, even if all keys are unchanged.
     */
    public final Function2 onGesture;
    /**
     * Runs from the retry message, which is shown only when hasError is true and isIdentifying is
     * false.
     */
    public final Function0 onRetry;
    /**
     * May be null; the retouch image is then left out.
     */
    public final Bitmap retouchBitmap;
    /**
     * May be null; the tinted selection image is then left out.
     */
    public final Bitmap selectionBitmap;

    public LayerPreviewContent(long imageSize, boolean isIdentifying, boolean hasError, EditImageSize editImageSize, Function2 onGesture, Function0 onRetry, Bitmap retouchBitmap, Bitmap selectionBitmap) {
        this.imageSize = imageSize;
        this.isIdentifying = isIdentifying;
        this.hasError = hasError;
        this.editImageSize = editImageSize;
        this.onGesture = onGesture;
        this.onRetry = onRetry;
        this.retouchBitmap = retouchBitmap;
        this.selectionBitmap = selectionBitmap;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        FloatAnimationSpec floatAnimationSpec = (FloatAnimationSpec) obj;
        MediaController mediaController = (MediaController) obj2;
        int flags = (Integer) obj3;
        // getClass serves as a null check on the scope argument.
        floatAnimationSpec.getClass();
        // Bits 1 and 2 (mask 6) are zero when the caller did not say whether the scope changed;
        // the composer is then asked, and 4 is set for changed or 2 for unchanged. For example,
        // flags 0 with an unchanged scope become 2.
        if ((flags & 6) == 0) {
            flags |= mediaController.changed(floatAnimationSpec) ? 4 : 2;
        }
        // Mask 19 covers bits 0, 1 and 4. For example, flags 18 give 18, so false is passed, while
        // flags 20 (scope changed plus bit 4) give 16, so true is passed.
        if (mediaController.shouldExecute(flags & 1, (flags & 19) != 18)) {
            // Keys handed to PointerInputElement: the fit rect, the identifying flag, the error
            // flag and the edit size.
            Object[] keys = new Object[4];
            BoundsRect fitRect = EditorPanels.computeFitRect(Constraints.maxWidth(floatAnimationSpec.getDuration()), Constraints.maxHeight(floatAnimationSpec.getDuration()), this.imageSize);
            keys[0] = fitRect;
            Modifier fillModifier = androidx.compose.foundation.layout.b.c;
            boolean isIdentifying = this.isIdentifying;
            keys[1] = isIdentifying;
            boolean hasError = this.hasError;
            keys[2] = hasError;
            EditImageSize editImageSize = this.editImageSize;
            keys[3] = editImageSize;
            // The non-short-circuit | makes every changed call run, so each key's stored value is
            // checked and updated even after one reports a change.
            boolean keysChanged = mediaController.changedFlag(isIdentifying) | mediaController.changedFlag(hasError) | mediaController.changed(editImageSize) | mediaController.changed(fitRect);
            Function2 onGesture = this.onGesture;
            boolean anyChanged = keysChanged | mediaController.changed(onGesture);
            Object remembered = mediaController.rememberedValue();
            MediaController.Companion.EmptyState emptyState = MediaController.Companion.EMPTY;
            if (anyChanged || remembered == emptyState) {
                // The handler captures the current flags, edit size, fit rect and gesture
                // callback, so it is rebuilt whenever any of them or onGesture changes.
                LayerPointerHandler pointerHandler = new LayerPointerHandler(isIdentifying, hasError, editImageSize, fitRect, onGesture);
                mediaController.updateRememberedValue(pointerHandler);
                remembered = pointerHandler;
            }
            PointerInputEventHandler handler = (PointerInputEventHandler) remembered;
            PointerInputMarker marker = PointerInputSupport.DEFAULT;
            Modifier pointerModifier = fillModifier.then(new PointerInputElement(null, null, keys, handler, 3));
            LayoutPolicy layoutPolicy = BoxLayouts.boxPolicy(Alignment.Companion.TOP_START, false);
            int hashCodeLong = Long.hashCode(mediaController.getCompoundKeyHash());
            ImageGenerationApi currentLocals = mediaController.getCurrentLocals();
            Modifier modifier2RememberModifier = ModifierUtilsKt.rememberModifier(mediaController, pointerModifier);
            ComposeNode.COMPANION.getClass();
            // Emitting a node needs an applier; without one, throwInvalidApplier is called.
            if (mediaController.getApplier() == null) {
                ComposeUtilsKt.throwInvalidApplier();
                throw null;
            }
            mediaController.startReusableNode();
            // A new LayoutNode is created only while the composer is inserting; otherwise the node
            // already at this position is reused.
            if (mediaController.isInserting()) {
                mediaController.createNode(LayoutNode.b0);
            } else {
                mediaController.useNode();
            }
            // Measure policy, locals and key hash are set first; prepare runs before the modifier
            // is applied.
            NodeUpdater.set(mediaController, ComposeNode.Setters.SET_MEASURE_POLICY, layoutPolicy);
            NodeUpdater.set(mediaController, ComposeNode.Setters.SET_LOCALS, currentLocals);
            Integer keyHash = hashCodeLong;
            NodeUpdater.set(mediaController, ComposeNode.Setters.SET_KEY_HASH, keyHash);
            NodeUpdater.prepare(mediaController);
            NodeUpdater.set(mediaController, ComposeNode.Setters.SET_MODIFIER, modifier2RememberModifier);
            Bitmap bitmap = this.retouchBitmap;
            PackedFloatOperator.Operators.RatioOperator ratioOperator = PackedFloatOperator.Operators.RATIO;
            // The null and non-null branches use different group keys, so a bitmap appearing or
            // disappearing changes the group structure instead of sharing slots between the two
            // shapes.
            if (bitmap == null) {
                mediaController.startReplaceGroup(-859873611);
                mediaController.endReplaceGroup();
            } else {
                mediaController.startReplaceGroup(-859873610);
                boolean bitmapChanged = mediaController.changed(bitmap);
                Object rememberedImage = mediaController.rememberedValue();
                // Wraps the bitmap once per bitmap instance, so an unchanged bitmap keeps the same
                // image object across recompositions.
                if (bitmapChanged || rememberedImage == emptyState) {
                    rememberedImage = new BitmapImage(bitmap);
                    mediaController.updateRememberedValue(rememberedImage);
                }
                // The retouch layer is emitted first, so the selection layer draws over it.
                ImageComposables.Image((ImageData) rememberedImage, ComposeHelpers2.getResourceString(mediaController, com.daltarel.freepik.R.string.accessibility_image_editor_retouch_layers), fillModifier, ratioOperator, null, mediaController, 24960, 232);
                mediaController.endReplaceGroup();
            }
            Bitmap bitmap2 = this.selectionBitmap;
            if (bitmap2 == null) {
                mediaController.startReplaceGroup(-859477710);
                mediaController.endReplaceGroup();
            } else {
                mediaController.startReplaceGroup(-859477709);
                boolean bitmapChanged2 = mediaController.changed(bitmap2);
                Object rememberedImage2 = mediaController.rememberedValue();
                if (bitmapChanged2 || rememberedImage2 == emptyState) {
                    rememberedImage2 = new BitmapImage(bitmap2);
                    mediaController.updateRememberedValue(rememberedImage2);
                }
                ImageData selectionImage = (ImageData) rememberedImage2;
                String description = ComposeHelpers2.getResourceString(mediaController, com.daltarel.freepik.R.string.accessibility_image_editor_retouch_selection);
                // The selection layer is tinted with the theme brand color through a blend-mode
                // color filter.
                long tint = ThemeColorKt.resolveThemeColor(mediaController, com.daltarel.freepik.R.color.mc_brand_blue_mid);
                ImageComposables.Image(selectionImage, description, fillModifier, ratioOperator, new BlendModeColorFilter2(tint, 5), mediaController, 221568, 136);
                mediaController.endReplaceGroup();
            }
            // Ends the box; the overlays below are emitted after it as siblings, not as children.
            mediaController.endNode();
            // Identifying is checked before hasError, so when both are true only the indicator
            // shows.
            if (isIdentifying) {
                mediaController.startReplaceGroup(196315071);
                EditorPanels.IdentifyingIndicator(fillModifier, mediaController, 6);
                mediaController.endReplaceGroup();
            } else if (hasError) {
                mediaController.startReplaceGroup(196414271);
                EditorPanels.RetryErrorMessage(this.onRetry, fillModifier, mediaController, 48);
                mediaController.endReplaceGroup();
            } else {
                // An empty group keeps the group structure stable when neither overlay is shown.
                mediaController.startReplaceGroup(196515176);
                mediaController.endReplaceGroup();
            }
        } else {
            // When shouldExecute returns false, the previous preview is kept without being
            // rebuilt.
            mediaController.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
