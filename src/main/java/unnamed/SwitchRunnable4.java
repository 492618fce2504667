/*
 * Runnable that performs one of many unrelated UI, billing, media, credential and camera actions,
 * chosen by a type byte fixed at construction. run switches on that byte, casts the stored target
 * to the class that case expects, and acts on it. Nothing is shared between cases. The only rule
 * is that each target must be paired with its matching type, or the cast fails with a
 * ClassCastException when the task runs.
 */
package unnamed;

import android.content.Context;
import android.os.Trace;
import android.util.Log;
import android.view.ActionMode;
import android.view.View;
import android.view.ViewParent;
import android.widget.ImageButton;

import androidx.core.widget.ContentLoadingProgressBar;
import androidx.credentials.playservices.controllers.identityauth.beginsignin.CredentialProviderBeginSignInController;
import androidx.credentials.playservices.controllers.identityauth.createpublickeycredential.CredentialProviderCreatePublicKeyCredentialController;
import androidx.credentials.playservices.controllers.identitycredentials.createdigitalcredential.CreateDigitalCredentialController;
import androidx.credentials.playservices.controllers.identitycredentials.createpasswordcredential.CreatePasswordCredentialController;
import androidx.credentials.playservices.controllers.identitycredentials.createpublickeycredential.CreatePublicKeyCredentialController;
import androidx.fragment.app.FragmentManager;
import androidx.media3.common.util.ListenerSet;
import androidx.media3.effect.DefaultHardwareBufferEffectsPipeline;
import androidx.media3.exoplayer.audio.AudioTrackAudioOutput;
import androidx.media3.exoplayer.audio.DefaultAudioSink;
import androidx.media3.exoplayer.dash.DashMediaSource;
import androidx.viewpager2.widget.ViewPager2;

import com.daltarel.freepik.R;
import com.daltarel.freepik.features.mycreations.presentation.ui.CreationDetailActivity;
import com.google.android.material.carousel.CarouselLayoutManager;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.revenuecat.purchases.amazon.AmazonBilling;
import com.revenuecat.purchases.google.BillingWrapper;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Objects;
import kotlin.Unit;
import kotlin.enums.EnumEntries;
import kotlin.jvm.functions.Function1;

public final class SwitchRunnable4 implements Runnable {
    /**
     * Selects the branch in run. Values 0 to 28 have their own cases, and every other byte,
     * negative ones included, goes to the default branch.
     */
    public final byte type;
    /**
     * Untyped so one class can carry every kind of target; each case casts it back.
     */
    public final Object target;

    // Always runs the item check of case 12; the token is not used.
    public SwitchRunnable4(ViewModelHolder viewModelHolder, ViewModelHolderToken token) {
        this.type = 12;
        this.target = viewModelHolder;
    }

    /**
     * The caller must pass a target whose class matches the case for b. Nothing is checked until
     * run.
     */
    public SwitchRunnable4(Object obj, byte b) {
        this.type = b;
        this.target = obj;
    }

    @Override
    public final void run() {
        switch (this.type) {
            // Restores the copy button's icon to ic_copy.
            case 0:
                ((ImageButton) ((DownloadBinding) this.target).copyButton).setImageResource(R.drawable.ic_copy);
                return;
            case 1:
                AmazonBilling.a((AmazonBilling) this.target);
                return;
            // Measures and lays out the owner, then checks for semantics changes. Each step gets
            // its own trace section, and try/finally keeps every begin paired with an end even
            // when a step throws.
            case 2:
                SemanticsHost semanticsHost = (SemanticsHost) this.target;
                Trace.beginSection("Compose:semantics:measureAndLayout");
                try {
                    semanticsHost.measureOwner.measureAndLayout(true);
                    Unit unit = Unit.INSTANCE;
                } finally {
                    Trace.endSection();
                }
                Trace.beginSection("Compose:semantics:checkForSemanticsChanges");
                try {
                    semanticsHost.checkForSemanticsChanges();
                } finally {
                    Trace.endSection();
                }
                // Reached only when both steps returned normally. If either step throws,
                // semanticsCheckPending stays true.
                semanticsHost.semanticsCheckPending = false;
                return;
            // Finishes the action mode if one is held; a null action mode makes this a no-op.
            case 3:
                ActionMode actionMode = ((ActionModeHolder) this.target).actionMode;
                if (actionMode != null) {
                    actionMode.finish();
                    return;
                }
                return;
            // Hides the sheet's root view; a null binding skips the call.
            case 4:
                AppDetailBottomSheetBinding appDetailBottomSheetBinding = ((AppDetailBottomSheet) this.target).binding;
                if (appDetailBottomSheetBinding != null) {
                    appDetailBottomSheetBinding.root.setVisibility(View.GONE);
                    return;
                }
                return;
            case 5:
                ReportPayload reportPayload = (ReportPayload) this.target;
                // Does nothing while CrashReporter is listed in CrashShield's pending reports.
                if (!CrashShield.pendingReports.contains(CrashReporter.class)) {
                    try {
                        CrashReporter.report(reportPayload);
                        return;
                    } catch (Throwable th) {
                        // A failure inside report is passed to CrashShield here instead of
                        // propagating out of run.
                        CrashShield.reportCrash(CrashReporter.class, th);
                        return;
                    }
                }
                return;
            case 6:
                AudioTrackAudioOutput.b((ListenerSet) this.target);
                return;
            case 7:
                AnchoredDragState anchoredDragState = (AnchoredDragState) this.target;
                AnimationHandles.AnimationController animationController = anchoredDragState.animationController;
                // Cancels only a controller that is still live, neither finished nor already
                // cancelled.
                if (animationController != null && !animationController.state.finished && !animationController.state.cancelled) {
                    animationController.cancel();
                }
                // Cleared in every path, including when no controller exists.
                anchoredDragState.pendingAnimation = null;
                return;
            case 8:
                Slider2 slider2 = (Slider2) this.target;
                int defaultStyle = Slider2.DEFAULT_STYLE;
                // Sets the active thumb index to -1, then invalidates so the slider redraws with
                // that state.
                slider2.setActiveThumbIndex(-1);
                slider2.invalidate();
                return;
            case 9:
                BillingWrapper.f((BillingWrapper) this.target);
                return;
            case 10:
                BillingWrapper.c((Function1) this.target);
                return;
            // Cancels the holder's coroutine scope, passing null as the cause.
            case 11:
                ScopeUtilsKt.cancelScope(((ScopeHolder) this.target).scope, null);
                return;
            // The first element of items must be a Collection, or this cast fails.
            case 12:
                ((Collection) ListUtils.first(((ViewModelHolder) this.target).items)).isEmpty();
                return;
            case 13:
                // The request is read when the task runs, not when it was scheduled, so whichever
                // request is current at that moment is notified. A null request skips both the log
                // and the callback.
                ProcessingRequest processingRequest = ((ScheduledDispatcher) this.target).handler.current;
                if (processingRequest != null) {
                    AppLogger.debug("ProcessingRequest", "onCaptureStarted: request ID = " + processingRequest.id);
                    processingRequest.callback.notifyStarted();
                    return;
                }
                return;
            // Requests layout and a redraw for the animated view, then for its parent, then layout
            // for the container.
            case 14:
                AnimatedHeightHost animatedHeightHost = (AnimatedHeightHost) this.target;
                animatedHeightHost.animatedView.requestLayout();
                animatedHeightHost.animatedView.invalidate();
                ViewParent parent = animatedHeightHost.animatedView.getParent();
                View view = null;
                // The parent may be a ViewParent that is not a View. In that case only the view
                // and the container are refreshed.
                if (parent instanceof View) {
                    view = (View) parent;
                }
                if (view != null) {
                    view.requestLayout();
                    view.invalidate();
                }
                animatedHeightHost.container.requestLayout();
                return;
            case 15:
                ((CarouselLayoutManager) this.target).e1();
                return;
            case 16:
                // Wires the style pager and the category tabs together.
                CinematicStyleSelectorFragment cinematicStyleSelectorFragment = (CinematicStyleSelectorFragment) this.target;
                // The whole setup is skipped when binding is null.
                if (cinematicStyleSelectorFragment.binding != null) {
                    ItemFormFieldSelectBinding itemFormFieldSelectBinding = cinematicStyleSelectorFragment.binding;
                    // The pager is the binding's titleText and the tab strip is its textField; the
                    // casts, not the field names, identify the views.
                    ViewPager2 viewPager = (ViewPager2) itemFormFieldSelectBinding.titleText;
                    CinematicStyleSelectorFragment.StylesPagerAdapter stylesPagerAdapter = cinematicStyleSelectorFragment.stylesAdapter;
                    // Fails with an uninitialized-property error if the adapter was never
                    // assigned.
                    if (stylesPagerAdapter == null) {
                        ObjectUtilsKt.throwUninitialized("pagerAdapter");
                        throw null;
                    }
                    // Must come before the TabLayoutMediator is attached, because attach throws
                    // when the ViewPager2 has no adapter.
                    viewPager.setAdapter(stylesPagerAdapter);
                    ItemFormFieldSelectBinding itemFormFieldSelectBinding2 = cinematicStyleSelectorFragment.binding;
                    ((ViewPager2) itemFormFieldSelectBinding2.titleText).registerOnPageChangeCallback(new PageChangeCallback(cinematicStyleSelectorFragment));
                    EnumEntries enumEntriesEntries = EffectCategory.ENTRIES;
                    ItemFormFieldSelectBinding itemFormFieldSelectBinding3 = cinematicStyleSelectorFragment.binding;
                    TabLayout mediatorTabLayout = (TabLayout) itemFormFieldSelectBinding3.textField;
                    ViewPager2 mediatorViewPager = (ViewPager2) cinematicStyleSelectorFragment.binding.titleText;
                    DispatchingCallback dispatchingCallback = new DispatchingCallback(cinematicStyleSelectorFragment, enumEntriesEntries, (byte) 2);
                    // attach creates one tab per adapter page and keeps the tab selection and the
                    // pager position in step.
                    new TabLayoutMediator(mediatorTabLayout, mediatorViewPager, dispatchingCallback).attach();
                    ItemFormFieldSelectBinding itemFormFieldSelectBinding4 = cinematicStyleSelectorFragment.binding;
                    // Runs after attach so that the tabs it resets already exist.
                    TabLayoutHelper.resetTabLayoutHeights((TabLayout) itemFormFieldSelectBinding4.textField);
                    Context context = cinematicStyleSelectorFragment.requireContext();
                    TabListener tabListener = new TabListener(Objects.requireNonNull(context));
                    ItemFormFieldSelectBinding itemFormFieldSelectBinding5 = cinematicStyleSelectorFragment.binding;
                    ((TabLayout) itemFormFieldSelectBinding5.textField).addOnTabSelectedListener(new TabSelectionListener5(tabListener));
                    ItemFormFieldSelectBinding itemFormFieldSelectBinding6 = cinematicStyleSelectorFragment.binding;
                    TabLayout tabLayout = (TabLayout) itemFormFieldSelectBinding6.textField;
                    ItemFormFieldSelectBinding itemFormFieldSelectBinding7 = cinematicStyleSelectorFragment.binding;
                    // Selects the first tab directly, then schedules the same selection through
                    // tabListener.
                    tabLayout.selectTab(((TabLayout) itemFormFieldSelectBinding7.textField).getTabAt(0), true);
                    tabListener.scheduleTabSelection((TabLayout) cinematicStyleSelectorFragment.binding.textField, 0);
                    return;
                }
                return;
            case 17:
                ((ColorPaletteFilterFragment) this.target).refreshPalette();
                return;
            // Makes the progress bar visible.
            case 18:
                ContentLoadingProgressBar contentLoadingProgressBar = (ContentLoadingProgressBar) this.target;
                int i = ContentLoadingProgressBar.c;
                System.currentTimeMillis();
                contentLoadingProgressBar.setVisibility(View.VISIBLE);
                return;
            case 19:
                ((ConversationVideoAdapter.VideoViewHolder) this.target).startPlayback();
                return;
            case 20:
                CreateDigitalCredentialController.$r8$lambda$vkKC_qUqVF9_wOBsyy__S1A6Hoo((CreateDigitalCredentialController) this.target);
                return;
            case 21:
                CreatePasswordCredentialController.$r8$lambda$YR__lKTBH2zm3HC5e7AY2lh5Xr0((CreatePasswordCredentialController) this.target);
                return;
            case 22:
                CreatePublicKeyCredentialController.$r8$lambda$6BTjUpmKVr3y_fTTYfRsim6m_5w((CreatePublicKeyCredentialController) this.target);
                return;
            // Shows details for the creation at the pager's current position.
            case 23:
                CreationDetailActivity creationDetailActivity = (CreationDetailActivity) this.target;
                ClickHandler5 clickHandler5 = creationDetailActivity.creationsAdapter;
                if (clickHandler5 == null) {
                    ObjectUtilsKt.throwUninitialized("creationsAdapter");
                    throw null;
                }
                CreationDetailBinding binding = creationDetailActivity.binding;
                // The adapter must be initialized, or the check above throws first; getItemAt
                // receives the pager's current index.
                creationDetailActivity.showCreationDetails(clickHandler5.getItemAt(((ViewPager2) binding.viewPager).getCurrentItem()));
                return;
            case 24:
                CredentialProviderBeginSignInController.$r8$lambda$XT5K_AZvAW1ghUnM_MzUj7fBAsk((CredentialProviderBeginSignInController) this.target);
                return;
            case 25:
                CredentialProviderCreatePublicKeyCredentialController.$r8$lambda$h1ZWD_XzS4_A2cK0LC8hIyymuW0((CredentialProviderCreatePublicKeyCredentialController) this.target);
                return;
            case 26:
                DashMediaSource.b((DashMediaSource) this.target);
                return;
            case 27:
                DefaultAudioSink.b((DefaultAudioSink) this.target);
                return;
            case 28:
                DefaultHardwareBufferEffectsPipeline.b((FirstLayoutSignal) this.target);
                return;
            // Every type byte outside 0 to 28 lands here.
            default:
                androidx.fragment.app.c.e transitionEffect = (androidx.fragment.app.c.e) this.target;
                // Logs only when FragmentManager verbose logging (level 2) is enabled.
                if (FragmentManager.isLoggingEnabled(2)) {
                    Log.v("FragmentManager", "Transition for all operations has completed");
                }
                // Passes the target to each entry of its c_3 list, in list order.
                for (androidx.fragment.app.c.f info : (ArrayList<androidx.fragment.app.c.f>) transitionEffect.c_3) {
                    info.a_4.c(transitionEffect);
                }
                return;
        }
    }
}
