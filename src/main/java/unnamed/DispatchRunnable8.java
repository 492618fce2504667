/*
 * Runs one of several deferred actions on two stored objects, with the byte kind choosing the
 * action and the casts applied. Kind 0 parses a builder's text into a status for a controller.
 * Kind 1 resumes a continuation with a failure, kind 2 resets a tab layout to its first tab, kind
 * 3 emits an event and any other kind passes an availability value to a consumer.
 */
package unnamed;

import com.google.android.material.tabs.TabLayout;
import com.google.ar.core.ArCoreApk;

import java.util.function.Consumer;
import kotlin.Unit;

public final class DispatchRunnable8 implements Runnable {

    public final byte kind;
    public final Object first, second;

    /**
     * Kind 0 stores the builder in first and the controller in second.
     */
    public DispatchRunnable8(Controller2 controller, StringBuilder builder) {
        this.kind = 0;
        this.second = controller;
        this.first = builder;
    }

    public DispatchRunnable8(Object mAdapter, Object tabConfigurationStrategy, byte kind) {
        this.kind = kind;
        this.first = mAdapter;
        this.second = tabConfigurationStrategy;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                Controller2 controller = (Controller2) this.second;
                StringBuilder current = (StringBuilder) this.first;
                controller.setStatus(ConnectionStatus.DEFAULT.parse(current.toString()), true);
                return;
            case 1:
                // Resumes the intercepted continuation with a failure result that wraps the stored
                // throwable.
                ContinuationHelpers.intercepted((Continuation3) this.first).resumeWith(ResultKt2.createFailure((Throwable) second));
                return;
            case 2:
                TabListener tabListener = (TabListener) this.second;
                TabLayout tabLayout = ((MyCreationsBinding) (ViewBinding) first).tabLayout;
                int tabCount = tabLayout.getTabCount();
                // Styles every existing tab as unselected first, so that only tab 0 ends up with
                // the selected style.
                for (int i = 0; i < tabCount; i++) {
                    TabLayout.Tab tabAt = tabLayout.getTabAt(i);
                    if (tabAt != null) {
                        tabListener.applyUnselectedTab(tabAt);
                    }
                }
                TabLayout.Tab tabAt2 = tabLayout.getTabAt(0);
                if (tabAt2 != null) {
                    tabListener.applySelectedTab(tabAt2);
                }
                // Selects tab 0 even when it is null, which getTabAt returns for an empty layout.
                tabLayout.selectTab(tabLayout.getTabAt(0), true);
                return;
            case 3:
                ContinuationResumer continuationResumer = (ContinuationResumer) this.second;
                continuationResumer.emit((Event2) this.first, Unit.INSTANCE);
                return;
            default:
                ((Consumer) this.first).accept((ArCoreApk.Availability) this.second);
                return;
        }
    }

}
