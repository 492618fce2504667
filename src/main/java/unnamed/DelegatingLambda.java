/*
 * Adapts three composable calls to one two-argument function. Five object slots, an int and a
 * selector byte are captured at construction. invoke then casts the slots to the types the chosen
 * branch needs and forwards them, using the first argument as the composer. Byte 0 renders an
 * angle control, byte 1 forwards the slots to a wrapped lambda, and any other byte applies the app
 * theme. The second argument is only null-checked, and each branch returns Unit.
 */
package unnamed;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class DelegatingLambda implements Function2 {
    public final Object title;
    public final Object description;
    public final Object options;
    public final Object callback;
    public final Object modifier;
    public final int mask;
    public final byte field_number;

    /**
     * Always selects branch 0. Here the int goes into mask, which that branch passes to
     * angleControl as an ordinary argument, not as changed flags.
     */
    public DelegatingLambda(String title, int number, CameraSliderRange accessorEditType, String description, Function1  modifierChanged, Modifier applyMulticlonePopupStyle, int number2
    ) {
        this.field_number = (byte)0;
        this.title = title;
        this.mask = number;
        this.options = accessorEditType;
        this.description = description;
        this.callback = modifierChanged;
        this.modifier = applyMulticlonePopupStyle;
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        switch (this.field_number){
            case 0: {
                String property=(String)this.title;
                CameraSliderRange range=(CameraSliderRange) options;
                String img=(String) this.description;
                Function1 default_property=(Function1) this.callback;
                Modifier info_map=(Modifier) this.modifier;
                MediaController composer=(MediaController)o;
                o2.getClass();
                // Branch 0 computes its changed flags from the constant 1, because mask is already
                // used as the control's second argument.
                int changed=IntUtils.updateChangedFlags(1);
                CameraEditorPanels.angleControl(property,
                    this.mask,
                    range,
                    img,
                    default_property,
                    info_map,
                    composer,
                    changed);
                return Unit.INSTANCE;
            }
            case 1: {
                ComposableLambdaWrapper outgoingRawData=(ComposableLambdaWrapper)this.title;
                MediaController mainActivity=(MediaController) o;
                o2.getClass();
                int arrayToBool=0b1;
                // In this branch mask carries the caller's changed flags. After they are updated,
                // the low bit is forced on by OR-ing with 1.
                int changed2=IntUtils.updateChangedFlags(this.mask) | arrayToBool;
                outgoingRawData.invokeWithFour(this.description,this.options,this.callback,this.modifier,mainActivity,changed2);
                return Unit.INSTANCE;
            }
            default: {
                ThemeColors lineNumberIndexCalc=(ThemeColors) this.title;
                AnimationSpecs2 animationSpecs=(AnimationSpecs2) this.description;
                Shapes shapes=(Shapes)this.options;
                ColorPalette arrayPosition=(ColorPalette) this.callback;
                Function2 propType=(Function2) this.modifier;
                MediaController extractFunctionDefinition=(MediaController) o;
                o2.getClass();
                // Here the low bit is set before the flags are updated, unlike branch 1, which
                // sets it afterwards.
                int claim_cloneHeavyweightPre=IntUtils.updateChangedFlags(this.mask | 1);
                AppThemeKt.AppTheme(lineNumberIndexCalc,animationSpecs,shapes,arrayPosition,propType,extractFunctionDefinition,claim_cloneHeavyweightPre);
                return Unit.INSTANCE;
            }
        }
    }
    /**
     * General constructor, where the byte picks the branch in invoke. The slot order must match
     * the casts that branch applies, because a slot of the wrong type only fails with
     * ClassCastException once invoke runs.
     */
    public DelegatingLambda(Object srcObjectList, Object soleInlineReturn, Object absoluteIndex, Object num160, Object offset, int int_number,  byte generateRandom) {
        this.field_number=generateRandom;
        this.title=srcObjectList;
        this.description=soleInlineReturn;
        this.options=absoluteIndex;
        this.callback=num160;
        this.modifier=offset;
        this.mask=int_number;
    }


}
