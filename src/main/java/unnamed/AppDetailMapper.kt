package unnamed

import com.daltarel.freepik.features.apps.framework.remote.model.AppDetailScheme

/**
 * An app (workflow) as the service returns it, as the app screens use it. Null fields from the
 * scheme become empty strings, false, empty lists, or the fallback objects used here; only fields
 * carried over as nullable stay null. (This mapper stood in WorkflowUtils, an R8-merged class
 * otherwise made of library internals.)
 */
fun AppDetailScheme.toAppDetail(): FlowItem {
    val data = this
    return FlowItem(
        sqid = data.sqid.orEmpty(),
        name = data.name.orEmpty(),
        description = data.description,
        thumbnailUrl = data.thumbnailUrl,
        communityName = data.communityName,
        communityAvatar = data.communityAvatar,
        visibility = data.visibility,
        toolMetadata = data.toolMetadata?.let {
            // Missing icon and sort order fall back to "workflow" and 999, the same values
            // used when toolMetadata itself is absent.
            AppToolMetadata(
                icon = it.icon ?: "workflow",
                descriptionKey = it.descriptionKey,
                translationKey = it.translationKey,
                sortOrder = it.sortOrder ?: 999,
                totalCost = it.totalCost,
            )
        } ?: AppToolMetadata(
            icon = "workflow",
            descriptionKey = null,
            translationKey = null,
            sortOrder = 999,
            totalCost = null,
        ),
        inputs = data.inputs.orEmpty().map { input ->
            WorkflowInput(
                id = input.id.orEmpty(),
                nodeId = input.nodeId,
                label = input.label,
                type = input.type.orEmpty(),
                description = input.description,
                required = input.required ?: false,
                locked = input.config?.locked ?: false,
                defaultValue = input.default,
                config = input.config?.let { cfg ->
                    when {
                        // Branch order matters. "switcher-parameter" also ends with
                        // "-parameter", so it must be tested before the suffix branch. A
                        // type whose required field is null falls through to Generic.
                        input.type == "creation" && cfg.mediaType != null -> WorkflowInputConfig.Creation(cfg.mediaType)
                        input.type == "list" && cfg.itemType != null -> WorkflowInputConfig.Items(
                            itemType = cfg.itemType,
                            items = cfg.items.orEmpty().map { item ->
                                when (item.type) {
                                    "text" -> ConfigText(text = item.value.orEmpty())
                                    in MediaTypes.SUPPORTED_TYPES -> ConfigCreation(
                                        type = item.type.orEmpty(),
                                        identifier = item.creationIdentifier.orEmpty(),
                                    )
                                    else -> ConfigUnsupportedItem(item.type.orEmpty())
                                }
                            },
                        )
                        input.type == "switcher-parameter" && cfg.options != null -> WorkflowInputConfig.Switcher(
                            options = cfg.options.mapNotNull { o ->
                                val oId = o.id
                                // Options lacking an id or a name are dropped rather than
                                // given placeholder values.
                                val oName = o.name
                                if (oId != null && oName != null) {
                                    ConfigOption(id = oId, name = oName, defaultChecked = o.defaultChecked ?: false)
                                } else {
                                    null
                                }
                            },
                            multiple = cfg.multiple ?: false,
                        )
                        input.type.orEmpty().endsWith("-parameter") && cfg.field != null -> WorkflowInputConfig.Parameter(
                            field = cfg.field,
                            model = cfg.model,
                            parameterDefault = cfg.defaultValue,
                            min = cfg.min,
                            max = cfg.max,
                            step = cfg.step,
                        )
                        else -> WorkflowInputConfig.Generic(type = input.type.orEmpty())
                    }
                } ?: WorkflowInputConfig.None,
                presentation = input.presentation?.let { p ->
                    WorkflowPresentation(
                        mode = p.mode,
                        displayMode = p.displayMode,
                        type = p.type,
                        placeholder = p.placeholder,
                        options = p.options.orEmpty().mapNotNull { o ->
                            o.value?.let { v ->
                                PresentationOption(
                                    value = v,
                                    label = o.label ?: v,
                                    enabled = o.enabled ?: true,
                                    description = o.description,
                                )
                            }
                        },
                        examples = p.examples.orEmpty().mapNotNull { e ->
                            e.thumbnailUrl?.let { url ->
                                CreationExample(
                                    thumbnailUrl = url,
                                    label = e.label,
                                    creationIdentifier = e.creationIdentifier,
                                )
                            }
                        },
                        min = p.min,
                        max = p.max,
                        step = p.step,
                        unitSymbol = p.unitSymbol,
                    )
                } ?: WorkflowPresentation.Empty,
                descriptionMedia = input.descriptionMedia?.let { m ->
                    m.url?.let { url ->
                        DescriptionMedia(url = url, thumbnailUrl = m.thumbnailUrl)
                    }
                },
            )
        },
        outputs = data.outputs.orEmpty().map { output ->
            WorkflowOutput(
                id = output.id.orEmpty(),
                nodeId = output.nodeId,
                label = output.label,
                type = output.type.orEmpty(),
            )
        },
        isOwnedByCurrentUser = data.isOwnedByCurrentUser ?: false,
        isSaved = data.isSaved ?: false,
        isShared = data.isShared ?: false,
        isCommunityPublished = data.isCommunityPublished ?: false,
        allowRemix = data.allowRemix ?: false,
        canDelete = data.canDelete ?: false,
        boardUuid = data.boardUuid,
        currentVersion = data.currentVersion,
        currentVersionName = data.currentVersionName,
        createdAt = data.createdAt,
        usageCount = data.usageCount,
        communityDescription = data.communityDescription,
        communityCategory = data.communityCategory,
    )
}
