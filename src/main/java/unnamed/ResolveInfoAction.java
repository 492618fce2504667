/*
 * Runs the shared action from WorkflowUtils with the stored context, resolve info, flag, label and
 * long value, then closes the scope it was handed.
 */
package unnamed;

import android.content.Context;
import android.content.pm.ResolveInfo;
import androidx.compose.ui.geometry.Offset;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ResolveInfoAction implements Function1 {
    public final Context context;
    public final ResolveInfo resolveInfo;
    public final boolean enabled;
    public final String label;
    public final long timeoutMillis;

    public ResolveInfoAction(Context context, ResolveInfo resolveInfo, boolean enabled, String label, long timeoutMillis) {
        this.context = context;
        this.resolveInfo = resolveInfo;
        this.enabled = enabled;
        this.label = label;
        this.timeoutMillis = timeoutMillis;
    }

    @Override
    public final Object invoke(Object p0) {
        ResourceScope resourceScope = (ResourceScope) p0;
        ActionRunner actionRunner = WorkflowUtils.DEFAULT_MEASURER;
        // The long timeoutMillis field is passed wrapped in an Offset, not as a plain number;
        // resourceScope.close() runs only after this call returns.
        actionRunner.invoke(this.context, this.resolveInfo, this.enabled, this.label, new Offset(this.timeoutMillis));
        resourceScope.close();
        return Unit.INSTANCE;
    }
}
