/*
 * Restart lambda that calls one of three composables again with arguments captured at
 * construction. It invokes the stored text or entry, selected flag, click handler and modifier
 * with the composer passed as p1. Kind 0 draws a color swatch, kind 1 a selectable option, and any
 * other kind a reference item. The changed-flags argument is always built from IntUtils.intOf(1),
 * not from p2.
 */
package unnamed;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class DispatchFunction3 implements Function2 {
    public final byte kind;
    /**
     * Holds a String for kinds 0 and 1 and a Layer for every other kind, and invoke casts it on
     * that basis.
     */
    public final Object subject;
    public final boolean selected;
    /**
     * Passed unchanged to the composable as its click handler.
     */
    public final Function0 onClick;
    public final Modifier modifier;

    public DispatchFunction3(Object subject, boolean selected, Function0 function0, Modifier modifier, int changed, byte kind) {
        this.kind = kind;
        this.subject = subject;
        this.selected = selected;
        this.onClick = function0;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (this.kind) {
            case 0:
                String text = (String) this.subject;
                boolean selected = this.selected;
                // p1 is the composer for this call and must be a MediaController.
                MediaController $composer = (MediaController) p1;
                ((Integer) p2).intValue();
                int updateChangedFlags = IntUtils.intOf(1);
                RelightComposables.ColorSwatch(text, selected, this.onClick, this.modifier, $composer, updateChangedFlags);
                return Unit.INSTANCE;
            case 1:
                String text2 = (String) this.subject;
                boolean selected2 = this.selected;
                MediaController $composer2 = (MediaController) p1;
                ((Integer) p2).intValue();
                int updateChangedFlags2 = IntUtils.intOf(1);
                ReferenceComponentsKt.selectableOption(text2, selected2, this.onClick, this.modifier, $composer2, updateChangedFlags2);
                return Unit.INSTANCE;
            default:
                // Any kind other than 0 or 1 lands here, so the subject must then be a Layer or
                // the cast throws.
                Layer entry = (Layer) this.subject;
                boolean selected3 = this.selected;
                MediaController $composer3 = (MediaController) p1;
                ((Integer) p2).intValue();
                int updateChangedFlags3 = IntUtils.intOf(1);
                ImageEditorPromptKt.referenceItem(entry, selected3, this.onClick, this.modifier, $composer3, updateChangedFlags3);
                return Unit.INSTANCE;
        }
    }
}
