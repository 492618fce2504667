/*
 * Adapts one-argument Kotlin callbacks to MainActivity, with kind choosing how the argument is
 * read. Kind 0 shows UserCredits in the menu, 1 sets the menu badge count, 2 refreshes the
 * activity, and any other value launches the permission modal coroutine when given false. Each
 * branch returns Unit.
 */
package unnamed;

import com.daltarel.freepik.features.host.presentation.ui.MainActivity;
import com.daltarel.freepik.features.host.presentation.ui.MainActivity$ShowPermissionModalCoroutine;

import java.util.Set;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class MainActivityCallback implements Function1 {
    /**
     * Fixed at construction, so one instance always takes the same branch.
     */
    public final byte kind;
    public final MainActivity activity;

    public MainActivityCallback(MainActivity mainActivity, byte b) {
        this.kind = b;
        this.activity = mainActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        MainActivity mainActivity = this.activity;
        switch (this.kind) {
            case 0: {
                UserCredits credits = (UserCredits) obj;
                Set<Integer> ids = MainActivity.ids;
                // Menu updates are skipped once the activity is destroyed or finishing, so late
                // callbacks leave it alone. Null credits are ignored too.
                if (credits != null && !mainActivity.isDestroyed() && !mainActivity.isFinishing()) {
                    mainActivity.getMenuProvider().setCredits(credits.current, credits.total);
                }
                return Unit.INSTANCE;
            }
            case 1: {
                // Unboxing here throws NullPointerException on a null argument.
                int intValue = (Integer) obj;
                Set<Integer> ids = MainActivity.ids;
                if (!mainActivity.isDestroyed() && !mainActivity.isFinishing()) {
                    mainActivity.getMenuProvider().setBadgeCount(intValue);
                }
                return Unit.INSTANCE;
            }
            case 2: {
                ((Boolean) obj).getClass();
                Set<Integer> ids = MainActivity.ids;
                // Refresh runs whatever the Boolean value is, and with no lifecycle check.
                mainActivity.refresh();
                return Unit.INSTANCE;
            }
            default: {
                boolean booleanValue = (Boolean) obj;
                Set<Integer> ids = MainActivity.ids;
                // Only false launches the modal, in the activity's lifecycle scope; true does
                // nothing.
                if (!booleanValue) {
                    CoroutineLauncher.launch(LifecycleScopes.from(mainActivity), null, null, new MainActivity$ShowPermissionModalCoroutine(mainActivity, null), 3);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
