/*
 * Implements many single-argument callbacks in one class. The constructor fixes a case number and
 * a receiver, and invoke casts the receiver and the argument to the types that case expects, then
 * runs that case's body. The cases cover UI updates from observed values, scroll position math,
 * scaled drawing, text substitution toggles and immutable state copies. A receiver or argument of
 * the wrong type for the chosen case fails with a ClassCastException. Most cases return Unit; some
 * return a computed Boolean, float or new object.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.braze.ui.actions.brazeactions.steps.SetPushNotificationSubscriptionStep;
import com.daltarel.freepik.features.login.presentation.ui.SsoAuthWebViewActivity;
import com.daltarel.freepik.features.settings.presentation.ui.SettingsActivity;
import com.google.android.material.switchmaterial.SwitchMaterial;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import kotlin.Unit;

public final class LambdaDispatcher6 implements g55 {
    /**
     * Selects the branch in invoke: 0 to 28 each have their own case, and any other value runs the
     * default branch.
     */
    public final byte caseId;
    /**
     * Object the callback works on; its real type depends on caseId.
     */
    public final Object receiver;

    public LambdaDispatcher6(Object obj, byte b) {
        this.caseId = b;
        this.receiver = obj;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.caseId) {
            case 0:
                SupportDatabaseOwner databaseOwner = (SupportDatabaseOwner) this.receiver;
                SupportDatabase supportDatabase = (SupportDatabase) obj;
                // The getClass calls on arguments and bindings throughout act as null checks: a
                // null fails with a NullPointerException before any state changes.
                supportDatabase.getClass();
                databaseOwner.database = supportDatabase;
                return Unit.INSTANCE;
            case 1:
                // Applies a scroll delta to an integer position and keeps the fractional remainder
                // for the next call.
                ScrollPositionState scrollState = (ScrollPositionState) this.receiver;
                float delta = (Float) obj;
                IntValueState position = scrollState.position;
                // Clamp the new position to [0, max] and carry the fractional rest over
                float absolute = (position.getIntValue() + delta) + scrollState.accumulator;
                float clamped = MathUtils2.coerceIn(absolute, 0.0f, scrollState.maxPosition.getIntValue());
                // Example without clamping: position 10, delta 2.7, accumulator 0.2, max 100 gives
                // absolute 12.9, consumed 2.9, rounded 3, new position 13, applied 2.7, and
                // accumulator -0.1.
                boolean unchanged = absolute == clamped;
                float consumed = clamped - position.getIntValue();
                int rounded = Math.round(consumed);
                position.updateIntValue(position.getIntValue() + rounded);
                // The remainder carried in was counted before, so it is not returned again.
                float applied = consumed - scrollState.accumulator;
                scrollState.accumulator = consumed - rounded;
                // When nothing was clamped the whole delta counts as used. When clamped, only the
                // applied part is returned: position 98, delta 5, accumulator 0, max 100 gives
                // clamped 100, position 100, and a return value of 2.
                return unchanged ? delta : applied;
            case 2:
                wda scrollingLogic = (wda) this.receiver;
                ChangeEvent changeEvent = (ChangeEvent) obj;
                // Passes the event's packed value to the receiver's d, between its k and j fields,
                // and wraps the resulting long in a new ChangeEvent.
                long offset = scrollingLogic.d(scrollingLogic.k, changeEvent.packedValue, scrollingLogic.j);
                return new ChangeEvent(offset);
            case 3:
                DescriptorRegistry registry = (DescriptorRegistry) this.receiver;
                sq1 descriptorBuilder = (sq1) obj;
                descriptorBuilder.getClass();
                // Adds one entry to the builder for each registry entry, as the key plus its
                // source's descriptor, in the map's iteration order.
                for (Map.Entry entry : registry.entries.entrySet()) {
                    descriptorBuilder.a((String) entry.getKey(), ((ReadWriteSource) entry.getValue()).getDescriptor());
                }
                return Unit.INSTANCE;
            case 4:
                IconSearchResultsFragment iconSearchResultsFragment = (IconSearchResultsFragment) this.receiver;
                // True shows the progress container; false uses GONE, so the hidden container
                // takes no layout space.
                if (((Boolean) obj).booleanValue()) {
                    ItemViewBinding itemViewBinding = iconSearchResultsFragment.binding;
                    itemViewBinding.getClass();
                    MessageLayoutBinding messageLayoutBinding = (MessageLayoutBinding) itemViewBinding.progressView;
                    ((ConstraintLayout) messageLayoutBinding.second).setVisibility(View.VISIBLE);
                } else {
                    ItemViewBinding itemViewBinding2 = iconSearchResultsFragment.binding;
                    itemViewBinding2.getClass();
                    MessageLayoutBinding messageLayoutBinding2 = (MessageLayoutBinding) itemViewBinding2.progressView;
                    ((ConstraintLayout) messageLayoutBinding2.second).setVisibility(View.GONE);
                }
                return Unit.INSTANCE;
            case 5:
                // Hands the upload request to the helper together with the receiver's a field.
                ImageUploadHelper.upload((ImageUploadRequest) obj, ((w5a) this.receiver).a);
                return Unit.INSTANCE;
            case 6:
                return SetPushNotificationSubscriptionStep.b((PushSubscriptionValue) this.receiver, (SubscriptionUser) obj);
            case 7:
                SettingsActivity settingsActivity = (SettingsActivity) this.receiver;
                boolean enabled = ((Boolean) obj).booleanValue();
                StyleSelectBinding styleSelectBinding = settingsActivity.binding;
                styleSelectBinding.getClass();
                ((SwitchMaterial) styleSelectBinding.switchView).setOnCheckedChangeListener(null);
                StyleSelectBinding styleSelectBinding2 = settingsActivity.binding;
                styleSelectBinding2.getClass();
                ((SwitchMaterial) styleSelectBinding2.switchView).setChecked(enabled);
                StyleSelectBinding styleSelectBinding3 = settingsActivity.binding;
                styleSelectBinding3.getClass();
                ((SwitchMaterial) styleSelectBinding3.switchView).setOnCheckedChangeListener(new SettingsSwitchListener(settingsActivity, (byte) 1));
                return Unit.INSTANCE;
            case 8:
                ((SignUpViewModel) this.receiver).handleResult((ApiError) obj);
                return Unit.INSTANCE;
            case 9:
                GoBackConfirmationHandler goBackConfirmationHandler = (GoBackConfirmationHandler) this.receiver;
                Boolean confirmed = (Boolean) obj;
                // The Boolean is null-checked before it reaches the handler.
                confirmed.getClass();
                goBackConfirmationHandler.invoke(confirmed);
                return Unit.INSTANCE;
            case 10:
                // Boxes the result of pu6.b applied to the argument's a field and the receiver
                // dialog handle.
                return Boolean.valueOf(pu6.b(((ib4) obj).a, (DialogHandle) this.receiver));
            case 11:
                Collection collection = (Collection) this.receiver;
                List list = (List) obj;
                // Keeps only the list elements also found in the receiver collection and returns
                // true if the list changed. The list must support removal, or retainAll throws
                // UnsupportedOperationException.
                return Boolean.valueOf(list.retainAll(collection));
            case 12:
                SsoAuthWebViewActivity ssoAuthWebViewActivity = (SsoAuthWebViewActivity) this.receiver;
                ApiError apiError = (ApiError) obj;
                Set<String> set = SsoAuthWebViewActivity.allowedHosts;
                // A non-null error ends the sign-in screen with RESULT_CANCELED; a null error
                // leaves the activity open.
                if (apiError != null) {
                    ssoAuthWebViewActivity.setResult(Activity.RESULT_CANCELED);
                    ssoAuthWebViewActivity.finish();
                }
                return Unit.INSTANCE;
            case 13:
                StatusPickerFragment statusPickerFragment = (StatusPickerFragment) this.receiver;
                String message = (String) obj;
                // A null message does nothing. A non-null one is shown in a snackbar and then the
                // UI state is updated.
                if (message != null) {
                    StyleSelectBinding statusBinding = statusPickerFragment.binding;
                    statusBinding.getClass();
                    ConstraintLayout constraintLayout = (ConstraintLayout) statusBinding.root;
                    constraintLayout.getClass();
                    ViewExtensionsKt.showSnackbar(constraintLayout, message, null, null, null, 30);
                    lcb uiState = ((TagsViewModel) statusPickerFragment.viewModel.getValue()).uiState;
                    Object value;
                    // Rereads the current state on every pass and retries until uiState.f returns
                    // true for that value and its copy.
                    do {
                        value = uiState.getValue();
                    } while (!uiState.f(value, TagsViewModel.UiState.copy$default((TagsViewModel.UiState) value, false, null, null, 59)));
                }
                return Unit.INSTANCE;
            case 14:
                BidirectionalConverter converter = ReplayHelpers.PAIR_1;
                AnimatedValue animatedValue = (AnimatedValue) obj;
                ((u55) this.receiver).invoke(animatedValue.valueState.getValue(), converter.backward.invoke(animatedValue.velocity));
                return Unit.INSTANCE;
            case 15:
                TemplateSelectorBottomSheet templateSelectorBottomSheet = (TemplateSelectorBottomSheet) this.receiver;
                List list2 = (List) obj;
                list2.getClass();
                // An empty list leaves the adapter and the selected page unchanged.
                if (!list2.isEmpty()) {
                    TemplateSelectorBottomSheet.TabPagerAdapter tabPagerAdapter = templateSelectorBottomSheet.pagerAdapter;
                    // A pager adapter not yet set ends in an exception through pu6.g.
                    if (tabPagerAdapter == null) {
                        pu6.g("pagerAdapter");
                        throw null;
                    }
                    tabPagerAdapter.items = list2;
                    // The adapter refresh is posted to the main looper rather than run here, so it
                    // happens on a later main-thread pass.
                    new Handler(Looper.getMainLooper()).post(new DispatchRunnable(tabPagerAdapter.this$0, tabPagerAdapter, (byte) 28));
                    // Index of the first featured category, or -1
                    Iterator it = list2.iterator();
                    int i = 0;
                    while (true) {
                        if (!it.hasNext()) {
                            i = -1;
                            break;
                        }
                        if (((TemplateCategory) it.next()).kind == TemplateCategory.Kind.FEATURED) {
                            break;
                        }
                        i++;
                    }
                    // Opens the first FEATURED tab without animation. For kinds [OTHER, FEATURED,
                    // FEATURED] the index is 1; with no FEATURED entry the current page stays.
                    if (i >= 0) {
                        CreationDetailBinding creationDetailBinding = templateSelectorBottomSheet.binding;
                        creationDetailBinding.getClass();
                        ((ViewPager2) creationDetailBinding.viewPager).setCurrentItem(i, false);
                    }
                }
                return Unit.INSTANCE;
            case 16:
                androidx.compose.foundation.text.modifiers.b textNode = (androidx.compose.foundation.text.modifiers.b) this.receiver;
                boolean showSubstitution = ((Boolean) obj).booleanValue();
                androidx.compose.foundation.text.modifiers.b.a substitution = textNode.q;
                // With no substitution present, returns FALSE and changes nothing.
                if (substitution == null) {
                    return Boolean.FALSE;
                }
                g55 onShowTranslation = textNode.m;
                if (onShowTranslation != null) {
                    // The m callback gets the substitution before its c flag is updated, and q is
                    // read and null-checked again afterwards.
                    onShowTranslation.invoke(substitution);
                }
                androidx.compose.foundation.text.modifiers.b.a currentSubstitution = textNode.q;
                if (currentSubstitution != null) {
                    currentSubstitution.c = showSubstitution;
                }
                // After the flag changes, the node's fb3 owner gets d0 and b0 and the node's
                // drawing is invalidated; TRUE reports that the toggle was handled.
                fb3.f(textNode).d0();
                fb3.f(textNode).b0();
                ModifierNodeUtils.invalidateDraw(textNode);
                return Boolean.TRUE;
            case 17:
                SimpleTextNode simpleTextNode = (SimpleTextNode) this.receiver;
                boolean showSubstitution2 = ((Boolean) obj).booleanValue();
                SimpleTextNode.SubstitutionState substitutionState = simpleTextNode.substitution;
                // Same toggle as the case above, but without a callback: returns FALSE when there
                // is no substitution, and otherwise sets the flag, invalidates the node and
                // returns TRUE.
                if (substitutionState == null) {
                    return Boolean.FALSE;
                }
                substitutionState.isShowingSubstitution = showSubstitution2;
                fb3.f(simpleTextNode).d0();
                fb3.f(simpleTextNode).b0();
                ModifierNodeUtils.invalidateDraw(simpleTextNode);
                return Boolean.TRUE;
            case 18:
                h6c transitionState = (h6c) this.receiver;
                EffectScope effectScope = (EffectScope) obj;
                return new sp0(transitionState, (byte) 3);
            case 19:
                UserBannedFragment userBannedFragment = (UserBannedFragment) this.receiver;
                ((Integer) obj).getClass();
                // Requires the navigator to be set before anything opens; otherwise it throws
                // through pu6.g.
                if (userBannedFragment.navigator == null) {
                    pu6.g("navigator");
                    throw null;
                }
                Context context = userBannedFragment.requireContext();
                context.getClass();
                // Opens the acceptable-use link from string resources in a custom tab. The Integer
                // argument is only null-checked.
                String string = userBannedFragment.getString(com.daltarel.freepik.R.string.ban_acceptable_use_policy_link);
                string.getClass();
                AppNavigator.openCustomTab(context, string);
                return Unit.INSTANCE;
            case 20:
                ScaledDrawer scaledDrawer = (ScaledDrawer) this.receiver;
                vn3 drawScope = (vn3) obj;
                DrawBlock drawBlock = scaledDrawer.block;
                float scaleX = scaledDrawer.scaleX;
                float scaleY = scaledDrawer.scaleY;
                DrawContextState drawContextState = drawScope.c1();
                long size = drawContextState.getSize();
                // Saves the canvas before scaling. The finally block runs resetPosition with the
                // size read before scaling, whether drawing finishes or throws.
                drawContextState.getCanvas().save();
                try {
                    drawContextState.transform.scale(scaleX, scaleY, 0L);
                    drawBlock.draw(drawScope);
                    return Unit.INSTANCE;
                } finally {
                    MultiAdapter.resetPosition(drawContextState, size);
                }
            case 21:
                VideoEditChatConfiguratorFragment videoEditChatConfiguratorFragment = (VideoEditChatConfiguratorFragment) this.receiver;
                String message2 = (String) obj;
                // Follows the same pattern as the status picker: a non-null message gets a
                // snackbar, then the state is swapped in a loop until f returns true.
                if (message2 != null) {
                    ContentViewBinding contentViewBinding = videoEditChatConfiguratorFragment.binding;
                    contentViewBinding.getClass();
                    CoordinatorLayout coordinatorLayout = (CoordinatorLayout) contentViewBinding.presenter;
                    coordinatorLayout.getClass();
                    ViewExtensionsKt.showSnackbar(coordinatorLayout, message2, null, null, null, 30);
                    lcb stateFlow = videoEditChatConfiguratorFragment.getViewModel().uiState;
                    Object current;
                    do {
                        current = stateFlow.getValue();
                    } while (!stateFlow.f(current, SelectionRecord.State.copy((SelectionRecord.State) current, null, false, false, 7)));
                }
                return Unit.INSTANCE;
            case 22:
                SelectionCallback selectionCallback = (SelectionCallback) this.receiver;
                List list3 = (List) obj;
                list3.getClass();
                // Both list cases pass the list through ListUtils.toList before handing it to
                // their callback.
                selectionCallback.invoke(ListUtils.toList(list3));
                return Unit.INSTANCE;
            case 23:
                ReferenceEditorHandler referenceEditorHandler = (ReferenceEditorHandler) this.receiver;
                List list4 = (List) obj;
                list4.getClass();
                referenceEditorHandler.invoke(ListUtils.toList(list4));
                return Unit.INSTANCE;
            case 24:
                ResolutionSelectorFragment resolutionSelectorFragment = (ResolutionSelectorFragment) this.receiver;
                VideoEditResolutionItem videoEditResolutionItem = (VideoEditResolutionItem) obj;
                videoEditResolutionItem.getClass();
                // Posts the selection to the main thread after a 200 ms delay instead of running
                // it right away.
                new Handler(Looper.getMainLooper()).postDelayed(new DispatchRunnable3(resolutionSelectorFragment, videoEditResolutionItem, (byte) 3), 200L);
                return Unit.INSTANCE;
            case 25:
                com.daltarel.freepik.features.videomodifier.presentation.ui.VideoModifierScreen videoModifierScreen = (com.daltarel.freepik.features.videomodifier.presentation.ui.VideoModifierScreen) this.receiver;
                boolean invisible = ((Boolean) obj).booleanValue();
                ItemFormFieldSelectBinding itemFormFieldSelectBinding = videoModifierScreen.binding;
                itemFormFieldSelectBinding.getClass();
                // True makes the text invisible.
                ViewExtensionsKt.setInvisibleIf((TextView) itemFormFieldSelectBinding.selectText, invisible);
                return Unit.INSTANCE;
            case 26:
                ImagePreviewBinding imagePreviewBinding = (ImagePreviewBinding) this.receiver;
                Bitmap bitmap = (Bitmap) obj;
                bitmap.getClass();
                int width = bitmap.getWidth();
                int height = bitmap.getHeight();
                ViewGroup.LayoutParams layoutParams = ((ImageView) imagePreviewBinding.imageView).getLayoutParams();
                layoutParams.getClass();
                ConstraintLayout.LayoutParams constraintParams = (ConstraintLayout.LayoutParams) layoutParams;
                // Sets the image's aspect ratio to the bitmap's own, for example "1920:1080" for a
                // 1920x1080 bitmap. The params are then set back on the view so the new ratio is
                // applied.
                constraintParams.dimensionRatio = width + ":" + height;
                ((ImageView) imagePreviewBinding.imageView).setLayoutParams(constraintParams);
                return Unit.INSTANCE;
            case 27:
                UploadState uploadState = (UploadState) this.receiver;
                VideoResultView videoResultView = (VideoResultView) obj;
                videoResultView.getClass();
                // The receiver must be the Processing state, or the cast throws. The copy takes
                // queued from it and takes its estimate only when non-null, keeping the view's
                // existing estimate otherwise.
                UploadState.Processing processing = (UploadState.Processing) uploadState;
                boolean queued = processing.queued;
                Integer num = processing.estimatedSeconds;
                return VideoResultView.copy$default(videoResultView, null, null, null, true, queued, num == null ? videoResultView.estimatedSeconds : num, 0L, false, null, null, 15935);
            case 28:
                VoiceFiltersBottomSheet voiceFiltersBottomSheet = (VoiceFiltersBottomSheet) this.receiver;
                SelectableOption selectableOption = (SelectableOption) obj;
                selectableOption.getClass();
                // The option value "all" builds a copy with nulls in the two slots that take the
                // value and label; any other option fills those slots with its value and label.
                // Both paths then refresh the filters.
                boolean isAll = pu6.b(selectableOption.value, "all");
                VoiceFilters filters = voiceFiltersBottomSheet.filters;
                VoiceFilters updated = isAll ? VoiceFilters.copy(filters, null, null, null, null, null, null, null, false, null, 451) : VoiceFilters.copy(filters, null, null, selectableOption.value, selectableOption.label, null, null, null, false, null, 451);
                voiceFiltersBottomSheet.filters = updated;
                voiceFiltersBottomSheet.refreshFilters();
                return Unit.INSTANCE;
            default:
                VoiceModelSelectorFragment voiceModelSelectorFragment = (VoiceModelSelectorFragment) this.receiver;
                VoiceModelView voiceModelView = (VoiceModelView) obj;
                voiceModelView.getClass();
                DispatchFunction5 onApply = voiceModelSelectorFragment.onApply;
                // Passes the chosen model to onApply only when it is set, then always calls L.
                if (onApply != null) {
                    onApply.invoke(voiceModelView.model);
                }
                voiceModelSelectorFragment.L();
                return Unit.INSTANCE;
        }
    }
}
