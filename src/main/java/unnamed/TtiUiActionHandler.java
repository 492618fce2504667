/*
 * Routes a single-argument callback to one of many reactions of the image generator fragment,
 * chosen by the byte kind given at construction. Most branches read view-model state or fragment
 * bindings and then dispatch an event to the view model, rewrite its state, or change views
 * directly: reference popups, error and credits panels, the generated image, sheet toggles and
 * button enablement. The fragment holds all shared state, and branches store popups, adapters,
 * recycler views and the selected index back onto it for later callbacks. Every branch returns
 * UnitValue.INSTANCE, except one unmatched toggle state that returns null.
 */
package unnamed;

import android.app.Activity;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.daltarel.freepik.R;
import com.daltarel.freepik.core.platform.views.NeonChipView;
import com.daltarel.freepik.core.platform.views.OrbitalLoaderView;
import com.daltarel.freepik.features.editchat.presentation.model.ReferenceGenericView;
import com.daltarel.freepik.features.editchat.presentation.model.ReferenceImageView;
import com.daltarel.freepik.features.tti.presentation.model.TopBorderGlowView;
import com.daltarel.freepik.features.tti.presentation.ui.ImageGeneratorFragment;
import com.daltarel.freepik.features.tti.presentation.ui.ImageGeneratorFragmentViewModel;
import com.daltarel.freepik.features.tti.presentation.ui.ImageGeneratorFragmentViewModel.GenerateImageEvent;
import com.daltarel.freepik.features.tti.presentation.ui.ImageGeneratorFragmentViewModel.GenerateImageState;
import com.daltarel.freepik.features.tti.presentation.ui.ImageMenuListener;
import com.daltarel.freepik.features.tti.presentation.ui.components.ReferenceEditText;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

/**
 * One instance serves one branch: the kind byte is fixed at construction and invoke switches on it
 * on every call, so several instances with different kinds can be bound to the same fragment.
 */
public final class TtiUiActionHandler implements UnaryFunction {
    /**
     * Selects the branch in invoke: 0 to 15 map to the explicit cases, and every other value,
     * negatives included, falls to the sheet-state branch.
     */
    public final byte kind;
    /**
     * Target whose bindings, view model and popup fields the branches read or write; only the
     * sheet-state branch checks the binding for null and whether the fragment is added, and the
     * others assume the views exist.
     */
    public final ImageGeneratorFragment fragment;

    /**
     * Both values are stored without validation, so an out-of-range kind is not rejected but
     * routed to the default branch.
     */
    public TtiUiActionHandler(ImageGeneratorFragment imageGeneratorFragment, byte b) {
        this.kind = b;
        this.fragment = imageGeneratorFragment;
    }

    /**
     * Casts obj to the type its branch expects, so the caller must pair each kind with the
     * matching argument; a mismatched type fails with ClassCastException, and kinds 8, 9 and 11
     * unbox a Boolean, so a null there throws NullPointerException.
     */
    @Override
    public final Object invoke(Object obj) {
        byte kind = this.kind;
        // Shared empty list substituted wherever a list is null or a section is disabled, so later
        // isEmpty checks never see null.
        List emptyList = EmptyListHolder.INSTANCE;
        // Only the sheet-state branch reads this; it starts true and is cleared for any state
        // other than EXPANDED.
        boolean expanded = true;
        ImageGeneratorFragment fragment = this.fragment;
        switch (kind) {
            case 0:
                List items = (List) obj;
                // An empty list shows nothing; only a non-empty list opens the reuse sheet.
                if (items.isEmpty()) {
                    return UnitValue.INSTANCE;
                }
                ReusePromptFragment reusePromptFragment = new ReusePromptFragment();
                reusePromptFragment.items = items;
                // Item clicks go to a TtiUiEventHandler of kind 3 bound to the same fragment,
                // which handles the chosen item outside this class.
                reusePromptFragment.onItemClickListener = new TtiUiEventHandler(fragment, (byte) 3);
                // Shown on the child fragment manager, so the sheet is tied to this fragment
                // rather than to the activity.
                reusePromptFragment.show(fragment.getChildFragmentManager(), "ReusePromptModalFragment");
                return UnitValue.INSTANCE;
            case 1:
                List list = (List) obj;
                ImageGeneratorFragmentViewModel viewModel = fragment.getViewModel();
                // A null result is reported as the empty list, so ReferencesLoaded always carries
                // a non-null list.
                if (list != null) {
                    emptyList = list;
                }
                viewModel.dispatch(new GenerateImageEvent.ReferencesLoaded(emptyList));
                return UnitValue.INSTANCE;
            case 2:
                ReferenceImageView reference = (ReferenceImageView) obj;
                // Kinds 2 and 3 forward the selected reference unchanged as view-model events and
                // touch no views.
                fragment.getViewModel().dispatch(new GenerateImageEvent.ReferenceImageSelected(reference));
                return UnitValue.INSTANCE;
            case 3:
                ReferenceGenericView reference2 = (ReferenceGenericView) obj;
                fragment.getViewModel().dispatch(new GenerateImageEvent.ReferenceGenericSelected(reference2));
                return UnitValue.INSTANCE;
            case 4:
                // The index is stored before the popup check, so it is updated even when an open
                // popup makes this call return early.
                fragment.selectedIndex = (Integer) obj;
                TtiHolder binding = fragment.binding;
                binding.getClass();
                ImageView imageView = (ImageView) ((ContentBinding) binding.contentBinding).imageView;
                PopupWindow popupWindow = fragment.popupWindow;
                // A popup that is still showing is left as it is; no second popup is built over
                // it.
                if (popupWindow != null && popupWindow.isShowing()) {
                    return UnitValue.INSTANCE;
                }
                References references = fragment.getViewModel().currentState.references;
                // Each of the three sources falls back to the shared empty list: tagged images
                // when no references object exists, loras and products when their feature is
                // disabled. For example, with loras disabled and three loras in state, loras is
                // empty and its row is hidden.
                List imagesTagged = references != null ? references.imagesTagged : null;
                if (imagesTagged == null) {
                    imagesTagged = emptyList;
                }
                boolean loraEnabled = fragment.getViewModel().isLoraEnabled();
                boolean productEnabled = fragment.getViewModel().isProductEnabled();
                List loras = loraEnabled ? fragment.getViewModel().currentState.loras : emptyList;
                List products = productEnabled ? fragment.getViewModel().currentState.products : emptyList;
                // The popup is built only when at least one source has items; with all three empty
                // nothing is shown and the stored index is the only effect.
                if (!imagesTagged.isEmpty() || !loras.isEmpty() || !products.isEmpty()) {
                    PopupWindow popupWindow2 = fragment.popupWindow;
                    // Any earlier popup is not showing at this point; it is dismissed before the
                    // field is overwritten by the new one.
                    if (popupWindow2 != null) {
                        popupWindow2.dismiss();
                    }
                    View inflate = LayoutInflater.from(fragment.requireContext()).inflate(R.layout.popup_prompt_references_view, null);
                    ReferencesPopup popup = new ReferencesPopup(Objects.requireNonNull(inflate));
                    RecyclerView recyclerView = (RecyclerView) inflate.findViewById(R.id.referencesRecyclerView);
                    RecyclerView recyclerView2 = (RecyclerView) inflate.findViewById(R.id.lorasRecyclerView);
                    RecyclerView recyclerView3 = (RecyclerView) inflate.findViewById(R.id.productsRecyclerView);
                    TextView textView = (TextView) inflate.findViewById(R.id.noResultsTv);
                    // The recycler views and no-results text are stored on the fragment so other
                    // code can reach them while this popup is open; they are replaced each time a
                    // popup is built.
                    fragment.referencesRecyclerView = recyclerView;
                    fragment.lorasRecyclerView = recyclerView2;
                    fragment.productsRecyclerView = recyclerView3;
                    fragment.noResultsTextView = textView;
                    // The no-results text starts hidden in every new popup.
                    textView.setVisibility(View.GONE);
                    // The new popup becomes the fragment's current one, which the showing check
                    // above consults on the next call.
                    fragment.popupWindow = popup;
                    // The dismiss listener of kind 1 is attached before the popup is shown.
                    popup.setOnDismissListener(new PopupDismissListener(fragment, (byte) 1));
                    if (!imagesTagged.isEmpty()) {
                        recyclerView.setVisibility(View.VISIBLE);
                        fragment.requireContext();
                        // Orientation 0 is LinearLayoutManager.HORIZONTAL, so each section scrolls
                        // sideways; the bare requireContext call above throws
                        // IllegalStateException if the fragment is not attached.
                        recyclerView.setLayoutManager(new LinearLayoutManager(fragment.requireContext(), 0, false));
                        // Each section's click handler receives both the fragment and this popup
                        // instance.
                        DispatchLambda dispatchLambda = new DispatchLambda(fragment, popup, (byte) 17);
                        MediaReferenceAdapter mediaReferenceAdapter = new MediaReferenceAdapter(imagesTagged, dispatchLambda);
                        recyclerView.setAdapter(mediaReferenceAdapter);
                        // Adapters are kept on the fragment next to their recycler views; a
                        // section left hidden keeps whatever adapter field value it had before.
                        fragment.referencesAdapter = mediaReferenceAdapter;
                    } else {
                        recyclerView.setVisibility(View.GONE);
                    }
                    if (!loras.isEmpty()) {
                        recyclerView2.setVisibility(View.VISIBLE);
                        fragment.requireContext();
                        recyclerView2.setLayoutManager(new LinearLayoutManager(fragment.requireContext(), 0, false));
                        // Loras and products share ReferenceListAdapter but get different
                        // handlers, kinds 0 and 24, so taps in the two rows are told apart by the
                        // handler, not the adapter.
                        PopupItemHandler loraHandler = new PopupItemHandler(fragment, popup, (byte) 0);
                        ReferenceListAdapter referenceListAdapter = new ReferenceListAdapter(loras, loraHandler);
                        recyclerView2.setAdapter(referenceListAdapter);
                        fragment.lorasAdapter = referenceListAdapter;
                    } else {
                        recyclerView2.setVisibility(View.GONE);
                    }
                    if (!products.isEmpty()) {
                        recyclerView3.setVisibility(View.VISIBLE);
                        fragment.requireContext();
                        recyclerView3.setLayoutManager(new LinearLayoutManager(fragment.requireContext(), 0, false));
                        FragmentPopupAction productHandler = new FragmentPopupAction(fragment, popup, (byte) 24);
                        ReferenceListAdapter referenceListAdapter2 = new ReferenceListAdapter(products, productHandler);
                        recyclerView3.setAdapter(referenceListAdapter2);
                        fragment.productsAdapter = referenceListAdapter2;
                    } else {
                        recyclerView3.setVisibility(View.GONE);
                    }
                    // Anchored to the generated image view read at the start of this branch.
                    popup.showAnchoredTo(imageView);
                    return UnitValue.INSTANCE;
                }
                return UnitValue.INSTANCE;
            case 5:
                List options = (List) obj;
                // The commit callback of kind 22 is handed over with the list, while the timer
                // check below runs right away rather than from that callback.
                fragment.optionsAdapter.submitList(options, new ListCommitCallback(fragment, (byte) 22));
                TtiHolder binding2 = fragment.binding;
                binding2.getClass();
                // The estimated-time timer starts only while the loading panel is visible;
                // otherwise new options leave it untouched.
                if (!ViewExtensionsKt.isVisibleView((ConstraintLayout) ((LoadingInfoBinding) ((ContentBinding) binding2.contentBinding).loadingInfo).root)) {
                    return UnitValue.INSTANCE;
                }
                fragment.startEstimatedTimer();
                return UnitValue.INSTANCE;
            case 6:
                ToggleState toggle = (ToggleState) obj;
                // Ordinal 0 shows the layout holder and hides the content, ordinal 1 does the
                // reverse, and any other ordinal goes to WhenErrors.noBranchMatched and returns
                // null.
                int ordinal = toggle.ordinal();
                if (ordinal == 0) {
                    TtiHolder binding3 = fragment.binding;
                    binding3.getClass();
                    ViewExtensionsKt.animateVisibility(((LayoutViewHolder) binding3.layoutHolder).root, true);
                    TtiHolder binding4 = fragment.binding;
                    binding4.getClass();
                    ViewExtensionsKt.animateVisibility((ConstraintLayout) ((ContentBinding) binding4.contentBinding).root, false);
                    fragment.setCardState(AnimatedHeightHost.SheetState.NORMAL);
                    // Built now but run only after the bottom button and the action views finish
                    // hiding, or at once if none of them are visible.
                    ContentAction showActions = new ContentAction(fragment, (byte) 0);
                    TtiHolder binding5 = fragment.binding;
                    binding5.getClass();
                    boolean isVisibleView = ViewExtensionsKt.isVisibleView((MaterialButton) binding5.bottomButton);
                    View[] viewArr = new View[3];
                    ActionMenuController menuProvider = fragment.getMenuProvider();
                    viewArr[0] = menuProvider.reportView;
                    viewArr[1] = menuProvider.downloadView;
                    viewArr[2] = menuProvider.shareView;
                    // The report, download and share views count as visible only when VISIBLE with
                    // alpha above zero, so a view already faded to alpha 0 adds no animation to
                    // wait for.
                    ArrayList actionViews = (ArrayList) ListFactory.asList(viewArr);
                    boolean actionsVisible = false;
                    if (!actionViews.isEmpty()) {
                        Iterator it = actionViews.iterator();
                        while (it.hasNext()) {
                            View view = (View) it.next();
                            if (view.getVisibility() == View.VISIBLE && view.getAlpha() > 0.0f) {
                                actionsVisible = true;
                                break;
                            }
                        }
                    }
                    if (isVisibleView || actionsVisible) {
                        // Counts the hide animations that must finish before the content actions run.
                        IntCounter intCounter = new IntCounter();
                        // For example, a visible bottom button and a visible action menu give a
                        // count of 2, so showActions waits for both completions; either alone
                        // gives 1.
                        if (isVisibleView) {
                            intCounter.element++;
                        }
                        if (actionsVisible) {
                            intCounter.element++;
                        }
                        // The same countdownAction is handed to both hide animations, so each
                        // completion reports into one shared object holding the target count.
                        CountdownAction countdownAction = new CountdownAction(new IntCounter(), intCounter, showActions);
                        if (isVisibleView) {
                            TtiHolder binding6 = fragment.binding;
                            binding6.getClass();
                            ViewExtensionsKt.animateOutThen((MaterialButton) binding6.bottomButton, countdownAction);
                        }
                        if (actionsVisible) {
                            fragment.getMenuProvider().hideActionsAnimated(new DispatchingAction(fragment, countdownAction, (byte) 13));
                        }
                    } else {
                        // With nothing to hide, the content actions run synchronously.
                        showActions.invoke();
                    }
                } else if (ordinal == 1) {
                    TtiHolder binding7 = fragment.binding;
                    binding7.getClass();
                    ViewExtensionsKt.animateVisibility((ConstraintLayout) ((ContentBinding) binding7.contentBinding).root, true);
                    TtiHolder binding8 = fragment.binding;
                    binding8.getClass();
                    ViewExtensionsKt.animateVisibility(((LayoutViewHolder) binding8.layoutHolder).root, false);
                    // Collapsing mirrors the expand path, but only the credits panel is awaited,
                    // through a single callback instead of a counter.
                    fragment.setCardState(AnimatedHeightHost.SheetState.COLLAPSED);
                    FragmentAction fragmentAction = new FragmentAction(fragment, (byte) 4);
                    TtiHolder binding9 = fragment.binding;
                    binding9.getClass();
                    // If the credits panel is not visible, the follow-up action runs right away.
                    if (ViewExtensionsKt.isVisibleView((ConstraintLayout) ((CreditsBinding) binding9.creditsBinding).root)) {
                        TtiHolder binding10 = fragment.binding;
                        binding10.getClass();
                        ViewExtensionsKt.animateOutThen((ConstraintLayout) ((CreditsBinding) binding10.creditsBinding).root, new AnimateOutCallback(fragmentAction, (byte) 1));
                    } else {
                        fragmentAction.invoke();
                    }
                } else {
                    WhenErrors.noBranchMatched();
                    return null;
                }
                return UnitValue.INSTANCE;
            case 7:
                String str = (String) obj;
                // A non-null message goes into the error panel only when the state holds no error
                // yet; when the state already has one, the message is shown as a message instead,
                // and null hides the panel.
                if (str != null && ((GenerateImageState) fragment.getViewModel().uiState.stateFlow.getValue()).error == null) {
                    TtiHolder binding11 = fragment.binding;
                    binding11.getClass();
                    ((ErrorContainerBinding) ((ContentBinding) binding11.contentBinding).errorContainer).root.setVisibility(View.VISIBLE);
                    TtiHolder binding12 = fragment.binding;
                    binding12.getClass();
                    ((ErrorContainerBinding) ((ContentBinding) binding12.contentBinding).errorContainer).icon.setImageResource(R.drawable.ic_error);
                    TtiHolder binding13 = fragment.binding;
                    binding13.getClass();
                    ((ErrorContainerBinding) ((ContentBinding) binding13.contentBinding).errorContainer).icon.setImageTintList(ColorStateList.valueOf(fragment.requireContext().getColor(R.color.error_color)));
                    TtiHolder binding14 = fragment.binding;
                    binding14.getClass();
                    ((ErrorContainerBinding) ((ContentBinding) binding14.contentBinding).errorContainer).title.setText(str);
                    TtiHolder binding15 = fragment.binding;
                    binding15.getClass();
                    ((ErrorContainerBinding) ((ContentBinding) binding15.contentBinding).errorContainer).subtitle.setText(fragment.getString(R.string.error_generate_image_credits_info));
                } else if (str != null) {
                    fragment.showMessage(str);
                    TtiHolder binding16 = fragment.binding;
                    binding16.getClass();
                    ((OrbitalLoaderView) ((LoadingInfoBinding) ((ContentBinding) binding16.contentBinding).loadingInfo).loader).setVisibility(View.GONE);
                    fragment.getViewModel().updateState(new StateReducer((byte) 7));
                } else {
                    // INVISIBLE rather than GONE keeps the panel's layout space, so neighbouring
                    // views do not shift when it hides.
                    TtiHolder binding17 = fragment.binding;
                    binding17.getClass();
                    ((ErrorContainerBinding) ((ContentBinding) binding17.contentBinding).errorContainer).root.setVisibility(View.INVISIBLE);
                }
                return UnitValue.INSTANCE;
            case 8:
                // Only true opens the sexual-content dialog through the fragment's dialog host;
                // false does nothing, so an open dialog is not closed here.
                if (((Boolean) obj).booleanValue()) {
                    DialogHost state = fragment.getState();
                    FragmentAction fragmentAction2 = new FragmentAction(fragment, (byte) 0);
                    state.show(ContentType.SEXUAL, fragmentAction2);
                }
                return UnitValue.INSTANCE;
            case 9:
                boolean booleanValue = ((Boolean) obj).booleanValue();
                TtiHolder binding18 = fragment.binding;
                binding18.getClass();
                // True starts the glow outright; false never stops it directly but flags a
                // spinning glow to fade, and leaves a glow that is not spinning alone.
                if (booleanValue) {
                    TopBorderGlowView.startGlow((TopBorderGlowView) binding18.topBorderGlow);
                } else {
                    TopBorderGlowView topBorderGlowView = (TopBorderGlowView) binding18.topBorderGlow;
                    if (topBorderGlowView.isSpinning) {
                        topBorderGlowView.isFading = true;
                    }
                }
                return UnitValue.INSTANCE;
            case 10:
                List references2 = (List) obj;
                TtiHolder binding19 = fragment.binding;
                binding19.getClass();
                ReferenceEditText referenceEditText = (ReferenceEditText) binding19.referenceEdit;
                // The list is assigned by reference, and the current text is then refreshed so
                // what is already typed is rendered against the new references; a null Editable
                // skips the refresh.
                referenceEditText.references = references2;
                Editable text = referenceEditText.getText();
                if (text != null) {
                    referenceEditText.refresh(text);
                }
                return UnitValue.INSTANCE;
            case 11:
                boolean booleanValue2 = ((Boolean) obj).booleanValue();
                // While generating, requests are ignored and the button keeps its current enabled
                // state; for example, false during a generation leaves it as it was.
                if (((GenerateImageState) fragment.getViewModel().uiState.stateFlow.getValue()).isGenerating) {
                    return UnitValue.INSTANCE;
                }
                TtiHolder binding20 = fragment.binding;
                binding20.getClass();
                binding20.generateButton.setEnabled(booleanValue2);
                return UnitValue.INSTANCE;
            case 12:
                String str2 = (String) obj;
                // A null message reports nothing and leaves the state unchanged.
                if (str2 != null) {
                    fragment.showMessage(str2);
                    StateCell mutableState = fragment.getViewModel().mutableState;
                    // The copy is rebuilt from the value read on each attempt, so a change made by
                    // another writer between getValue and compareAndSet is picked up on the retry
                    // rather than lost.
                    Object value;
                    // Retries until the state copy is stored atomically.
                    while (!mutableState.compareAndSet(value = mutableState.getValue(), GenerateImageState.copyWith((GenerateImageState) value, null, null, null, null, null, null, null, null, false, 0, false, false, null, false, null, false, null, false, null, false, null, false, false, false, false, null, null, null, null, null, null, null, null, false, null, null, false, false, false, false, null, false, null, null, -16777217, 2097151))) {
                    }
                }
                return UnitValue.INSTANCE;
            case 13:
                CreditsLeftView creditsLeftView = (CreditsLeftView) obj;
                TtiHolder binding21 = fragment.binding;
                // A null credits object hides the panel with GONE, removing its space.
                if (creditsLeftView != null) {
                    binding21.getClass();
                    CreditsBinding creditsBinding = (CreditsBinding) binding21.creditsBinding;
                    View creditsView = (ConstraintLayout) creditsBinding.root;
                    creditsView.setVisibility(View.VISIBLE);
                    // The credits are formatted once and reused for both the chip text and the
                    // accessibility description, so the two match.
                    String format = CreditsFormatter.format(creditsLeftView.credits, false);
                    ((NeonChipView) creditsBinding.chip).setText(format);
                    creditsView.setContentDescription(fragment.getString(R.string.accessibility_user_credits, format));
                } else {
                    binding21.getClass();
                    ((ConstraintLayout) ((CreditsBinding) binding21.creditsBinding).root).setVisibility(View.GONE);
                }
                return UnitValue.INSTANCE;
            case 14:
                if (((Boolean) obj).booleanValue()) {
                    FragmentManager fragmentManager = fragment.getState().fragmentManager;
                    // A sheet already registered under this tag is not shown again, but the state
                    // below is rewritten either way.
                    if (fragmentManager.findFragmentByTag("RelaxedModeBottomFragment") == null) {
                        new RelaxedModeBottomFragment().show(fragmentManager, "RelaxedModeBottomFragment");
                    }
                    // Same retry pattern as the message branch, differing from it only in the
                    // last-but-one argument to copyWith.
                    StateCell mutableState2 = fragment.getViewModel().mutableState;
                    Object value2;
                    // Retries until the state copy is stored atomically.
                    while (!mutableState2.compareAndSet(value2 = mutableState2.getValue(), GenerateImageState.copyWith((GenerateImageState) value2, null, null, null, null, null, null, null, null, false, 0, false, false, null, false, null, false, null, false, null, false, null, false, false, false, false, null, null, null, null, null, null, null, null, false, null, null, false, false, false, false, null, false, null, null, -33554433, 2097151))) {
                    }
                }
                return UnitValue.INSTANCE;
            case 15:
                ImageGeneratedItem imageGeneratedItem = (ImageGeneratedItem) obj;
                // A non-null item is rendered; null clears the image, hides the info panel and
                // turns off the actions, loaded and loading flags.
                if (imageGeneratedItem != null) {
                    String imageUrl = imageGeneratedItem.imageUrl;
                    String largePreview = imageGeneratedItem.largePreview;
                    boolean isLoading = imageGeneratedItem.isLoading;
                    TtiHolder binding22 = fragment.binding;
                    binding22.getClass();
                    Bitmap bitmap = imageGeneratedItem.bitmap;
                    String errorMessage = imageGeneratedItem.errorMessage;
                    // While loading, the image is reset and only the loading indicator and
                    // disabled actions change; nothing else in the item is used.
                    if (isLoading) {
                        ImageGeneratorFragment.resetImageState(binding22);
                        fragment.setLoadingVisible(true);
                        fragment.setImageActionsEnabled(false);
                    } else {
                        // The NSFW phrase in the message both marks the image as NSFW and keeps
                        // showError false, so such a message ends in the NSFW layout instead of
                        // the generic error one.
                        boolean nsfwDetected = errorMessage != null && StringChecks.contains(errorMessage, "NSFW content detected", true);
                        boolean nsfwErrorMessage = errorMessage != null && StringChecks.contains(errorMessage, "NSFW content detected", true);
                        // A blank message counts as no error, as does null.
                        boolean showError = errorMessage != null && !StringChecks.isBlank(errorMessage) && !nsfwErrorMessage;
                        boolean nsfw = imageGeneratedItem.nsfw || nsfwDetected;
                        String urlToRender;
                        // urlToRender prefers a non-empty largePreview and otherwise uses
                        // imageUrl; for example, largePreview "" with imageUrl "a" gives "a", and
                        // both null gives null.
                        if (largePreview != null) {
                            urlToRender = largePreview.length() > 0 ? largePreview : null;
                            if (urlToRender == null) {
                                urlToRender = imageUrl;
                            }
                        } else {
                            urlToRender = imageUrl;
                        }
                        ContentBinding contentBinding = (ContentBinding) binding22.contentBinding;
                        ImageView ivImageGenerate = (ImageView) contentBinding.imageView;
                        View cvContainerInfo = ((InfoContainerBinding) contentBinding.infoContainer).root;
                        View clErrorContainer = ((ErrorContainerBinding) contentBinding.errorContainer).root;
                        // Both panels are hidden first, so every branch below starts with them
                        // hidden and re-shows only what it needs.
                        clErrorContainer.setVisibility(View.INVISIBLE);
                        ShimmerFrameLayout shimmerFrameLayout = (ShimmerFrameLayout) contentBinding.shimmer;
                        cvContainerInfo.setVisibility(View.INVISIBLE);
                        // The bitmap is used only when urlToRender is null, which happens only
                        // when imageUrl is null and largePreview is null or empty; an empty
                        // imageUrl still counts as a URL here.
                        if (urlToRender != null) {
                            shimmerFrameLayout.setVisibility(View.VISIBLE);
                            shimmerFrameLayout.b();
                            String finalImageUrl;
                            // finalImageUrl prefers a non-empty imageUrl and falls back to
                            // urlToRender; with imageUrl "a" and largePreview "b", finalImageUrl
                            // is "a" while urlToRender is "b".
                            if (imageUrl != null) {
                                finalImageUrl = imageUrl.length() > 0 ? imageUrl : null;
                                if (finalImageUrl == null) {
                                    finalImageUrl = urlToRender;
                                }
                            } else {
                                finalImageUrl = urlToRender;
                            }
                            // NSFW images load urlToRender, the preview choice, blurred, with no
                            // thumbnail and no crossfade.
                            if (nsfw) {
                                ImageRequestBuilder imageRequestBuilder = new ImageRequestBuilder(ivImageGenerate);
                                imageRequestBuilder.blurEnabled = true;
                                imageRequestBuilder.setBlur(25, 3);
                                imageRequestBuilder.loadListener = new ImageLoadCallback(fragment, binding22, (byte) 1);
                                imageRequestBuilder.loadImage(urlToRender);
                            } else {
                                String previewUrl;
                                // A URL that already holds "preview=" gets no thumbnail; otherwise
                                // the thumbnail is a non-empty largePreview or the full URL with
                                // the preview parameter appended.
                                if (StringChecks.contains(finalImageUrl, "preview=", false)) {
                                    previewUrl = null;
                                } else if (largePreview != null) {
                                    previewUrl = largePreview.length() > 0 ? largePreview : null;
                                    if (previewUrl == null) {
                                        previewUrl = TextUtilsKt.appendPreviewParam(finalImageUrl);
                                    }
                                } else {
                                    previewUrl = TextUtilsKt.appendPreviewParam(finalImageUrl);
                                }
                                ImageRequestBuilder imageRequestBuilder2 = new ImageRequestBuilder(ivImageGenerate);
                                imageRequestBuilder2.setCrossfade(300);
                                // The thumbnail is skipped when it equals the full URL: imageUrl
                                // null and largePreview "b" make both "b", so only one request is
                                // made.
                                if (previewUrl != null && !previewUrl.equals(finalImageUrl)) {
                                    ImageLoadCallback imageLoadCallback = new ImageLoadCallback(fragment, binding22, (byte) 0);
                                    imageRequestBuilder2.thumbnailConfig = new ImageRequestBuilder.ThumbnailConfig(previewUrl, 1, imageLoadCallback);
                                }
                                imageRequestBuilder2.loadListener = new ImageResultCallback(fragment, binding22, (byte) 4);
                                imageRequestBuilder2.loadImage(finalImageUrl);
                            }
                            fragment.setImageActionsEnabled(true);
                            View imageClickView = ivImageGenerate;
                            // The click listener gets both the full URL and urlToRender, which
                            // differ when a large preview exists alongside a non-empty imageUrl.
                            imageClickView.setOnClickListener(new PreviewClickListener(fragment, finalImageUrl, imageClickView, urlToRender, (byte) 3));
                        } else if (bitmap != null) {
                            // A bitmap gets the same choice between blur and a 300 crossfade as a
                            // URL, but its click listener receives the whole item instead of URLs.
                            ImageGeneratorFragment.resetImageState(binding22);
                            if (nsfw) {
                                ImageRequestBuilder imageRequestBuilder3 = new ImageRequestBuilder(ivImageGenerate);
                                imageRequestBuilder3.blurEnabled = true;
                                imageRequestBuilder3.setBlur(25, 3);
                                imageRequestBuilder3.loadImage(bitmap);
                            } else {
                                ImageRequestBuilder imageRequestBuilder4 = new ImageRequestBuilder(ivImageGenerate);
                                imageRequestBuilder4.setCrossfade(300);
                                imageRequestBuilder4.loadImage(bitmap);
                            }
                            fragment.setImageActionsEnabled(true);
                            ivImageGenerate.setOnClickListener(new BitmapClickListener(fragment, imageGeneratedItem, (byte) 12));
                        } else if (!showError && !nsfw) {
                            ImageGeneratorFragment.resetImageState(binding22);
                            fragment.setImageActionsEnabled(false);
                            clErrorContainer.setVisibility(View.VISIBLE);
                        } else {
                            // Otherwise the panel is filled: NSFW gets the eye icon and the NSFW
                            // title, any other error the generic error title; the item's own
                            // message text is not shown here.
                            ImageGeneratorFragment.resetImageState(binding22);
                            fragment.setImageActionsEnabled(false);
                            TtiHolder binding23 = fragment.binding;
                            binding23.getClass();
                            ((ErrorContainerBinding) ((ContentBinding) binding23.contentBinding).errorContainer).root.setVisibility(View.VISIBLE);
                            TtiHolder binding24 = fragment.binding;
                            binding24.getClass();
                            if (nsfw) {
                                ((ErrorContainerBinding) ((ContentBinding) binding24.contentBinding).errorContainer).icon.setImageResource(R.drawable.ic_eye_through);
                                TtiHolder binding25 = fragment.binding;
                                binding25.getClass();
                                ((ErrorContainerBinding) ((ContentBinding) binding25.contentBinding).errorContainer).icon.setImageTintList(ColorStateList.valueOf(fragment.requireContext().getColor(R.color.mc_text_foreground_2)));
                                TtiHolder binding26 = fragment.binding;
                                binding26.getClass();
                                ((ErrorContainerBinding) ((ContentBinding) binding26.contentBinding).errorContainer).title.setText(fragment.getString(R.string.nsfw_content_detected));
                                TtiHolder binding27 = fragment.binding;
                                binding27.getClass();
                                ((ErrorContainerBinding) ((ContentBinding) binding27.contentBinding).errorContainer).subtitle.setText(fragment.getString(R.string.error_generate_image_credits_info));
                            } else {
                                ((ErrorContainerBinding) ((ContentBinding) binding24.contentBinding).errorContainer).icon.setImageResource(R.drawable.ic_error);
                                TtiHolder binding28 = fragment.binding;
                                binding28.getClass();
                                ((ErrorContainerBinding) ((ContentBinding) binding28.contentBinding).errorContainer).icon.setImageTintList(ColorStateList.valueOf(fragment.requireContext().getColor(R.color.error_color)));
                                TtiHolder binding29 = fragment.binding;
                                binding29.getClass();
                                ((ErrorContainerBinding) ((ContentBinding) binding29.contentBinding).errorContainer).title.setText(fragment.getString(R.string.error_generate_image));
                                TtiHolder binding30 = fragment.binding;
                                binding30.getClass();
                                ((ErrorContainerBinding) ((ContentBinding) binding30.contentBinding).errorContainer).subtitle.setText(fragment.getString(R.string.error_generate_image_credits_info));
                            }
                        }
                        // Runs after every non-loading branch: the info panel loses its click
                        // handler and is made invisible for NSFW results.
                        cvContainerInfo.setOnClickListener(null);
                        TtiHolder binding31 = fragment.binding;
                        binding31.getClass();
                        ViewExtensionsKt.setInvisibleIf(((InfoContainerBinding) ((ContentBinding) binding31.contentBinding).infoContainer).root, nsfw);
                        fragment.setLoadingVisible(false);
                    }
                    // Once an item is no longer loading, the pending option's button is made
                    // invisible, if an option is pending.
                    if (!isLoading) {
                        ImageMenuListener imageMenuListener = fragment.pendingOption;
                        if (imageMenuListener != null) {
                            OptionsBinding optionsBinding = imageMenuListener.bindingHolder;
                            optionsBinding.getClass();
                            ViewExtensionsKt.setInvisibleIf((MaterialButton) optionsBinding.button, true);
                        }
                    }
                } else {
                    TtiHolder binding32 = fragment.binding;
                    binding32.getClass();
                    ((ImageView) ((ContentBinding) binding32.contentBinding).imageView).setImageDrawable(null);
                    TtiHolder binding33 = fragment.binding;
                    binding33.getClass();
                    ((InfoContainerBinding) ((ContentBinding) binding33.contentBinding).infoContainer).root.setVisibility(View.INVISIBLE);
                    fragment.setImageActionsEnabled(false);
                    fragment.setImageLoaded(false);
                    fragment.setLoadingVisible(false);
                }
                return UnitValue.INSTANCE;
            default:
                AnimatedHeightHost.SheetState sheetState = (AnimatedHeightHost.SheetState) obj;
                TtiHolder binding34 = fragment.binding;
                // Returns early when the views are gone or the fragment is not added, so a sheet
                // change arriving then touches nothing.
                if (binding34 == null) {
                    return UnitValue.INSTANCE;
                }
                ImageView toggleIcon = binding34.toggleIcon;
                if (!fragment.isAdded()) {
                    return UnitValue.INSTANCE;
                }
                // Only EXPANDED counts as expanded; NORMAL, COLLAPSED and any other state enable
                // the controls.
                if (sheetState != AnimatedHeightHost.SheetState.EXPANDED) {
                    expanded = false;
                }
                ((MaterialToolbar) binding34.toolbar).setEnabled(!expanded);
                ((MaterialButton) binding34.bottomButton).setEnabled(!expanded);
                // The menu flag is set before invalidateOptionsMenu so the rebuilt menu reads the
                // new value; a null activity skips the rebuild.
                fragment.getMenuProvider().actionsEnabled = !expanded;
                Activity activity = fragment.getActivity();
                if (activity != null) {
                    activity.invalidateOptionsMenu();
                }
                // The shrink toggle is visible only while expanded and GONE otherwise.
                if (expanded) {
                    toggleIcon.setVisibility(View.VISIBLE);
                    toggleIcon.setImageResource(R.drawable.ic_shrink);
                } else {
                    toggleIcon.setVisibility(View.GONE);
                }
                return UnitValue.INSTANCE;
        }
    }
}
