/*
 * Stores every argument of one ListItem call and replays it when invoked with a composer, so the
 * item can be composed again with identical inputs. The stored changed flags get bit 1 set and go
 * through updateChangedFlags before each call.
 */
package unnamed;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class RecomposeWrapper implements Function2 {
    public final Function0 leadingIcon;
    public final Function2 text;
    public final Modifier modifier;
    public final Function2 supportingText;
    public final Function2 trailingIcon;
    public final Function2 content;
    public final Function2 action;
    public final OutlineCreator shape;
    public final long containerColor;
    public final long contentColor;
    public final long borderColor;
    public final long elevation;
    public final RenderOptions border;
    /**
     * Changed flags from the first call; invoke sets bit 1 before passing them on.
     */
    public final int flags;
    /**
     * Held as a short; the constructor narrows its int argument, so values above 32767 wrap.
     */
    public final short mask;

    public RecomposeWrapper(Function0 leadingIcon, Function2 text, Modifier modifier, Function2 supportingText, Function2 trailingIcon, Function2 content, Function2 action, OutlineCreator shape, long containerColor, long contentColor, long borderColor, long elevation, RenderOptions border, int flags, int mask) {
        super();
        this.leadingIcon = leadingIcon;
        this.text = text;
        this.modifier = modifier;
        this.supportingText = supportingText;
        this.trailingIcon = trailingIcon;
        this.content = content;
        this.action = action;
        this.shape = shape;
        this.containerColor = containerColor;
        this.contentColor = contentColor;
        this.borderColor = borderColor;
        this.elevation = elevation;
        this.border = border;
        this.flags = flags;
        this.mask = (short) mask;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        MediaController $composer = (MediaController)p1;
        ((Integer)p2).intValue();
        // Sets bit 1 on the stored flags and lets updateChangedFlags adjust them before ListItem
        // receives them.
        int i1 = IntUtils.updateChangedFlags(this.flags | 1);
        ListItemComposable.ListItem(this.leadingIcon, this.text, this.modifier, this.supportingText, this.trailingIcon, this.content, this.action, this.shape, this.containerColor, this.contentColor, this.borderColor, this.elevation, this.border, $composer, i1, this.mask);
        return Unit.INSTANCE;
    }
}
