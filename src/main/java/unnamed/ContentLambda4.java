/*
 * Captures every argument of a PagerKt.PagerContent call and, when invoked with a MediaController
 * and an Integer, replays that call with the captured values plus the MediaController. The two
 * stored flag words pass through IntUtils.updateChangedFlags on each invoke, the first with its
 * lowest bit set, so the replay carries adjusted flags rather than the originals.
 */
package unnamed;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Holds only final fields, so each invoke repeats the same PagerContent call; only the
 * MediaController argument can differ between invocations.
 */
public final class ContentLambda4 implements Function2 {
    public final Modifier modifier;
    public final PagerState pagerState;
    public final PagerPadding contentPadding;
    public final FrameTransformer frameTransformer;
    public final boolean enabled;
    public final DragScrollNode dragScrollNode;
    public final int count;
    public final float spacing;
    public final IntTransform intTransform;
    public final PageKeyFactory keyFactory;
    public final Alignment.VerticalAlignment verticalAlignment;
    public final ProcessState processState;
    public final ComposableLambdaWrapper content;
    /**
     * Raw flag words as given to the constructor; invoke never passes them to PagerContent
     * unchanged.
     */
    public final int changed;
    public final int changed1;

    public ContentLambda4(Modifier modifier2, PagerState pagerState, PagerPadding padding, FrameTransformer frameTransformer, boolean z, DragScrollNode dragScrollNode, int i, float f, IntTransform intTransform, PageKeyFactory keyFactory, Alignment.VerticalAlignment verticalAlignment, ProcessState processState, ComposableLambdaWrapper composableLambdaWrapper, int i2, int i3) {
        this.modifier = modifier2;
        this.pagerState = pagerState;
        this.contentPadding = padding;
        this.frameTransformer = frameTransformer;
        this.enabled = z;
        this.dragScrollNode = dragScrollNode;
        this.count = i;
        this.spacing = f;
        this.intTransform = intTransform;
        this.keyFactory = keyFactory;
        this.verticalAlignment = verticalAlignment;
        this.processState = processState;
        this.content = composableLambdaWrapper;
        this.changed = i2;
        this.changed1 = i3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument must be a MediaController and the second an Integer; a wrong type
        // throws ClassCastException, and a null second argument throws NullPointerException from
        // getClass, although its value is otherwise unused.
        MediaController mediaController = (MediaController) obj;
        ((Integer) obj2).getClass();
        Modifier modifier2 = this.modifier;
        PagerState pagerState = this.pagerState;
        PagerPadding padding = this.contentPadding;
        FrameTransformer frameTransformer = this.frameTransformer;
        boolean z = this.enabled;
        DragScrollNode dragScrollNode = this.dragScrollNode;
        int i = this.count;
        float f = this.spacing;
        IntTransform intTransform = this.intTransform;
        PageKeyFactory keyFactory = this.keyFactory;
        Alignment.VerticalAlignment verticalAlignment = this.verticalAlignment;
        ProcessState processState = this.processState;
        ComposableLambdaWrapper composableLambdaWrapper = this.content;
        // changed gets bit 0 set before the update, so 4 becomes 5, while changed1 goes through
        // without it.
        int iL = IntUtils.updateChangedFlags(this.changed | 1);
        int iL2 = IntUtils.updateChangedFlags(this.changed1);
        PagerKt.PagerContent(modifier2, pagerState, padding, frameTransformer, z, dragScrollNode, i, f, intTransform, keyFactory, verticalAlignment, processState, composableLambdaWrapper, mediaController, iL, iL2);
        return Unit.INSTANCE;
    }
}
