/*
 * A composable body that draws one settings panel as a single layout node. It builds a modifier
 * chain on the caller's modifier with border, background colour and padding steps, then emits a
 * column node. Inside the column it adds an optional header, an optional resolution list and an
 * optional images footer. Every input is captured at construction. invoke receives the
 * mediaController, used here as the composer, and an Integer changed mask.
 */
package unnamed;

import androidx.compose.ui.Modifier;

import androidx.compose.ui.node.LayoutNode;

import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SettingsSectionContent implements Function2 {
    public final Modifier modifier;
    public final boolean hasHeader;
    public final String headerTitle;
    public final Function0 headerIcon;
    public final List items;
    public final String selectedItemValue;
    public final int changedFlags;
    public final Function1 onItemClick;
    public final boolean hasFooter;
    public final int imageCount;
    public final int imageLimit;
    public final boolean hasUploadedImage;
    public final Function0 onUploadImage;
    public final Function0 onClearUploadedImage;

    public SettingsSectionContent(Modifier modifier2, boolean hasHeader, String headerTitle, Function0 headerIcon, List items, String selectedItemValue, int changedFlags, Function1 onItemClick, boolean hasFooter, int imageCount, int imageLimit, boolean hasUploadedImage, Function0 onUploadImage, Function0 onClearUploadedImage) {
        this.modifier = modifier2;
        this.hasHeader = hasHeader;
        this.headerTitle = headerTitle;
        this.headerIcon = headerIcon;
        this.items = items;
        this.selectedItemValue = selectedItemValue;
        this.changedFlags = changedFlags;
        this.onItemClick = onItemClick;
        this.hasFooter = hasFooter;
        this.imageCount = imageCount;
        this.imageLimit = imageLimit;
        this.hasUploadedImage = hasUploadedImage;
        this.onUploadImage = onUploadImage;
        this.onClearUploadedImage = onClearUploadedImage;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        MediaController mediaController = (MediaController) obj;
        int changed = (Integer) obj2;
        // Changed 2 gives shouldExecute(0, false) and changed 3 gives (1, true). When it returns
        // false, skipToGroupEnd skips the whole body.
        if (mediaController.shouldExecute(changed & 1, (changed & 3) != 2)) {
            Modifier panelModifier = FileStorageKt.padding(DefaultColors.background(UiHelpers.withBackgroundPadding(BorderKt.border(androidx.compose.foundation.layout.b.r(androidx.compose.foundation.layout.b.d(this.modifier, 0.92F), 0.0F, 344.0F, 1), 12.0F, CornerShapes.fromRadius(16.0f), 0L, 0L, 28), CornerShapes.fromRadius(16.0f)), ThemeColorKt.resolveThemeColor(mediaController, com.daltarel.freepik.R.color.mc_surface_panel), RectangleShapes.rectangle), 0.0f, 6.0f, 1);
            // A top arrangement and start alignment produce the measure policy that is set on the
            // node below.
            LayoutParams columnPolicy = LayoutSpecKt.rememberLayout(ArrangementHost.top, AlignmentDefaults.Companion.start, mediaController, 0);
            // compositeKeyHash is a long; Long.hashCode folds it into the int stored on the node.
            int keyHash = Long.hashCode(mediaController.compositeKeyHash());
            ImageGenerationApi localMap = mediaController.currentLocalMap();
            Modifier materializedModifier = ModifierUtilsKt.rememberModifier(mediaController, panelModifier);
            UiNode.companion.getClass();
            // Without an applier, an exception is thrown before any node is started.
            if (mediaController.applier() == null) {
                ComposeUtilsKt.throwInvalidApplier();
                throw null;
            }
            mediaController.startReusableNode();
            // While inserting, a new node is created from the LayoutNode factory. Otherwise the
            // node already at this position is reused, and the setters below update it.
            if (mediaController.isInserting()) {
                mediaController.createNode(LayoutNode.b0);
            } else {
                mediaController.useNode();
            }
            // Measure policy, local map and key hash are applied before commit; the modifier is
            // applied after it.
            NodeUpdater.set(mediaController, UiNode.Setters.setMeasurePolicy, columnPolicy);
            NodeUpdater.set(mediaController, UiNode.Setters.setLocalMap, localMap);
            Integer keyHashValue = keyHash;
            NodeUpdater.set(mediaController, UiNode.Setters.setKeyHash, keyHashValue);
            NodeUpdater.commit(mediaController);
            NodeUpdater.set(mediaController, UiNode.Setters.setModifier, materializedModifier);
            // Each optional part opens a replace group with a fixed key even when it draws
            // nothing. The two branches of one part use different keys, so switching branches
            // replaces the group's content instead of reusing it.
            if (this.hasHeader) {
                mediaController.startReplaceGroup(1000388453);
                ImageEditorSettingsComposablesKt.ModelSettingsItem(this.headerTitle, this.headerIcon, null, mediaController, 0);
                mediaController.endReplaceGroup();
            } else {
                mediaController.startReplaceGroup(1000472060);
                mediaController.endReplaceGroup();
            }
            // An empty item list draws no resolution row. changedFlags is passed to that row as
            // its changed mask.
            if (this.items.isEmpty()) {
                mediaController.startReplaceGroup(1000796444);
                mediaController.endReplaceGroup();
            } else {
                mediaController.startReplaceGroup(1000523520);
                ImageEditorSettingsComposablesKt.ResolutionSettingsItem(this.items, this.onItemClick, this.selectedItemValue, null, mediaController, this.changedFlags, 0);
                mediaController.endReplaceGroup();
            }
            if (this.hasFooter) {
                mediaController.startReplaceGroup(1000837364);
                // The footer receives the image count, limit, upload flag and both upload
                // callbacks unchanged.
                ImageEditorSettingsComposablesKt.ImagesSettingsItem(this.imageCount, this.imageLimit, this.hasUploadedImage, this.onUploadImage, this.onClearUploadedImage, null, mediaController, 0);
                mediaController.endReplaceGroup();
            } else {
                mediaController.startReplaceGroup(1001121820);
                mediaController.endReplaceGroup();
            }
            // Closes the node opened by startReusableNode, after all of its child groups.
            mediaController.endNode();
        } else {
            mediaController.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
