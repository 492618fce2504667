/*
 * Holds a fixed set of text-rendering arguments. Each time it is invoked with a Composer, it calls
 * Text.render again with exactly those arguments plus freshly computed change flags. The
 * constructor narrows some values for storage and invoke widens them back, so the object works as
 * a replayable call.
 */
package unnamed;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposableLambda implements Function2 {
    public final boolean args;
    public final Function1 authenticator;
    public final Modifier callback;
    public final int clear;
    public final FontWeight data;
    public final TextDecorationOption forward;
    public final byte init;
    public final long key;
    public final TextStyle style;
    public final long owner;
    public final long reporter;
    public final long restore;
    public final boolean secondsOfMinute;
    public final int set;
    public final short show;
    public final String text;
    public final int update;

    public ComposableLambda(String text, Modifier callback, long key, long owner, FontWeight data, long restore, TextDecorationOption forward, long reporter, int init, boolean args, int clear, int secondsOfMinute, Function1 authenticator, TextStyle style, int set, int show, int update) {
        this.text = text;
        this.callback = callback;
        this.key = key;
        this.owner = owner;
        this.data = data;
        this.restore = restore;
        this.forward = forward;
        this.reporter = reporter;
        this.init = (byte) init;
        this.args = args;
        this.clear = clear;
        // The int flag is stored as a boolean, so any nonzero value, say 2, reaches Text.render as
        // 1.
        this.secondsOfMinute = secondsOfMinute != 0;
        this.authenticator = authenticator;
        this.style = style;
        this.set = set;
        this.show = (short) show;
        this.update = update;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Bit 0 is forced on in set before it goes through updateChangedFlags. The next line
        // widens show from its stored short back to int and passes it through the same helper
        // without that bit.
        int changed = FilterEventSink.updateChangedFlags(this.set | 1);
        int changedDefault = FilterEventSink.updateChangedFlags(this.show);
        Text.render(this.text, this.callback, this.key, this.owner, this.data, this.restore, this.forward, this.reporter, this.init, this.args, this.clear, this.secondsOfMinute ? 1 : 0, this.authenticator, this.style, composer, changed, changedDefault, this.update);
        return Unit.INSTANCE;
    }
}
