/*
 * Bundles many small deferred actions into one Runnable. The constructor pairs a target object
 * with a byte code, and run() casts the target to the class that code expects, then performs one
 * UI update, state change or library call. If the target's real class does not match the code, the
 * cast throws ClassCastException. Codes 0 to 28 each have their own branch, and every other value
 * falls to the last one. Any throwable raised inside a branch, checked ones included, leaves run()
 * unchanged through rethrowUnchecked.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewParent;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.ContentLoadingProgressBar;
import androidx.credentials.playservices.controllers.identityauth.getsigninintent.CredentialProviderGetSignInIntentController;
import androidx.media3.effect.GlTextureFrame;
import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector;
import androidx.media3.exoplayer.audio.DefaultAudioSink;
import androidx.media3.exoplayer.source.preload.DefaultPreloadManager;
import androidx.viewpager2.widget.ViewPager2;

import com.daltarel.freepik.R;
import com.daltarel.freepik.features.checkout.presentation.ui.ChangePlanFragment;
import com.daltarel.freepik.features.mycreations.presentation.ui.CreationDetailActivity;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.google.firebase.inappmessaging.internal.ForegroundNotifier;
import com.google.firebase.perf.metrics.AppStartTrace;
import com.revenuecat.purchases.google.BillingWrapper;

import java.util.ArrayList;
import java.util.Objects;

public final class ViewActionRunnable implements Runnable {
    /**
     * Held as a byte, so only -128 to 127 can occur. Any value below 0 or above 28 takes the
     * default branch.
     */
    public final byte type;
    /**
     * The object the action works on. Its required class depends on type and is checked only when
     * run() casts it.
     */
    public final Object target;

    public ViewActionRunnable(Object target, byte type) {
        this.type = type;
        this.target = target;
    }

    @Override // java.lang.Runnable
    public final void run() {
        try {
            int i = this.type;
            Object obj = this.target;
            switch (i) {
                // Codes 0 and 1 both put the ic_copy drawable back on a view, one for a button
                // holder and one for an image holder.
                case 0:
                    CopyButtonHolder holder = (CopyButtonHolder) obj;
                    ((ImageButton) holder.copyButton).setImageResource(R.drawable.ic_copy);
                    return;
                case 1:
                    ImageViewHolder imageHolder = (ImageViewHolder) obj;
                    ((ImageView) imageHolder.imageView).setImageResource(R.drawable.ic_copy);
                    return;
                case 2:
                    DetailFragment detailFragment = (DetailFragment) obj;
                    // Nothing happens while the state has no item. When an item exists, the
                    // listener is told first if it is set, and the fragment reloads even when no
                    // listener is set.
                    ArgRange currentItem = detailFragment.getState().item;
                    if (currentItem != null) {
                        ItemListener itemListener = detailFragment.itemListener;
                        if (itemListener != null) {
                            itemListener.onItemSelected(currentItem);
                        }
                        detailFragment.reload();
                    }
                    return;
                // Codes 3, 6, 8, 14, 15, 16, 17, 25 and 28 only hand the target to a static member
                // of the matching class and add no logic here.
                case 3:
                    AppStartTrace.b((AppStartTrace) obj);
                    return;
                case 4:
                    ProgressItem item = (ProgressItem) obj;
                    CoroutineScopeUtils.cancelScope(item.value, null);
                    return;
                case 5:
                    SliderView slider = (SliderView) obj;
                    int defaultIndex = SliderView.DEFAULT_THUMB_INDEX;
                    // -1 matches no thumb position, so no thumb stays active, and invalidate()
                    // redraws the slider in that state.
                    slider.setActiveThumbIndex(-1);
                    slider.invalidate();
                    return;
                case 6:
                    BillingWrapper.c((OneArgFunction) obj);
                    return;
                case 7:
                    LayoutRefresher refresher = (LayoutRefresher) obj;
                    View targetView = refresher.targetView;
                    // Layout is requested on three levels: the view, its direct parent and the
                    // refresher's container. A size change inside the view is then re-measured by
                    // the layouts that enclose it.
                    targetView.requestLayout();
                    targetView.invalidate();
                    ViewParent parent = targetView.getParent();
                    View parentView = null;
                    // A ViewParent need not be a View, as at the root of a window, so only a View
                    // parent is re-laid out and redrawn.
                    if (parent instanceof View) {
                        parentView = (View) parent;
                    }
                    if (parentView != null) {
                        parentView.requestLayout();
                        parentView.invalidate();
                    }
                    refresher.container.requestLayout();
                    return;
                case 8:
                    ChangePlanFragment.runPendingAction((ChangePlanFragment) obj);
                    return;
                case 9:
                    FilterSearchFragment searchFragment = (FilterSearchFragment) obj;
                    FilterInputHolder filterInputHolder = searchFragment.inputHolder;
                    // When inputHolder is null, the whole pager and tab setup is skipped.
                    if (filterInputHolder != null) {
                        FilterSearchFragment.PagerAdapter pagerAdapter = searchFragment.pagerAdapter;
                        // A missing adapter is reported through NullChecks.throwUninitialized with
                        // the field name pagerAdapter, before the pager is touched.
                        if (pagerAdapter == null) {
                            NullChecks.throwUninitialized("pagerAdapter");
                            throw null;
                        }
                        ((ViewPager2) filterInputHolder.pager).setAdapter(pagerAdapter);
                        // Each getClass() on the re-read inputHolder field fails fast with
                        // NullPointerException if the field became null between steps.
                        searchFragment.inputHolder.getClass();
                        ((ViewPager2) searchFragment.inputHolder.pager).b(new PageChangeListener(searchFragment));
                        searchFragment.inputHolder.getClass();
                        TabLayout tabLayout = (TabLayout) searchFragment.inputHolder.tabLayout;
                        searchFragment.inputHolder.getClass();
                        ViewPager2 pagerView = (ViewPager2) searchFragment.inputHolder.pager;
                        EntryList tabEntries = FilterTabs.entries;
                        // The tab mediator is built only after the pager has its adapter. Its
                        // TabConfigurator is made from FilterTabs.entries.
                        TabConfigurator tabConfigurator = new TabConfigurator(searchFragment, tabEntries, (byte) 1);
                        new TabLayoutMediator(tabLayout, pagerView, tabConfigurator).a();
                        searchFragment.inputHolder.getClass();
                        TabLayoutUtils.configure((TabLayout) searchFragment.inputHolder.tabLayout);
                        Context safeContext = (Context) Objects.requireNonNull(searchFragment.requireContext());
                        // One TabSelector built on the fragment's context is used twice: through
                        // the TabSelectedListener it is registered on the tab layout, and directly
                        // for the first tab below.
                        TabSelector tabSelector = new TabSelector(safeContext);
                        searchFragment.inputHolder.getClass();
                        ((TabLayout) searchFragment.inputHolder.tabLayout).a(new TabSelectedListener(tabSelector));
                        searchFragment.inputHolder.getClass();
                        TabLayout tabLayout3 = (TabLayout) searchFragment.inputHolder.tabLayout;
                        searchFragment.inputHolder.getClass();
                        // The tab at index 0 is fetched and passed back to the tab layout with
                        // true, and TabSelector is then given the same index 0.
                        tabLayout3.k(((TabLayout) searchFragment.inputHolder.tabLayout).h(0), true);
                        searchFragment.inputHolder.getClass();
                        tabSelector.selectTab((TabLayout) searchFragment.inputHolder.tabLayout, 0);
                        return;
                    }
                    return;
                case 10:
                    ((CommentImagePinDialog) obj).updateLayout();
                    return;
                case 11:
                    ContentLoadingProgressBar progressBar = (ContentLoadingProgressBar) obj;
                    int ignored = ContentLoadingProgressBar.c;
                    // GONE hides the bar and also frees its layout space.
                    progressBar.setVisibility(View.GONE);
                    return;
                case 12:
                    CreationDetailActivity activity = (CreationDetailActivity) obj;
                    // If tryOpenComments returns false, a CardHighlightAction with code 18 is
                    // posted on the pager to run 600 milliseconds later. If it returns true,
                    // nothing is posted.
                    if (!CreationDetailActivity.tryOpenComments(activity)) {
                        ViewPager2 pager = (ViewPager2) activity.binding.pager;
                        pager.postDelayed(new CardHighlightAction(activity, (byte) 18), 600L);
                        return;
                    }
                    return;
                case 13:
                    ((TextView) ((StatusHolder) obj).messageView).setVisibility(View.GONE);
                    return;
                case 14:
                    CredentialProviderGetSignInIntentController.$r8$lambda$jARvyOoIjsftj6YUKJyjuXIVkpY((CredentialProviderGetSignInIntentController) obj);
                    return;
                case 15:
                    DefaultAnalyticsCollector.R((DefaultAnalyticsCollector) obj);
                    return;
                case 16:
                    DefaultAudioSink.b((DefaultAudioSink) obj);
                    return;
                case 17:
                    DefaultPreloadManager.k((DefaultPreloadManager) obj);
                    return;
                case 18:
                    // The element slot may hold no callback, and only a non-null NoArgFunction is
                    // invoked.
                    NoArgFunction callback = (NoArgFunction) ((UriSource) obj).element;
                    if (callback != null) {
                        callback.invoke();
                        return;
                    }
                    return;
                case 19:
                    ListDispatcher.dispatch(4, (ArrayList) obj);
                    return;
                case 20:
                    ((ResourceHandle) obj).close();
                    return;
                case 21:
                    ((RefreshableScreen) obj).refresh();
                    return;
                case 22:
                    ValueConsumer consumer = (ValueConsumer) obj;
                    EmptyItems emptyItems = EmptyItems.INSTANCE;
                    // The consumer gets a ListUpdate wrapping the shared EmptyItems instance,
                    // never null.
                    consumer.accept(new ListUpdate(emptyItems));
                    return;
                case 23:
                    ((TaskQueue.Task) obj).execute();
                    return;
                case 24:
                    ProjectsFragment projectsFragment = (ProjectsFragment) obj;
                    ProjectsContentAdapter projectsContentAdapter = projectsFragment.contentAdapter;
                    // The fragment's back-press callback is stored on its content adapter. If
                    // contentAdapter is null, this line throws NullPointerException.
                    projectsContentAdapter.callback = projectsFragment.backPressedCallback;
                    return;
                case 25:
                    ForegroundNotifier.a((ForegroundNotifier) obj);
                    return;
                case 26:
                    ImpressionHolder.ViewHolder impressionHolder = (ImpressionHolder.ViewHolder) obj;
                    // Sizes are looked up by the holder's current absolute position, and a missing
                    // pair changes nothing. For example, a stored pair (120, 80) at position 3
                    // makes the holder at position 3 call setSize(120, 80).
                    int adapterPosition = impressionHolder.getAbsoluteAdapterPosition();
                    ValuePair<Integer, Integer> itemSize = impressionHolder.this$0.sizes.get(adapterPosition);
                    if (itemSize != null) {
                        impressionHolder.layoutManager.setSize(((Number) itemSize.first()).intValue(), ((Number) itemSize.second()).intValue());
                        return;
                    }
                    return;
                case 27:
                    ThumbnailAdapter.ViewHolder thumbnailHolder = (ThumbnailAdapter.ViewHolder) obj;
                    // Same lookup as code 26, but the pair's first and second values go to the
                    // holder's adapter instead of a layout manager.
                    int thumbPosition = thumbnailHolder.getAbsoluteAdapterPosition();
                    ValuePair<Integer, Integer> thumbSize = thumbnailHolder.this$0.sizes.get(thumbPosition);
                    if (thumbSize != null) {
                        thumbnailHolder.adapter.setSize(((Number) thumbSize.first()).intValue(), ((Number) thumbSize.second()).intValue());
                        return;
                    }
                    return;
                case 28:
                    GlTextureFrame.b((GlTextureFrame) obj);
                    return;
                default:
                    ((ImageView) ((CheckoutSuccessScreenFragment.ImageView) obj).binding.image).setVisibility(View.INVISIBLE);
                    return;
            }
        } catch (Throwable thrown) {
            // rethrowUnchecked always throws, so the RuntimeException it is typed to return is
            // never produced, and the throw keyword only lets run() end on this line.
            throw rethrowUnchecked(thrown);
        }
    }

    // Rethrows any exception, checked or not, without declaring it.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // Type erasure makes this cast unchecked at runtime, so the original throwable propagates
        // with its own class and stack trace. At the call site T is inferred as RuntimeException,
        // so run() declares no checked exceptions.
        throw (T) thrown;
    }
}
