/*
 * Serves as the one-argument callback for many observers of the prompt screen host, with the type
 * byte choosing which value is expected and which part of the screen it updates. The branches
 * cover the reference list and prompt chips, the prompt text, credit and duration displays, the
 * glow effect, the audio remove button, paywall navigation, the references popup and removal of a
 * reference. Each branch reads views through the host's binding and routes changes back through
 * the host's view model or its update methods. Every branch returns Unit except the unmatched
 * paywall case, which returns null.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.daltarel.freepik.R;
import com.daltarel.freepik.core.platform.delegateadapter.CompositeAdapter;
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem;
import com.daltarel.freepik.core.platform.views.NeonChipView;
import com.daltarel.freepik.features.checkout.presentation.ui.ChangePlanActivity;
import com.daltarel.freepik.features.editchat.presentation.model.ReferenceGenericView;
import com.daltarel.freepik.features.editchat.presentation.model.ReferenceImageView;
import com.daltarel.freepik.features.tti.presentation.model.TopBorderGlowView;
import com.daltarel.freepik.features.tti.presentation.ui.components.ReferenceEditText;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ReferencesObserver implements Function1 {
    public final byte type;
    public final CenteredListHost fragment;

    public ReferencesObserver(CenteredListHost centeredListHost, byte type) {
        this.type = type;
        this.fragment = centeredListHost;
    }

    @Override
    public final Object invoke(Object value) {
        Unit unit = null;
        CenteredListHost fragment = this.fragment;
        switch (this.type) {
            case 0:
                List<ReferenceData> references = (List) value;
                references.getClass();
                CompositeAdapter delegateAdapter = (CompositeAdapter) fragment.referencesListAdapter.getValue();
                String string = fragment.getString(R.string.add_reference_abbr);
                Objects.requireNonNull(string);
                // The list always starts with a truncator item labelled by add_reference_abbr, so
                // an empty reference list still shows that one entry.
                ArrayList newArrayListOf = UiHelpers.newArrayListOf(new DelegateAdapterItem[]{new SeeMoreTruncator(string, false)});
                for (ReferenceData referenceData : references) {
                    ReferenceType referenceType = referenceData.type;
                    String str = referenceData.name;
                    // The switch map turns the reference type into a case number. Case 1 builds an
                    // image item with the parsed URL, an @-prefixed name and a flag that is set
                    // while the reference is Pending; every other case builds a generic item with
                    // the type name, URL and name.
                    newArrayListOf.add(CenteredListHost.SwitchMaps.aspectStateMap[referenceType.ordinal()] == 1 ? new ReferenceImageView(referenceData.id, Uri.parse(referenceData.url), "@".concat(str), referenceData.status == ReferenceData.Status.Pending, false, false, false, null, null, null, null, false, false, false, 16352, null) : new ReferenceGenericView(referenceData.id, referenceData.type.getTypeName(), referenceData.url, referenceData.name, "@"));
                }
                delegateAdapter.submitList(newArrayListOf);
                // Each getClass call on the binding throws on null, so a missing binding fails at
                // that point rather than at a later view access.
                TtiBinding ttiBinding = fragment.binding;
                ttiBinding.getClass();
                ReferenceEditText referenceInput = (ReferenceEditText) ((ViewBindings2) ttiBinding.captionText).promptInput;
                // The computed size only sets the starting capacity of the chip list; one item is
                // still added for each reference.
                int size = CollectionUtils.collectionSizeOrDefault(references, 10);
                ArrayList arrayList = new ArrayList(size);
                // The prompt input gets its own set of items, built without a URI and carrying
                // each id and @-prefixed name.
                for (ReferenceData referenceData2 : references) {
                    arrayList.add(new ReferenceImageView(referenceData2.id, null, "@".concat(referenceData2.name), false, false, false, false, null, null, null, null, false, false, false, 16376, null));
                }
                referenceInput.setReferences(arrayList);
                return Unit.INSTANCE;
            case 1:
                String str2 = (String) value;
                TtiBinding ttiBinding2 = fragment.binding;
                ttiBinding2.getClass();
                // A null prompt clears the text field instead of passing null to setText.
                if (str2 == null) {
                    str2 = "";
                }
                ((ViewBindings2) ttiBinding2.captionText).promptText.setText(str2);
                return Unit.INSTANCE;
            case 2:
                ((List) value).getClass();
                // Type 2 uses the list only as a trigger: after the null check, both the reference
                // state and the generate button are recomputed from the host.
                fragment.updateReferencesState();
                fragment.updateGenerateButton();
                return Unit.INSTANCE;
            case 3:
                VideoModifierCost videoModifierCost = (VideoModifierCost) value;
                // The cost value itself is not read; any new cost just refreshes the generate
                // button.
                fragment.updateGenerateButton();
                return Unit.INSTANCE;
            case 4:
                boolean booleanValue = ((Boolean) value).booleanValue();
                TtiBinding ttiBinding3 = fragment.binding;
                if (booleanValue) {
                    ttiBinding3.getClass();
                    TopBorderGlowView.startGlow((TopBorderGlowView) ttiBinding3.glowView);
                } else {
                    ttiBinding3.getClass();
                    TopBorderGlowView topBorderGlowView = (TopBorderGlowView) ttiBinding3.glowView;
                    // Turning the glow off does not stop it at once: only a glow marked complete
                    // gets its fading flag set, and one still running is left as it is.
                    if (topBorderGlowView.isComplete) {
                        topBorderGlowView.isFading = true;
                    }
                }
                return Unit.INSTANCE;
            case 5:
                Integer num = (Integer) value;
                fragment.updateGenerateButton();
                TtiBinding ttiBinding4 = fragment.binding;
                // With no binding, only the generate button is refreshed and the credit views are
                // left alone.
                if (ttiBinding4 != null) {
                    // A null credit count hides the whole credits container. A number is formatted
                    // once, used both as the chip text and inside the accessibility description,
                    // and then the container is shown.
                    if (num == null) {
                        ((ConstraintLayout) ((ViewBindings) ttiBinding4.pager).primary).setVisibility(View.GONE);
                    } else {
                        String credits = CreditsFormatter.format(num, false);
                        TtiBinding ttiBinding5 = fragment.binding;
                        ttiBinding5.getClass();
                        ((NeonChipView) ((ViewBindings) ttiBinding5.pager).secondary).setText(credits);
                        TtiBinding ttiBinding6 = fragment.binding;
                        ttiBinding6.getClass();
                        ((ConstraintLayout) ((ViewBindings) ttiBinding6.pager).primary).setContentDescription(fragment.getString(R.string.accessibility_user_credits, credits));
                        TtiBinding ttiBinding7 = fragment.binding;
                        ttiBinding7.getClass();
                        ((ConstraintLayout) ((ViewBindings) ttiBinding7.pager).primary).setVisibility(View.VISIBLE);
                    }
                }
                return Unit.INSTANCE;
            case 6:
                AspectState aspectState = (AspectState) value;
                // The aspect state value is not read; the host's updateAspectRatio is called
                // instead.
                fragment.updateAspectRatio();
                return Unit.INSTANCE;
            case 7:
                boolean booleanValue2 = ((Boolean) value).booleanValue();
                TtiBinding ttiBinding8 = fragment.binding;
                ttiBinding8.getClass();
                ViewExtensionsKt.setInvisibleIf(((ViewBindings2) ttiBinding8.captionText).removeAudioBtn, booleanValue2);
                return Unit.INSTANCE;
            case 8:
                Double d3 = (Double) value;
                TtiBinding ttiBinding9 = fragment.binding;
                // A known duration is formatted into the duration string and shown; null hides the
                // label.
                if (d3 != null) {
                    ttiBinding9.getClass();
                    ((ViewBindings2) ttiBinding9.captionText).durationTv.setText(fragment.getString(R.string.video_modifier_duration_value, CenteredListHost.formatDuration(d3.doubleValue())));
                    TtiBinding ttiBinding10 = fragment.binding;
                    ttiBinding10.getClass();
                    ((ViewBindings2) ttiBinding10.captionText).durationTv.setVisibility(View.VISIBLE);
                } else {
                    ttiBinding9.getClass();
                    ((ViewBindings2) ttiBinding9.captionText).durationTv.setVisibility(View.GONE);
                }
                return Unit.INSTANCE;
            case 9:
                DurationState durationState = (DurationState) value;
                // A null state maps to -1, which skips both navigation and the PaywallShown
                // report. Switch map value 1 opens subscriptions or the paywall through the
                // navigator, 2 starts ChangePlanActivity, and any other value ends in
                // noWhenBranchMatched.
                int mapping = durationState == null ? -1 : CenteredListHost.SwitchMaps.durationStateMap[durationState.ordinal()];
                if (mapping != -1) {
                    if (mapping == 1) {
                        AppNavigator appNavigator = fragment.navigator;
                        if (appNavigator == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("navigator");
                            throw null;
                        }
                        Context requireContext = fragment.requireContext();
                        requireContext.getClass();
                        FragmentManager childFragmentManager = fragment.getChildFragmentManager();
                        childFragmentManager.getClass();
                        appNavigator.openSubscriptionsOrPaywall(requireContext, childFragmentManager);
                    } else {
                        if (mapping != 2) {
                            BranchErrors.noWhenBranchMatched();
                            return unit;
                        }
                        if (fragment.navigator == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("navigator");
                            throw null;
                        }
                        Context context = fragment.requireContext();
                        context.getClass();
                        context.startActivity(ChangePlanActivity.Companion.callingIntent(context));
                    }
                }
                // PaywallShown is reported after navigation for any non-null state whose case
                // matched.
                if (durationState != null) {
                    fragment.getViewModel().handleAction(VideoModifierCtvViewModel.Action2.PaywallShown.instance);
                }
                unit = Unit.INSTANCE;
                return unit;
            case 10:
                ((Integer) value).getClass();
                PopupWindow popupWindow = fragment.referencesPopup;
                // Only one popup is shown at a time: a popup already on screen makes this a no-op,
                // and so does an empty item list, so no empty popup appears.
                if (popupWindow != null && popupWindow.isShowing()) {
                    return Unit.INSTANCE;
                }
                ArrayList arrayList2 = fragment.buildReferenceItems();
                if (arrayList2.isEmpty()) {
                    return Unit.INSTANCE;
                }
                View inflate = fragment.getLayoutInflater().inflate(R.layout.popup_prompt_references_view, null);
                RecyclerView recyclerView = (RecyclerView) inflate.findViewById(R.id.referencesRecyclerView);
                TextView warningTv = (TextView) inflate.findViewById(R.id.noResultsTv);
                // The popup layout also holds lists for other content; only the references list is
                // used here, and the other lists and the no-results text start hidden.
                View findViewById = inflate.findViewById(R.id.lorasRecyclerView);
                findViewById.getClass();
                findViewById.setVisibility(View.GONE);
                View findViewById2 = inflate.findViewById(R.id.productsRecyclerView);
                findViewById2.getClass();
                findViewById2.setVisibility(View.GONE);
                warningTv.getClass();
                warningTv.setVisibility(View.GONE);
                MediaReferenceAdapter mediaReferenceAdapter = new MediaReferenceAdapter(arrayList2, new ViewStateConsumer2(fragment, (byte) 9));
                Context requireContext2 = fragment.requireContext();
                // horizontal list
                recyclerView.setLayoutManager(new LinearLayoutManager(requireContext2, LinearLayoutManager.HORIZONTAL, false));
                recyclerView.setAdapter(mediaReferenceAdapter);
                ReferencesPopupWindow referencesPopup2 = new ReferencesPopupWindow(inflate);
                referencesPopup2.setOnDismissListener(new PopupDismissListener(fragment, (byte) 3));
                // The popup, its adapter and the no-results view are stored on the host so that
                // its other methods can reach them, and the popup is shown only after all three
                // are set.
                fragment.referencesPopup = referencesPopup2;
                fragment.popupAdapter = mediaReferenceAdapter;
                fragment.noResultsTv = warningTv;
                TtiBinding ttiBinding11 = fragment.binding;
                ttiBinding11.getClass();
                referencesPopup2.showAnchoredTo((ReferenceEditText) ((ViewBindings2) ttiBinding11.captionText).promptInput);
                return Unit.INSTANCE;
            default:
                // The default branch expects a ReferenceGenericView and asks the view model to
                // remove the reference with that item's id.
                ReferenceGenericView item = (ReferenceGenericView) value;
                item.getClass();
                VideoModifierCtvViewModel viewModel = fragment.getViewModel();
                String id = item.getId();
                viewModel.handleAction(new VideoModifierCtvViewModel.Action2.RemoveReference(id));
                return Unit.INSTANCE;
        }
    }
}
