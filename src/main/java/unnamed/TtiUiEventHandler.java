/*
 * Routes UI callbacks from ImageGeneratorFragment to its view model, tracker, navigator and bound
 * views. A type byte fixed at construction tells invoke how to cast its argument and what to do
 * with it. Some types only forward an event to the view model. Others open selectors or bottom
 * sheets whose results come back through further callback objects built here with the same
 * fragment. The rest update views in fragment.binding, such as the prompt input, options row,
 * progress bar, generate button and model chip. Several branches read the view model's wrapper or
 * state when the callback fires, not when the handler is made.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.daltarel.freepik.R;
import com.daltarel.freepik.features.editchat.presentation.model.ReferenceGenericView;
import com.daltarel.freepik.features.tti.presentation.ui.ImageGeneratorFragment;
import com.daltarel.freepik.features.tti.presentation.ui.ImageGeneratorFragmentViewModel;
import com.daltarel.freepik.features.tti.presentation.ui.components.ReferenceEditText;

import java.util.List;
import java.util.Map;
import kotlin.Unit;

/**
 * One g55 callback for ImageGeneratorFragment. Type 15 and every unlisted type reach the final
 * branch. Every branch returns Unit.INSTANCE, except the unmatched-ordinal path in case 4.
 */
public final class TtiUiEventHandler implements g55 {
    public final byte type;
    public final ImageGeneratorFragment fragment;

    public TtiUiEventHandler(ImageGeneratorFragment imageGeneratorFragment, byte type) {
        this.type = type;
        this.fragment = imageGeneratorFragment;
    }

    // The type chosen at construction selects which fragment update handles the value.
    @Override
    public final Object invoke(Object obj) {
        Integer num;
        Integer num2;
        switch (this.type) {
            // Types 0 and 1 behave the same: the new wrapper is sent to the view model as a
            // WrapperChanged event.
            case 0:
                ImageGeneratorWrapperView imageGeneratorWrapperView = (ImageGeneratorWrapperView) obj;
                this.fragment.getViewModel().onEvent(new ImageGeneratorFragmentViewModel.GenerateImageEvent.WrapperChanged(imageGeneratorWrapperView));
                return Unit.INSTANCE;
            case 1:
                ImageGeneratorWrapperView imageGeneratorWrapperView2 = (ImageGeneratorWrapperView) obj;
                this.fragment.getViewModel().onEvent(new ImageGeneratorFragmentViewModel.GenerateImageEvent.WrapperChanged(imageGeneratorWrapperView2));
                return Unit.INSTANCE;
            case 2:
                // Type 2 ignores its argument and uses the view model's current wrapper, passing
                // it to the palette selector and to the TtiStateReducer that receives the choice.
                ImageGeneratorWrapperView imageGeneratorWrapperView3 = this.fragment.getViewModel().wrapper;
                ActionTracker tracker = this.fragment.getTracker();
                tracker.showColorPaletteSelector(imageGeneratorWrapperView3, new TtiStateReducer(this.fragment, imageGeneratorWrapperView3, (byte) 0));
                return Unit.INSTANCE;
            case 3:
                ReusePromptItem reusePromptItem = (ReusePromptItem) obj;
                // Only the item's id is sent, not the whole item.
                this.fragment.getViewModel().onEvent(new ImageGeneratorFragmentViewModel.GenerateImageEvent.PromptSelected(reusePromptItem.itemId));
                return Unit.INSTANCE;
            case 4:
                InspirationViewItem inspirationViewItem = (InspirationViewItem) obj;
                ImageGeneratorFragment imageGeneratorFragment = this.fragment;
                // The item's type ordinal picks the action. 0 selects the inspiration, 1 starts a
                // ViewModelActionJob through a11.c, 2 requests an upgrade, 3 opens the album
                // sheet, and 4 opens the template picker.
                switch (inspirationViewItem.type.ordinal()) {
                    case 0:
                        imageGeneratorFragment.getViewModel().onEvent(new ImageGeneratorFragmentViewModel.GenerateImageEvent.InspirationSelected(inspirationViewItem));
                        break;
                    case 1:
                        ImageGeneratorFragmentViewModel viewModel = imageGeneratorFragment.getViewModel();
                        TtiUiActionHandler ttiUiActionHandler = new TtiUiActionHandler(imageGeneratorFragment, (byte) 0);
                        a11.c(ci7.G(viewModel), null, null, new ViewModelActionJob(viewModel, ttiUiActionHandler, null), 3);
                        break;
                    case 2:
                        imageGeneratorFragment.getViewModel().onEvent(ImageGeneratorFragmentViewModel.GenerateImageEvent.UpgradeRequested.INSTANCE);
                        break;
                    case 3:
                        // The sheet is titled with the add_frames string and reports back through
                        // TtiUiCallback type 0.
                        TtiNavigator.showManageAlbumsBottomSheet(imageGeneratorFragment.getState(), imageGeneratorFragment.getResources().getString(R.string.add_frames), 1, null, new TtiUiCallback(imageGeneratorFragment, (byte) 0), 10);
                        break;
                    case 4:
                        TemplateSelectorBottomSheet templateSelectorBottomSheet = new TemplateSelectorBottomSheet();
                        Bundle bundle = new Bundle();
                        // The picker reads its template type from arg_template_type, set here to
                        // IMAGE. Its selection returns through TtiUiCallback type 2, and the tag
                        // names it in the child fragment manager.
                        bundle.putString("arg_template_type", "IMAGE");
                        templateSelectorBottomSheet.setArguments(bundle);
                        templateSelectorBottomSheet.onTemplateSelected = new TtiUiCallback(imageGeneratorFragment, (byte) 2);
                        templateSelectorBottomSheet.show(imageGeneratorFragment.getChildFragmentManager(), "TemplateSelectorBottomFragment");
                        break;
                    default:
                        PaddingInsetsListener2.throwNoWhenBranchMatched();
                        return null;
                }
                return Unit.INSTANCE;
            case 5:
                // Type 5 forwards the raw prompt text, so obj must be a String.
                this.fragment.getViewModel().onEvent(new ImageGeneratorFragmentViewModel.GenerateImageEvent.PromptChanged((String) obj));
                return Unit.INSTANCE;
            case 6:
                ReferenceGenericView referenceGenericView = (ReferenceGenericView) obj;
                ImageGeneratorWrapperView imageGeneratorWrapperView4 = this.fragment.getViewModel().wrapper;
                String type = referenceGenericView.getType();
                // No positive limit from the AI mode means no limit.
                int i = Integer.MAX_VALUE;
                // Each reference type opens its own selector. Framing and every unlisted type
                // apply the effects limit, while product and character pass a label resolved by
                // the view model.
                switch (type) {
                    case "framing":
                        ActionTracker tracker2 = this.fragment.getTracker();
                        ImageGeneratorAiModeView imageGeneratorAiModeView = this.fragment.getViewModel().wrapper.aiMode;
                        // For example, an effectsLimit of 3 gives a limit of 3, while 0, a
                        // negative value, a null limit or a null aiMode leave Integer.MAX_VALUE.
                        if (imageGeneratorAiModeView != null && (num = imageGeneratorAiModeView.effectsLimit) != null) {
                            if (num.intValue() > 0) {
                                i = num.intValue();
                            }
                        }
                        // Putting the wrapper first selects a different SelectionCallback
                        // constructor from the one used in the style branch.
                        tracker2.showFramingEffectSelector(imageGeneratorWrapperView4, i, new SelectionCallback(imageGeneratorWrapperView4, this.fragment));
                        break;
                    case "product":
                        this.fragment.getTracker().showElementSelector(imageGeneratorWrapperView4, this.fragment.getViewModel().resolveLabel("product"), new Callback4(this.fragment, imageGeneratorWrapperView4, (byte) 25));
                        break;
                    case "style":
                        this.fragment.getTracker().showStyleSelector(imageGeneratorWrapperView4, new SelectionCallback(this.fragment, imageGeneratorWrapperView4));
                        break;
                    case "character":
                        this.fragment.getTracker().showCharacterSelector(imageGeneratorWrapperView4, this.fragment.getViewModel().resolveLabel("character"), new TtiStateReducer(this.fragment, imageGeneratorWrapperView4, (byte) 1));
                        break;
                    default:
                        ActionTracker tracker3 = this.fragment.getTracker();
                        ImageGeneratorAiModeView imageGeneratorAiModeView2 = this.fragment.getViewModel().wrapper.aiMode;
                        if (imageGeneratorAiModeView2 != null && (num2 = imageGeneratorAiModeView2.effectsLimit) != null) {
                            if (num2.intValue() > 0) {
                                i = num2.intValue();
                            }
                        }
                        // Here the wrapper-first TtiStateReducer constructor is used, unlike the
                        // fragment-first one used for type 2 and character.
                        tracker3.showImageGeneratorEffectSelector(imageGeneratorWrapperView4, i, new TtiStateReducer(imageGeneratorWrapperView4, this.fragment));
                        break;
                }
                return Unit.INSTANCE;
            case 7:
                List list = (List) obj;
                TtiHolder ttiHolder = this.fragment.binding;
                ((ReferenceEditText) ttiHolder.promptInput).setTemplateOptionSpans(list);
                return Unit.INSTANCE;
            case 8:
                List list2 = (List) obj;
                // A null list leaves the adapter unchanged; otherwise ListCallback type 0 is
                // passed along with the new list.
                if (list2 != null) {
                    this.fragment.referencesAdapter.submitList(list2, new ListCallback(this.fragment, (byte) 0));
                }
                return Unit.INSTANCE;
            case 9:
                // Type 9 ignores its argument.
                lcb stateHolder = this.fragment.getViewModel().stateHolder;
                Object value;
                // Retry until the copied state is swapped in atomically.
                while (!stateHolder.f(value = stateHolder.getValue(), ImageGeneratorFragmentViewModel.GenerateImageState.copy((ImageGeneratorFragmentViewModel.GenerateImageState) value, null, null, null, null, null, null, null, null, false, 0, false, false, null, false, null, false, null, false, null, false, null, false, false, false, false, null, null, null, null, null, null, null, null, false, null, null, false, false, false, false, null, false, null, null, -1025, 2097151))) {
                }
                return Unit.INSTANCE;
            case 10:
                List list3 = (List) obj;
                if (list3 != null) {
                    ImageGeneratorFragment imageGeneratorFragment3 = this.fragment;
                    TtiHolder ttiHolder2 = imageGeneratorFragment3.binding;
                    ((LinearLayout) ttiHolder2.optionsContainer).removeAllViews();
                    int i2 = 0;
                    for (Object obj2 : list3) {
                        int i3 = i2 + 1;
                        // The index only goes negative after int overflow, and that path throws
                        // instead of adding a row.
                        if (i2 < 0) {
                            UiHelpers.throwIndexOverflow();
                            throw null;
                        }
                        GeneratorInfo generatorInfo = (GeneratorInfo) obj2;
                        LayoutInflater from = LayoutInflater.from(imageGeneratorFragment3.requireContext());
                        TtiHolder ttiHolder3 = imageGeneratorFragment3.binding;
                        // attachToRoot is false, so the container supplies layout params but the
                        // row is only added by the addView call below.
                        View inflate = from.inflate(R.layout.tti_resume_option_item_view, (LinearLayout) ttiHolder3.optionsContainer, false);
                        Integer num3 = generatorInfo.tint;
                        Integer num4 = generatorInfo.icon;
                        // tint is a color resource id resolved to a color int. Null keeps the
                        // title's default color and leaves the icon untinted.
                        Integer valueOf = num3 != null ? Integer.valueOf(imageGeneratorFragment3.requireContext().getColor(num3.intValue())) : null;
                        TextView textView = (TextView) inflate.findViewById(R.id.titleTv);
                        textView.setText(generatorInfo.title);
                        if (valueOf != null) {
                            textView.setTextColor(valueOf.intValue());
                        }
                        ImageView imageView = (ImageView) inflate.findViewById(R.id.iconIv);
                        // A null or zero icon id hides the icon with GONE so it takes no space;
                        // otherwise it is shown, and tinted when a tint exists.
                        if (num4 == null || num4.intValue() == 0) {
                            imageView.getClass();
                            imageView.setVisibility(View.GONE);
                        } else {
                            imageView.setImageResource(num4.intValue());
                            if (valueOf != null) {
                                imageView.setImageTintList(ColorStateList.valueOf(valueOf.intValue()));
                            }
                            imageView.setVisibility(View.VISIBLE);
                        }
                        ImageView imageView2 = (ImageView) inflate.findViewById(R.id.separatorIv);
                        // The separator is hidden on the first row only, so it appears between
                        // rows, e.g. three options show two separators.
                        if (i2 == 0) {
                            imageView2.getClass();
                            imageView2.setVisibility(View.GONE);
                        } else {
                            imageView2.getClass();
                            imageView2.setVisibility(View.VISIBLE);
                        }
                        TtiHolder ttiHolder4 = imageGeneratorFragment3.binding;
                        ((LinearLayout) ttiHolder4.optionsContainer).addView(inflate);
                        i2 = i3;
                    }
                }
                return Unit.INSTANCE;
            case 11:
                // Type 11 shows the minors consent only on true; false does nothing, and a null
                // obj throws while unboxing.
                if ((Boolean) obj) {
                    TtiNavigator navigator = this.fragment.getState();
                    ConsentCallback consentCallback = new ConsentCallback(this.fragment, (byte) 1);
                    navigator.showConsent(AgeGroup.MINORS, consentCallback);
                }
                return Unit.INSTANCE;
            case 12:
                CustomizationFragment customizationFragment = this.fragment.promptController;
                // Type 12 does nothing without a promptController; otherwise it pushes the current
                // wrapper and a fresh snapshot to that controller's view model.
                if (customizationFragment != null) {
                    ImageGeneratorWrapperView imageGeneratorWrapperView5 = this.fragment.getViewModel().wrapper;
                    ConstraintsSnapshot constraintsSnapshot = this.fragment.getViewModel().snapshot();
                    customizationFragment.getViewModel().onEvent(new ReferencesViewModel.ReferenceEvent.OnStateUpdated(imageGeneratorWrapperView5, constraintsSnapshot));
                }
                return Unit.INSTANCE;
            case 13:
                boolean booleanValue = (Boolean) obj;
                TtiHolder ttiHolder5 = this.fragment.binding;
                ViewExtensionsKt.setInvisibleIf((ProgressBar) ttiHolder5.progressBar, booleanValue);
                // While the state says generating, the generate button is left as it is.
                if (!((ImageGeneratorFragmentViewModel.GenerateImageState) this.fragment.getViewModel().uiState.a.getValue()).generating) {
                    // On true the button is disabled and its text and icon use color 0, which is
                    // fully transparent. On false it is enabled only if canGenerate is true, and
                    // it gets the brand selector colors back.
                    if (booleanValue) {
                        TtiHolder ttiHolder6 = this.fragment.binding;
                        ttiHolder6.generateButton.setEnabled(false);
                        ColorStateList valueOf2 = ColorStateList.valueOf(0);
                        valueOf2.getClass();
                        TtiHolder ttiHolder7 = this.fragment.binding;
                        ttiHolder7.generateButton.setTextColor(valueOf2);
                        TtiHolder ttiHolder8 = this.fragment.binding;
                        ttiHolder8.generateButton.setIconTint(valueOf2);
                    } else {
                        TtiHolder ttiHolder9 = this.fragment.binding;
                        ttiHolder9.generateButton.setEnabled(((ImageGeneratorFragmentViewModel.GenerateImageState) this.fragment.getViewModel().uiState.a.getValue()).canGenerate);
                        TtiHolder ttiHolder10 = this.fragment.binding;
                        ColorStateList colorStateList = ttiHolder10.generateButton.getContext().getColorStateList(R.color.mc_button_brand_text_selector);
                        colorStateList.getClass();
                        TtiHolder ttiHolder11 = this.fragment.binding;
                        ttiHolder11.generateButton.setTextColor(colorStateList);
                        TtiHolder ttiHolder12 = this.fragment.binding;
                        ttiHolder12.generateButton.setIconTint(colorStateList);
                    }
                }
                return Unit.INSTANCE;
            case 14:
                ImageGeneratorAiModeView imageGeneratorAiModeView3 = (ImageGeneratorAiModeView) obj;
                if (imageGeneratorAiModeView3 != null) {
                    // The auto mode shows a localized chip label instead of the mode name. The
                    // content description puts "AiMode: " before the same text.
                    String string = ObjectUtilsKt.objectEquals(imageGeneratorAiModeView3.mode, "auto") ? this.fragment.getString(R.string.tti_model_auto_chip) : imageGeneratorAiModeView3.name;
                    string.getClass();
                    TtiHolder ttiHolder13 = this.fragment.binding;
                    ttiHolder13.modelChip.setText(string);
                    TtiHolder ttiHolder14 = this.fragment.binding;
                    ttiHolder14.modelChip.setContentDescription("AiMode: ".concat(string));
                }
                return Unit.INSTANCE;
            default:
                boolean booleanValue2 = (Boolean) obj;
                TtiHolder ttiHolder15 = this.fragment.binding;
                // If the binding is already gone, nothing is touched.
                if (ttiHolder15 == null) {
                    return Unit.INSTANCE;
                }
                // On false the prompt loses focus, and unless the user collapsed the card, it goes
                // to COLLAPSED or NORMAL as shouldCollapse decides. On true the card expands even
                // if the user had collapsed it.
                if (!booleanValue2) {
                    if (ttiHolder15 != null) {
                        ((ReferenceEditText) ttiHolder15.promptInput).clearFocus();
                    }
                    if (!this.fragment.cardCollapsedByUser) {
                        this.fragment.setCardState(this.fragment.getViewModel().shouldCollapse() ? AnimatedHeightHost.SheetState.COLLAPSED : AnimatedHeightHost.SheetState.NORMAL);
                    }
                } else {
                    this.fragment.setCardState(AnimatedHeightHost.SheetState.EXPANDED);
                }
                return Unit.INSTANCE;
        }
    }
}
