/*
 * Function2 adapter that takes a MediaController as its first argument and forwards it, with the
 * captured scope, target and delay, to GoTask.content.
 */
package unnamed;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class GoTaskInvoker implements Function2 {
    public final long $delayMillis;
    public final TaskScope $scope;
    public final Modifier $target;

    // The trailing int argument is not used
    public GoTaskInvoker(TaskScope taskScope, Modifier modifier2, long j, int i) {
        this.$scope = taskScope;
        this.$target = modifier2;
        this.$delayMillis = j;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        MediaController mediaController = (MediaController) obj;
        ((Integer) obj2).intValue();
        int flags = IntUtils.adjustFlags(1);
        GoTask.content(this.$scope, this.$target, this.$delayMillis, mediaController, flags);
        return Unit.INSTANCE;
    }
}
