/*
 * Packs up to three captured objects and a Modifier so that a two-argument callback can later
 * render one of four composable panels, chosen by the kind byte. Each constructor puts its objects
 * into the shared value, callback and argument slots, and invoke casts them back according to
 * kind. The slot an object lands in must therefore match the case that reads it. On each call the
 * caller supplies a CompositionHandle and a boxed Integer; the Integer is only checked for null,
 * and the panel gets a fixed flag value instead.
 */
package unnamed;

import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function0;

import android.graphics.Bitmap;

import java.util.List;

public final class DispatchingFunction2 implements Callback2 {
    /**
     * Chooses the invoke branch. Kinds 0 and 1 come from the general constructor, while 2 and 3
     * are fixed by the typed constructors. Any kind other than 0, 1 or 2 takes the default branch.
     */
    public final byte kind;
    public final Object argument;
    public final Modifier dispatcher;
    public final Object value;
    public final Object callback;

    /**
     * General constructor for kinds 0 and 1. For kind 0, obj must be a UiState, obj2 a Callback1
     * and obj3 a Function0. For kind 1 they must be a Bitmap, a Bitmap and an AdjustSettings.
     */
    public DispatchingFunction2(Object obj, Object obj2, Object obj3, Modifier modifier2, int i, byte b) {
        this.kind = b;
        this.value = obj;
        this.callback = obj2;
        this.argument = obj3;
        this.dispatcher = modifier2;
    }

    public DispatchingFunction2(PagerController pagerController, List list, Callback1 function1, Modifier modifier2, int i) {
        this.kind = (byte) 2;
        this.value = (Object) pagerController;
        this.argument = list;
        this.callback = (Object) function1;
        this.dispatcher = modifier2;
    }

    public DispatchingFunction2(Function0 function0, Modifier modifier2, PrefetchController prefetchController, ItemMeasurer itemMeasurer, int i) {
        this.kind = (byte) 3;
        this.argument = (Object) function0;
        this.dispatcher = modifier2;
        this.value = (Object) prefetchController;
        this.callback = (Object) itemMeasurer;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // If kind and the stored object types do not match, the first cast in the branch throws a
        // ClassCastException.
        switch (this.kind) {
            case 0:
                ImageEditorViewModel2.UiState uiState = (ImageEditorViewModel2.UiState) this.value;
                Callback1 function1 = (Callback1) this.callback;
                Function0 function0 = (Function0) this.argument;
                // The getClass call on the boxed Integer throws NullPointerException when the
                // second argument is null; otherwise its value is ignored.
                CompositionHandle compositionHandle = (CompositionHandle) obj;
                ((Integer) obj2).getClass();
                int l = IntUtils.changedFlags(1);
                ImageEditorPromptKt.referencePanel(uiState, function1, function0, this.dispatcher, compositionHandle, l);
                return VoidResult.INSTANCE;
            case 1:
                Bitmap bitmap = (Bitmap) this.value;
                Bitmap bitmap2 = (Bitmap) this.callback;
                AdjustSettings adjustSettings = (AdjustSettings) this.argument;
                CompositionHandle compositionHandle2 = (CompositionHandle) obj;
                ((Integer) obj2).getClass();
                // Kind 1 passes 3073 as the changed-flags input, where every other branch passes
                // 1.
                int l2 = IntUtils.changedFlags(3073);
                EditorPanels.ImagePreview(bitmap, bitmap2, adjustSettings, this.dispatcher, compositionHandle2, l2);
                return VoidResult.INSTANCE;
            case 2:
                PagerController pagerController = (PagerController) this.value;
                List list = (List) this.argument;
                Callback1 function12 = (Callback1) this.callback;
                CompositionHandle compositionHandle3 = (CompositionHandle) obj;
                ((Integer) obj2).getClass();
                int l3 = IntUtils.changedFlags(1);
                EditorPanels.ImageGallery(pagerController, list, function12, this.dispatcher, compositionHandle3, l3);
                return VoidResult.INSTANCE;
            // Taken for kind 3 and for every other kind not matched above, so it expects the slot
            // layout set by the Function0 constructor.
            default:
                Function0 function02 = (Function0) this.argument;
                PrefetchController prefetchController = (PrefetchController) this.value;
                ItemMeasurer itemMeasurer = (ItemMeasurer) this.callback;
                CompositionHandle compositionHandle4 = (CompositionHandle) obj;
                ((Integer) obj2).getClass();
                int l4 = IntUtils.changedFlags(1);
                ScreenSection.render(function02, this.dispatcher, prefetchController, itemMeasurer, compositionHandle4, l4);
                return VoidResult.INSTANCE;
        }
    }
}
