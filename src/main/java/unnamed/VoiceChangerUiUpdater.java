/*
 * Applies one of five updates to the voice changer screen held by the fragment, picked by the kind
 * byte. Kind 0 shows the uploading, ready or empty source state and its title. Kind 1 opens an
 * error bottom sheet and reports it as shown. Kind 2 forwards the first picked item as the
 * selected source. Kind 3 fills the cost label. Any other kind sets up the call-to-action button
 * for the ready or not-ready state. Each branch reads the binding anew from the fragment and
 * returns the unit instance.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.os.Bundle;

import android.view.View;
import com.daltarel.freepik.R;
import com.daltarel.freepik.features.editchat.domain.model.ImageMetadata;
import com.google.android.material.button.MaterialButton;

import java.util.List;

public final class VoiceChangerUiUpdater implements OneArgFunction {
    public final byte kind;
    public final OwnerFragment fragment;

    public VoiceChangerUiUpdater(OwnerFragment fragment, byte kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj) {
        byte kind = this.kind;
        int i = 0;
        OwnerFragment fragment = this.fragment;
        switch (kind) {
            case 0:
                ValueTriple triple = (ValueTriple) obj;
                triple.getClass();
                String title = (String) triple.first();
                boolean isUploading = ((Boolean) triple.second()).booleanValue();
                boolean hasSource = ((Boolean) triple.third()).booleanValue();
                VoiceChangerBinding voiceChangerBinding = fragment.binding;
                voiceChangerBinding.getClass();
                voiceChangerBinding.uploadingView.setVisibility(isUploading ? View.VISIBLE : View.GONE);
                VoiceChangerBinding voiceChangerBinding2 = fragment.binding;
                voiceChangerBinding2.getClass();
                // Exactly one of the three source views ends up visible. Uploading comes first,
                // then a present source shows the ready view, and with neither the empty view
                // shows. For example, hasSource true with isUploading true shows only the
                // uploading view.
                voiceChangerBinding2.sourceReadyView.setVisibility((!hasSource || isUploading) ? View.GONE : View.VISIBLE);
                VoiceChangerBinding voiceChangerBinding3 = fragment.binding;
                voiceChangerBinding3.getClass();
                // i stays 0 (VISIBLE) only when there is no source and no upload; 8 is View.GONE.
                if (hasSource || isUploading) {
                    i = 8;
                }
                voiceChangerBinding3.sourceEmptyView.setVisibility(i);
                VoiceChangerBinding voiceChangerBinding4 = fragment.binding;
                voiceChangerBinding4.getClass();
                // Title order: the uploading text first, then the default source title when the
                // title is null or blank, otherwise the title itself.
                voiceChangerBinding4.sourceTitleTv.setText(isUploading ? fragment.getString(R.string.voice_changer_uploading) : (title == null || StringUtils2.isBlank(title)) ? fragment.getString(R.string.voice_changer_source_tile) : title);
                return UnitValue.INSTANCE;
            case 1:
                ErrorInfo2 errorInfo2 = (ErrorInfo2) obj;
                // A null value means there is no error to show, so nothing is opened.
                if (errorInfo2 != null) {
                    int iconRes = errorInfo2.iconRes;
                    int titleRes = errorInfo2.titleRes;
                    String message = errorInfo2.message;
                    int ctaTextRes = errorInfo2.ctaTextRes;
                    message.getClass();
                    GenerationErrorBottomFragment errorFragment = new GenerationErrorBottomFragment();
                    Bundle bundle = new Bundle();
                    bundle.putInt("freepik:icon_res", iconRes);
                    bundle.putInt("freepik:title_res", titleRes);
                    bundle.putString("freepik:message", message);
                    bundle.putInt("freepik:cta_text_res", ctaTextRes);
                    errorFragment.setArguments(bundle);
                    errorFragment.show(fragment.getChildFragmentManager(), "GenerationErrorBottomFragment");
                    // ErrorShown is reported to the view model right after the sheet's show call.
                    fragment.getViewModel().onEvent(VoiceChangerViewModel.Event.ErrorShown.INSTANCE);
                }
                return UnitValue.INSTANCE;
            case 2:
                List list = (List) obj;
                list.getClass();
                // Only the first picked item is used; an empty list leaves the source unchanged.
                ImageMetadata imageMetadata = (ImageMetadata) CollectionUtils.firstOrNull(list);
                if (imageMetadata != null) {
                    fragment.getViewModel().onEvent(new VoiceChangerViewModel.Event.SourceSelected(imageMetadata.getSourceUri(), imageMetadata.getPreview().toString(), imageMetadata.getIdentifier()));
                }
                return UnitValue.INSTANCE;
            case 3:
                ValueTriple triple2 = (ValueTriple) obj;
                triple2.getClass();
                int credits = ((Number) triple2.first()).intValue();
                boolean isUnlimited = ((Boolean) triple2.second()).booleanValue();
                boolean isTooLong = ((Boolean) triple2.third()).booleanValue();
                VoiceChangerBinding voiceChangerBinding5 = fragment.binding;
                voiceChangerBinding5.getClass();
                voiceChangerBinding5.costTv.setVisibility(View.VISIBLE);
                VoiceChangerBinding voiceChangerBinding6 = fragment.binding;
                voiceChangerBinding6.getClass();
                // Label order: the too-long text first, then the infinity sign for unlimited, then
                // the credit count when above 0, else the not-estimated text. For example, 0
                // credits, not unlimited and not too long gives the not-estimated text.
                voiceChangerBinding6.costTv.setText(isTooLong ? fragment.getString(R.string.voice_changer_source_too_long, 60) : isUnlimited ? "∞" : credits > 0 ? fragment.getString(R.string.credits_format, String.valueOf(credits)) : fragment.getString(R.string.voice_changer_cost_not_estimated));
                return UnitValue.INSTANCE;
            default:
                boolean isReady = ((Boolean) obj).booleanValue();
                VoiceChangerBinding voiceChangerBinding7 = fragment.binding;
                // When ready, the info view is hidden and the button is wired through setupButton
                // with a FragmentCallback. When not ready, the button gets the stored tint and
                // colours, the star icon and a VoiceChangerClickListener.
                if (isReady) {
                    voiceChangerBinding7.getClass();
                    voiceChangerBinding7.ctaInfoView.setVisibility(View.GONE);
                    VoiceChangerBinding voiceChangerBinding8 = fragment.binding;
                    voiceChangerBinding8.getClass();
                    ViewUtils2.setupButton(voiceChangerBinding8.ctaButton, new FragmentCallback(fragment, (byte) 28));
                    VoiceChangerBinding voiceChangerBinding9 = fragment.binding;
                    voiceChangerBinding9.getClass();
                    voiceChangerBinding9.ctaButton.setText(R.string.voice_changer_cta);
                } else {
                    voiceChangerBinding7.getClass();
                    MaterialButton materialButton = voiceChangerBinding7.ctaButton;
                    materialButton.setBackgroundTintList(fragment.ctaBackgroundTint);
                    ColorStateList colorStateList = fragment.ctaTextColor;
                    if (colorStateList != null) {
                        // ctaTextColor may be null, and then the button keeps its current text
                        // colour.
                        materialButton.setTextColor(colorStateList);
                    }
                    materialButton.setIcon(fragment.requireContext().getDrawable(R.drawable.ic_ai_stars));
                    materialButton.setIconTint(fragment.ctaIconTint);
                    materialButton.setText(R.string.voice_changer_cta);
                    materialButton.setOnClickListener(new VoiceChangerClickListener(fragment, (byte) 2));
                    // The enabled state comes from the view model's current UI state at this
                    // moment, not from the Boolean passed in.
                    materialButton.setEnabled(((VoiceChangerViewModel.State) fragment.getViewModel().uiState.flow.getValue()).isCtaEnabled);
                }
                return UnitValue.INSTANCE;
        }
    }
}
