package unnamed

import android.os.Bundle
import android.os.BaseBundle
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.Flow
import android.content.Context
import android.os.UserManager
import com.daltarel.freepik.R
import com.google.common.base.VerifyException
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.LayoutDirection

// Helpers that stood in the shared helpers file in an older shape than the rest of the app: a
// reference-slot replacement over ReferenceItem/RawMedia fields those classes no longer have, the
// older video generation parameter map (the current one is GenerationParamsBuilder's), and a copy
// of an HTTP client's task logger, and a multishot prompt list builder (ComposeHelpers2) over
// MultishotPrompt/MultishotPromptItem types that exist nowhere (its caller, EditChatMessageSender,
// calls it as an extension of a List<ShotView>). Nothing in the build calls them; the build leaves this
// file out.

/**
 * A null newValue returns the list unchanged. Otherwise every entry with this id is removed and,
 * if include is set, one entry is re-added at the end. It reuses the old entry or a new "image"
 * item.
 */
fun replaceReference(list: List<ReferenceItem>, tag: String, newValue: RawMedia?): List<ReferenceItem> {
    val value = newValue ?: return list
    val newList = list.filterNot { it.id == tag }
    if (!value.include) {
        return newList
    }
    val found = list.firstOrNull { it.id == tag }
    val existing = found ?: ReferenceItem(tag, "image")
    // The new index wins only when positive; otherwise the previous index is kept, or null for a
    // new entry.
    return newList + existing.copy(checked = value.checked, index = value.index.takeIf { it > 0 } ?: found?.index)
}

/**
 * Builds the request parameters for a video generation.
 */
fun buildGenerationParams(details: CreationDetails): Map<String, Any?> {
    val clip = details.clip
    val references = clip.references
    val keyframes = references.keyframes
    val asset = references.references

    // Uploaded references use their own kind as type and category
    val uploads = asset?.uploads?.map { upload ->
        mapOf("type" to upload.kind, "image" to upload.url, "category" to upload.kind)
    } ?: emptyList()
    // Images that are not videos and were not already sent as uploads
    val images = (asset?.images ?: emptyList())
        .filterNot { it.identifier?.startsWith("video_") == true }
        .filterNot { image -> image.identifier != null && uploads.any { it["image"] == image.identifier } }
        .map { mapOf("type" to "image", "image" to it.identifier, "category" to "image") }
    // Videos, leaving out temporary ones
    val videos = (asset?.images ?: emptyList())
        .filter { it.identifier?.let { id -> id.startsWith("video_") && !id.startsWith("video_temp_") } == true }
        .map { mapOf("type" to "video", "image" to it.identifier, "category" to "video") }

    return buildMap<String, Any?> {
        put("prompt", clip.prompt.text)
        put("duration", clip.duration)
        put("resolution", clip.resolution)
        // An empty value is sent as null rather than "".
        put("aspectRatio", clip.aspectRatio.value.ifEmpty { null })
        put("cameraMotion", clip.cameraMotion.value.ifEmpty { null })
        put("soundEffects", details.soundEffects)
        put(
            "keyframes",
            mapOf(
                "start" to keyframes?.start?.uri?.toString(),
                "end" to keyframes?.end?.uri?.toString()
            )
        )
        // Order is videos, then images, then uploads.
        put("references", videos + (images + uploads))
        // Videos are not counted here.
        put("uploadCount", uploads.size + images.size)
        put("hasVideoReference", videos.isNotEmpty())
        put(
            "model",
            mapOf(
                "id" to details.state.model?.id,
                "api" to details.state.model?.api,
                "mode" to details.state.model?.mode
            )
        )
    }
}

fun logFine(task: Task2, queue: LogTag, message: String) {
    // The message is padded to 22 characters so task names line up.
    TaskScheduler.logger.fine("${queue.name} ${"%-22s".format(message)}: ${task.name}")
}

fun ComposeHelpers2.Companion.buildItemList(multishotPrompts: List<MultishotPrompt>): ArrayList<MultishotPromptItem> {
  // Blank prompts are removed before numbering, so item numbers run 1, 2, 3 without gaps.
  val items = multishotPrompts.filter { !it.text.isBlank() }
  return items.mapIndexedTo(ArrayList(items.size)) { index, item ->
    val title = item.text
    val prompt = item.number
    val imageUrl = item.file?.url?.takeUnless { it.isBlank() }
    // A non-blank file url wins; otherwise the uri is used only with an http or https scheme.
    val imageUri =
      imageUrl
        ?: item.file?.uri?.takeIf { it.scheme == "http" || it.scheme == "https" }?.toString()
    val sharedTheme = item.theme
    val themeId = sharedTheme?.id?.takeUnless { it.isBlank() }
    val agentFileId = item.file?.id
    val agentFileName = item.file?.name
    MultishotPromptItem(index + 1, title, prompt, themeId, imageUri, agentFileId, agentFileName)
  }
}

// From AppHelpers' companion: an event-bundle builder over an AnalyticsEvent with type/timestampMillis
// (the AnalyticsEvent class is an enum of another meaning; CommonUtils.toEventBundles over EventRecord is
// the one in use), and a template filter over evaluateTemplateField, which exists nowhere. No callers.

/**
 * One Bundle per event, in input order, under the keys "event_type" and "event_timestamp".
 * An empty list gives an empty list.
 */
fun AppHelpers.Companion.toEventBundles(events: ArrayList<AnalyticsEvent>): ArrayList<BaseBundle> {
    val bundles = ArrayList<BaseBundle>()
    events.forEach {
        val bundle = Bundle()
        bundle.putInt("event_type", it.type)
        bundle.putLong("event_timestamp", it.timestampMillis)
        bundles.add(bundle)
    }
    return bundles
}

/**
 * An empty template returns values unchanged. Otherwise each value is evaluated with the
 * creation parameters plus fieldName set to that value.
 */
fun AppHelpers.Companion.filterByTemplate(
    fieldName: String,
    template: List<String>,
    values: List<String>,
    creationDetails: CreationDetails,
): List<String> {
    if (template.isEmpty()) return values

    val baseParams = GenerationParamsBuilder.buildGenerationParams(creationDetails)

    // Keep a value unless the template resolves the field to a different string.
    return values.filter { value ->
        val params = LinkedHashMap(baseParams)
        // This is set on a per-value copy, so baseParams and the runs for other values
        // never see it.
        params[fieldName] = value
        val evaluated = evaluateTemplateField(template, params).value
        // A value is dropped only when the result is a String different from it;
        // non-String or null results keep it. E.g. a template resolving to "16:9" keeps
        // "16:9" and drops "1:1".
        !(evaluated is String && evaluated != value)
    }
}

// From FlowRepository (the folders source the graph builds from FoldersApiImpl, ListFoldersUseCase and
// DispatcherProvider): a flow of "planning days" over PlanningDay / getDistinctPhaseDays, which exist nowhere
// in the tree. No callers.

/**
 * Cold flow: each collection runs a new getDistinctPhaseDays query and relays every value it
 * emits.
 */
fun FlowRepository.getUniquePlanningDaysFlow(): Flow<List<PlanningDay>> = flow {

    emitAll(database.getDistinctPhaseDays())
}
