/*
 * Bundles many small callbacks into one UnaryFunction: the byte kind, fixed at construction,
 * selects a switch branch, and receiver is cast to the type that branch expects. Each branch works
 * alone on its receiver and argument, mostly updating views, forwarding to another callback or
 * writing a new state into a value flow. Most branches return UnitValue.INSTANCE, but kinds 8, 9,
 * 24 and 27 return a computed value. Pairing a kind with the wrong receiver or argument type fails
 * with ClassCastException at the first cast.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.braze.ui.actions.brazeactions.steps.RemoveFromCustomAttributeArrayStep;
import com.braze.ui.actions.brazeactions.steps.StepData;
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapter2;
import com.daltarel.freepik.features.checkout.presentation.ui.SubscriptionsFragment;
import com.daltarel.freepik.features.login.presentation.ui.SsoAuthWebViewActivity;
import com.daltarel.freepik.features.searcher.presentation.ui.SearchByImageActivity;
import com.google.android.material.progressindicator.CircularProgressIndicator;

import java.util.List;
import java.util.Set;
import java.util.concurrent.CancellationException;

public final class ForwardingInvoker implements UnaryFunction {
    public final byte kind;
    public final Object receiver;

    public ForwardingInvoker(Object receiver, byte kind) {
        this.kind = kind;
        this.receiver = receiver;
    }

    @Override
    public final Object invoke(Object o) {
        byte kind = this.kind;
        // These are declared once for the whole switch. layoutResult stays null unless kind 27
        // builds a snapshot, and defaultExpiresIn is the 0 that kind 18 sends when no expiry is
        // known.
        TextLayoutSnapshot layoutResult = null;
        int defaultExpiresIn = 0;
        Object receiver = this.receiver;
        switch (kind) {
            case 0: {
                TouchEventOwner owner = (TouchEventOwner) receiver;
                MotionEvent touchEvent = (MotionEvent) o;
                ((TouchHandler) owner.getTouchHandler()).invoke(touchEvent);
                return UnitValue.INSTANCE;
            }
            case 1: {
                PopularCollectionsFragment fragment = (PopularCollectionsFragment) receiver;
                boolean booleanValue = (Boolean) o;
                PreviewViews previewViews = fragment.binding;
                previewViews.getClass();
                // The Boolean goes straight to setInvisibleIf for the loading view's root.
                ViewExtensionsKt.setInvisibleIf(((LoadingViewBinding) previewViews.loadingView).root, booleanValue);
                return UnitValue.INSTANCE;
            }
            case 2:
                ((BatchProcessor) receiver).buffer.addLast(o);
                return UnitValue.INSTANCE;
            case 3: {
                PromptDetailBottomFragment fragment = (PromptDetailBottomFragment) receiver;
                String text = (String) o;
                // A null text leaves the message view as it was; non-null text is set and the view
                // is made visible.
                if (text != null) {
                    ScreenBinding binding = fragment.binding;
                    TextView textView = (TextView) binding.messageView;
                    textView.setText(text);
                    textView.setVisibility(View.VISIBLE);
                }
                return UnitValue.INSTANCE;
            }
            case 4: {
                CompletableSignal signal = (FirstLayoutSignal) receiver;
                Throwable cause = (Throwable) o;
                UnitValue unit = UnitValue.INSTANCE;
                // The cause is not examined: the signal completes with UnitValue.INSTANCE whatever
                // Throwable was passed.
                signal.complete(unit);
                return unit;
            }
            case 5:
                ((MessageBuffer) receiver).pendingItems.addLast(o);
                return UnitValue.INSTANCE;
            case 6:
                ((ViewCompositionScope) receiver).setValue(o);
                return UnitValue.INSTANCE;
            case 7: {
                RecomposerImpl recomposer = (RecomposerImpl) receiver;
                Throwable cause = (Throwable) o;
                // The CancellationException is built from a fixed message and the cause; it is
                // used both to cancel the runner job and as closeCause.
                CancellationException cancellation = CommonUtils2.cancellationException("Recomposer effect job completed", cause);
                // runnerJob, state, workContinuation and closeCause are read and written under
                // stateLock, so code taking the same lock sees them change together.
                synchronized (recomposer.stateLock) {
                    CoroutineJob runnerJob = recomposer.runnerJob;
                    // With a running job, the state moves to ShuttingDown, the job is cancelled
                    // and a CompletionCallback holding the recomposer and cause runs when the job
                    // completes. With no job there is nothing to wait for, so the cause is stored
                    // and the state goes straight to ShutDown.
                    if (runnerJob != null) {
                        recomposer.state.updateState(null, RecomposerImpl.State.ShuttingDown);
                        runnerJob.cancel(cancellation);
                        recomposer.workContinuation = null;
                        runnerJob.invokeOnCompletion(new CompletionCallback(recomposer, cause, (byte) 12));
                    } else {
                        recomposer.closeCause = cancellation;
                        recomposer.state.updateState(null, RecomposerImpl.State.ShutDown);
                        UnitValue unit = UnitValue.INSTANCE;
                    }
                }
                return UnitValue.INSTANCE;
            }
            case 8:
                return RemoveFromCustomAttributeArrayStep.a((StepData) receiver, (AttributeTarget) o);
            case 9: {
                Bounds bounds = (Bounds) receiver;
                ((DensityProvider) o).getClass();
                // x goes into the high 32 bits, y into the low 32 bits
                long packed = (long) MathUtils.roundToInt(bounds.x) << 32 | MathUtils.roundToInt(bounds.y) & 0xffffffffL;
                return new PackedOffset(packed);
            }
            case 10: {
                ProgressHost host = (ProgressHost) receiver;
                boolean booleanValue = (Boolean) o;
                LoadingBinding binding = host.binding;
                binding.getClass();
                // Same pattern as kind 1, applied to the host's progress bar.
                ViewExtensionsKt.setInvisibleIf((ProgressBar) binding.progressBar, booleanValue);
                return UnitValue.INSTANCE;
            }
            case 11: {
                ResourceInfoFragment fragment = (ResourceInfoFragment) receiver;
                ResourceInfoFieldView field = (ResourceInfoFieldView) o;
                field.getClass();
                String url = field.url;
                // An empty url skips navigation entirely, so resourceState is not checked in that
                // case.
                if (url.length() > 0) {
                    ResourceState resourceState = fragment.resourceState;
                    // An uninitialized resourceState ends in an exception:
                    // throwUninitializedProperty is called, and throw null after it stops the
                    // branch from going on with a null value.
                    if (resourceState == null) {
                        KotlinChecks.throwUninitializedProperty("resourceState");
                        throw null;
                    }
                    AppNavigator appNavigator = resourceState.navigator;
                    Context context = resourceState.context;
                    appNavigator.getClass();
                    AppNavigator.openCustomTab(context, url);
                }
                return UnitValue.INSTANCE;
            }
            case 12: {
                AiToolsFragment2 fragment = (AiToolsFragment2) receiver;
                ParsedQuery counter = (ParsedQuery) o;
                // hasCounter goes to setInvisibleIf first, but every path below then sets the
                // layout's visibility explicitly, which overrides it.
                boolean hasCounter = counter != null;
                AiToolsBinding binding = fragment.binding;
                binding.getClass();
                ViewExtensionsKt.setInvisibleIf((ConstraintLayout) binding.generationCounter.root, hasCounter);
                AiToolsBinding currentBinding = fragment.binding;
                if (counter != null) {
                    currentBinding.getClass();
                    ItemBinding generationCounter = currentBinding.generationCounter;
                    CircularProgressIndicator circularProgressIndicator = (CircularProgressIndicator) generationCounter.content;
                    View counterLayout = (ConstraintLayout) generationCounter.root;
                    int total = counter.total;
                    int used = counter.used;
                    // A counter with total and used both 0 is hidden. Otherwise, for total 20 and
                    // used 5, the indicator gets max 20 and progress 5, the label reads "5", and
                    // tapping the layout fires a ClickEventHandler holding the counter.
                    if (total == 0 && used == 0) {
                        counterLayout.setVisibility(View.GONE);
                    } else {
                        circularProgressIndicator.setMax(total);
                        circularProgressIndicator.setProgress(used);
                        ((TextView) generationCounter.label).setText(String.valueOf(used));
                        counterLayout.setVisibility(View.VISIBLE);
                        counterLayout.setOnClickListener(new ClickEventHandler(counter, (byte) 1));
                    }
                } else {
                    currentBinding.getClass();
                    ((ConstraintLayout) currentBinding.generationCounter.root).setVisibility(View.GONE);
                }
                return UnitValue.INSTANCE;
            }
            case 13: {
                ReusePromptFragment fragment = (ReusePromptFragment) receiver;
                ReusePromptItem reusePromptItem = (ReusePromptItem) o;
                reusePromptItem.getClass();
                UnaryFunction onPromptSelected = fragment.onPromptSelected;
                // The selected prompt is forwarded only when a listener is set, but the sheet is
                // dismissed in both cases.
                if (onPromptSelected != null) {
                    onPromptSelected.invoke(reusePromptItem);
                }
                fragment.dismissSheet();
                return UnitValue.INSTANCE;
            }
            case 14: {
                SearchByImageActivity activity = (SearchByImageActivity) receiver;
                int intValue = (Integer) o;
                TextView badgeView = activity.badgeView;
                if (badgeView != null) {
                    ViewExtensionsKt.setInvisibleIf(badgeView, intValue > 0);
                }
                // Counts above 9 are capped in the text: 12 shows "+9", 9 shows "9" and 0 shows
                // "0"; a missing badge view skips both updates.
                String badgeText = intValue > 9 ? "+9" : String.valueOf(intValue);
                TextView currentBadgeView = activity.badgeView;
                if (currentBadgeView != null) {
                    currentBadgeView.setText(badgeText);
                }
                return UnitValue.INSTANCE;
            }
            case 15: {
                SearchByImageOptionsFragment fragment = (SearchByImageOptionsFragment) receiver;
                List items = (List) o;
                items.getClass();
                DelegateAdapter2 recycleViewAdapter = fragment.recycleViewAdapter;
                // Unlike kind 21, an adapter that was never set is an error here and ends in an
                // exception, not a skip.
                if (recycleViewAdapter == null) {
                    KotlinChecks.throwUninitializedProperty("recycleViewAdapter");
                    throw null;
                }
                recycleViewAdapter.addDataToList(items);
                return UnitValue.INSTANCE;
            }
            case 16: {
                PlaybackCallback callback = (PlaybackCallback) receiver;
                PointerChange change = (PointerChange) o;
                // The change is converted and dispatched first and marked consumed only
                // afterwards.
                callback.dispatch(PointerUtils.toGestureEvent(change, false));
                change.consume();
                return UnitValue.INSTANCE;
            }
            case 17: {
                ShadowSpec spec = (ShadowSpec) receiver;
                UiEvent2 event = (UiEvent2) o;
                // Elevation is converted to pixels with the event's toPx; shape, clip and both
                // shadow colors are copied as they are.
                event.setElevation(event.toPx(spec.elevation));
                event.setShape(spec.shape);
                event.setClip(spec.clip);
                event.setAmbientColor(spec.ambientColor);
                event.setSpotColor(spec.spotColor);
                return UnitValue.INSTANCE;
            }
            case 18: {
                Activity activity = (SsoAuthWebViewActivity) receiver;
                UserDomainModel userDomainModel = (UserDomainModel) o;
                Set<String> allowedHosts = SsoAuthWebViewActivity.allowedHosts;
                // Only a non-null user sets RESULT_OK and finishes the activity; a null leaves it
                // open with no result. A missing expiresIn is sent as 0.
                if (userDomainModel != null) {
                    Intent intent = new Intent();
                    intent.putExtra("extra_access_token", userDomainModel.accessToken);
                    intent.putExtra("extra_refresh_token", userDomainModel.refreshToken);
                    Integer expiresIn = userDomainModel.expiresIn;
                    intent.putExtra("extra_expires_in", expiresIn != null ? expiresIn.intValue() : defaultExpiresIn);
                    activity.setResult(Activity.RESULT_OK, intent);
                    activity.finish();
                }
                return UnitValue.INSTANCE;
            }
            case 19: {
                SsoLoginFragment fragment = (SsoLoginFragment) receiver;
                String authUri = (String) o;
                if (authUri != null) {
                    // The email is read from the view model's current UI state before launching
                    // and is added to the intent only when non-null.
                    String email = ((LoginViewModel2.UiState) fragment.getViewModel().uiState.source.getValue()).email;
                    Set<String> allowedHosts = SsoAuthWebViewActivity.allowedHosts;
                    Context requireContext = fragment.requireContext();
                    requireContext.getClass();
                    Intent intent = new Intent(requireContext, SsoAuthWebViewActivity.class);
                    intent.putExtra("extra_auth_uri", authUri);
                    if (email != null) {
                        intent.putExtra("extra_email", email);
                    }
                    ResultLauncher<Intent> ssoWebViewLauncher = fragment.ssoWebViewLauncher;
                    // A launcher that was never set ends in an exception before anything is
                    // launched.
                    if (ssoWebViewLauncher == null) {
                        KotlinChecks.throwUninitializedProperty("ssoWebViewLauncher");
                        throw null;
                    }
                    ssoWebViewLauncher.launch(intent);
                    // The UI state is updated only after launch() returns, with the same
                    // compare-and-set retry as kind 20.
                    MutableValueFlow uiStateFlow = fragment.getViewModel().uiStateFlow;
                    Object value;
                    // retry until the copied state is swapped in atomically
                    while (!uiStateFlow.compareAndSet(value = uiStateFlow.getValue(),
                            LoginViewModel2.UiState.copy((LoginViewModel2.UiState) value, null, false, false, null, null, 23))) {}
                }
                return UnitValue.INSTANCE;
            }
            case 20: {
                LoginViewModel2 viewModel = (LoginViewModel2) receiver;
                ApiError apiError = (ApiError) o;
                MutableValueFlow uiStateFlow = viewModel.uiStateFlow;
                Object value;
                // Retries until compareAndSet succeeds. Each attempt copies the value it just read
                // with apiError filled in, so an update made by another writer between read and
                // swap is not lost.
                while (!uiStateFlow.compareAndSet(value = uiStateFlow.getValue(),
                        LoginViewModel2.UiState.copy((LoginViewModel2.UiState) value, null, false, true, null, apiError, 9))) {}
                return UnitValue.INSTANCE;
            }
            case 21: {
                StatusPickerFragment fragment = (StatusPickerFragment) receiver;
                List items = (List) o;
                items.getClass();
                DelegateAdapter2 adapter = fragment.adapter;
                // A null adapter silently drops the list.
                if (adapter != null) {
                    adapter.addDataToList(items);
                }
                return UnitValue.INSTANCE;
            }
            case 22: {
                StylesFilterBottomFragment fragment = (StylesFilterBottomFragment) receiver;
                StylesFilterOptionView option = (StylesFilterOptionView) o;
                option.getClass();
                StateValue2 selectedStyle = option.style;
                MutableValueFlow selectedStyleFlow = ((StylesFilterViewModel) fragment.viewModelLazy.getValue()).selectedStyle;
                selectedStyleFlow.getClass();
                // The new style is written to the view model's flow before the visible items are
                // refreshed with it.
                selectedStyleFlow.updateState(null, selectedStyle);
                fragment.updateItems(selectedStyle);
                Handler handler = fragment.mainHandler;
                // removeCallbacksAndMessages(null) clears everything pending on this handler. Taps
                // closer together than 250 ms therefore restart the delay, and only the last tap's
                // DeferredTask2 runs.
                handler.removeCallbacksAndMessages(null);
                handler.postDelayed(new DeferredTask2(fragment, (byte) 3), 250L);
                return UnitValue.INSTANCE;
            }
            case 23: {
                StyleSelectFragment fragment = (StyleSelectFragment) receiver;
                List styles = (List) o;
                styles.getClass();
                fragment.adapter.submitList(styles);
                return UnitValue.INSTANCE;
            }
            case 24:
                // Returns whatever bindPlansList returns instead of UnitValue.
                return SubscriptionsFragment.bindPlansList((SubscriptionsFragment) receiver, (List) o);
            case 25: {
                TemplateGridFragment fragment = (TemplateGridFragment) receiver;
                boolean isLoading = (Boolean) o;
                ItemBinding itemBinding = fragment.binding;
                // The loading flag picks between two different shimmer calls; the shimmer view is
                // VISIBLE while loading and GONE otherwise.
                if (isLoading) {
                    itemBinding.getClass();
                    ((ShimmerBinding) itemBinding.content).shimmerView.b();
                    ItemBinding itemBinding2 = fragment.binding;
                    itemBinding2.getClass();
                    ((ShimmerBinding) itemBinding2.content).shimmerView.setVisibility(View.VISIBLE);
                } else {
                    itemBinding.getClass();
                    ((ShimmerBinding) itemBinding.content).shimmerView.c();
                    ItemBinding itemBinding2 = fragment.binding;
                    itemBinding2.getClass();
                    ((ShimmerBinding) itemBinding2.content).shimmerView.setVisibility(View.GONE);
                }
                return UnitValue.INSTANCE;
            }
            case 26: {
                TemplateSelectorBottomSheet sheet = (TemplateSelectorBottomSheet) receiver;
                TemplateView templateView = (TemplateView) o;
                templateView.getClass();
                UnaryFunction onTemplateSelected = sheet.onTemplateSelected;
                if (onTemplateSelected != null) {
                    onTemplateSelected.invoke(templateView.template);
                }
                sheet.dismissSheet();
                return UnitValue.INSTANCE;
            }
            case 27: {
                androidx.compose.foundation.text.modifiers.b node = (androidx.compose.foundation.text.modifiers.b) receiver;
                List drawTargets = (List) o;
                TextLayoutSnapshot current = node.A1().n;
                // With no current snapshot, nothing is added and the branch returns false.
                // Otherwise a new snapshot keeps the current text, layout inputs, paragraphs and
                // size, and only the style is changed. The style copy takes the override's
                // resolved color, or ColorValue.UNSPECIFIED when there is no override. The
                // snapshot is appended to drawTargets and true is returned.
                if (current != null) {
                    TextLayoutParams input = current.input;
                    ColorSource overrideColor;
                    TextLayoutParams params = new TextLayoutParams(input.text,
                            TextStyleSpec.copy(node.b, (overrideColor = node.l) != null ? overrideColor.resolve() : ColorValue.UNSPECIFIED, 0L, null, 0L, 0, 0L, 16777214),
                            input.placeholders, input.maxLines, input.softWrap, input.overflow, input.density,
                            input.layoutDirection, input.fontFamilyResolver, input.constraints);
                    long size = current.size;
                    layoutResult = new TextLayoutSnapshot(params, current.paragraphs, size);
                    drawTargets.add(layoutResult);
                }
                return layoutResult != null;
            }
            case 28: {
                Drawable aura = (Drawable) receiver;
                DrawingScope drawScope = (DrawingScope) o;
                PathCanvas canvas = drawScope.getDrawContext().getCanvas();
                // the size packs width and height as float bits in the high and low 32 bits
                aura.setBounds(0, 0, (int) Float.intBitsToFloat((int) (drawScope.getSize() >> 32)),
                        (int) Float.intBitsToFloat((int) (0xffffffffL & drawScope.getSize())));
                aura.draw(CanvasFactory.toNativeCanvas(canvas));
                return UnitValue.INSTANCE;
            }
            default: {
                HawkImpl hawkImpl = (HawkImpl) receiver;
                ((UnaryFunction) o).invoke(hawkImpl);
                return UnitValue.INSTANCE;
            }
        }
    }
}
