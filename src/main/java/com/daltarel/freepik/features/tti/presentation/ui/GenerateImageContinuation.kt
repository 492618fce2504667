package com.daltarel.freepik.features.tti.presentation.ui

import com.daltarel.freepik.features.tti.framework.remote.model.CinematographerRequestScheme
import kotlin.random.Random
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import unnamed.Either
import unnamed.GenerationStage
import unnamed.ImageGenerationInput.Element
import unnamed.ImageGenerationInput.Lora
import unnamed.ImageGenerationInput.Size
import unnamed.ImageGenerationInput.StyleLora
import unnamed.ImageItem
import unnamed.MagnificSubmodeValidator

internal suspend fun ImageGeneratorFragmentViewModel.generateImage(batch: Int) {
    val currentOptions = options
    val mode = currentOptions.aiMode
    // Prompt construction
    val loraChars = currentOptions.loraCharacters
    val loraStyles = currentOptions.loraStyles

    val baseText = currentOptions.prompt.text
    val finalP = if (loraChars.isNotEmpty() || loraStyles.isNotEmpty()) {
        // A name is not appended if its "@name" already appears anywhere in the typed prompt, so
        // "cat @Bob" with characters Bob and Ann gives "cat @Bob @Ann".
        val charParts = loraChars.map { "@${it.name}" }.filter { !baseText.contains(it) }
        val promptWithChars = if (charParts.isNotEmpty()) {
            "$baseText ${charParts.joinToString(" ")}".trim()
        } else baseText
        // Styles are checked against the typed prompt only, not against the names just appended.
        val styleParts = loraStyles.map { "@${it.name}" }.filter { !baseText.contains(it) }
        if (styleParts.isNotEmpty()) {
            "$promptWithChars ${styleParts.joinToString(" ")}".trim()
        } else promptWithChars
    } else baseText

    // One image is requested when no quantity is set.
    val rc = currentOptions.quantity?.value() ?: 1
    val smartPromptApp = currentOptions.smartPrompt
    
    val mSubmode = currentOptions.magnificSubmode
    val mSeed = currentOptions.seed
    val mStyleOptions = currentOptions.styleOptions

    // Brand Kit
    val brandKitInfo = currentOptions.brandKit
    // The brand kit id is dropped when the submode does not fit the selected mode, but the
    // template id below is still sent.
    val brandKitId = brandKitInfo?.id?.takeIf { id ->
        MagnificSubmodeValidator.isCompatible(mSubmode, mode?.mode)
    }
    val templateId = brandKitInfo?.template?.id

    // Mode-dependent options are only sent when the selected mode supports them
    val thinking = if (mode?.thinkingLevels?.isNotEmpty() == true) currentOptions.thinkingLevel else null
    val reference = if (mode?.googleSearchAllowed == true) currentOptions.googleSearch else null
    val additional1 = if (mode?.variants?.isNotEmpty() == true) currentOptions.variant else null
    val additional2 = if (mode?.transparentBackgroundAllowed == true) currentOptions.transparentBackground else null
    val additional3 = if (mode?.seedAllowed == true && currentOptions.seedEnabled) {
        // A missing override gets a random seed from 1 to 10000; the upper bound of nextInt is
        // exclusive.
        currentOptions.seedOverride ?: Random.nextInt(1, 10001)
    } else null
    val r2 = currentOptions.aspectRatio
    // Width and height are sent as 0 when there is no aspect ratio.
    val ratio = r2?.width ?: 0
    val ratio2 = r2?.height ?: 0
    val option = currentOptions.sizeOption?.let { Size(it.id, it.label, it.value) }
    val lora = loraChars.map { Lora(it.id, it.name) }
    val styleLora = loraStyles.map { StyleLora(it.id, it.name) }
    val element = currentOptions.extraElements?.map { Element(it.id, it.name, it.key) }
    val element2 = currentOptions.references?.map { Element(it.id, it.name, it.key) }
    val imageMetadata = currentOptions.inputMetadata?.images
    // Requests count as explore mode whenever no session is active.
    val isExploreMode = !hasActiveSession()
    val projectId = currentOptions.projectInfo?.projectId

    val referenceImage = currentOptions.referenceImage
    val references = currentOptions.references
    // Cinematographer options are sent only when there is a reference image or a non-empty
    // reference list. Each reference field is looked up by its key and stays null when absent.
    val cinematographerOptions = if (referenceImage == null && references.isNullOrEmpty()) {
        null
    } else {
        CinematographerRequestScheme(
            referenceImage?.camera?.id,
            referenceImage?.lens?.id,
            referenceImage?.focalLength?.id,
            referenceImage?.aperture?.id,
            references?.find { it.key == "shotType" }?.value,
            references?.find { it.key == "filmStock" }?.value,
            references?.find { it.key == "movieLook" }?.value,
            references?.find { it.key == "cinematicLighting" }?.value
        )
    }
    val aiImages = imageGenerator.generateImages(
        prompt = finalP,
        mode = mode?.mode ?: "",
        aspectRatio = r2,
        width = ratio,
        height = ratio2,
        size = option,
        referenceAndStyle = reference,
        seed = additional3,
        quantity = rc,
        transparentBackground = additional2,
        thinkingLevel = thinking,
        variant = additional1,
        loras = lora,
        styleLoras = styleLora,
        element = element,
        imageMetadata = imageMetadata,
        isExploreMode = isExploreMode,
        smartPrompt = smartPromptApp,
        magnificSubmode = mSubmode,
        magnificSeed = mSeed,
        magnificStylePrompt = mStyleOptions,
        brandKitId = brandKitId,
        templateId = templateId,
        negativePrompt = currentOptions.negativePrompt,
        model = currentOptions.model,
        style = currentOptions.style,
        referenceImage = currentOptions.referenceImage,
        color = currentOptions.color,
        projectId = projectId,
        elements = element2,
        cinematographerOptions = cinematographerOptions
    )

    when (aiImages) {
        is Either.Right -> {
            val outcome = aiImages.value

            // The skeleton is cleared on both the success and failure paths.
            state.update {
                it.copy(
                    skeletonState = null,
                )
            }
            updateLoadingState(GenerationStage.GENERATION)
            onGenerationFinished()

            // Results are handled in a separate coroutine, so this function returns, and the
            // generation is marked finished, before the images are processed.
            launchScope.launch { handleGetFlowSuccess(outcome, batch) }
        }
        is Either.Left -> {
            val error = aiImages.value
            state.update {
                it.copy(
                    skeletonState = null,
                )
            }
            val errorMsg = errorFormatter.format(error)

            // Every item still generating is marked failed with the same message.
            state.update { s ->
                val failedItems = s.items.map { item ->
                    if (item is ImageItem && item.isGenerating) {
                        item.copy(isGenerating = false, errorMessage = errorMsg)
                    } else item
                }
                // The selection is taken from the updated list so it carries the error. The
                // previous selection is kept if no item is selected.
                val newSelectedImage = (failedItems.find { it is ImageItem && it.isSelected } as? ImageItem) ?: s.selectedImage

                s.copy(
                    items = failedItems,
                    selectedImage = newSelectedImage,
                )
            }
            showError(error)
            onGenerationFinished()
        }
    }
}
