/*
 * Adapts a two-argument callback into a call to one of two render functions, using arguments
 * captured at construction. kind, fixed by the constructor used, picks the target: 0 calls
 * ParamsUpdater.render and any other value calls SliderLayout.render. The first callback argument
 * is passed on as the Composer. The second must be a non-null Integer but is otherwise ignored.
 * The stored bits are passed on after their lowest bit is set and they go through
 * IntUtils.updateChangedFlags.
 */
package unnamed;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class DelegatingInvoker2 implements Function2 {
    public final Modifier owner;
    public final byte kind;
    public final boolean flag;
    public final Object first;
    public final Object second;
    public final CoroutineScopeRef serializer;
    public final int bits;
    public final Object third;

    /**
     * Sets kind 1. The sixth argument is kept in third and the fifth in serializer, and invoke
     * passes them to SliderLayout.render in that order.
     */
    public DelegatingInvoker2( Modifier owner,  SliderState2 state,  boolean enabled,  ModifierStateHolder registry,  CoroutineScopeRef snackbarHostState,  CoroutineScopeRef overlayEffectRef,  int paramAnnotation) {
        kind = 1;
        this.owner = owner;
        first = state;
        flag = enabled;
        second = registry;
        serializer = snackbarHostState;
        third = overlayEffectRef;
        bits = paramAnnotation;
    }

    /**
     * Sets kind 0. Here the fifth argument goes to third and the sixth to serializer, the reverse
     * of the other constructor.
     */
    public DelegatingInvoker2( Modifier owner,  Function0 state,  boolean hasSelection,  OutlineCreator onChangeRef,  FirstStateHolder startHandleInteractionSource,  CoroutineScopeRef snackbarHostState,  int paramAnnotation) {
        kind = 0;
        this.owner = owner;
        first = state;
        flag = hasSelection;
        second = onChangeRef;
        third = startHandleInteractionSource;
        serializer = snackbarHostState;
        bits = paramAnnotation;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        byte kind = this.kind;
        int bits = this.bits;
        Object third = this.third;
        Object second = this.second;
        Object first = this.first;
        switch (kind) {
            case 0:
                ((Integer) object2).getClass();
                ParamsUpdater.render(owner, (Function0) first,
                    flag, (OutlineCreator) second, (FirstStateHolder) third, serializer, (Composer) object, IntUtils.updateChangedFlags(bits | 0x1));
                return Unit.INSTANCE;
            // Covers kind 1 and any other non-zero kind.
            default:
                ((Integer) object2).getClass();
                SliderLayout.render(owner, (SliderState2) first,
                    flag, (ModifierStateHolder) second, serializer, (CoroutineScopeRef) third, (Composer) object, IntUtils.updateChangedFlags(bits | 0x1));
                return Unit.INSTANCE;
        }
    }
}
