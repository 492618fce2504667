/*
 * Stores the arguments of one ParameterizedContent.ButtonContent call so that the call can be run
 * again later with a Composer. invoke takes the Composer from its first argument, ignores the
 * second, repeats the call with the stored values and converted changed flags, and returns Unit.
 */
package unnamed;

import kotlin.Unit;

public final class ParameterizedComposable implements SuspendFunction2 {
    public final ComposeTheme modifier;
    public final ComposeState firstTextStyle;
    public final TextStyle firstColor;
    public final float firstSpacing;
    public final ComposeState secondTextStyle;
    public final TextStyle secondColor;
    public final TextStyle thirdColor;
    public final TextStyle fourthColor;
    public final ComposeState thirdTextStyle;
    public final Function3 content;
    public final float startPadding;
    public final float endPadding;
    public final Shape shape;
    public final ButtonColors buttonColors;
    public final ProgressState buttonElevation;
    /**
     * Changed-flag words from the original call, stored as they came and converted on every
     * invoke.
     */
    public final int flagsA;
    public final int flagsB;

    /**
     * Fields go to ButtonContent by position in invoke, so this parameter order must match that
     * call even where a field name and its type disagree.
     */
    public ParameterizedComposable(ComposeTheme modifier, ComposeState firstTextStyle, TextStyle firstColor, float firstSpacing, ComposeState secondTextStyle,
                                   TextStyle secondColor, TextStyle thirdColor, TextStyle fourthColor, ComposeState thirdTextStyle, Function3 content, float startPadding, float endPadding,
                                   Shape shape, ButtonColors buttonColors, ProgressState buttonElevation, int flagsA, int flagsB) {
        this.modifier = modifier;
        this.firstTextStyle = firstTextStyle;
        this.firstColor = firstColor;
        this.firstSpacing = firstSpacing;
        this.secondTextStyle = secondTextStyle;
        this.secondColor = secondColor;
        this.thirdColor = thirdColor;
        this.fourthColor = fourthColor;
        this.thirdTextStyle = thirdTextStyle;
        this.content = content;
        this.startPadding = startPadding;
        this.endPadding = endPadding;
        this.shape = shape;
        this.buttonColors = buttonColors;
        this.buttonElevation = buttonElevation;
        this.flagsA = flagsA;
        this.flagsB = flagsB;
    }

    @Override // unnamed.SuspendFunction2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // flagsA has bit 0 set before conversion and flagsB is converted as it is, so only the
        // first word is changed for the repeated call.
        int updateChangedFlags = ComposeChangedFlags.updateChangedFlags(this.flagsA | 1);
        ParameterizedContent.ButtonContent(this.modifier, this.firstTextStyle, this.firstColor, this.firstSpacing, this.secondTextStyle, this.secondColor, this.thirdColor, this.fourthColor, this.thirdTextStyle, this.content, this.startPadding, this.endPadding, this.shape, this.buttonColors, this.buttonElevation, composer, updateChangedFlags, ComposeChangedFlags.updateChangedFlags(this.flagsB));
        return Unit.INSTANCE;
    }
}
