package com.daltarel.freepik.features.tti.presentation.ui

import androidx.lifecycle.viewModelScope
import com.daltarel.freepik.features.tti.framework.remote.model.CinematographerRequestScheme
import kotlin.random.Random
import kotlinx.coroutines.launch
import unnamed.Either
import unnamed.ImageGenerationInput.Element
import unnamed.ImageGenerationInput.Lora
import unnamed.ImageGenerationInput.Size
import unnamed.ImageGenerationInput.StyleLora
import unnamed.generateImages

internal suspend fun ImageGeneratorViewModel.generateImage(batch: Int) {
    val currentOptions = options
    val mode = currentOptions.aiMode
    // Prompt construction
    val loraChars = currentOptions.characters
    // The chosen style is a style lora when it is one.
    val loraStyles = listOfNotNull(currentOptions.style?.takeIf { it.isLora })

    val baseText = uiState.value.prompt.trim()
    val finalP = if (loraChars.isNotEmpty() || loraStyles.isNotEmpty()) {
        // A name is not appended if its "@name" already appears anywhere in the typed prompt, so
        // "cat @Bob" with characters Bob and Ann gives "cat @Bob @Ann".
        val charParts = loraChars.map { "@${it.name}" }.filter { !baseText.contains(it) }
        val promptWithChars = if (charParts.isNotEmpty()) {
            "$baseText ${charParts.joinToString(" ")}".trim()
        } else baseText
        // Styles are checked against the typed prompt only, not against the names just appended.
        val styleParts = loraStyles.map { "@${it.title}" }.filter { !baseText.contains(it) }
        if (styleParts.isNotEmpty()) {
            "$promptWithChars ${styleParts.joinToString(" ")}".trim()
        } else promptWithChars
    } else baseText

    // One image is requested when no quantity is set.
    val rc = currentOptions.counterView?.resolveAmount() ?: 1
    val smartPromptApp = currentOptions.isAiPrompt

    // Mode-dependent options are only sent when the selected mode supports them
    val thinking = if (mode?.thinkingLevels?.isNotEmpty() == true) currentOptions.thinkingLevel else null
    val reference = if (mode?.googleSearchAllowed == true) currentOptions.useGoogleSearch else null
    val additional1 = if (mode?.variants?.isNotEmpty() == true) currentOptions.variant else null
    val additional2 = if (mode?.transparentBackgroundAllowed == true) currentOptions.transparentBackground else null
    val additional3 = if (mode?.seedAllowed == true && currentOptions.seedEnabled) {
        // A missing override gets a random seed from 1 to 10000; the upper bound of nextInt is
        // exclusive.
        currentOptions.seed ?: Random.nextInt(1, 10001)
    } else null
    val r2 = currentOptions.aspectRatio
    // Width and height are sent as 0 when there is no aspect ratio.
    val ratio = r2?.width ?: 0
    val ratio2 = r2?.height ?: 0
    // The size is the mode's resolution and quality.
    val option = Size(currentOptions.resolution, currentOptions.quality)
    val lora = loraChars.map { Lora(it.id, it.name) }
    val styleLora = loraStyles.map { StyleLora(it.id, it.title) }
    val element = currentOptions.products.map { Element(it.id, it.name, it.type) }
    // The effects and a cinematic mode's styles, by their type.
    val element2 = (currentOptions.effects.orEmpty() + currentOptions.cinematicStyles.orEmpty())
        .mapNotNull { effect -> effect.id.toIntOrNull()?.let { Element(it, effect.name, effect.type) } }

    val referenceImage = currentOptions.cinematographer
    // Cinematographer options are sent only when a cinematographer is chosen (a cinematic mode).
    // Each field is the value of its pick and stays null when absent.
    val cinematographerOptions = if (referenceImage == null) {
        null
    } else {
        CinematographerRequestScheme(
            referenceImage.camera?.value,
            referenceImage.lensBrand?.value,
            referenceImage.focalLength?.value,
            referenceImage.aperture?.value,
            referenceImage.shotType?.value,
            referenceImage.filmStock?.value,
            referenceImage.movieLook?.value,
            referenceImage.lighting?.value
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
        smartPrompt = smartPromptApp,
        style = currentOptions.style,
        color = currentOptions.colorPalette,
        elements = element2,
        cinematographerOptions = cinematographerOptions,
        references = uiState.value.references,
        family = currentOptions.aiMode?.familyName,
        folderReference = currentOptions.folderView?.reference.orEmpty()
    )

    when (aiImages) {
        is Either.Right -> {
            val outcome = aiImages.value

            // Results are handled in a separate coroutine, so this function returns before the
            // images are processed; the screen stays loading until they are.
            viewModelScope.launch { handleGetFlowSuccess(outcome, batch) }
        }
        is Either.Left -> {
            // The generation ends with the error, which the screen shows.
            fail(aiImages.value)
        }
    }
}
