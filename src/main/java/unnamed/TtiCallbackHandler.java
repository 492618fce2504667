/*
 * Routes one-argument callbacks from the image generator screen to its fragment, with the
 * behaviour picked by the type byte given at construction. Each branch casts the argument to the
 * type it expects. It then updates the fragment's views or sends an Action to the view model's
 * handleAction, and returns the unit result. Some branches create further callbacks (a
 * TtiCallbackHandler of type 3, a TtiActionHandler, ImageGeneratorCallback instances) so that
 * results from dialogs or background loads come back to the same fragment. Branches read and write
 * shared fragment fields such as binding, popupWindowHolder, pendingCardUpdate and
 * pendingRequestCode.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.daltarel.freepik.R;
import com.daltarel.freepik.features.editchat.presentation.model.ReferenceGenericView;
import com.daltarel.freepik.features.tti.presentation.ui.ImageGeneratorFragment;
import com.daltarel.freepik.features.tti.presentation.ui.ImageGeneratorFragmentViewModel;
import com.daltarel.freepik.features.tti.presentation.ui.ImageGeneratorFragmentViewModel.Action;
import com.daltarel.freepik.features.tti.presentation.ui.ImageGeneratorFragmentViewModel.UiState;
import com.daltarel.freepik.features.tti.presentation.ui.components.ReferenceController;

import java.io.File;
import java.util.List;
import java.util.Objects;

/**
 * One class serves many callbacks; whoever creates an instance chooses its branch with the byte.
 */
public final class TtiCallbackHandler implements OneArgFunction {
    // Selects which of the fragment callbacks this instance runs.
    public final byte type;
    public final ImageGeneratorFragment fragment;

    /**
     * Types 0 to 8 have their own branches; any other value reaches the default message branch.
     */
    public TtiCallbackHandler(ImageGeneratorFragment imageGeneratorFragment, byte type) {
        this.type = type;
        this.fragment = imageGeneratorFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.type;
        // The empty list stands in for absent lists in cases 4 and 7, so later code can call
        // isEmpty without null checks.
        List currentList = ListDefaults.EMPTY;
        ImageInputMetadata imageInputMetadata = null;
        ImageGeneratorFragment imageGeneratorFragment = this.fragment;
        switch (i) {
            // Receives the selected AI mode, or null when none is selected.
            case 0:
                ImageGeneratorAiModeView imageGeneratorAiModeView = (ImageGeneratorAiModeView) obj;
                if (imageGeneratorAiModeView != null) {
                    // The mode "auto" shows a localized chip label instead of the mode's own name,
                    // and the content description becomes "AiMode: " plus that label.
                    String string = Equality.areEqual(imageGeneratorAiModeView.mode, "auto") ? imageGeneratorFragment.getString(R.string.tti_model_auto_chip) : imageGeneratorAiModeView.name;
                    string.getClass();
                    imageGeneratorFragment.binding.aiModeButton.setText(string);
                    imageGeneratorFragment.binding.aiModeButton.setContentDescription("AiMode: ".concat(string));
                }
                Binding binding = imageGeneratorFragment.binding;
                binding.getClass();
                // The placeholder is visible exactly when no mode is selected.
                ViewUtils2.showIf(binding.aiModePlaceholder, imageGeneratorAiModeView == null);
                ReferenceController referenceController = imageGeneratorFragment.referenceController;
                if (referenceController != null) {
                    Integer maxLength = null;
                    if (imageGeneratorAiModeView != null) {
                        // A mode without its own prompt limit falls back to 2000; with no mode at
                        // all the controller gets null.
                        maxLength = imageGeneratorAiModeView.promptMaxLength != null ? imageGeneratorAiModeView.promptMaxLength : 2000;
                    }
                    referenceController.setMaxLength(maxLength);
                }
                return UnitResult.INSTANCE;
            case 1:
                // Receives whether the prompt input has focus.
                boolean booleanValue = ((Boolean) obj).booleanValue();
                ImageGeneratorFragment imageGeneratorFragment2 = this.fragment;
                Binding binding2 = imageGeneratorFragment2.binding;
                // A null binding ends the branch early, so no card state changes.
                if (binding2 == null) {
                    return UnitResult.INSTANCE;
                }
                if (!booleanValue) {
                    if (binding2 != null) {
                        binding2.promptInput.clearFocus();
                    }
                    // On focus loss with no pending card update, the card collapses if the view
                    // model says so, and otherwise returns to normal. Gaining focus always expands
                    // it.
                    if (!imageGeneratorFragment2.pendingCardUpdate) {
                        imageGeneratorFragment2.setCardState(imageGeneratorFragment2.getViewModel().shouldCollapse() ? ExpandState.Mode.COLLAPSED : ExpandState.Mode.NORMAL);
                    }
                } else {
                    imageGeneratorFragment2.setCardState(ExpandState.Mode.EXPANDED);
                }
                return UnitResult.INSTANCE;
            case 2:
                File file = (File) obj;
                file.getClass();
                this.fragment.getViewModel().handleAction(new Action.FileSelected(file));
                return UnitResult.INSTANCE;
            // Receives reusable prompts. An empty list opens nothing; otherwise a
            // ReusePromptFragment lists them and reports the choice to a TtiActionHandler of type
            // 3.
            case 3:
                List list = (List) obj;
                list.getClass();
                if (!list.isEmpty()) {
                    ReusePromptFragment reusePromptFragment = new ReusePromptFragment();
                    reusePromptFragment.prompts = list;
                    reusePromptFragment.onPromptSelected = new TtiActionHandler(this.fragment, (byte) 3);
                    reusePromptFragment.show(this.fragment.getChildFragmentManager(), "ReusePromptModalFragment");
                }
                return UnitResult.INSTANCE;
            case 4:
                List list2 = (List) obj;
                ImageGeneratorFragmentViewModel viewModel = this.fragment.getViewModel();
                // A null list is sent as the empty list, so ListSelected never carries null.
                if (list2 != null) {
                    currentList = list2;
                }
                viewModel.handleAction(new Action.ListSelected(currentList));
                return UnitResult.INSTANCE;
            case 5:
                PromptAddOption promptAddOption = (PromptAddOption) obj;
                promptAddOption.getClass();
                // Branches on the ordinal of the option's type; ordinals 0 to 4 each have a
                // branch.
                switch (promptAddOption.type.ordinal()) {
                    case 0:
                        this.fragment.getViewModel().handleAction(new Action.OptionSelected(promptAddOption));
                        return UnitResult.INSTANCE;
                    case 1:
                        ImageGeneratorFragmentViewModel viewModel2 = this.fragment.getViewModel();
                        TtiCallbackHandler ttiCallbackHandler = new TtiCallbackHandler(this.fragment, (byte) 3);
                        // Loads reusable prompts in the view model's coroutine scope and passes
                        // them to a new handler of type 3. That handler opens the prompt dialog
                        // only for a non-empty list.
                        Launch.launch(LayoutAlignment.viewModelScope(viewModel2), null, null, new LoadReusablePromptsTask(viewModel2, ttiCallbackHandler, null), 3);
                        return UnitResult.INSTANCE;
                    case 2:
                        this.fragment.getViewModel().handleAction(Action.OptionRequested.INSTANCE);
                        return UnitResult.INSTANCE;
                    case 3:
                        SelectionHelper selectionHelper = this.fragment.getSelectionHelper();
                        String string2 = this.fragment.getResources().getString(R.string.add_frames);
                        string2.getClass();
                        // The picker is titled with the add-frames string, and its result comes
                        // back through ImageGeneratorCallback type 1.
                        SelectionHelper.launchWithDefaults(selectionHelper, string2, 1, null, new ImageGeneratorCallback(this.fragment, (byte) 1), 10);
                        return UnitResult.INSTANCE;
                    case 4:
                        TemplateSelectorBottomFragment templateSelectorBottomFragment = new TemplateSelectorBottomFragment();
                        Bundle bundle = new Bundle();
                        bundle.putString("arg_template_type", "IMAGE");
                        // Arguments are attached before show, as fragment arguments must be set
                        // before the fragment is added.
                        templateSelectorBottomFragment.setArguments(bundle);
                        templateSelectorBottomFragment.onTemplateSelected = new ImageGeneratorCallback(this.fragment, (byte) 3);
                        templateSelectorBottomFragment.show(this.fragment.getChildFragmentManager(), "TemplateSelectorBottomFragment");
                        return UnitResult.INSTANCE;
                    default:
                        // Any ordinal above 4 goes to ErrorHelper.throwNoWhenBranch.
                        ErrorHelper.throwNoWhenBranch();
                        return null;
                }
            case 6:
                ReferenceGenericView referenceGenericView = (ReferenceGenericView) obj;
                referenceGenericView.getClass();
                ImageGeneratorFragmentViewModel viewModel3 = this.fragment.getViewModel();
                viewModel3.handleAction(new Action.ReferenceSelected(referenceGenericView));
                return UnitResult.INSTANCE;
            case 7:
                ImageGeneratorFragment imageGeneratorFragment3 = this.fragment;
                // Stores the request code, then opens the references popup under the references
                // button unless a popup is already showing.
                imageGeneratorFragment3.pendingRequestCode = (Integer) obj;
                Binding binding3 = imageGeneratorFragment3.binding;
                binding3.getClass();
                ImageView imageView = (ImageView) binding3.referencesBar.referencesButton;
                PopupWindow popupWindow = imageGeneratorFragment3.popupWindowHolder;
                // A popup that is already showing is left alone, so repeated calls do not stack
                // popups.
                if (popupWindow == null || !popupWindow.isShowing()) {
                    imageInputMetadata = imageGeneratorFragment3.getViewModel().imageInput.metadata;
                    // Missing metadata or missing references count as an empty list.
                    List references = imageInputMetadata == null ? null : imageInputMetadata.references;
                    if (references == null) {
                        references = currentList;
                    }
                    boolean c = imageGeneratorFragment3.getViewModel().isLorasEnabled();
                    boolean d = imageGeneratorFragment3.getViewModel().isProductsEnabled();
                    // Loras and products are used only when their feature is enabled and are
                    // otherwise treated as empty. For example, with loras disabled and two
                    // products, only the products row appears.
                    List list3 = c ? imageGeneratorFragment3.getViewModel().imageInput.loras : currentList;
                    List list4 = d ? imageGeneratorFragment3.getViewModel().imageInput.products : currentList;
                    // Nothing is shown when all three lists are empty.
                    if (!references.isEmpty() || !list3.isEmpty() || !list4.isEmpty()) {
                        PopupWindow popupWindow2 = imageGeneratorFragment3.popupWindowHolder;
                        // A previously held popup is dismissed before the holder is replaced with
                        // the new one.
                        if (popupWindow2 != null) {
                            popupWindow2.dismiss();
                        }
                        View inflate = LayoutInflater.from(imageGeneratorFragment3.requireContext()).inflate(R.layout.popup_prompt_references_view, null);
                        ReferencesPopup referencesPopup = new ReferencesPopup(Objects.requireNonNull(inflate));
                        RecyclerView recyclerView = (RecyclerView) inflate.findViewById(R.id.referencesRecyclerView);
                        RecyclerView recyclerView2 = (RecyclerView) inflate.findViewById(R.id.lorasRecyclerView);
                        RecyclerView recyclerView3 = (RecyclerView) inflate.findViewById(R.id.productsRecyclerView);
                        TextView textView = (TextView) inflate.findViewById(R.id.noResultsTv);
                        // The rows and the no-results text are kept on the fragment; the text
                        // starts hidden.
                        imageGeneratorFragment3.firstRecyclerView = recyclerView;
                        imageGeneratorFragment3.secondRecyclerView = recyclerView2;
                        imageGeneratorFragment3.thirdRecyclerView = recyclerView3;
                        imageGeneratorFragment3.titleView = textView;
                        textView.setVisibility(View.GONE);
                        imageGeneratorFragment3.popupWindowHolder = referencesPopup;
                        // The dismiss listener is attached to the new popup after it becomes the
                        // held popup.
                        referencesPopup.setOnDismissListener(new PopupDismissListener(imageGeneratorFragment3, (byte) 1));
                        if (!references.isEmpty()) {
                            recyclerView.setVisibility(View.VISIBLE);
                            imageGeneratorFragment3.requireContext();
                            // Each non-empty list gets a horizontal (orientation 0), non-reversed
                            // LinearLayoutManager and its own adapter, which is also stored on the
                            // fragment. An empty list hides its row.
                            recyclerView.setLayoutManager(new LinearLayoutManager(imageGeneratorFragment3.requireContext(), 0, false));
                            IRectCallback iRectCallback = new IRectCallback(imageGeneratorFragment3, referencesPopup, (byte) 22);
                            ReferenceAdapterItem referenceAdapterItem = new ReferenceAdapterItem(references, iRectCallback);
                            recyclerView.setAdapter(referenceAdapterItem);
                            imageGeneratorFragment3.menuProviderHolder = referenceAdapterItem;
                        } else {
                            recyclerView.setVisibility(View.GONE);
                        }
                        if (!list3.isEmpty()) {
                            recyclerView2.setVisibility(View.VISIBLE);
                            imageGeneratorFragment3.requireContext();
                            recyclerView2.setLayoutManager(new LinearLayoutManager(imageGeneratorFragment3.requireContext(), 0, false));
                            // The loras row uses a ProductAdapterItem too, with its own callback
                            // bound to the fragment and the popup.
                            CreateProjectCallback createProjectCallback = new CreateProjectCallback(imageGeneratorFragment3, referencesPopup, (byte) 19);
                            ProductAdapterItem productAdapterItem = new ProductAdapterItem(list3, createProjectCallback);
                            recyclerView2.setAdapter(productAdapterItem);
                            imageGeneratorFragment3.transitionIn = productAdapterItem;
                        } else {
                            recyclerView2.setVisibility(View.GONE);
                        }
                        if (!list4.isEmpty()) {
                            recyclerView3.setVisibility(View.VISIBLE);
                            imageGeneratorFragment3.requireContext();
                            recyclerView3.setLayoutManager(new LinearLayoutManager(imageGeneratorFragment3.requireContext(), 0, false));
                            Callback2 callback2 = new Callback2(imageGeneratorFragment3, referencesPopup, (byte) 19);
                            ProductAdapterItem productAdapterItem2 = new ProductAdapterItem(list4, callback2);
                            recyclerView3.setAdapter(productAdapterItem2);
                            imageGeneratorFragment3.transitionOut = productAdapterItem2;
                        } else {
                            recyclerView3.setVisibility(View.GONE);
                        }
                        // Anchors the popup to the references button.
                        referencesPopup.showFor(imageView);
                    }
                }
                return UnitResult.INSTANCE;
            case 8:
                // Receives whether generation is loading; the loading indicator follows this
                // value.
                boolean booleanValue2 = ((Boolean) obj).booleanValue();
                ImageGeneratorFragment imageGeneratorFragment4 = this.fragment;
                Binding binding4 = imageGeneratorFragment4.binding;
                binding4.getClass();
                ViewUtils2.setVisibleWhen(binding4.loadingIndicator, booleanValue2);
                // While the UI state locks the button, loading changes leave the generate button
                // untouched.
                if (((UiState) imageGeneratorFragment4.getViewModel().uiStore.state.getValue()).buttonLocked) {
                    return UnitResult.INSTANCE;
                }
                if (booleanValue2) {
                    imageGeneratorFragment4.binding.generateButton.setEnabled(false);
                    // During loading the button is disabled, and its text and icon are tinted with
                    // colour 0, which is fully transparent.
                    ColorStateList valueOf = ColorStateList.valueOf(0);
                    valueOf.getClass();
                    imageGeneratorFragment4.binding.generateButton.setTextColor(valueOf);
                    imageGeneratorFragment4.binding.generateButton.setIconTint(valueOf);
                } else {
                    // After loading, whether the button is enabled comes from the current UI state
                    // rather than being forced on, and the brand colour selector is restored.
                    imageGeneratorFragment4.binding.generateButton.setEnabled(((UiState) imageGeneratorFragment4.getViewModel().uiStore.state.getValue()).buttonEnabled);
                    ColorStateList colorStateList = imageGeneratorFragment4.binding.generateButton.getContext().getColorStateList(R.color.mc_button_brand_text_selector);
                    colorStateList.getClass();
                    imageGeneratorFragment4.binding.generateButton.setTextColor(colorStateList);
                    imageGeneratorFragment4.binding.generateButton.setIconTint(colorStateList);
                }
                return UnitResult.INSTANCE;
            default:
                // Receives an optional message; null does nothing.
                String str = (String) obj;
                if (str != null) {
                    this.fragment.showSnackbar(str);
                    // After the snackbar, the transcription saver state is replaced by a copy of
                    // the current state built with false and null arguments.
                    AtomicState atomicState = this.fragment.getViewModel().transcriptionSaver.state;
                    Object value;
                    // Retries until the updated state is stored atomically.
                    do {
                        value = atomicState.getValue();
                    } while (!atomicState.compareAndSet(value, TranscriptionSaver.State.copyState((TranscriptionSaver.State) value, false, null, null, null, 11)));
                }
                return UnitResult.INSTANCE;
        }
    }
}
