/*
 * Turns two-argument UI events from the selector fragment into actions, with the kind byte fixed
 * at construction choosing the event. Kind 0 receives a clicked control item and its view. Based
 * on the control type's ordinal, it either shows a locked or error message, or builds arguments
 * from the view model's current options and shows the matching bottom-sheet picker, with a
 * callback that reports choices back to the fragment. Any other kind receives a control type and a
 * Boolean, sends the two toggles it knows to the view model, then passes the current options to
 * the fragment's options listener. Both paths return the unit value.
 */
package unnamed;

import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class SelectorFragmentHandler implements TwoArgFunction {
    /**
     * Only 0 selects the control-click path; every other value takes the toggle path, whose casts
     * expect a ControlType and a Boolean.
     */
    public final byte kind;
    public final SelectorFragment fragment;

    public SelectorFragmentHandler(SelectorFragment selectorFragment, byte kind) {
        this.kind = kind;
        this.fragment = selectorFragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        byte kind = this.kind;
        SelectorFragment selectorFragment = this.fragment;
        // kind 0 opens the selector for a clicked control, the other kind handles toggles
        switch (kind) {
            case 0:
                ControlItem controlItem = (ControlItem) obj;
                View view = (View) obj2;
                // The getClass() calls on controlItem and view are null checks; the view is not
                // used after this.
                controlItem.getClass();
                boolean locked = controlItem.locked;
                view.getClass();
                // Branching goes by ordinal, so reordering ControlType constants changes which
                // picker opens. Ordinals matched by no branch below do nothing and still return
                // unit.
                int ordinal = controlItem.type.ordinal();
                if (ordinal == 0) {
                    List<AiModeItem> aiModes = selectorFragment.getViewModel().aiModes;
                    ImageGeneratorAiModeView selectedAiModeView = selectorFragment.getViewModel().options.aiMode;
                    // With no AI modes loaded, the user sees a data-error message instead of an
                    // empty picker.
                    if (aiModes.isEmpty()) {
                        String dataError = selectorFragment.getString(com.daltarel.freepik.R.string.data_error);
                        dataError.getClass();
                        selectorFragment.showMessage(dataError);
                    } else {
                        DialogNavigator dialogNavigator = selectorFragment.getNavigator().dialogNavigator;
                        dialogNavigator.getClass();
                        ImageAiModeSelectorFragment imageAiModeSelectorFragment = new ImageAiModeSelectorFragment();
                        // Unlike the other pickers, this one gets its list, current selection and
                        // listener through direct fields rather than an argument Bundle.
                        imageAiModeSelectorFragment.aiModes = aiModes;
                        imageAiModeSelectorFragment.selectedAiMode = selectedAiModeView;
                        imageAiModeSelectorFragment.listener = selectorFragment;
                        DialogNavigator.show(imageAiModeSelectorFragment, dialogNavigator.fragmentManager, "ImageAiModeSelectorFragment");
                    }
                } else {
                    // emptyItems is the fallback selection when the options hold no effects. mode
                    // starts as an empty string and is replaced by the AI mode name when one
                    // exists.
                    Collection emptyItems = EmptyItems.INSTANCE;
                    String mode = "";
                    if (ordinal == 9) {
                        if (locked) {
                            // A locked style shows the brand-kit message when a brand kit is set,
                            // otherwise the general styles-locked message.
                            int messageId = selectorFragment.getViewModel().options.brandKit != null
                                    ? com.daltarel.freepik.R.string.brand_kit_style_blocked
                                    : com.daltarel.freepik.R.string.styles_locked_message;
                            String stylesLocked = selectorFragment.getResources().getString(messageId);
                            stylesLocked.getClass();
                            selectorFragment.showMessage(stylesLocked);
                        } else {
                            ImageOptionsState styleOptions = selectorFragment.getViewModel().options;
                            SelectorNavigator styleNavigator = selectorFragment.getNavigator();
                            // The StateDispatcher, wrapped in a StyleCallback below, is the path
                            // by which a picked style gets back to the fragment.
                            StateDispatcher stateDispatcher = new StateDispatcher(selectorFragment, (byte) 2);
                            styleOptions.getClass();
                            FragmentManager styleFragmentManager = styleNavigator.fragmentManager;
                            StyleItem style = styleOptions.style;
                            // The picker takes an int array of selected ids: one element when a
                            // style is chosen, empty otherwise, matching the maxSelection of 1
                            // sent below.
                            int[] selectedStyleIds = style != null ? new int[]{style.id} : new int[0];
                            ImageGeneratorAiModeView styleAiMode = styleOptions.aiMode;
                            // The style picker takes its family from the AI mode's family name.
                            // The effects and framing branches read options.family instead, and
                            // all of them fall back to an empty string.
                            String styleFamily = styleAiMode != null ? styleAiMode.familyName : null;
                            if (styleFamily == null) {
                                styleFamily = "";
                            }
                            String styleAiModeName = styleAiMode != null ? styleAiMode.mode : null;
                            // With no AI mode or no mode name, the still-empty mode string is
                            // sent.
                            String styleMode = styleAiModeName != null ? styleAiModeName : mode;
                            StyleSelectorBottomFragment styleSelectorBottomFragment = new StyleSelectorBottomFragment();
                            Bundle styleBundle = new Bundle();
                            styleBundle.putString("freepik:family", styleFamily);
                            styleBundle.putString("freepik:mode", styleMode);
                            styleBundle.putIntArray("freepik:selectedStyleIds", selectedStyleIds);
                            styleBundle.putInt("freepik:maxSelection", 1);
                            styleSelectorBottomFragment.setArguments(styleBundle);
                            styleSelectorBottomFragment.callback = new StyleCallback(stateDispatcher, (byte) 0);
                            styleSelectorBottomFragment.show(styleFragmentManager, "ImageGeneratorStyleSelectorBottomFragment");
                        }
                    } else if (ordinal == 10) {
                        if (locked) {
                            String effectsLocked = selectorFragment.getResources().getString(com.daltarel.freepik.R.string.effects_locked_message);
                            effectsLocked.getClass();
                            selectorFragment.showMessage(effectsLocked);
                        } else {
                            // Effects and framing share the options' effects list and are split by
                            // category. Here every effect whose category is not "framing" is kept,
                            // and ordinal 17 keeps only the framing ones. For example, effects A
                            // (category "x") and B ("framing") send [A] to this picker and [B] to
                            // the framing picker.
                            ImageOptionsState effectOptions = selectorFragment.getViewModel().options;
                            ImageGeneratorFamilyModeItem familyItem = effectOptions.family;
                            String family = familyItem != null ? familyItem.name : null;
                            if (family == null) {
                                family = "";
                            }
                            ImageGeneratorAiModeView effectAiMode = effectOptions.aiMode;
                            String effectAiModeName = effectAiMode != null ? effectAiMode.mode : null;
                            // The mode name replaces the empty default only when present, so a
                            // null AI mode sends "".
                            if (effectAiModeName != null) {
                                mode = effectAiModeName;
                            }
                            Iterable effects = effectOptions.effects;
                            Collection selectedEffects = emptyItems;
                            if (effects != null) {
                                ArrayList nonFramingEffects = new ArrayList();
                                for (Object effect : effects) {
                                    if (!Equality.areEqual(((GeneratedElement) effect).category, "framing")) {
                                        nonFramingEffects.add(effect);
                                    }
                                }
                                selectedEffects = nonFramingEffects;
                            }
                            // Effects and framing both use getMaxEffectSelection, so they share
                            // the same maximum.
                            int maxEffects = selectorFragment.getViewModel().getMaxEffectSelection();
                            SelectorNavigator effectNavigator = selectorFragment.getNavigator();
                            EffectSelectorCallback effectSelectorCallback = new EffectSelectorCallback(selectorFragment, (byte) 2);
                            FragmentManager effectFragmentManager = effectNavigator.fragmentManager;
                            EffectSelectorBottomFragment effectSelectorBottomFragment = new EffectSelectorBottomFragment();
                            Bundle effectBundle = new Bundle();
                            effectBundle.putString("freepik:family", family);
                            effectBundle.putString("freepik:mode", mode);
                            // putParcelableArrayList takes an ArrayList, so the filtered
                            // collection is copied into a new one.
                            effectBundle.putParcelableArrayList("freepik:selected_effect", new ArrayList<>(selectedEffects));
                            effectBundle.putInt("freepik:max_selection", maxEffects);
                            effectSelectorBottomFragment.setArguments(effectBundle);
                            effectSelectorBottomFragment.callback = effectSelectorCallback;
                            effectSelectorBottomFragment.show(effectFragmentManager, "ImageGeneratorEffectSelectorBottomFragment");
                        }
                    } else if (ordinal == 11) {
                        // Characters and products ignore locked and open their picker straight
                        // away, each using getMaxSelection with its own type key.
                        List characters = selectorFragment.getViewModel().options.characters;
                        int maxCharacters = selectorFragment.getViewModel().getMaxSelection("character");
                        SelectorNavigator characterNavigator = selectorFragment.getNavigator();
                        CharacterSelectorCallback characterSelectorCallback = new CharacterSelectorCallback(selectorFragment, (byte) 4);
                        // The characters list must be non-null, which is checked here before the
                        // sheet is built.
                        characters.getClass();
                        FragmentManager characterFragmentManager = characterNavigator.fragmentManager;
                        ScreenHolder screenHolder = new ScreenHolder();
                        Bundle characterBundle = new Bundle();
                        characterBundle.putParcelableArrayList("freepik:selected_characters", new ArrayList<>(characters));
                        characterBundle.putInt("freepik:max_selection", maxCharacters);
                        screenHolder.setArguments(characterBundle);
                        // The selection callback is set on the sheet before show, so results go to
                        // the fragment through CharacterSelectorCallback with kind 4.
                        screenHolder.callback = characterSelectorCallback;
                        screenHolder.show(characterFragmentManager, "CharacterSelectorBottomFragment");
                    } else if (ordinal == 12) {
                        List products = selectorFragment.getViewModel().options.products;
                        int maxProducts = selectorFragment.getViewModel().getMaxSelection("product");
                        SelectorNavigator productNavigator = selectorFragment.getNavigator();
                        ElementSelectorCallback elementSelectorCallback = new ElementSelectorCallback(selectorFragment, (byte) 3);
                        // The products list must be non-null; the sheet gets a copy of it plus the
                        // product maximum and reports back through ElementSelectorCallback with
                        // kind 3.
                        products.getClass();
                        FragmentManager productFragmentManager = productNavigator.fragmentManager;
                        ActionHost actionHost = new ActionHost();
                        Bundle productBundle = new Bundle();
                        productBundle.putParcelableArrayList("freepik:selected_products", new ArrayList<>(products));
                        productBundle.putInt("freepik:max_selection", maxProducts);
                        actionHost.setArguments(productBundle);
                        actionHost.callback = elementSelectorCallback;
                        actionHost.show(productFragmentManager, "ElementSelectorBottomFragment");
                    } else {
                        switch (ordinal) {
                            // Framing reuses the effect picker class but with its own callback
                            // (CharacterSelectorCallback, kind 3), and shares the effects-locked
                            // message when locked.
                            case 17:
                                if (locked) {
                                    String framingLocked = selectorFragment.getResources().getString(com.daltarel.freepik.R.string.effects_locked_message);
                                    framingLocked.getClass();
                                    selectorFragment.showMessage(framingLocked);
                                } else {
                                    ImageOptionsState framingOptions = selectorFragment.getViewModel().options;
                                    ImageGeneratorFamilyModeItem framingFamilyItem = framingOptions.family;
                                    String framingFamily = framingFamilyItem != null ? framingFamilyItem.name : null;
                                    if (framingFamily == null) {
                                        framingFamily = "";
                                    }
                                    ImageGeneratorAiModeView framingAiMode = framingOptions.aiMode;
                                    String framingAiModeName = framingAiMode != null ? framingAiMode.mode : null;
                                    if (framingAiModeName != null) {
                                        mode = framingAiModeName;
                                    }
                                    Iterable framingCandidates = framingOptions.effects;
                                    Collection selectedFramings = emptyItems;
                                    if (framingCandidates != null) {
                                        ArrayList framingEffects = new ArrayList();
                                        for (Object effect : framingCandidates) {
                                            if (Equality.areEqual(((GeneratedElement) effect).category, "framing")) {
                                                framingEffects.add(effect);
                                            }
                                        }
                                        selectedFramings = framingEffects;
                                    }
                                    // Framing also uses the effect maximum, so the same limit
                                    // applies to both pickers.
                                    int maxFramings = selectorFragment.getViewModel().getMaxEffectSelection();
                                    SelectorNavigator framingNavigator = selectorFragment.getNavigator();
                                    CharacterSelectorCallback framingSelectorCallback = new CharacterSelectorCallback(selectorFragment, (byte) 3);
                                    FragmentManager framingFragmentManager = framingNavigator.fragmentManager;
                                    EffectSelectorBottomFragment framingSelectorBottomFragment = new EffectSelectorBottomFragment();
                                    Bundle framingBundle = new Bundle();
                                    framingBundle.putString("freepik:family", framingFamily);
                                    framingBundle.putString("freepik:mode", mode);
                                    framingBundle.putParcelableArrayList("freepik:selected_effect", new ArrayList<>(selectedFramings));
                                    framingBundle.putInt("freepik:max_selection", maxFramings);
                                    // filter_type is the only argument this Bundle adds beyond the
                                    // effects picker's.
                                    framingBundle.putString("freepik:filter_type", "framing");
                                    framingSelectorBottomFragment.setArguments(framingBundle);
                                    framingSelectorBottomFragment.callback = framingSelectorCallback;
                                    // Framing and effects are shown under the same fragment tag.
                                    framingSelectorBottomFragment.show(framingFragmentManager, "ImageGeneratorEffectSelectorBottomFragment");
                                }
                                break;
                            case 20:
                                ColorItem colorItem = selectorFragment.getViewModel().options.colorPalette;
                                // Without a chosen palette, paletteId is null and -1 is stored as
                                // selectedPaletteId.
                                Integer paletteId = colorItem != null ? colorItem.paletteId : null;
                                SelectorNavigator paletteNavigator = selectorFragment.getNavigator();
                                ElementSelectorCallback paletteSelectorCallback = new ElementSelectorCallback(selectorFragment, (byte) 2);
                                FragmentManager paletteFragmentManager = paletteNavigator.fragmentManager;
                                ColorPaletteHost colorPaletteHost = new ColorPaletteHost();
                                Bundle paletteBundle = new Bundle();
                                paletteBundle.putInt("freepik:selectedPaletteId", paletteId != null ? paletteId.intValue() : -1);
                                paletteBundle.putInt("freepik:maxSelection", 1);
                                // premiumLocked is always sent as false, and selection is limited
                                // to 1.
                                paletteBundle.putBoolean("freepik:premiumLocked", false);
                                colorPaletteHost.setArguments(paletteBundle);
                                colorPaletteHost.callback = paletteSelectorCallback;
                                colorPaletteHost.show(paletteFragmentManager, "ColorPaletteSelectorBottomFragment");
                                break;
                            case 26:
                                // When locked, the message depends on the AI mode and submode
                                // checked below; nothing opens.
                                if (locked) {
                                    Resources resources = selectorFragment.getResources();
                                    ImageOptionsState brandKitOptions = selectorFragment.getViewModel().options;
                                    ImageGeneratorAiModeView brandKitAiMode = brandKitOptions.aiMode;
                                    String brandKitMode = brandKitAiMode != null ? brandKitAiMode.mode : null;
                                    MagnificSubmode magnificSubmode = brandKitOptions.submode;
                                    List<QualityPreset> presets = QualityPolicy.PRESETS;
                                    // The style-locked string is shown only when the mode equals
                                    // the literal tested here and QualityPolicy.isSupported
                                    // rejects the current submode for it; any other mode, null
                                    // included, gets the draft-locked string.
                                    String brandKitLocked = resources.getString(Equality.areEqual(brandKitMode, "magnific-one") && !QualityPolicy.isSupported(magnificSubmode, brandKitMode)
                                            ? com.daltarel.freepik.R.string.brand_kit_style_locked
                                            : com.daltarel.freepik.R.string.brand_kit_draft_locked);
                                    brandKitLocked.getClass();
                                    selectorFragment.showMessage(brandKitLocked);
                                } else {
                                    SelectorNavigator brandKitNavigator = selectorFragment.getNavigator();
                                    BrandKitView brandKitView = selectorFragment.getViewModel().options.brandKit;
                                    EffectSelectorCallback brandKitCallback = new EffectSelectorCallback(selectorFragment, (byte) 3);
                                    FragmentManager brandKitFragmentManager = brandKitNavigator.fragmentManager;
                                    // The id, template slug and template come from the current
                                    // brand kit, and all are null when none is set.
                                    String brandKitId = brandKitView != null ? brandKitView.id : null;
                                    BrandKitItem brandKitItem = brandKitView != null ? brandKitView.template : null;
                                    BrandKitFragment brandKitFragment = new BrandKitFragment();
                                    BundleEntry brandKitIdEntry = new BundleEntry<>("freepik:selectedBrandKitId", brandKitId);
                                    String templateSlug = brandKitItem != null ? brandKitItem.slug : null;
                                    // bundleOf packs the three entries, so null values are passed
                                    // to the picker as they are.
                                    brandKitFragment.setArguments(ArgumentUtils.bundleOf(brandKitIdEntry, new BundleEntry<>("freepik:selectedBrandKitTemplateSlug", templateSlug), new BundleEntry<>("freepik:selectedBrandKitTemplate", brandKitItem)));
                                    brandKitFragment.callback = brandKitCallback;
                                    brandKitFragment.show(brandKitFragmentManager, "BrandKitSelectorBottomFragment");
                                }
                                break;
                            default:
                                break;
                        }
                    }
                }
                // Every control-click case, including the unmatched ordinals, ends here with the
                // unit value.
                return UnitValue.INSTANCE;
            default:
                ControlType controlType = (ControlType) obj;
                // The Boolean cast and unboxing throw if obj2 is null or not a Boolean.
                boolean booleanValue = ((Boolean) obj2).booleanValue();
                controlType.getClass();
                int toggleOrdinal = controlType.ordinal();
                // Only ordinals 22 and 27 send view-model events; every other type skips to
                // notifying the listener.
                if (toggleOrdinal == 22) {
                    selectorFragment.getViewModel().onEvent(new ImageGenerationOptionsViewModel.UiEvent.GoogleSearchChanged(booleanValue));
                } else if (toggleOrdinal == 27) {
                    selectorFragment.getViewModel().onEvent(new ImageGenerationOptionsViewModel.UiEvent.TransparentBackgroundChanged(booleanValue));
                }
                // The listener runs after any event, and on every toggle, reading options at that
                // moment, so it sees whatever the view model holds after onEvent returns.
                TtiScreenActionHandler ttiScreenActionHandler = selectorFragment.optionsListener;
                if (ttiScreenActionHandler != null) {
                    ttiScreenActionHandler.invoke(selectorFragment.getViewModel().options);
                }
                return UnitValue.INSTANCE;
        }
    }
}
