package com.daltarel.freepik.features.templates.framework.remote.model

import com.squareup.moshi.Json
import unnamed.Template

/** Scheme representing a template returned by the remote API. */
data class TemplateScheme(
    @Json(name = "identifier") val identifier: String? = null,
    @Json(name = "title") val title: String? = null,
    @Json(name = "description") val description: String? = null,
    @Json(name = "previewUrl") val previewUrl: String? = null,
    @Json(name = "videoPreviewUrl") val videoPreviewUrl: String? = null,
    @Json(name = "tool") val tool: String? = null,
    @Json(name = "published") val published: Boolean? = null,
    @Json(name = "settings") val settings: TemplateSettingsScheme? = null,
    // Workflow metadata used to decide whether the template is supported.
    @Json(name = "workflow_type") val workflowType: String? = null,
    @Json(name = "fields") val fields: List<Any>? = null,
    @Json(name = "initial_message") val initialMessage: String? = null,
    @Json(name = "force_mode") val forceMode: String? = null,
    @Json(name = "navigate_to") val navigateTo: String? = null,
    @Json(name = "navigation_type") val navigationType: String? = null,
) {
    companion object {
        // Workflow type of the "Classic" template mode.
        private const val WORKFLOW_CLASSIC = "classic"
    }

    /**
     * A template is supported only when it targets the image or video generator, uses the
     * classic workflow (or none), has no fields, no non-blank initial message, no non-blank
     * navigation target and no multi-shot settings.
     */
    private fun isSupported(): Boolean {
        if (tool != "image-generator" && tool != "video-generator") return false
        // A missing workflow type counts as classic.
        if (workflowType != null && workflowType != WORKFLOW_CLASSIC) return false
        if (!fields.isNullOrEmpty()) return false
        // Null and blank messages both pass; only a non-blank message yields false here and
        // rejects the template.
        if (initialMessage?.let { it.isBlank() } == false) return false
        // Same rule as the message: a null or blank navigation target is accepted.
        if (navigateTo?.let { it.isBlank() } == false) return false
        // A null settings object or a null multi-shot flag is treated as not multi-shot.
        if (settings?.isMultiShot == true) return false
        return true
    }

    /**
     * Maps the scheme to a [Template] domain model.
     * Returns null for templates that are not supported.
     */
    fun toDomain(): Template? {
        // Callers receive null for unsupported templates and must drop them.
        if (!isSupported()) return null
        val safeIdentifier = identifier ?: ""
        val safeTitle = title ?: ""
        val safeDescription = description ?: ""
        val safePreviewUrl = previewUrl ?: ""
        // isSupported already requires tool to be one of the two generator values, so this
        // fallback is never reached.
        val safeTool = tool ?: ""
        // A missing published flag maps to true, so such templates count as published.
        val safePublished = published ?: true
        return Template(
            identifier = safeIdentifier,
            title = safeTitle,
            description = safeDescription,
            previewUrl = safePreviewUrl,
            videoPreviewUrl = videoPreviewUrl,
            tool = safeTool,
            published = safePublished,
            settings = settings?.toDomain(),
        )
    }
}
