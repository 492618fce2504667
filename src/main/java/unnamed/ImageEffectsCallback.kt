package unnamed

/**
 * What a page of the effects picker ([ImageEffectsFragment]) reports to the fragment that holds it:
 * a search, a picked effect and the upscaler button.
 */
interface ImageEffectsCallback {
    fun onFilterSearchUsed(query: String)

    fun onEffectSelected(effect: ImageEffectItem, fromUser: Boolean)

    fun onUpscalerClick()
}
