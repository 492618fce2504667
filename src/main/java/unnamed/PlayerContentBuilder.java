/*
 * Captures the full argument set of a render call so it can be replayed as a Function2 that takes
 * a composer and an Integer. invoke ignores the Integer, passes every captured field plus the
 * composer to ItemSpacingKt.render, and returns Unit. The captured values are final, so each
 * replay renders with the same inputs.
 */
package unnamed;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class PlayerContentBuilder implements Function2 {
    public final ChunkSizeStrategy session;
    public final Modifier navigator;
    public final DragHolder arrangement;
    public final PaddingSpec verticalArrangement;
    public final ArrangementHost.Vertical horizontalAlignment;
    public final ArrangementHost.Arrangement verticalAlignment;
    public final ProgressHandler playerHost;
    public final boolean reverseLayout;
    public final DragScrollNode content;
    public final Function1 controlsBuilder;
    public final int changed;
    public final int changed1;
    public final short defaultMask;

    /**
     * defaultMask is narrowed to short here, so only its low 16 bits survive: a value such as
     * 0x10003 is stored as 3.
     */
    public PlayerContentBuilder(ChunkSizeStrategy chunkSizeStrategy, Modifier modifier2, DragHolder dragHolder, PaddingSpec paddingSpec, ArrangementHost.Vertical vertical, ArrangementHost.Arrangement arrangement, ProgressHandler progressHandler, boolean reverseLayout, DragScrollNode dragScrollNode, Function1 function1, int changed, int changed1, int defaultMask) {
        this.session = chunkSizeStrategy;
        this.navigator = modifier2;
        this.arrangement = dragHolder;
        this.verticalArrangement = paddingSpec;
        this.horizontalAlignment = vertical;
        this.verticalAlignment = arrangement;
        this.playerHost = progressHandler;
        this.reverseLayout = reverseLayout;
        this.content = dragScrollNode;
        this.controlsBuilder = function1;
        this.changed = changed;
        this.changed1 = changed1;
        this.defaultMask = (short) defaultMask;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ComposeContext composer = (ComposeContext) obj;
        ((Integer) obj2).intValue();
        // Only the first flags word has its lowest bit forced on before updateChangedFlags, while
        // changed1 is passed as captured. With changed set to 4, for example, the call receives
        // updateChangedFlags(5).
        ItemSpacingKt.render(this.session, this.navigator, this.arrangement, this.verticalArrangement, this.horizontalAlignment, this.verticalAlignment, this.playerHost, this.reverseLayout, this.content, this.controlsBuilder, composer, IntUtils.updateChangedFlags(this.changed | 1), IntUtils.updateChangedFlags(this.changed1), this.defaultMask);
        return Unit.INSTANCE;
    }
}
