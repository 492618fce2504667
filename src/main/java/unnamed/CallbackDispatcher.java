/*
 * Lets one class serve as many unrelated listener interfaces, so a single instance can be
 * registered wherever one of them is needed. Each method casts target to the type it expects, then
 * either works on it directly or hands it to a static helper. Only run, onApplyWindowInsets,
 * onActivityResult and onMenuItemClick read mode to choose a branch. The other methods have a
 * single body, so an instance only works if target matches what that method casts to. The
 * constructor taking an ActivityLifecycleIntegration fixes mode at 27, ignores the integration and
 * keeps only the TrackQuery.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.webkit.ValueCallback;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.camera.view.PreviewView;
import androidx.fragment.app.Fragment;
import androidx.media3.datasource.cache.CacheWriter;
import androidx.media3.exoplayer.offline.ProgressiveDownloader;
import androidx.media3.exoplayer.trackselection.ExoTrackSelection;
import androidx.media3.exoplayer.trackselection.RandomTrackSelection;
import androidx.media3.exoplayer.trackselection.TrackSelectionUtil;

import com.daltarel.freepik.R;
import com.daltarel.freepik.core.platform.views.RoundedCornerLayout;
import com.daltarel.freepik.features.create.presentation.ui.UseCaseCategoryActivity;
import com.daltarel.freepik.features.searcher.presentation.ui.SearchActivity;
import com.daltarel.freepik.features.trash.presentation.ui.TrashActivity;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.internal.CheckableImageButton;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.crashlytics.internal.CrashlyticsRemoteConfigListener;
import com.google.firebase.crashlytics.internal.RemoteConfigDeferredProxy;
import com.google.firebase.crashlytics.internal.common.SessionReportingCoordinator;
import com.google.firebase.inappmessaging.internal.MetricsLoggerClient;
import com.google.firebase.inappmessaging.internal.injection.modules.TransportClientModule;
import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;
import com.google.firebase.perf.config.RemoteConfigManager;

import io.sentry.android.core.ActivityLifecycleIntegration;
import io.sentry.android.replay.ReplayIntegration;

import java.util.ArrayList;
import kotlin.Unit;

// Shared callback object; mode selects which callback body runs for the target.
public final class CallbackDispatcher implements FragmentResults.Listener, Transformer2, CacheWriter.ProgressListener, TrackSelectionUtil.AdaptiveTrackSelectionFactory, Deferred.DeferredHandler, OnFailureListener, Scopes.Callback, ActivityResultCallback, io.sentry.util.h.a, WindowInsetsListener, Continuation, CheckableImageButton.a, InvocableAction, CompletionListener, MetricsLoggerClient.EngagementMetricsLoggerInterface, Toolbar.h, FlashSession.Listener, com.google.android.material.tabs.c.b, ImageReaderProxy.OnImageAvailableListener, OnCompleteListener, ResultCallback {
    /**
     * Read only by the switch statements. The cases used are 0, 7, 9, 11, 22, 27 and 28, and any
     * other value falls to the default branch of whichever switch runs.
     */
    public final byte mode;
    /**
     * The object each callback acts on. Its required type depends on the method invoked and, for
     * the switching methods, on mode; a mismatch fails with ClassCastException at the cast.
     */
    public final Object target;
    /**
     * Logs a warning when no listener is pending but still calls completePendingListener. Both
     * steps run under the wrapper's lock, so they cannot interleave with other code synchronized
     * on that lock.
     */
    @Override
    public void onCompleted() {
        ScreenFlashWrapper screenFlashWrapper = (ScreenFlashWrapper) this.target;
        synchronized (screenFlashWrapper.lock) {
            if (screenFlashWrapper.pendingListener == null) {
                AppLogger.warn("ScreenFlashWrapper", "apply: pendingListener is null!");
            }
            screenFlashWrapper.completePendingListener();
            Unit unit = Unit.INSTANCE;
        }
    }

    /**
     * Ignores its argument, passes PreviewView.e.STREAMING to the target's b method and returns
     * null.
     */
    @Override
    public Object apply(Object obj) {
        ((androidx.camera.view.a) this.target).b(PreviewView.e.STREAMING);
        return null;
    }

    @Override
    public void run(ScopeApi scope) {
        // Mode 27 runs a transaction step built from the TrackQuery and this scope. Mode 28 stores
        // the scope's breadcrumbs in the holder's element, so the caller can read them after run
        // returns. Any other mode sets the SDK info from the target's c field.
        switch (this.mode) {
            case 27:
                scope.withTransaction(new io.sentry.android.core.f((TrackQuery) this.target, scope, (byte) 0));
                return;
            case 28:
                ValueHolder6 valueHolder6 = (ValueHolder6) this.target;
                // This call serves only as a null check: a null scope throws NullPointerException
                // here, before the holder is touched.
                scope.getClass();
                valueHolder6.element = scope.getBreadcrumbs();
                return;
            default:
                int replayState = ReplayIntegration.p_2;
                scope.getClass();
                scope.setSdkInfo(((ReplayIntegration.d) this.target).c);
                return;
        }
    }

    @Override
    public void c() {
        // Reuses the button's content description as its tooltip text, so both show the same
        // string after this runs.
        CheckableImageButton checkableImageButton = ((IconButtonHolder) this.target).iconButton;
        TooltipHelper.setTooltipText(checkableImageButton, checkableImageButton.getContentDescription());
    }

    @Override
    public ExoTrackSelection createAdaptiveTrackSelection(ExoTrackSelection.Definition definition) {
        return RandomTrackSelection.Factory.a((RandomTrackSelection.Factory) this.target, definition);
    }

    /**
     * Forwards the newest image to the frame consumer, and nothing is forwarded when
     * acquireLatestImage returns null. An IllegalStateException from the reader is caught rather
     * than propagated, and it is logged only if logging at level 6 is enabled for the tag.
     */
    @Override
    public void onImageAvailable(ImageReaderProxy imageReaderProxy) {
        FrameForwarder frameForwarder = (FrameForwarder) this.target;
        try {
            androidx.camera.core.c image = imageReaderProxy.acquireLatestImage();
            if (image != null) {
                frameForwarder.frameConsumer.onFrame(image);
                return;
            }
        } catch (IllegalStateException unused) {
            if (AppLogger.isLoggable(6, "CXCP")) {
                io.sentry.android.core.d1.c("CXCP", "Failed to acquire latest image");
            }
        }
    }

    @Override
    public Object f() {
        return ((LazyValueSource) this.target).compute();
    }

    @Override
    public Object g() {
        return ScopeOptions.resolve((ScopeOptions) this.target);
    }

    /**
     * Builds a custom view for the tab at this position. It inflates the item layout against the
     * tab strip, hides the icon and labels the view with the category title at that position. The
     * label is null while no adapter is set, and a position outside the category list makes get
     * throw.
     */
    @Override
    public void h(TabLayout.f tab, int position) {
        UseCaseCategoryActivity useCaseCategoryActivity = (UseCaseCategoryActivity) this.target;
        int defaultTabIndex = UseCaseCategoryActivity.DEFAULT_TAB_INDEX;
        LayoutInflater inflater = LayoutInflater.from(useCaseCategoryActivity);
        LayoutBinding layoutBinding = useCaseCategoryActivity.binding;
        layoutBinding.getClass();
        PreviewViews previewViews = PreviewViews.inflate(inflater, (TabLayout) layoutBinding.tabsView);
        ((ImageView) previewViews.iconView).setVisibility(View.GONE);
        TextView textView = (TextView) previewViews.labelView;
        UseCaseCategories categories = useCaseCategoryActivity.categoriesAdapter;
        textView.setText(categories != null ? categories.categories.get(position).title : null);
        tab.a((RoundedCornerLayout) previewViews.rootView);
    }

    @Override
    public void handle(Provider provider) {
        RemoteConfigDeferredProxy.a((CrashlyticsRemoteConfigListener) this.target, provider);
    }

    @Override
    public void onResult(Bundle bundle, String str) {
        TagsPickerBottomSheet.applyCreatedTagResult((TagsPickerBottomSheet) this.target, str, bundle);
    }

    @Override
    public WindowInsetsData onApplyWindowInsets(View view, WindowInsetsData insetsData) {
        switch (this.mode) {
            // Sets the bottom inset for 519 as bottom padding on both the form and the bottom
            // containers, keeping their other paddings. It returns CONSUMED instead of the
            // incoming insets.
            case 9:
                com.daltarel.freepik.features.login.presentation.ui.LoginFragment loginFragment = (com.daltarel.freepik.features.login.presentation.ui.LoginFragment) this.target;
                view.getClass();
                Insets2 insets = insetsData.impl.getInsets(519);
                insets.getClass();
                LoginBinding binding = loginFragment.binding;
                binding.getClass();
                View formContainer = binding.formContainer;
                formContainer.setPadding(formContainer.getPaddingLeft(), formContainer.getPaddingTop(), formContainer.getPaddingRight(), insets.bottom);
                LoginBinding binding2 = loginFragment.binding;
                binding2.getClass();
                View bottomContainer = binding2.bottomContainer;
                bottomContainer.setPadding(bottomContainer.getPaddingLeft(), bottomContainer.getPaddingTop(), bottomContainer.getPaddingRight(), insets.bottom);
                return WindowInsetsData.CONSUMED;
            // Combines the insets for 519 and 64, both as shown and ignoring visibility. Listeners
            // are notified only when either combination differs from the stored pair, and the new
            // pair is stored before any listener runs. Iterating backward means a listener that
            // removes itself during the call does not cause the next one to be skipped. The
            // incoming insets are returned unchanged.
            default:
                InsetsDispatcher insetsDispatcher = (InsetsDispatcher) this.target;
                ArrayList<InsetsDispatcher.Listener> listeners = insetsDispatcher.listeners;
                WindowInsetsData.Impl impl = insetsData.impl;
                Insets2 combinedInsets = Insets2.combine(impl.getInsets(519), impl.getInsets(64));
                Insets2 stableInsets = Insets2.combine(impl.getInsetsIgnoringVisibility(519), impl.getInsetsIgnoringVisibility(64));
                if (!combinedInsets.equals(insetsDispatcher.lastInsets) || !stableInsets.equals(insetsDispatcher.lastStableInsets)) {
                    insetsDispatcher.lastInsets = combinedInsets;
                    insetsDispatcher.lastStableInsets = stableInsets;
                    for (int index = listeners.size() - 1; index >= 0; index--) {
                        listeners.get(index).onInsetsChanged(combinedInsets, stableInsets);
                    }
                }
                return insetsData;
        }
    }

    @Override
    public void logEvent(byte[] bytes) {
        TransportClientModule.a((TypedMarker) this.target, bytes);
    }

    @Override
    public void onActivityResult(Object obj) {
        String stringExtra;
        switch (this.mode) {
            // On RESULT_OK, a non-empty query extra replaces the search field text and moves the
            // cursor to its end. A missing intent, a missing extra or an empty string leaves the
            // field as it was.
            case 7:
                SearchActivity searchActivity = (SearchActivity) this.target;
                ActivityResultData result = (ActivityResultData) obj;
                int defaultViewId = SearchActivity.DEFAULT_VIEW_ID;
                result.getClass();
                if (result.resultCode == Activity.RESULT_OK) {
                    Intent intent = result.data;
                    if (intent == null || (stringExtra = intent.getStringExtra("query")) == null) {
                        stringExtra = "";
                    }
                    if (stringExtra.length() != 0) {
                        String string = stringExtra.toString();
                        LayoutBinding layoutBinding = searchActivity.binding;
                        layoutBinding.getClass();
                        EditText editText = (EditText) ((ActivityContextHolder) layoutBinding.searchBarView).searchInput;
                        editText.setText(string);
                        editText.setSelection(editText.getText().toString().length());
                        break;
                    }
                }
                break;
            case 11:
                WebChooserClient chooserClient = (WebChooserClient) this.target;
                ActivityResultData result2 = (ActivityResultData) obj;
                result2.getClass();
                int resultCode = result2.resultCode;
                Intent intent2 = result2.data;
                // On OK, a single URI is delivered as a one-element array, and without one the
                // answer is null. The callback is cleared, so it is answered only once.
                if (resultCode == Activity.RESULT_OK) {
                    Uri data = intent2 != null ? intent2.getData() : null;
                    ValueCallback<Uri[]> valueCallback2 = chooserClient.filePathCallback;
                    if (valueCallback2 != null) {
                        valueCallback2.onReceiveValue(data != null ? new Uri[]{data} : null);
                    }
                    chooserClient.filePathCallback = null;
                } else {
                    ValueCallback<Uri[]> valueCallback = chooserClient.filePathCallback;
                    if (valueCallback != null) {
                        valueCallback.onReceiveValue(null);
                    }
                    chooserClient.filePathCallback = null;
                }
                break;
            // Applies a trim only when both extras form a valid range. Since -1.0 is the default
            // for a missing value, start must be at least 0 and end strictly greater. For example,
            // start 2.5 and end 7.0 are applied, while start 3.0 and end 3.0 are ignored.
            case 22:
                VideoModifierFragment videoModifierFragment = (VideoModifierFragment) this.target;
                ActivityResultData result3 = (ActivityResultData) obj;
                result3.getClass();
                if (result3.resultCode == Activity.RESULT_OK) {
                    Intent intent3 = result3.data;
                    if (intent3 != null) {
                        double doubleExtra = intent3.getDoubleExtra("freepik:result_trim_start_seconds", -1.0d);
                        double doubleExtra2 = intent3.getDoubleExtra("freepik:result_trim_end_seconds", -1.0d);
                        if (doubleExtra >= 0.0d && doubleExtra2 > doubleExtra) {
                            videoModifierFragment.getViewModel().onAction(new VideoModifierViewModel.ViewModelAction.ApplyTrimAction(doubleExtra, doubleExtra2));
                            break;
                        }
                    }
                }
                break;
            // Reports voice creation only when the id extra differs from its Integer.MIN_VALUE
            // default. A missing name becomes an empty string, while the preview path is passed as
            // it is, possibly null.
            default:
                VoicesModalFragment voicesModalFragment = (VoicesModalFragment) this.target;
                ActivityResultData result4 = (ActivityResultData) obj;
                result4.getClass();
                if (result4.resultCode == Activity.RESULT_OK) {
                    Intent intent4 = result4.data;
                    if (intent4 != null) {
                        int intExtra = intent4.getIntExtra("extra_created_voice_id", Integer.MIN_VALUE);
                        if (intExtra != Integer.MIN_VALUE) {
                            voicesModalFragment.getViewModel().onEvent(new VoicesModalViewModel.UiEvent.VoiceCreationStarted(intExtra, (stringExtra = intent4.getStringExtra("extra_created_voice_name")) == null ? "" : stringExtra, intent4.getStringExtra("extra_created_preview_path")));
                            break;
                        }
                    }
                }
                break;
        }
    }

    @Override
    public void onComplete(Task task) {
        bo.app.i9.a((bo.app.i9) this.target, task);
    }

    @Override
    public void onFailure(Exception exc) {
        RemoteConfigManager.a((RemoteConfigManager) this.target, exc);
    }

    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        switch (this.mode) {
            // Any item other than sort_recent maps to Relevant, and the click is always reported
            // as handled.
            case 0:
                ((SortMenuHandler) this.target).onSortSelected.invoke(menuItem.getItemId() == R.id.sort_recent ? SortOrder.Recent : SortOrder.Relevant);
                return true;
            // Only the empty-trash item is handled, and any other item returns false to report it
            // unhandled. The fragment is looked up by the tag TrashFragment. If it is absent or of
            // another type, the click is still consumed but no event is sent.
            default:
                TrashActivity trashActivity = (TrashActivity) this.target;
                int defaultIndex = TrashActivity.DEFAULT_INDEX;
                if (menuItem.getItemId() != R.id.action_empty_trash) {
                    return false;
                }
                Fragment trashFragment = trashActivity.getSupportFragmentManager().F("TrashFragment");
                if (!(trashFragment instanceof TrashFragment)) {
                    return true;
                }
                ((TrashFragment) trashFragment).getViewModel().onEvent(TrashFragmentViewModel.UiEvent.EmptyTrash.INSTANCE);
                return true;
        }
    }

    @Override
    public void onProgress(long requestLength, long bytesCached, long newBytesCached) {
        ProgressiveDownloader.a((ProgressiveDownloader) this.target, requestLength, bytesCached, newBytesCached);
    }

    @Override
    public Object then(Task task) {
        return SessionReportingCoordinator.b((SessionReportingCoordinator) this.target, task);
    }

    /**
     * mode chooses the branch in the switching methods and must agree with the type of obj that
     * the branch casts to.
     */
    public CallbackDispatcher(Object obj, byte mode) {
        this.mode = mode;
        this.target = obj;
    }

    public CallbackDispatcher(ActivityLifecycleIntegration activityLifecycleIntegration, TrackQuery trackQuery) {
        this.mode = (byte) 27;
        this.target = trackQuery;
    }
}
