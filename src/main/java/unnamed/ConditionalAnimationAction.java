/*
 * Holds one of two lambdas as a single Function1, chosen by which constructor built it. Kind 0
 * draws a painter on the receiving scope when a condition supplier returns true, optionally
 * mirrored. Kind 1 turns a ClipView into a copy whose prompt view carries the stored text, number
 * and flag. The shared fields source, payload and extra hold different types for each kind, and
 * invoke casts them back to match.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ConditionalAnimationAction implements Function1 {
    public final byte kind;
    public final Object source;
    public final boolean flag;
    public final Object payload;
    public final Object extra;

    /**
     * Kind 1: payload is the prompt text, extra is the optional number, and flag is passed through
     * to the prompt copy.
     */
    public ConditionalAnimationAction(VideoGeneratorViewModel videoGeneratorViewModel, String str, Integer num, boolean z) {
        this.kind = 1;
        this.source = videoGeneratorViewModel;
        this.payload = str;
        this.extra = num;
        this.flag = z;
    }

    /**
     * Kind 0: source decides whether to draw at all, flag asks for mirroring, and payload and
     * extra are the painter and color filter.
     */
    public ConditionalAnimationAction(Function0 function0, boolean z, Painter painter, BlendModeColorFilter2 blendModeColorFilter2) {
        this.kind = 0;
        this.source = function0;
        this.flag = z;
        this.payload = painter;
        this.extra = blendModeColorFilter2;
    }

    @Override // unnamed.Function1
    public final Object invoke(Object obj) {
        Unit resetPosition;
        byte b = this.kind;
        Object obj2 = this.extra;
        Object obj3 = this.payload;
        Object obj4 = this.source;
        switch (b) {
            case 0:
                Function0 function0 = (Function0) obj4;
                Painter painter = (Painter) obj3;
                BlendModeColorFilter2 blendModeColorFilter2 = (BlendModeColorFilter2) obj2;
                SessionEventListener sessionEventListener = (SessionEventListener) obj;
                // onSessionEvent runs before the condition is checked, so it happens even when
                // nothing is drawn.
                sessionEventListener.onSessionEvent();
                if (!((Boolean) function0.invoke()).booleanValue()) {
                    resetPosition = Unit.INSTANCE;
                } else {
                    boolean z = this.flag;
                    if (z) {
                        long size = sessionEventListener.getSize();
                        DrawContextState drawContext = sessionEventListener.getDrawContext();
                        long savedValue = drawContext.getSavedValue();
                        // Mirroring saves the canvas, then scales x by -1 and y by 1, with the
                        // draw size as the third argument. The finally block restores through
                        // MultiAdapter.resetPosition with the saved value, so the transform is
                        // undone even if painting throws.
                        drawContext.getCanvas().save();
                        try {
                            drawContext.transform.scale(-1.0f, 1.0f, size);
                            DrawScope.paint(sessionEventListener, painter, 0L, 0.0f, blendModeColorFilter2, 46);
                        } finally {
                            MultiAdapter.resetPosition(drawContext, savedValue);
                        }
                    } else {
                        DrawScope.paint(sessionEventListener, painter, 0L, 0.0f, blendModeColorFilter2, 46);
                    }
                    resetPosition = Unit.INSTANCE;
                }
                return resetPosition;
            default:
                VideoGeneratorViewModel videoGeneratorViewModel = (VideoGeneratorViewModel) obj4;
                String str = (String) obj3;
                Integer num = (Integer) obj2;
                ClipView clipView = (ClipView) obj;
                clipView.getClass();
                // The view model's currentState is read when invoke runs, not when the action is
                // built, so the copy uses the references of the edit state current at that moment.
                return ClipView.copy(clipView, 0L, 0, null, GeneratorPromptView.copy(videoGeneratorViewModel.currentState.editState.references, str, false, num, this.flag, 478), null, null, null, null, null, null, null, null, null, 261887);
        }
    }
}
