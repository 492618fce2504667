/*
 * Calls one of two composables again with the arguments captured at construction. Kind 0, set by
 * the button constructor, calls AppButton, and kind 1, set by the layout constructor, calls
 * IconLayout. Object fields shared by both kinds hold different types per kind and are cast back
 * in invoke, so a field is only meaningful together with kind. The stored changed value is passed
 * with bit 1 set through updateChangedFlags, and the defaults mask is passed through unchanged.
 */
package unnamed;

public final class SwitchCallback implements SuspendFunction2 {

    public final byte kind;
    /**
     * Holds the modifier for kind 1 and the click callback for kind 0.
     */
    public final Object primary;
    public final ComposeTheme theme;
    public final LayoutSpec layout;
    /**
     * Holds the vertical arrangement for kind 1 and the button shapes for kind 0.
     */
    public final Object style;
    /**
     * Holds the horizontal alignment for kind 1 and the button size for kind 0.
     */
    public final Object alignment;
    /**
     * Holds the icon size for kind 1 and the button icons for kind 0.
     */
    public final Object icons;
    public final boolean enabled;
    /**
     * Holds the icon placement for kind 1 and the button colors for kind 0.
     */
    public final Object colors;
    public final LambdaFunction content;
    public final int changed;
    /**
     * Narrowed to short, so only the low 16 bits of the defaults mask reach invoke.
     */
    public final short defaults;

    public SwitchCallback(ComposeTheme theme, UiModifier modifier, LayoutSpec layout, Arrangements.Vertical verticalArrangement, Alignments.Horizontal horizontalAlignment, IconSize iconSize, boolean enabled, IconPlacement iconPlacement, OneArgFunction content, int changed, int defaults) {
        this.kind = 1;
        this.theme = theme;
        this.primary = modifier;
        this.layout = layout;
        this.style = verticalArrangement;
        this.alignment = horizontalAlignment;
        this.icons = iconSize;
        this.enabled = enabled;
        this.colors = iconPlacement;
        this.content = content;
        this.changed = changed;
        this.defaults = (short) defaults;
    }

    public SwitchCallback(NoArgFunction onClick, ComposeTheme theme, boolean enabled, ButtonShapes shapes, ButtonSize buttonSize, ButtonIcons buttonIcons, ButtonColors buttonColors, LayoutSpec layout, ThreeArgFunction content, int changed, int defaults) {
        this.kind = 0;
        this.primary = onClick;
        this.theme = theme;
        this.enabled = enabled;
        this.style = shapes;
        this.alignment = buttonSize;
        this.icons = buttonIcons;
        this.colors = buttonColors;
        this.layout = layout;
        this.content = content;
        this.changed = changed;
        this.defaults = (short) defaults;
    }

    @Override
    public final Object invoke(Object composer, Object changedFlags) {
        byte kind = this.kind;
        int changed = this.changed;
        LambdaFunction contentLambda = this.content;
        Object colorsArg = this.colors;
        Object iconsArg = this.icons;
        Object alignmentArg = this.alignment;
        Object styleArg = this.style;
        Object primaryArg = this.primary;
        switch (kind) {
            case 0:
                NoArgFunction noArgFunction = (NoArgFunction) primaryArg;
                ButtonShapes shapes = (ButtonShapes) styleArg;
                ButtonSize buttonSize = (ButtonSize) alignmentArg;
                ButtonIcons buttonIcons = (ButtonIcons) iconsArg;
                ButtonColors buttonColors = (ButtonColors) colorsArg;
                ThreeArgFunction buttonContent = (ThreeArgFunction) contentLambda;
                // The arguments are passed back in the button constructor's order.
                ButtonsKt.AppButton(noArgFunction, this.theme, this.enabled, shapes, buttonSize, buttonIcons, buttonColors, this.layout, buttonContent, (Composer2) composer, ComposeChangedFlags.updateChangedFlags(changed | 1), (int) this.defaults);
                return UnitValue.INSTANCE;
            default:
                UiModifier modifier = (UiModifier) primaryArg;
                Arrangements.Vertical verticalArrangement = (Arrangements.Vertical) styleArg;
                Alignments.Horizontal horizontalAlignment = (Alignments.Horizontal) alignmentArg;
                IconSize iconSize = (IconSize) iconsArg;
                IconPlacement iconPlacement = (IconPlacement) colorsArg;
                OneArgFunction layoutContent = (OneArgFunction) contentLambda;
                // For the layout, the theme comes before the modifier, unlike the button's order.
                IconLayoutsKt.IconLayout(this.theme, modifier, this.layout, verticalArrangement, horizontalAlignment, iconSize, this.enabled, iconPlacement, layoutContent, (Composer2) composer, ComposeChangedFlags.updateChangedFlags(changed | 1), (int) this.defaults);
                return UnitValue.INSTANCE;
        }
    }
}
