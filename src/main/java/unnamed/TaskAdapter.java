/*
 * Two-argument callback that, depending on the byte set by its constructor, calls one of five
 * composables (agent guide route, edit state content, tone curve panel, list panel, originals
 * screen), or ValueUpdates.update for any other byte. Four untyped slots carry the chosen case's
 * arguments, and each constructor fills them in the layout that its case reads back. For cases 0
 * to 4 the first argument is a composer and the second an Integer; the default case casts both to
 * Float.
 */
package unnamed;

import androidx.compose.runtime.MutableState;

import android.graphics.Bitmap;

import com.daltarel.freepik.features.originals.presentation.ui.OriginalsViewModel;

import java.util.List;
import kotlin.Unit;

public final class TaskAdapter implements SuspendFunction2 {
    public final byte byte1;
    public final Object obj1;
    public final Object obj2;
    public final Object obj3;
    public final Object obj4;

    /**
     * Fixed to case 1; the one-argument function goes to obj4 and the no-argument function to
     * obj2, the order that case 1 reads.
     */
    public TaskAdapter(ImageEditorViewModel.EditState editState, OneArgFunction oneArgFunction,
                       NoArgFunction noArgFunction, ComposeTheme composeTheme, int flatMode) {
        byte1 = 1;
        obj1 = editState;
        obj4 = oneArgFunction;
        obj2 = noArgFunction;
        obj3 = composeTheme;
    }

    /**
     * The caller's byte picks the case. This layout (arg1 to obj1, arg2 to obj2, function to obj4,
     * obj to obj3) is the one that cases 0, 3 and 4 read; for case 4 that is the view model, click
     * function, one-argument function and suspend function.
     */
    public TaskAdapter(Object arg1,
                       Object arg2,
                       OneArgFunction oneArgFunction,
                       Object obj,
                       int flatMode,
                       byte callbackType) {
        byte1 = callbackType;
        obj1 = arg1;
        obj2 = arg2;
        obj4 = oneArgFunction;
        obj3 = obj;
    }

    @Override
    public final Object invoke(Object val1, Object val2) {
        byte b = byte1;
        Object obj = obj1;
        // The locals are renamed: local obj3 holds field obj2 and local obj22 holds field obj3, so
        // read every case below with that mapping.
        Object obj22 = obj3;
        Object obj3 = obj2;
        Object obj4 = this.obj4;

        switch (b) {
            case 0:
                AgentGuideViewModel agentGuideViewModel = (AgentGuideViewModel) obj;
                NoArgFunction noArgFunction = (NoArgFunction) obj3;
                OneArgFunction onArg = (OneArgFunction) obj4;
                NoArgFunction noArgFunction2 = (NoArgFunction) obj22;
                ((Integer) val2).intValue();
                AgentGuideScreenKt.AgentGuideRoute(agentGuideViewModel, noArgFunction, onArg, noArgFunction2, (Composer2) val1, ComposeChangedFlags.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 1:
                ImageEditorViewModel.EditState editState = (ImageEditorViewModel.EditState) obj;
                OneArgFunction editCallback = (OneArgFunction) obj4;
                NoArgFunction noArgCallback = (NoArgFunction) obj3;
                ComposeTheme theme2 = (ComposeTheme) obj22;
                ((Integer) val2).intValue();
                ImageEditorComposables.EditStateContent(editState, editCallback, noArgCallback, theme2, (Composer2) val1, ComposeChangedFlags.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 2:
                Bitmap bitmap1 = (Bitmap) obj;
                Bitmap bitmap2 = (Bitmap) obj3;
                ToneCurveEdit toneCurveEdit = (ToneCurveEdit) obj22;
                ComposeTheme theme = (ComposeTheme) obj4;
                ((Integer) val2).intValue();
                EditorPanels.ToneCurvePanel(bitmap1, bitmap2, toneCurveEdit, theme, (Composer2) val1, ComposeChangedFlags.updateChangedFlags(3073));
                return Unit.INSTANCE;
            case 3:
                ListPanelModel p1 = (ListPanelModel) obj;
                List list = (List) obj3;
                OneArgFunction lambda = (OneArgFunction) obj4;
                ComposeTheme comp = (ComposeTheme) obj22;
                ((Integer) val2).intValue();
                EditorPanels.ListPanel(p1, list, lambda, comp, (Composer2) val1, ComposeChangedFlags.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 4:
                OriginalsViewModel viewModel = (OriginalsViewModel) obj;
                NoArgFunction onClick = (NoArgFunction) obj3;
                OneArgFunction oneArg = (OneArgFunction) obj4;
                SuspendFunction2 func = (SuspendFunction2) obj22;
                ((Integer) val2).intValue();
                OriginalsScreenKt.OriginalsScreen(viewModel, onClick, oneArg, func, (Composer2) val1, ComposeChangedFlags.updateChangedFlags(1));
                return Unit.INSTANCE;
            // Byte 5 and any byte without a case land here, passing the three holders and the
            // state set by the four-argument constructor.
            default:
                ValueUpdates.update((ValueHolder) obj, (ValueHolder) obj3, (ValueHolder) obj22, (MutableState) obj4, 0.0F, (Float) val1, (Float) val2, 16);
                return Unit.INSTANCE;
        }
    }

    public TaskAdapter(ValueHolder j8Arg, ValueHolder j8Arg2, ValueHolder j8Arg3, MutableState stateFlowRef) {
        byte1 = 5;
        obj1 = j8Arg;
        obj2 = j8Arg2;
        obj3 = j8Arg3;
        obj4 = stateFlowRef;
    }

    /**
     * Fixed to case 2: bitmaps bg and stroke in obj1 and obj2, edit in obj3, theme in obj4.
     */
    public TaskAdapter(Bitmap bg, Bitmap stroke, ToneCurveEdit edit, ComposeTheme theme, int flatMode) {
        byte1 = 2;
        obj1 = bg;
        obj2 = stroke;
        obj3 = edit;
        obj4 = theme;
    }
}
