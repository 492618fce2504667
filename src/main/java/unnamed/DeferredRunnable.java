/*
 * Runs one of three deferred UI actions, chosen by kind, and reads target, index and extra
 * differently for each. Kind 0 animates an expandable host's content height. Kind 1 reports an
 * IntentSender failure back through a result registry. Any other kind restyles the tabs of a
 * TabLayout around a selected position. All four values are fixed at construction, so the runnable
 * can be posted and run later.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.content.Intent;
import android.content.IntentSender;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;

import com.google.android.material.tabs.TabLayout;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class DeferredRunnable implements Runnable {
    // Selects which deferred action runs.
    public final byte kind;

    /**
     * The object acted on: an AnimatedHeightHost for kind 0, a result registry for kind 1, or a
     * TabLayout otherwise.
     */
    public final Object target;
    /**
     * The starting height for kind 0, the request code for kind 1, or the selected tab position
     * otherwise.
     */
    public final int index;
    /**
     * The layout params for kind 0, the SendIntentException for kind 1, or the TabStyler
     * otherwise.
     */
    public final Object extra;

    @Override // java.lang.Runnable
    public final void run() {
        int i = 0;
        Object extra = this.extra;
        int index = this.index;
        Object target = this.target;
        switch (this.kind) {
            case 0:
                int[] iArr = {index, 0};
                AnimatedHeightHost animatedHeightHost = (AnimatedHeightHost) target;
                ViewGroup.LayoutParams layoutParams = (ViewGroup.LayoutParams) extra;
                View contentView = animatedHeightHost.contentView;
                // Measures the content at its current exact width with unbounded height to find
                // its natural height, which becomes the animation's end value. For example, index
                // 0 and a measured 480 animate the height from 0 to 480 over 400 ms.
                contentView.measure(View.MeasureSpec.makeMeasureSpec(contentView.getWidth(), View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
                iArr[1] = contentView.getMeasuredHeight();
                ValueAnimator ofInt = ValueAnimator.ofInt(iArr);
                ofInt.setDuration(400L);
                ofInt.setInterpolator(new AccelerateDecelerateInterpolator());
                ofInt.addUpdateListener(new HeightUpdateListener(layoutParams, animatedHeightHost, (byte) 1));
                ofInt.addListener(new WrapContentHeightAnimatorListener(layoutParams, animatedHeightHost));
                ofInt.start();
                // Keeps the running animator on the host so that other code holding the host can
                // reach it.
                animatedHeightHost.animator = ofInt;
                Function1<AnimatedHeightHost.SheetState, Unit> function1 = animatedHeightHost.onStateChanged;
                if (function1 != null) {
                    function1.invoke(AnimatedHeightHost.SheetState.COLLAPSED);
                    return;
                }
                return;
            // Delivers result code 0 for request code index, with an Intent that carries the
            // exception under the action and extra names of the activity-result IntentSender
            // request contract.
            case 1:
                ((ComponentActivity$ResultRegistry) target).dispatchResult(index, 0, new Intent().setAction("androidx.activity.result.contract.action.INTENT_SENDER_REQUEST").putExtra("androidx.activity.result.contract.extra.SEND_INTENT_EXCEPTION", (IntentSender.SendIntentException) extra));
                return;
            default:
                TabLayout tabLayout = (TabLayout) target;
                TabStyler tabStyler = (TabStyler) extra;
                int tabCount = tabLayout.getTabCount();
                while (i < tabCount) {
                    TabLayout.Tab tab = tabLayout.getTabAt(i);
                    if (tab != null) {
                        // Only the tab at index gets the selected style; every other non-null tab
                        // gets the unselected style, so a previously selected tab is reset.
                        if (i == index) {
                            tabStyler.applySelectedTab(tab);
                        } else {
                            tabStyler.applyUnselectedTab(tab);
                        }
                    }
                    i++;
                }
                return;
        }
    }

    public DeferredRunnable(byte kind, int index, Object target, Object extra) {
        this.kind = kind;
        this.target = target;
        this.index = index;
        this.extra = extra;
    }
}
