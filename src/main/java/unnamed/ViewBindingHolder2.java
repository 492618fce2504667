/*
 * Packs four untyped fields that each constructor fills for an unrelated role: a view binding with
 * children in constructor-specific slots, a set of snapshot hooks read back through the
 * SnapshotHooks getters, a replay buffer tied to a directory, or a table of pending expiry
 * timeouts. Each getter and method casts the fields to the types one particular constructor
 * stores, so it is valid only on instances from that constructor. The two inflate helpers check
 * required children in order and throw with the resource name of the first one missing.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.daltarel.freepik.R;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.tabs.TabLayout;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import kotlin.Unit;

public final class ViewBindingHolder2 implements ViewBinding, SnapshotHooks {
    public final Object primary;
    public final Object secondary;
    public final Object replays;
    public final Object pending;

    /**
     * The view is inflated without attaching it. The call at the end resolves to the generic
     * four-argument constructor, so the scroll root goes to primary, the close button to
     * secondary, the list to replays and the title to pending.
     */
    public static ViewBindingHolder2 inflateUseImageBottomSheet(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        View inflate = layoutInflater.inflate(R.layout.fragment_use_image_bottom_sheet, viewGroup, false);
        int i = R.id.closeButtonIv;
        View findViewByIdInTree = androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.closeButtonIv);
        if (findViewByIdInTree != null) {
            i = R.id.recyclerView;
            RecyclerView recyclerView = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.recyclerView);
            if (recyclerView != null) {
                i = R.id.titleTv;
                TextView textView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.titleTv);
                if (textView != null) {
                    return new ViewBindingHolder2((NestedScrollView) inflate, findViewByIdInTree, recyclerView, textView);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    /**
     * Unlike the generic constructor, this one stores the root in replays rather than in primary.
     */
    public ViewBindingHolder2(ConstraintLayout constraintLayout, View view, Object obj, Object obj2) {
        this.replays = constraintLayout;
        this.primary = view;
        this.secondary = obj;
        this.pending = obj2;
    }

    /**
     * The check icon is looked up only to make it required and is not stored. The constructor call
     * resolves to the generic one, giving primary the root, secondary the content, replays the
     * header and pending the title.
     */
    public static ViewBindingHolder2 inflateAgentToolGroup(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        View inflate = layoutInflater.inflate(R.layout.item_agent_tool_group, viewGroup, false);
        int i = R.id.agentToolGroupCheck;
        if (((ImageView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.agentToolGroupCheck)) != null) {
            i = R.id.agentToolGroupContent;
            LinearLayout linearLayout = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.agentToolGroupContent);
            if (linearLayout != null) {
                i = R.id.agentToolGroupHeader;
                LinearLayout linearLayout2 = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.agentToolGroupHeader);
                if (linearLayout2 != null) {
                    i = R.id.agentToolGroupTitleTv;
                    TextView textView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.agentToolGroupTitleTv);
                    if (textView != null) {
                        return new ViewBindingHolder2((LinearLayout) inflate, linearLayout, linearLayout2, textView);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    /**
     * This constructor keeps the outer coordinator in pending and the toolbar in replays.
     */
    public ViewBindingHolder2(CoordinatorLayout coordinatorLayout, TextView textView, CoordinatorLayout coordinatorLayout2, MaterialToolbar materialToolbar) {
        this.pending = coordinatorLayout;
        this.primary = textView;
        this.secondary = coordinatorLayout2;
        this.replays = materialToolbar;
    }

    /**
     * Valid only when secondary holds a TriFunction; any other stored type makes the cast throw
     * ClassCastException.
     */
    @Override // unnamed.SnapshotHooks
    public TriFunction getOnEnterHook() {
        return (TriFunction) this.secondary;
    }

    @Override // unnamed.SnapshotHooks
    public TriFunction getExceptionHook() {
        return (TriFunction) this.pending;
    }

    @Override // unnamed.SnapshotHooks
    public TriFunction getSelectHook() {
        return (TriFunction) this.replays;
    }

    @Override // unnamed.SnapshotHooks
    public Object getDefaultValue() {
        return this.primary;
    }

    /**
     * Fills the fields in declaration order. This is the layout the SnapshotHooks getters read:
     * primary is the default value, secondary the on-enter hook, replays the select hook and
     * pending the exception hook.
     */
    public ViewBindingHolder2(Object obj, Object obj2, Object obj3, Object obj4) {
        this.primary = obj;
        this.secondary = obj2;
        this.replays = obj3;
        this.pending = obj4;
    }

    /**
     * The ConstraintLayout root is accepted but not stored.
     */
    public ViewBindingHolder2(ConstraintLayout constraintLayout, MaterialButton materialButton, View view, View view2, Object obj) {
        this.primary = materialButton;
        this.replays = view;
        this.secondary = view2;
        this.pending = obj;
    }

    /**
     * The FrameLayout root goes into secondary, and primary takes the LinearLayout.
     */
    public ViewBindingHolder2(FrameLayout frameLayout, LinearLayout linearLayout, TextView textView, TextView textView2) {
        this.secondary = frameLayout;
        this.primary = linearLayout;
        this.replays = textView;
        this.pending = textView2;
    }

    public ViewBindingHolder2(ConstraintLayout constraintLayout, View view, TabLayout tabLayout, ViewPager2 viewPager2) {
        this.replays = constraintLayout;
        this.secondary = view;
        this.primary = tabLayout;
        this.pending = viewPager2;
    }

    public ViewBindingHolder2(ConstraintLayout constraintLayout, ShapeableImageView shapeableImageView, TextView textView, View view) {
        this.replays = constraintLayout;
        this.primary = shapeableImageView;
        this.pending = textView;
        this.secondary = view;
    }

    public ViewBindingHolder2(MaterialCardView materialCardView, MaterialCardView materialCardView2, ShapeableImageView shapeableImageView, LinearLayout linearLayout) {
        this.secondary = materialCardView;
        this.replays = materialCardView2;
        this.pending = shapeableImageView;
        this.primary = linearLayout;
    }

    /**
     * The first ViewGroup is not stored. The other four arguments fill primary, secondary, replays
     * and pending in that order.
     */
    public ViewBindingHolder2(ViewGroup viewGroup, View view, View view2, ViewGroup viewGroup2, View view3) {
        this.primary = view;
        this.secondary = view2;
        this.replays = viewGroup2;
        this.pending = view3;
    }

    /**
     * In the replay-buffer role, replays is the list of buffered entries and pending is a private
     * lock guarding it. Construction ends by wiping and recreating the directory, so files left on
     * disk are discarded at creation.
     */
    public ViewBindingHolder2(AppConfig options, File replayDir) {
        this.primary = options;
        this.secondary = replayDir;
        this.replays = new ArrayList<>();
        this.pending = new Object();
        clearReplayBuffer();
    }

    /**
     * In the expiry-scheduling role the two fields swap jobs compared with the replay buffer:
     * replays is the lock, and pending maps each source to its scheduled timeout runnable.
     */
    public ViewBindingHolder2(AnalyticsTracking scheduler, WorkTarget target) {
        this.primary = scheduler;
        this.secondary = target;
        this.replays = new Object();
        this.pending = new LinkedHashMap<>();
    }

    /**
     * Valid only on instances from the AppConfig constructor. Each failure is logged and
     * swallowed. A failed delete therefore still lets mkdirs run, and the in-memory list is
     * cleared whatever happened on disk.
     */
    public void clearReplayBuffer() {
        File replayDir = (File) this.secondary;
        try {
            if (replayDir.exists()) {
                FileInfo.deleteRecursively(replayDir);
            }
        } catch (Throwable e) {
            ((AppConfig) this.primary).logger.log("Error deleting replay buffer directory: " + e);
        }
        try {
            ((File) this.secondary).mkdirs();
        } catch (Throwable e) {
            ((AppConfig) this.primary).logger.log("Error trying to create replay buffer folder: " + e);
        }
        // The list is cleared under the same pending lock that bufferedCount takes.
        synchronized (this.pending) {
            ((ArrayList) this.replays).clear();
            Unit unit = Unit.INSTANCE;
        }
    }

    /**
     * Valid only on instances from the scheduler constructor. The map entry is written under the
     * lock, and the delayed run is scheduled after the lock is released.
     */
    public void scheduleReplayExpiry(SourceHolder5 source) {
        source.getClass();
        AnimationEndListener3 timeout = new AnimationEndListener3(this, source, (byte) 10);
        synchronized (this.replays) {
            ((LinkedHashMap) this.pending).put(source, timeout);
        }
        // 90 minutes
        ((AnalyticsTracking) this.primary).scheduleDelayed(timeout, 5400000L);
    }

    /**
     * The runnable is removed under the lock and cancelled outside it. A source that was never
     * scheduled, or was already cancelled, has no entry, so nothing is cancelled.
     */
    public void cancelReplay(SourceHolder5 source) {
        source.getClass();
        Runnable runnable;
        synchronized (this.replays) {
            runnable = (Runnable) ((LinkedHashMap) this.pending).remove(source);
        }
        if (runnable != null) {
            ((AnalyticsTracking) this.primary).cancel(runnable);
        }
    }

    /**
     * Reads the size under the same lock that clearReplayBuffer uses, so a concurrent clear is
     * seen either wholly before or wholly after the read.
     */
    public int bufferedCount() {
        int size;
        synchronized (this.pending) {
            size = ((ArrayList) this.replays).size();
        }
        return size;
    }
}
