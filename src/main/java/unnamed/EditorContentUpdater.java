/*
 * Stores every argument of one CreationsContentKt.Content call, together with its two changed-flag
 * ints, so that the call can be made again later through the Function2 interface. invoke takes a
 * MediaController and an Integer, passes the controller through as the eleventh argument and
 * ignores the Integer beyond a null check. The stored arguments never change, so each invoke
 * repeats the same call with the same inputs. It always returns Unit.
 */
package unnamed;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class EditorContentUpdater implements Function2 {
    /**
     * Bit flags forwarded to Content after updateChangedFlags. changed gets its lowest bit set
     * first; changedDefault is passed as stored.
     */
    public final int changed;
    public final int changedDefault;
    public final Modifier modifier;
    public final DragHolder dragHolder;
    public final BitmapSizeProvider sizeProvider;
    public final ContentModel contentModel;
    public final ProgressHandler progressHandler;
    public final boolean enabled;
    public final DragScrollNode scrollNode;
    public final ArrangementHost.Item item;
    public final ArrangementHost.Arrangement arrangement;
    public final Function1 onChange;

    public EditorContentUpdater(Modifier modifier, DragHolder dragHolder, BitmapSizeProvider sizeProvider, ContentModel contentModel, ProgressHandler progressHandler, boolean enabled, DragScrollNode scrollNode, ArrangementHost.Item item, ArrangementHost.Arrangement arrangement, Function1 onChange, int changed, int changedDefault) {
        this.modifier = modifier;
        this.dragHolder = dragHolder;
        this.sizeProvider = sizeProvider;
        this.contentModel = contentModel;
        this.progressHandler = progressHandler;
        this.enabled = enabled;
        this.scrollNode = scrollNode;
        this.item = item;
        this.arrangement = arrangement;
        this.onChange = onChange;
        this.changed = changed;
        this.changedDefault = changedDefault;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        MediaController controller = (MediaController) obj;
        ((Integer) obj2).getClass();
        // OR-ing 1 into changed sets its lowest bit on every replay, whatever the stored value
        // was.
        CreationsContentKt.Content(this.modifier, this.dragHolder, this.sizeProvider, this.contentModel, this.progressHandler, this.enabled, this.scrollNode, this.item, this.arrangement, this.onChange, controller, IntUtils.updateChangedFlags(this.changed | 1), IntUtils.updateChangedFlags(this.changedDefault));
        return Unit.INSTANCE;
    }
}
