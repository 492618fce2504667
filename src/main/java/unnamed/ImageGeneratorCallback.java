/*
 * Turns values emitted for the image generator screen into changes on its fragment: view updates,
 * view-model dispatches, pickers, dialogs and ui-state writes. The single invoke method switches
 * on the stored caseIndex, casts the argument to that case's type and acts only through the stored
 * fragment, mainly its binding, its view model's options and ui state, and its template holder.
 * Cases 12, 13, 17, 22 and 23 write state with a loop that re-reads the current value, builds a
 * copy from it and repeats until f returns true. Cases that read the binding null-check it with
 * getClass, which throws on null; only the default case returns early instead.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentManager;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.daltarel.freepik.R;
import com.daltarel.freepik.core.platform.views.GenerationStatus;
import com.daltarel.freepik.core.platform.views.GenerationStatusView;
import com.daltarel.freepik.core.platform.views.OrbitalLoaderView;
import com.daltarel.freepik.features.editchat.domain.model.ImageMetadata;
import com.daltarel.freepik.features.editchat.presentation.model.ReferenceGenericView;
import com.daltarel.freepik.features.tti.presentation.ui.ImageGeneratorFragment;
import com.daltarel.freepik.features.tti.presentation.ui.ImageGeneratorFragmentViewModel;
import com.daltarel.freepik.features.tti.presentation.ui.SheetDelegate;
import com.daltarel.freepik.features.tti.presentation.ui.components.ReferenceController;
import com.daltarel.freepik.features.tti.presentation.ui.components.ReferenceEditText;
import com.google.android.material.button.MaterialButton;

import java.util.List;
import kotlin.Unit;

/**
 * One callback whose behaviour is picked by caseIndex. Values 0 to 23 each handle their own input
 * type, and any other value falls through to the expand-state handler at the end. Every branch
 * returns Unit.INSTANCE.
 */
public final class ImageGeneratorCallback implements OneArgFunction {
    /**
     * Both fields are fixed at construction, so one instance always runs the same branch of invoke
     * against the same fragment.
     */
    public final byte caseIndex; public final ImageGeneratorFragment fragment;

    public ImageGeneratorCallback(ImageGeneratorFragment fragment, byte caseIndex) {
        this.caseIndex = caseIndex; this.fragment = fragment;
    }
    @Override
    public final Object invoke(Object obj) {
        // These locals are shared defaults for the cases below: imageMetadata stays null when case
        // 1 gets a null list, num stays null in cases 8 and 9 when there is no AI mode, and z
        // stays true in the default case only for EXPANDED.
        byte b = caseIndex; ImageMetadata imageMetadata = null; Integer num = null; boolean z = true; ImageGeneratorFragment imageGeneratorFragment = this.fragment;
        switch (b) {
            // Case 0 shows an ImageItem in the result panel. A null item clears the selected
            // image, hides the photo group and turns off the use-image button, options menu and
            // loading state. For a non-null item the checks run in order: generating, NSFW flag,
            // then a URL, a bitmap, still generating, a bare empty result, and finally the
            // error-or-blur state.
            case 0: {
                ImageItem imageItem = (ImageItem) obj; ImageGeneratorFragment imageGeneratorFragment2 = this.fragment;
                if (imageItem != null) {
                    boolean z2 = imageItem.isGenerating;
                    ImageGeneratorBinding imageGeneratorBinding = imageGeneratorFragment2.binding;
                    imageGeneratorBinding.getClass();
                    ItemUseCaseOptionBinding itemUseCaseOptionBinding = imageGeneratorBinding.optionsBinding;
                    StatusPanelBinding statusPanelBinding = (StatusPanelBinding) itemUseCaseOptionBinding.noPhotoGroup;
                    ImageView imageView = (ImageView) itemUseCaseOptionBinding.selectedImage;
                    Bitmap bitmap = imageItem.bitmap;
                    String str = imageItem.errorMessage;
                    // While generation runs only the shimmer is hidden and loading is turned on;
                    // the use-image button stays off, and the image-source button is not re-shown
                    // because the check after the branches needs z2 false.
                    if (z2) {
                        ImageGeneratorFragment.hideShimmer(imageGeneratorBinding);
                        imageGeneratorFragment2.updateLoadingState(true);
                        imageGeneratorFragment2.updateUseImageButton(false);
                    } else if (imageItem.isNsfw) {
                        // A flagged item must not leave an earlier image on screen, so the
                        // drawable and its click handler are cleared before the NSFW message is
                        // set, the photo group is hidden and loading is turned off.
                        ImageGeneratorFragment.hideShimmer(imageGeneratorBinding);
                        imageView.setImageDrawable(null);
                        imageView.setOnClickListener(null);
                        imageGeneratorFragment2.updateUseImageButton(false);
                        imageGeneratorFragment2.updateNsfwVisibility(true);
                        statusPanelBinding.message.setText(imageGeneratorFragment2.getString(R.string.image_generator_nwfw_message));
                        ((PhotoGroupBinding) itemUseCaseOptionBinding.photoGroup).root.setOnClickListener(null);
                        imageGeneratorBinding = imageGeneratorFragment2.binding;
                        imageGeneratorBinding.getClass();
                        ViewUtils2.setVisible(((PhotoGroupBinding) imageGeneratorBinding.optionsBinding.photoGroup).root, false);
                        imageGeneratorFragment2.updateLoadingState(false);
                    } else {
                        // nsfwDetected is 1 only when errorMessage is non-null and StringUtils2.B
                        // returns true for it with the literal "NSFW content detected" and true; a
                        // null message gives 0 without calling B.
                        int nsfwDetected = (str != null && StringUtils2.B(str, "NSFW content detected", true)) ? 1 : 0;
                        // z3 is true only for a non-null message for which StringUtils2.K returns
                        // false and nsfwDetected is 0; a null message or one that set nsfwDetected
                        // always gives false.
                        boolean z3 = (str == null || StringUtils2.K(str) || nsfwDetected != 0) ? false : true;
                        boolean z4;
                        boolean z5 = imageItem.isBlurred;
                        // z4 is true when the item is marked blurred or nsfwDetected is 1. It
                        // chooses the blurred load paths below and sets the photo group's final
                        // visibility after the branches.
                        if (z5 || nsfwDetected != 0) {
                            z4 = true;
                        } else {
                            z4 = false;
                        }
                        String imageUrl = imageItem.getImageUrl();
                        View root = statusPanelBinding.root;
                        // The status panel and the photo group start invisible for every outcome
                        // of this branch; the later branches turn back on only the parts they
                        // need.
                        root.setVisibility(View.INVISIBLE);
                        PhotoGroupBinding photoGroupBinding = (PhotoGroupBinding) itemUseCaseOptionBinding.photoGroup;
                        ShimmerFrameLayout shimmerFrameLayout = (ShimmerFrameLayout) itemUseCaseOptionBinding.noPhotoView;
                        photoGroupBinding.root.setVisibility(View.INVISIBLE);
                        // A URL wins over a bitmap. The shimmer is made visible here and is not
                        // hidden within this branch; the load listeners created below are given
                        // the fragment and binding.
                        if (imageUrl != null) {
                            shimmerFrameLayout.setVisibility(View.VISIBLE);
                            shimmerFrameLayout.b();
                            // previewUrl falls back to imageUrl when it is null or empty; for
                            // example previewUrl "" with imageUrl "x" loads "x".
                            String previewUrl = imageItem.previewUrl;
                            if (previewUrl != null) {
                                if (previewUrl.length() <= 0) {
                                    previewUrl = null;
                                }
                                if (previewUrl == null) {
                                    previewUrl = imageUrl;
                                }
                            } else {
                                previewUrl = imageUrl;
                            }
                            // Blurred items load the full imageUrl rather than the preview, with
                            // setBlur(25, 3), no crossfade and no thumbnail request.
                            if (z4) {
                                ImageViewTarget imageViewTarget = new ImageViewTarget(imageView); imageViewTarget.blurred = true; imageViewTarget.setBlur(25, 3); imageViewTarget.listener = new SwitchLambda(imageGeneratorFragment2, imageGeneratorBinding); Unit unit = Unit.INSTANCE; imageViewTarget.load(imageUrl);
                            } else {
                                String lowResUrl;
                                // lowResUrl stays null when StringUtils2.B returns true for
                                // previewUrl and "preview=" with false. Otherwise it is the item's
                                // thumbnailUrl, or, when that is null or empty,
                                // StringTrimmer.thumbnailUrl applied to previewUrl.
                                if (StringUtils2.B(previewUrl, "preview=", false)) {
                                    lowResUrl = null;
                                } else {
                                    lowResUrl = imageItem.thumbnailUrl;
                                    if (lowResUrl != null) {
                                        if (lowResUrl.length() <= 0) {
                                            lowResUrl = null;
                                        }
                                        if (lowResUrl == null) {
                                            lowResUrl = StringTrimmer.thumbnailUrl(previewUrl);
                                        }
                                    } else {
                                        lowResUrl = StringTrimmer.thumbnailUrl(previewUrl);
                                    }
                                }
                                ImageViewTarget imageViewTarget2 = new ImageViewTarget(imageView); imageViewTarget2.setCrossfade(300);
                                // A thumbnail equal to the preview would request the same image
                                // twice, so it is dropped; only a distinct lowResUrl gets a
                                // Thumbnail request with size argument 1 and a MultiActionFunction
                                // callback.
                                if (lowResUrl != null) {
                                    if (lowResUrl.equals(previewUrl)) {
                                        lowResUrl = null;
                                    }
                                    if (lowResUrl != null) {
                                        MultiActionFunction multiActionFunction = new MultiActionFunction(imageGeneratorFragment2, imageGeneratorBinding, (byte) 7); imageViewTarget2.thumbnailRequest = new ImageViewTarget.Thumbnail(lowResUrl, 1, multiActionFunction);
                                    }
                                }
                                imageViewTarget2.listener = new LambdaDispatcher2((byte) 6, imageGeneratorBinding, imageGeneratorFragment2); Unit unit3 = Unit.INSTANCE; imageViewTarget2.load(previewUrl);
                            }
                            // Both URLs and the image view go to ClickHandler3, so a tap has
                            // access to the shown preview and the full image; the use-image button
                            // is enabled for every URL outcome, blurred or not.
                            imageGeneratorFragment2.updateUseImageButton(true);
                            imageView.setOnClickListener(new ClickHandler3(imageGeneratorFragment2, previewUrl, imageView, imageUrl, (byte) 4));
                        } else if (bitmap != null) {
                            ImageGeneratorFragment.hideShimmer(imageGeneratorBinding);
                            if (z4) {
                                ImageViewTarget imageViewTarget = new ImageViewTarget(imageView); imageViewTarget.blurred = true; imageViewTarget.setBlur(25, 3); Unit unit5 = Unit.INSTANCE; imageViewTarget.load(bitmap);
                            } else {
                                ImageViewTarget imageViewTarget = new ImageViewTarget(imageView); imageViewTarget.setCrossfade(300); Unit unit = Unit.INSTANCE; imageViewTarget.load(bitmap);
                            }
                            imageGeneratorFragment2.updateUseImageButton(true);
                            imageView.setOnClickListener(new ClickDispatcher4(imageGeneratorFragment2, imageItem, (byte) 8));
                        } else if (imageItem.isStillGenerating) {
                            // An item still being processed shows the status panel with the
                            // history icon tinted with mc_text_foreground_2 and the
                            // still-generating title and info text, and keeps the use-image button
                            // off.
                            ImageGeneratorFragment.hideShimmer(imageGeneratorBinding);
                            imageGeneratorFragment2.updateUseImageButton(false);
                            imageGeneratorBinding = imageGeneratorFragment2.binding;
                            imageGeneratorBinding.getClass();
                            ((StatusPanelBinding) imageGeneratorBinding.optionsBinding.noPhotoGroup).root.setVisibility(View.VISIBLE);
                            imageGeneratorBinding = imageGeneratorFragment2.binding;
                            imageGeneratorBinding.getClass();
                            ((StatusPanelBinding) imageGeneratorBinding.optionsBinding.noPhotoGroup).icon.setImageResource(R.drawable.ic_history);
                            imageGeneratorBinding = imageGeneratorFragment2.binding;
                            imageGeneratorBinding.getClass();
                            ((StatusPanelBinding) imageGeneratorBinding.optionsBinding.noPhotoGroup).icon.setImageTintList(ColorStateList.valueOf(imageGeneratorFragment2.requireContext().getColor(R.color.mc_text_foreground_2)));
                            imageGeneratorBinding = imageGeneratorFragment2.binding;
                            imageGeneratorBinding.getClass();
                            ((StatusPanelBinding) imageGeneratorBinding.optionsBinding.noPhotoGroup).title.setText(imageGeneratorFragment2.getString(R.string.image_generator_still_generating));
                            imageGeneratorBinding = imageGeneratorFragment2.binding;
                            imageGeneratorBinding.getClass();
                            ((StatusPanelBinding) imageGeneratorBinding.optionsBinding.noPhotoGroup).message.setText(imageGeneratorFragment2.getString(R.string.image_generator_still_generating_info));
                        } else if (!z3 && !z4) {
                            // No usable error and no blur reason: the status panel root is made
                            // visible again with whatever icon and texts it already holds.
                            ImageGeneratorFragment.hideShimmer(imageGeneratorBinding);
                            imageGeneratorFragment2.updateUseImageButton(false);
                            root.setVisibility(View.VISIBLE);
                        } else {
                            // Reached when z3 or z4 is true. updateNsfwVisibility receives z4, so
                            // a plain error that is neither blurred nor NSFW-detected passes
                            // false.
                            ImageGeneratorFragment.hideShimmer(imageGeneratorBinding);
                            imageGeneratorFragment2.updateUseImageButton(false);
                            imageGeneratorFragment2.updateNsfwVisibility(z4);
                        }
                        ((PhotoGroupBinding) itemUseCaseOptionBinding.photoGroup).root.setOnClickListener(null);
                        imageGeneratorBinding = imageGeneratorFragment2.binding;
                        imageGeneratorBinding.getClass();
                        // The photo group ends up visible only for blurred results, whichever
                        // branch above ran, because it was made invisible before the branches.
                        ViewUtils2.setVisible(((PhotoGroupBinding) imageGeneratorBinding.optionsBinding.photoGroup).root, z4 || false);
                        imageGeneratorFragment2.updateLoadingState(false);
                    }
                    // For every non-generating item, NSFW and failed ones included, the
                    // image-source button in the sheet is shown again, but only if a sheet
                    // delegate exists.
                    if (!z2) {
                        SheetDelegate sheetDelegate = imageGeneratorFragment2.sheetDelegate;
                        if (sheetDelegate != null) {
                            ImageSourceRow imageSourceRow = sheetDelegate.imageSourceRow; imageSourceRow.getClass(); ViewUtils2.setVisible((MaterialButton) imageSourceRow.button, true);
                        }
                    }
                } else {
                    ImageGeneratorBinding imageGeneratorBinding2 = imageGeneratorFragment2.binding;
                    imageGeneratorBinding2.getClass();
                    ((ImageView) imageGeneratorBinding2.optionsBinding.selectedImage).setImageDrawable(null);
                    ImageGeneratorBinding imageGeneratorBinding3 = imageGeneratorFragment2.binding;
                    imageGeneratorBinding3.getClass();
                    ((PhotoGroupBinding) imageGeneratorBinding3.optionsBinding.photoGroup).root.setVisibility(View.INVISIBLE);
                    imageGeneratorFragment2.updateUseImageButton(false);
                    // The null-item path is the only place in this case that turns the options
                    // menu off.
                    imageGeneratorFragment2.updateOptionsMenu(false);
                    imageGeneratorFragment2.updateLoadingState(false);
                }
                return Unit.INSTANCE;
            }
            case 1: {
                List list = (List) obj;
                if (list != null) {
                    // Only the element that CollectionUtils.f0 returns for the list is dispatched;
                    // a null list dispatches SetImageMetadata with null.
                    imageMetadata = (ImageMetadata) CollectionUtils.f0(list);
                }
                imageGeneratorFragment.getViewModel().dispatch(new ImageGeneratorFragmentViewModel.Action.SetImageMetadata(imageMetadata));
                return Unit.INSTANCE;
            }
            case 2: {
                ((Boolean) obj).booleanValue();
                // The prompt is refreshed for both true and false; the unboxing still throws on a
                // null argument.
                imageGeneratorFragment.updateNotificationPrompt();
                return Unit.INSTANCE;
            }
            case 3: {
                MediaItem2 mediaItem2 = (MediaItem2) obj;
                // getClass throws on a null media item before anything is dispatched.
                mediaItem2.getClass();
                imageGeneratorFragment.getViewModel().dispatch(new ImageGeneratorFragmentViewModel.Action.SelectMedia(mediaItem2));
                return Unit.INSTANCE;
            }
            case 4: {
                ((TriggerEvent) obj).getClass();
                imageGeneratorFragment.getViewModel().dispatch(ImageGeneratorFragmentViewModel.Action.Triggered.INSTANCE);
                return Unit.INSTANCE;
            }
            case 5: {
                ((TriggerEvent) obj).getClass();
                // The picker and its SelectionCallback receive the same options instance read once
                // from the view model.
                ImageOptionsState options = imageGeneratorFragment.getViewModel().options; TemplateHolder templateHolder = imageGeneratorFragment.getTemplateHolder(); SelectionCallback cb = new SelectionCallback(imageGeneratorFragment, options); templateHolder.openImagePicker(options, cb);
                return Unit.INSTANCE;
            }
            case 6: {
                String str2 = (String) obj; str2.getClass(); imageGeneratorFragment.getViewModel().dispatch(new ImageGeneratorFragmentViewModel.Action.TextChanged(str2)); return Unit.INSTANCE;
            }
            case 7: {
                // Only the item's id goes into ImageClicked; a null item throws at getClass first.
                ImageItem imageItem = (ImageItem) obj; imageItem.getClass(); imageGeneratorFragment.getViewModel().dispatch(new ImageGeneratorFragmentViewModel.Action.ImageClicked(imageItem.id)); return Unit.INSTANCE;
            }
            case 8: {
                // A null type throws in the string switch. product and character pickers also
                // receive the existing references of that type from referencesFor, style receives
                // neither references nor a limit, and framing and every other type get a limit
                // from the AI mode.
                ReferenceGenericView referenceGenericView = (ReferenceGenericView) obj; referenceGenericView.getClass(); ImageOptionsState options = imageGeneratorFragment.getViewModel().options; String type = referenceGenericView.getType(); String viewMode = type;
                switch (viewMode) {
                    case "product": imageGeneratorFragment.getTemplateHolder().openProductPicker(options, imageGeneratorFragment.getViewModel().referencesFor("product"), new ProductCallback(imageGeneratorFragment, options, (byte) 1)); break;
                    case "style": imageGeneratorFragment.getTemplateHolder().openStylePicker(options, new Callback2(imageGeneratorFragment, options, (byte) 20)); break;
                    case "character": imageGeneratorFragment.getTemplateHolder().openCharacterPicker(options, imageGeneratorFragment.getViewModel().referencesFor("character"), new CharacterCallback(imageGeneratorFragment, options)); break;
                    case "framing": {
                        // maxCount is the AI mode's maxReferences when it is positive; no AI mode,
                        // a null value or a value of 0 or less gives Integer.MAX_VALUE. For
                        // example maxReferences 4 gives 4, and 0 gives Integer.MAX_VALUE.
                        TemplateHolder templateHolder = imageGeneratorFragment.getTemplateHolder(); ImageGeneratorAiModeView aiMode = imageGeneratorFragment.getViewModel().options.aiMode; if (aiMode != null) { num = aiMode.maxReferences; } int maxCount = (num == null || num.intValue() <= 0) ? Integer.MAX_VALUE : num; SelectionCallback cb = new SelectionCallback(options, imageGeneratorFragment); templateHolder.openFramingPicker(options, maxCount, cb);
                        break;
                    }
                    // Same limit rule as the framing case, applied to the generic reference picker
                    // with a CharacterCallback.
                    default: TemplateHolder templateHolder2 = imageGeneratorFragment.getTemplateHolder(); num = null; ImageGeneratorAiModeView aiMode2 = imageGeneratorFragment.getViewModel().options.aiMode; Integer maxReferences = aiMode2 != null ? aiMode2.maxReferences : null; int maxCount2 = (maxReferences == null || maxReferences <= 0) ? Integer.MAX_VALUE : maxReferences; CharacterCallback cb2 = new CharacterCallback(options, imageGeneratorFragment); templateHolder2.openReferencePicker(options, maxCount2, cb2); break;
                }
                return Unit.INSTANCE;
            }
            case 9: {
                l0d triple = (l0d) obj; triple.getClass();
                // The first element is used as the prompt text, the second as an optional cursor
                // position and the third picks the update path; the Boolean unboxing throws on
                // null.
                String promptText = (String) triple.a(); Number cursorPosition = (Integer) triple.b(); boolean isTyping = ((Boolean) triple.c()).booleanValue();
                ReferenceController referenceController = imageGeneratorFragment.referenceController;
                if (referenceController != null) {
                    ImageGeneratorAiModeView aiMode = ((ImageGeneratorFragmentViewModel.UiState) imageGeneratorFragment.getViewModel().uiState.a.getValue()).aiMode;
                    // The length limit comes from the AI mode of the current ui state, falling
                    // back to 2000 when the mode's maxPromptLength is null; without an AI mode num
                    // keeps its initial null.
                    if (aiMode != null) { Integer maxLength = aiMode.maxPromptLength; num = (maxLength != null) ? maxLength.intValue() : 2000; } referenceController.setMaxLength(num);
                }
                ImageGeneratorBinding imageGeneratorBinding4 = imageGeneratorFragment.binding;
                // A null prompt becomes "" on both paths. The typing path uses setTypewriteText;
                // the other uses setTextWithoutCallback and is the only one that restores a cursor
                // position.
                if (isTyping) {
                    imageGeneratorBinding4.getClass();
                    ReferenceEditText referenceEditText = imageGeneratorBinding4.promptInput; String promptText2 = promptText != null ? promptText : ""; referenceEditText.setTypewriteText(promptText2);
                } else {
                    imageGeneratorBinding4.getClass();
                    ReferenceEditText referenceEditText2 = imageGeneratorBinding4.promptInput; String promptText3 = promptText != null ? promptText : ""; referenceEditText2.setTextWithoutCallback(promptText3);
                    if (cursorPosition != null) {
                        int pos = cursorPosition.intValue();
                        imageGeneratorBinding4 = imageGeneratorFragment.binding;
                        imageGeneratorBinding4.getClass();
                        ReferenceEditText referenceEditText3 = imageGeneratorBinding4.promptInput;
                        // Posting makes the cursor move run on a later pass of the UI thread,
                        // after setTextWithoutCallback has returned.
                        Runnable r = new CursorPositionRunnable((byte) 3, pos, imageGeneratorFragment); referenceEditText3.post(r);
                    }
                }
                ImageGeneratorBinding imageGeneratorBinding5 = imageGeneratorFragment.binding;
                imageGeneratorBinding5.getClass();
                // After either path the generate button is refreshed with the prompt field's
                // current focus state.
                ReferenceEditText it = imageGeneratorBinding5.promptInput; imageGeneratorFragment.updateGenerateButton(it.hasFocus()); return Unit.INSTANCE;
            }
            case 10: {
                String chipText = (String) obj; ImageGeneratorBinding imageGeneratorBinding6 = imageGeneratorFragment.binding; imageGeneratorBinding6.getClass();
                ReferenceEditText referenceEditText4 = imageGeneratorBinding6.promptInput; referenceEditText4.setLeadingChip(chipText); return Unit.INSTANCE;
            }
            case 11: {
                // After submitting the references with a ContentCallback, the generation status is
                // copied from the current ui state only while the title's constraint layout is
                // visible, the same guard as in case 21.
                List adapterUIModels = (List) obj; adapterUIModels.getClass(); imageGeneratorFragment.referencesAdapter.submitList(adapterUIModels, new ContentCallback(imageGeneratorFragment, (byte) 0)); ImageGeneratorBinding imageGeneratorBinding7 = imageGeneratorFragment.binding; imageGeneratorBinding7.getClass(); ConstraintLayout constraintLayout = (ConstraintLayout) ((ViewBindingHolder) imageGeneratorBinding7.optionsBinding.titleTv).constraintLayout;
                if (ViewUtils2.isVisible(constraintLayout)) {
                    ImageGeneratorBinding imageGeneratorBinding8 = imageGeneratorFragment.binding; imageGeneratorBinding8.getClass();
                    GenerationStatusView generationStatusView = (GenerationStatusView) ((ViewBindingHolder) imageGeneratorBinding8.optionsBinding.titleTv).generationStatusView; GenerationStatus status = ((ImageGeneratorFragmentViewModel.UiState) imageGeneratorFragment.getViewModel().uiState.a.getValue()).generationStatus; generationStatusView.setStatus(status);
                }
                return Unit.INSTANCE;
            }
            case 12: {
                // A true value shows the download-success toast; the ui-state write below runs for
                // both true and false.
                if (((Boolean) obj).booleanValue()) {
                    Context requireContext = imageGeneratorFragment.requireContext(); requireContext.getClass(); String string = imageGeneratorFragment.getString(R.string.downloaded_success); string.getClass(); ToastUtils.show(requireContext, 0, string);
                }
                b2c mutableStateFlow = imageGeneratorFragment.getViewModel().mutableUiState;
                Object value;
                // The loop body is empty: each pass re-reads getValue(), builds a copy with
                // copy$default and repeats until f returns true, so the write is based on the
                // latest value.
                while (!mutableStateFlow.f(value = mutableStateFlow.getValue(), ImageGeneratorFragmentViewModel.UiState.copy$default((ImageGeneratorFragmentViewModel.UiState) value, null, null, null, null, null, null, null, null, null, false, 0, false, false, null, false, null, false, null, false, null, false, null, false, null, false, false, false, null, null, null, null, null, null, null, null, false, null, null, false, false, false, false, null, false, null, null, -4097, 8388607))) { }
                return Unit.INSTANCE;
            }
            case 13: {
                ((Boolean) obj).booleanValue();
                b2c mutableStateFlow2 = imageGeneratorFragment.getViewModel().mutableUiState;
                Object value;
                // Same retry write as case 12 with different final integer arguments and no toast;
                // any non-null Boolean leads to the same update.
                while (!mutableStateFlow2.f(value = mutableStateFlow2.getValue(), ImageGeneratorFragmentViewModel.UiState.copy$default((ImageGeneratorFragmentViewModel.UiState) value, null, null, null, null, null, null, null, null, null, false, 0, false, false, null, false, null, false, null, false, null, false, null, false, null, false, false, false, null, null, null, null, null, null, null, null, false, null, null, false, false, false, false, null, false, null, null, -2049, 8388607))) { }
                return Unit.INSTANCE;
            }
            case 14: {
                String str3 = (String) obj;
                // With no current image the message is shown in the status panel as an error:
                // error icon, error_color tint, the message as title and the credits info text.
                // With an image present it goes to a snackbar, the custom loader is hidden and an
                // ErrorEvent is sent to the view model. A null message only hides the status
                // panel.
                if (str3 != null && ((ImageGeneratorFragmentViewModel.UiState) imageGeneratorFragment.getViewModel().uiState.a.getValue()).currentImage == null) {
                    ImageGeneratorBinding imageGeneratorBinding9 = imageGeneratorFragment.binding; imageGeneratorBinding9.getClass(); ((StatusPanelBinding) imageGeneratorBinding9.optionsBinding.noPhotoGroup).root.setVisibility(View.VISIBLE);
                    ImageGeneratorBinding imageGeneratorBinding10 = imageGeneratorFragment.binding; imageGeneratorBinding10.getClass(); ((StatusPanelBinding) imageGeneratorBinding10.optionsBinding.noPhotoGroup).icon.setImageResource(R.drawable.ic_error);
                    ImageGeneratorBinding imageGeneratorBinding11 = imageGeneratorFragment.binding; imageGeneratorBinding11.getClass(); ((StatusPanelBinding) imageGeneratorBinding11.optionsBinding.noPhotoGroup).icon.setImageTintList(ColorStateList.valueOf(imageGeneratorFragment.requireContext().getColor(R.color.error_color)));
                    ImageGeneratorBinding imageGeneratorBinding12 = imageGeneratorFragment.binding; imageGeneratorBinding12.getClass(); ((StatusPanelBinding) imageGeneratorBinding12.optionsBinding.noPhotoGroup).title.setText(str3);
                    ImageGeneratorBinding imageGeneratorBinding13 = imageGeneratorFragment.binding; imageGeneratorBinding13.getClass(); ((StatusPanelBinding) imageGeneratorBinding13.optionsBinding.noPhotoGroup).message.setText(imageGeneratorFragment.getString(R.string.error_generate_image_credits_info));
                } else if (str3 != null) {
                    imageGeneratorFragment.showSnackbar(str3);
                    ImageGeneratorBinding viewBinding = imageGeneratorFragment.binding;
                    viewBinding.getClass();
                    OrbitalLoaderView orbitalLoaderView = (OrbitalLoaderView) ((ViewBindingHolder) viewBinding.optionsBinding.titleTv).customLoader;
                    orbitalLoaderView.setVisibility(View.GONE);
                    imageGeneratorFragment.getViewModel().update(new ErrorEvent((byte) 6));
                } else {
                    ImageGeneratorBinding viewBinding2 = imageGeneratorFragment.binding;
                    viewBinding2.getClass(); ((StatusPanelBinding) viewBinding2.optionsBinding.noPhotoGroup).root.setVisibility(View.INVISIBLE);
                }
                return Unit.INSTANCE;
            }
            case 15: {
                if (((Boolean) obj).booleanValue()) {
                    // Only true opens a new LimitReachedViewModel on the fragment manager from
                    // getState(); false does nothing.
                    FragmentManager fragmentManager = imageGeneratorFragment.getState().fragmentManager;
                    LimitReachedViewModel s = new LimitReachedViewModel();
                    s.show(fragmentManager, s.getTag());
                }
                return Unit.INSTANCE;
            }
            case 16: {
                Pair2 pair2 = (Pair2) obj; pair2.getClass(); boolean z6 = (Boolean) pair2.a(); String str8 = (String) pair2.b();
                // The first element must be a non-null Boolean, since unboxing throws otherwise.
                // True with a URL loads it blurred into the title's thumbnail image and turns
                // loading on; false turns loading off; true with a null URL changes nothing.
                if (z6 && str8 != null) {
                    ImageGeneratorBinding imageGeneratorBinding14 = imageGeneratorFragment.binding; imageGeneratorBinding14.getClass();
                    ImageView view = (ImageView) ((ViewBindingHolder) imageGeneratorBinding14.optionsBinding.titleTv).thumbnailImage; ImageViewTarget target = new ImageViewTarget(view); target.blurred = true; target.setBlur(25, 3); Unit unit = Unit.INSTANCE; target.load(str8); imageGeneratorFragment.updateLoadingState(true);
                } else if (!z6) {
                    imageGeneratorFragment.updateLoadingState(false);
                }
                return Unit.INSTANCE;
            }
            case 17: {
                ErrorInfo2 errorInfo = (ErrorInfo2) obj;
                if (errorInfo != null) {
                    // The message must be non-null. The sheet receives the icon, title and
                    // button-text resource ids and the message as arguments, and its CTA runnable
                    // receives the ErrorInfo2 and the fragment.
                    int icon = errorInfo.iconRes; int title = errorInfo.titleRes; String message = errorInfo.message; message.getClass(); int btn = errorInfo.ctaTextRes; ErrorBottomSheet errorBottomSheet = new ErrorBottomSheet(); Bundle args = new Bundle();
                    args.putInt("freepik:icon_res", icon); args.putInt("freepik:title_res", title); args.putString("freepik:message", message); args.putInt("freepik:cta_text_res", btn);
                    errorBottomSheet.setArguments(args); errorBottomSheet.onCtaClick = new MultiActionRunnable(errorInfo, imageGeneratorFragment, (byte) 2); FragmentManager parentFragmentManager = imageGeneratorFragment.getParentFragmentManager();
                    errorBottomSheet.show(parentFragmentManager, "GenerationErrorBottomFragment");
                    b2c mutableStateFlow3 = imageGeneratorFragment.getViewModel().mutableUiState;
                    Object value;
                    // The ui-state write follows the sheet, so a null ErrorInfo2 skips both the
                    // sheet and the write.
                    while (!mutableStateFlow3.f(value = mutableStateFlow3.getValue(), ImageGeneratorFragmentViewModel.UiState.copy$default((ImageGeneratorFragmentViewModel.UiState) value, null, null, null, null, null, null, null, null, null, false, 0, false, false, null, false, null, false, null, false, null, false, null, false, null, false, false, false, null, null, null, null, null, null, null, null, false, null, null, false, false, false, false, null, false, null, null, -262145, 8388607))) { }
                }
                return Unit.INSTANCE;
            }
            case 18: {
                // The same list goes to the prompt field's references and to resultsAdapter, whose
                // SwitchTask2 callback also gets it; when a template adapter holder exists, a
                // StateUpdated action with the current options and contentSnapshot() is dispatched
                // to its state selector.
                List newList = (List) obj; newList.getClass();
                ImageGeneratorBinding imageGeneratorBinding15 = imageGeneratorFragment.binding; imageGeneratorBinding15.getClass();
                ReferenceEditText referenceEditText5 = imageGeneratorBinding15.promptInput; referenceEditText5.setReferences(newList);
                imageGeneratorFragment.resultsAdapter.submitList(newList, new SwitchTask2(imageGeneratorFragment, newList, (byte) 4));
                StateHolder actionDispatcher = imageGeneratorFragment.templateAdapterHolder;
                if (actionDispatcher != null) {
                    ImageOptionsState options = imageGeneratorFragment.getViewModel().options; ContentSnapshot contentSnapshot = imageGeneratorFragment.getViewModel().contentSnapshot(); options.getClass(); ReferenceContract.ReferenceAction referenceAction = new ReferenceContract.ReferenceAction.StateUpdated(options, contentSnapshot);
                    StateSelector state = actionDispatcher.getStateSelector(); state.dispatch(referenceAction);
                }
                return Unit.INSTANCE;
            }
            case 19: {
                List templates = (List) obj; templates.getClass(); ImageGeneratorBinding imageGeneratorBinding16 = imageGeneratorFragment.binding; imageGeneratorBinding16.getClass();
                ReferenceEditText referenceEditText6 = imageGeneratorBinding16.promptInput; referenceEditText6.templates = templates;
                // The new templates are stored on the field before they are applied to its current
                // text; a null getText() skips only the apply step.
                Editable editable = referenceEditText6.getText(); boolean hasText = editable != null; if (hasText) { referenceEditText6.applyTemplates(editable); }
                return Unit.INSTANCE;
            }
            case 20: {
                boolean newState = ((Boolean) obj).booleanValue(); ImageGeneratorBinding viewBinding3 = imageGeneratorFragment.binding;
                // True installs ButtonActionListener through ViewUtils2.setOnSafeClickListener and
                // only resets the label. False restyles the button with the brand background and
                // text selectors and the stars icon, enables it from generateEnabled in the
                // current ui state and sets a plain GenerateClickListener.
                if (newState) {
                    viewBinding3.getClass(); MaterialButton generateButton = viewBinding3.generateButton; ViewUtils2.setOnSafeClickListener(generateButton, new ButtonActionListener(imageGeneratorFragment, (byte) 1));
                    ImageGeneratorBinding binding = imageGeneratorFragment.binding; binding.getClass(); MaterialButton generateButton2 = binding.generateButton; generateButton2.setText(R.string.generate);
                } else {
                    viewBinding3.getClass();
                    MaterialButton generateButton3 = viewBinding3.generateButton;
                    Context context3 = generateButton3.getContext(); ColorStateList bgSelector = ContextColorResolver.b(context3, R.color.mc_button_brand_bg_selector); ColorStateList textSelector = ContextColorResolver.b(context3, R.color.mc_button_brand_text_selector);
                    viewBinding3 = imageGeneratorFragment.binding; viewBinding3.getClass(); MaterialButton generateButton4 = viewBinding3.generateButton; generateButton4.setBackgroundTintList(bgSelector); generateButton4.setTextColor(textSelector); generateButton4.setIconTint(textSelector); Drawable icon2 = context3.getDrawable(R.drawable.ic_ai_stars); generateButton4.setIcon(icon2);
                    generateButton4.setText(R.string.generate); generateButton4.setEnabled(((ImageGeneratorFragmentViewModel.UiState) imageGeneratorFragment.getViewModel().uiState.a.getValue()).generateEnabled); generateButton4.setOnClickListener(new GenerateClickListener(imageGeneratorFragment, (byte) 2));
                }
                return Unit.INSTANCE;
            }
            case 21: {
                GenerationStatus status = (GenerationStatus) obj;
                ImageGeneratorBinding imageGeneratorBinding17 = imageGeneratorFragment.binding; imageGeneratorBinding17.getClass();
                ConstraintLayout constraintLayout2 = (ConstraintLayout) ((ViewBindingHolder) imageGeneratorBinding17.optionsBinding.titleTv).constraintLayout;
                // The status view is updated only while the title's constraint layout is visible;
                // a status that arrives while it is hidden is not applied here, and case 11 reads
                // the status again from the ui state.
                if (ViewUtils2.isVisible(constraintLayout2)) {
                    imageGeneratorBinding17 = imageGeneratorFragment.binding; imageGeneratorBinding17.getClass();
                    GenerationStatusView generationStatusView2 = (GenerationStatusView) ((ViewBindingHolder) imageGeneratorBinding17.optionsBinding.titleTv).generationStatusView; generationStatusView2.setStatus(status);
                }
                return Unit.INSTANCE;
            }
            case 22: {
                String it = (String) obj;
                if (it != null) {
                    ImageGeneratorBinding imageGeneratorBinding18 = imageGeneratorFragment.binding; imageGeneratorBinding18.getClass();
                    String text = imageGeneratorBinding18.promptInput.getPromptText();
                    String finalPrompt;
                    // A non-null transcription replaces the prompt when StringUtils2.K returns
                    // true for the current text; otherwise it is appended to the text after
                    // StringUtils2.i0, separated by one space.
                    if (StringUtils2.K(text)) {
                        finalPrompt = it;
                    } else {
                        String trimmed = StringUtils2.i0(text).toString();
                        finalPrompt = StringBuilderUtils.concat(trimmed, " ", it);
                    }
                    imageGeneratorBinding18 = imageGeneratorFragment.binding; imageGeneratorBinding18.getClass();
                    ReferenceEditText promptInput2 = imageGeneratorBinding18.promptInput; promptInput2.setPrompt(finalPrompt);
                    b2c mutableStateFlow2 = imageGeneratorFragment.getViewModel().transcriptionSaver.state;
                    Object value;
                    // After setPrompt, the transcription saver state is rewritten with copyState
                    // through the same re-read and retry loop as the ui-state writes.
                    while (!mutableStateFlow2.f(value = mutableStateFlow2.getValue(), TranscriptionSaver.State.copyState((TranscriptionSaver.State) value, false, null, null, null, 13))) { }
                }
                return Unit.INSTANCE;
            }
            case 23: {
                if (((Boolean) obj).booleanValue()) {
                    FragmentManager fragmentManager2 = imageGeneratorFragment.getState().fragmentManager;
                    // A new RelaxedModeBottomFragment is shown only when F returns null for its
                    // tag; the ui-state write below runs for every true value either way.
                    if (fragmentManager2.F("RelaxedModeBottomFragment") == null) {
                        RelaxedModeBottomFragment relaxedModeBottomFragment = new RelaxedModeBottomFragment();
                        relaxedModeBottomFragment.show(fragmentManager2, "RelaxedModeBottomFragment");
                    }
                    b2c mutableStateFlow3 = imageGeneratorFragment.getViewModel().mutableUiState;
                    Object value;
                    while (!mutableStateFlow3.f(value = mutableStateFlow3.getValue(), ImageGeneratorFragmentViewModel.UiState.copy$default((ImageGeneratorFragmentViewModel.UiState) value, null, null, null, null, null, null, null, null, null, false, 0, false, false, null, false, null, false, null, false, null, false, null, false, null, false, false, false, null, null, null, null, null, null, null, null, false, null, null, false, false, false, false, null, false, null, null, -67108865, 8388607))) { }
                }
                return Unit.INSTANCE;
            }
            default: {
                ExpandableContainer.ExpandState state = (ExpandableContainer.ExpandState) obj; state.getClass();
                ImageGeneratorBinding imageGeneratorBinding19 = imageGeneratorFragment.binding;
                if (imageGeneratorBinding19 == null) {
                    return Unit.INSTANCE;
                }
                ImageView expandButton = imageGeneratorBinding19.expandButton;
                if (imageGeneratorFragment.isAdded()) {
                    // z stays true only for EXPANDED, so shouldCollapse is false then: the prompt
                    // and settings views and the menu are disabled, and the expand button shows
                    // the shrink icon. Any other state enables all three and hides the button with
                    // GONE.
                    if (state != ExpandableContainer.ExpandState.EXPANDED) {
                        z = false;
                    }
                    boolean shouldCollapse = !z;
                    View view2 = imageGeneratorBinding19.promptView; view2.setEnabled(shouldCollapse); View view3 = imageGeneratorBinding19.settingsView; view3.setEnabled(shouldCollapse);
                    imageGeneratorFragment.getMenuProvider().menuEnabled = shouldCollapse;
                    // The activity is asked to rebuild its options menu after menuEnabled changes;
                    // this is skipped when getActivity() returns null.
                    Activity activity = imageGeneratorFragment.getActivity();
                    if (activity != null) { activity.invalidateOptionsMenu(); }
                    if (state == ExpandableContainer.ExpandState.EXPANDED) {
                        expandButton.setVisibility(View.VISIBLE);
                        expandButton.setImageResource(R.drawable.ic_shrink);
                    } else {
                        expandButton.setVisibility(View.GONE);
                    }
                }
                return Unit.INSTANCE;
            }
        }
    }
}
