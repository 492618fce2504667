package unnamed

import android.os.Parcelable
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem
import com.daltarel.freepik.features.lora.presentation.model.LoraView
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.RawValue

/**
 * Every option of one image generation as the generator screen holds it: mode, prompt, ratio,
 * style and references, output settings and folder. Changes are made by copying.
 */
@Parcelize
data class ImageGeneratorWrapperView(
    @JvmField val familyMode: ImageGeneratorFamilyModeItem? = null,
    @JvmField val aiMode: ImageGeneratorAiModeView? = null,
    @JvmField val promptView: GeneratorPromptView = GeneratorPromptView(),
    @JvmField val aspectRatio: AspectRatioItem? = null,
    @JvmField val style: GenerationSettings? = null,
    @JvmField val effects: List<EffectView>? = null,
    @JvmField val characters: List<LoraView> = emptyList(),
    @JvmField val products: List<LoraView> = emptyList(),
    @JvmField val counterView: ImageCounterItem? = null,
    @JvmField val isAiPrompt: Boolean = false,
    @JvmField val references: References? = null,
    @JvmField val resolution: String? = null,
    @JvmField val quality: String? = null,
    @JvmField val folderView: FolderView? = null,
    @JvmField val cinematographer: CinematographerView? = null,
    @JvmField val colorPalette: ColorPalette? = null,
    @JvmField val thinkingLevel: String? = null,
    @JvmField val useGoogleSearch: Boolean = false,
    @JvmField val variant: String? = null,
    @JvmField val transparentBackground: Boolean = false,
    @JvmField val unlimitedStatusView: @RawValue DelegateAdapterItem? = null,
    @JvmField val seedEnabled: Boolean = false,
    @JvmField val seed: Int? = null,
    @JvmField val cinematicStyles: List<EffectView>? = null,
) : Parcelable {
    companion object {
        /** No option chosen yet. */
        @JvmField
        val EMPTY = ImageGeneratorWrapperView()
    }
}
