/*
 * Holds every argument of one CategoryChipRowWithIcon call so that the call can be run again later
 * with a new composer. The two-argument invoke takes the composer and an Integer, uses the integer
 * only for a null check, and repeats the call with the stored values.
 */
package unnamed;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class RecomposeAction implements Function2 {
    public final Modifier $category;
    public final FlingHolder $filterChips;
    public final ImpressionCallback $onImpression;
    public final ArrangementHost.Arrangement $options;
    public final AlignmentHost.Alignment $primaryIcon;
    public final ProgressHandler $secondaryIcon;
    public final boolean $showError;
    public final DragScrollNode $state;
    public final Function1 $tags;
    /**
     * The change mask passed in at capture time; invoke ORs in the lowest bit and runs the result
     * through updateChangedFlags before passing it on.
     */
    public final int $$changed;
    /**
     * The defaults mask is stored as a short, so only its low 16 bits reach the replayed call.
     */
    public final short $circularFlow1;

    public RecomposeAction(Modifier modifier2, FlingHolder flingHolder, ImpressionCallback onImpression, ArrangementHost.Arrangement arrangement, AlignmentHost.Alignment alignment, ProgressHandler progressHandler, boolean showError, DragScrollNode snapshotStateList, Function1 function1, int changed, int defaults) {
        this.$category = modifier2;
        this.$filterChips = flingHolder;
        this.$onImpression = onImpression;
        this.$options = arrangement;
        this.$primaryIcon = alignment;
        this.$secondaryIcon = progressHandler;
        this.$showError = showError;
        this.$state = snapshotStateList;
        this.$tags = function1;
        this.$$changed = changed;
        this.$circularFlow1 = (short) defaults;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        ComposeContext composer = (ComposeContext) o;
        ((Integer) o1).getClass();
        // re-invokes the composable with the captured arguments
        ComposeChipRows.CategoryChipRowWithIcon(this.$category, this.$filterChips, this.$onImpression, this.$options, this.$primaryIcon, this.$secondaryIcon, this.$showError, this.$state, this.$tags, composer, IntUtils.updateChangedFlags(this.$$changed | 1), this.$circularFlow1);
        return Unit.INSTANCE;
    }
}
