/*
 * Declares one callback that receives a selected mode item and an AI model view.
 */
package unnamed

interface ResultCallback21 {
  fun onResult(
    mode: ImageGeneratorFamilyModeItem,
    model: ImageGeneratorAiModeView
  )
}
