/*
 * A no-argument function that holds one long value and one target, and branches on a byte code to
 * call a different method with that value. Most branches return the result of the call. Branches 1
 * and 2 run their call for its effect and return Unit.
 */
package unnamed;

import com.daltarel.freepik.features.mycreations.presentation.ui.CreationDetailActivity;
import com.daltarel.freepik.features.mycreations.presentation.ui.CreationDetailViewModel;

import java.util.Map;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DispatchingLambda2 implements Function0 {
    public final byte kind;
    public final long value;
    public final Object target;

    /**
     * This constructor always sets code 4, which pairs the value with an l2 target.
     */
    public DispatchingLambda2(long value, bo.app.l2 target) {
        this.kind = 4;
        this.value = value;
        this.target = target;
    }

    public DispatchingLambda2(Object target, long value, byte kind) {
        this.kind = kind;
        this.target = target;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        byte kind = this.kind;
        long value = this.value;
        Object target = this.target;
        switch (kind) {
            case 0:
                // Casts the target to BrushFactory and then to TransformedBrush, and returns the
                // shader made from the value.
                return ((TransformedBrush) ((BrushFactory) target)).createShader_uvyYCjk(value);
            case 1:
                ((bo.app.ci) ((ComponentProvider) target).getComponent()).t.a(value);
                return Unit.INSTANCE;
            case 2:
                CreationDetailActivity activity = (CreationDetailActivity) target;
                int stable = CreationDetailActivity.STABLE;
                activity.getViewModel()
                        .onEvent(
                                new CreationDetailViewModel.CreationDetailEvent.UndoDelete(value));
                return Unit.INSTANCE;
            case 3:
                return bo.app.kd.a((Map.Entry) target, value);
            case 4:
                return bo.app.l2.a(
                        value, (bo.app.l2) target);
            case 5:
                return bo.app.y7.a(
                        (bo.app.y7) target, value);
            default:
                // Any code above 5 lands here, and the target must be a ke.
                return bo.app.y7.a((bo.app.ke) target, value);
        }
    }
}
