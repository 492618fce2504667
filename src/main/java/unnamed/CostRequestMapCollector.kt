/*
 * Turns each EditState into the cost request that the selected tool would need, and passes that
 * request downstream. Gate checks run first: a missing tool or a current layer that is not ready
 * gives null, and a face-enhanced state gives CostRequestLoading, whatever the tool. Past the
 * gates, the tool chooses one of four results. Null means no cost is shown. CostRequestEmpty means
 * nothing is billable yet. CostRequestPending carries candidate action ids. CostRequestReady
 * carries a JobRequest and a cost. The collector keeps no state of its own, so each result depends
 * only on the state passed in, and each input emits exactly one value.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector
import unnamed.ImageEditorFragmentViewModel.EditState

/**
 * Wraps the collector it forwards to, so a new instance is built for each collection of
 * CostRequestFlow.
 */
class CostRequestMapCollector(private val downstream: FlowCollector<CostRequestState?>) : FlowCollector<EditState> {
    override suspend fun emit(viewState: EditState) {
        // The tool is copied into a local val so that, after the null check, the when below can
        // smart-cast it to non-null and match it without a null branch.
        val selectedTool = viewState.selectedTool
        val nextState: CostRequestState? = if (selectedTool == null) {
            null
        } else if (viewState.currentLayer()?.isReady() != true) {
            null
        } else if (viewState.isFaceEnhanced()) {
            CostRequestState.CostRequestLoading
        } else {
            // The when is used as an expression, so it must cover every ImageEditorTool value.
            // Adding a tool means adding a branch here.
            when (selectedTool) {
                ImageEditorTool.Edit -> {
                    val model = viewState.editModel
                    // Empty differs from null further down the pipeline. The updater turns Empty
                    // into ButtonState.None, while null clears actionCost altogether.
                    if (model == null) {
                        CostRequestState.CostRequestEmpty
                    } else {
                        val references = referenceItems(viewState.editReferences, model)
                        // The chosen resolution is sent only when the model declares resolutions;
                        // otherwise rawType stays null.
                        val rawType = if (model.hasResolutions()) viewState.editResolution else null
                        // The URL list keeps a fixed order: the current layer first, then each
                        // Image reference in the order the references come back.
                        val resourceUrls = buildList {
                            val layer = viewState.currentLayer()
                            val layerUrl = if (layer != null) {
                                val creationId = layer.creationId
                                if (creationId != null) {
                                    "creation:$creationId"
                                } else {
                                    layer.url?.takeIf { it.startsWith("http", ignoreCase = true) }
                                }
                            } else {
                                null
                            }
                            if (layerUrl != null) add(layerUrl)

                            // Image references follow the same creationId-first rule, but their
                            // plain URL is added without the http prefix check used for the layer.
                            for (image in references.filterIsInstance<EditReference.Image>()) {
                                val creationId = image.creationId
                                val imageUrl = if (creationId != null) "creation:$creationId" else image.url
                                if (imageUrl != null) add(imageUrl)
                            }
                        }
                        // Element references are kept out of resourceUrls. They travel separately
                        // as ElementReference values, and takeIf turns an empty list into null
                        // rather than sending an empty one.
                        val elements = references
                            .filterIsInstance<EditReference.Element>()
                            .map { ElementReference(it.url) }

                        // For Edit, the seed field is filled from editImageCount, and the cost is
                        // fixed at 1.
                        CostRequestState.CostRequestReady(
                            JobRequest(
                                actionId = model.slug,
                                seed = viewState.editImageCount,
                                rawType = rawType,
                                resourceUrls = resourceUrls,
                                elementReferences = elements.takeIf { it.isNotEmpty() },
                                overrideState = viewState.overrideState,
                            ),
                            cost = 1,
                        )
                    }
                }

                ImageEditorTool.Draw -> {
                    val maskLayer = viewState.maskLayer
                    val blendMode = viewState.blendMode
                    // A mask slug of "auto" or "retouch-auto" is treated as having no concrete
                    // mask. A null mask layer is treated the same way, and both fall through to
                    // the pending list instead of a concrete request.
                    if (maskLayer != null && maskLayer.slug != "auto" && maskLayer.slug != "retouch-auto") {
                        // In erase mode the action id is always "retouch-erase", whatever the mask
                        // slug, and rawType is forced to null.
                        val shouldErase = blendMode == ErasingMode.ERASE
                        CostRequestState.CostRequestReady(
                            JobRequest(
                                actionId = if (shouldErase) "retouch-erase" else maskLayer.slug,
                                seed = viewState.intensity,
                                rawType = if (!shouldErase && maskLayer.hasResolutions()) {
                                    // The caption is sent as rawType only when not erasing and the
                                    // mask declares resolutions. For example, an ERASE blend with
                                    // a resolution-capable mask still sends null.
                                    viewState.caption
                                } else {
                                    null
                                },
                                overrideState = viewState.overrideState,
                            ),
                            cost = 1,
                        )
                    } else {
                        // Without a concrete mask, no JobRequest can be built yet. The pending
                        // state carries the candidate action ids for the blend mode, plus the
                        // face-mask flag.
                        val actionIds = if (blendMode == ErasingMode.ERASE) {
                            CostRequestState.ERASE_ACTION_IDS
                        } else {
                            CostRequestState.RETOUCH_ACTION_IDS
                        }
                        CostRequestState.CostRequestPending(actionIds, viewState.isFaceMask())
                    }
                }

                ImageEditorTool.Expand -> {
                    // Expand gives null, so no cost is shown, unless imageExpand is exactly
                    // RestoreState.EXPAND.
                    if (viewState.imageExpand != RestoreState.EXPAND) {
                        null
                    } else {
                        // With a background color selected, its slug becomes the action, lutIndex
                        // becomes the seed, and lutName is the rawType only if the color declares
                        // resolutions.
                        val color = viewState.backgroundColor
                        if (color == null) {
                            CostRequestState.CostRequestEmpty
                        } else {
                            CostRequestState.CostRequestReady(
                                JobRequest(
                                    actionId = color.slug,
                                    seed = viewState.lutIndex,
                                    rawType = if (color.hasResolutions()) viewState.lutName else null,
                                    overrideState = viewState.overrideState,
                                ),
                                cost = 1,
                            )
                        }
                    }
                }

                ImageEditorTool.Restyle -> {
                    // The fade mode decides which source is read. Stroke uses the active stroke's
                    // id and Brush uses the active brush; if that source is null, the result is
                    // Empty.
                    val nextRestyle = when (viewState.fade) {
                        BackgroundState.Stroke -> viewState.activeStroke?.let { RestyleBackground(stroke = it.id) }
                        BackgroundState.Brush -> viewState.activeBrush?.let { RestyleBackground(brush = it) }
                    }

                    if (nextRestyle == null) {
                        CostRequestState.CostRequestEmpty
                    } else if (viewState.brushSize > 0 && viewState.brushOpacity > 0) {
                        CostRequestState.CostRequestReady(
                            JobRequest(
                                actionId = viewState.eraser?.slug ?: "restyle-auto",
                                brush = nextRestyle,
                                width = viewState.brushSize,
                                height = viewState.brushOpacity,
                                overrideState = viewState.overrideState ?: true,
                            ),
                            cost = 1,
                        )
                    } else {
                        CostRequestState.CostRequestEmpty
                    }
                }

                // Only the lighting adjustment builds a concrete request. Every other adjustment
                // value yields a pending "background-remove" request.
                ImageEditorTool.Adjust -> when (viewState.adjustment) {
                    AdjustmentState.lighting -> {
                        val activeLayer = viewState.activeLayer
                        if (activeLayer != null) {
                            // The target width and height come from the lookup's sizes, based on
                            // the background source dimensions and the active layer.
                            val mapping = StyleRequestMapping.lookup(
                                viewState.backgroundSourceWidth,
                                viewState.backgroundSourceHeight,
                                activeLayer,
                            )
                            val targetSize = mapping.sizes
                            // The layer URL follows the same creationId-or-http rule as in Edit. A
                            // background reference image is appended only when lightSettings is
                            // InputMode.IMAGE.
                            val resourceUrls = buildList {
                                val layer = viewState.currentLayer()
                                val layerUrl = if (layer != null) {
                                    val creationId = layer.creationId
                                    if (creationId != null) {
                                        "creation:$creationId"
                                    } else {
                                        layer.url?.takeIf { it.startsWith("http", ignoreCase = true) }
                                    }
                                } else {
                                    null
                                }
                                if (layerUrl != null) add(layerUrl)

                                if (viewState.lightSettings == InputMode.IMAGE) {
                                    val referenceImage = viewState.backgroundReferenceImage
                                    val referenceUrl = if (referenceImage != null) {
                                        val creationId = referenceImage.creationId
                                        // The reference image's plain URL is used as is, with no
                                        // http prefix check.
                                        if (creationId != null) "creation:$creationId" else referenceImage.url
                                    } else {
                                        null
                                    }
                                    if (referenceUrl != null) add(referenceUrl)
                                }
                            }

                            CostRequestState.CostRequestReady(
                                JobRequest(
                                    actionId = activeLayer.slug,
                                    seed = 1,
                                    rawType = if (activeLayer.hasResolutions()) viewState.backgroundName else null,
                                    resourceUrls = resourceUrls,
                                    variationCount = viewState.backgroundIndex.takeIf { it > 1 },
                                    width = targetSize.width,
                                    height = targetSize.height,
                                    overrideState = viewState.overrideState,
                                ),
                                cost = 1,
                            )
                        } else {
                            CostRequestState.CostRequestEmpty
                        }
                    }

                    else -> CostRequestState.CostRequestPending(
                        listOf("background-remove"),
                        viewState.isFaceMask(),
                    )
                }

                ImageEditorTool.Upscale -> {
                    // The option map is read for both the free-option check and the "scale" value.
                    val upscaleModel = viewState.upscaleModel
                    val upscaleOptions = viewState.upscaleOptions
                    if (upscaleModel == null) {
                        CostRequestState.CostRequestEmpty
                    } else {
                        // The option value that makes the upscale free of cost
                        val freeOption = upscaleModel.freeOption
                        // If the option stored under the free option's key equals that option's
                        // value, the upscale is reported as Empty instead of Ready.
                        if (freeOption != null && upscaleOptions[freeOption.key] == freeOption.value) {
                            CostRequestState.CostRequestEmpty
                        } else {
                            // A missing "scale" entry sends a null scale. Width and height of 0 or
                            // below are sent as null, and the creationId comes from the current
                            // layer when one exists.
                            CostRequestState.CostRequestReady(
                                JobRequest(
                                    actionId = upscaleModel.slug,
                                    scale = upscaleOptions["scale"],
                                    width = viewState.upscaleWidth.takeIf { it > 0 },
                                    height = viewState.upscaleHeight.takeIf { it > 0 },
                                    creationId = viewState.currentLayer()?.creationId,
                                    overrideState = viewState.overrideState,
                                ),
                                cost = 1,
                            )
                        }
                    }
                }

                // Camera always builds a request from the camera's slug alone, with no
                // overrideState.
                ImageEditorTool.Camera -> {
                    CostRequestState.CostRequestReady(
                        JobRequest(
                            actionId = viewState.camera.slug(),
                        ),
                        cost = 1,
                    )
                }

                // The mask tool never shows a cost.
                ImageEditorTool.Mask -> null

                ImageEditorTool.CameraDetection -> {
                    val cameraDetection = viewState.cameraDetection
                    if (cameraDetection == null) {
                        CostRequestState.CostRequestEmpty
                    } else {
                        // The cost is the number of camera shots that are not identity. For
                        // example, four shots with one identity give cost 3, and all-identity
                        // shots give 0, which becomes Empty.
                        val cost = viewState.cameraShots.count { item -> !item.isIdentity() }
                        if (cost == 0) {
                            CostRequestState.CostRequestEmpty
                        } else {
                            CostRequestState.CostRequestReady(
                                JobRequest(
                                    actionId = "change-camera",
                                    cameraParams = cameraDetection.cameraInfo.describe(),
                                    overrideState = viewState.overrideState,
                                ),
                                cost = cost,
                            )
                        }
                    }
                }

                ImageEditorTool.Relight -> {
                    // Relight always builds a request. variationCount comes from clampedIndex only
                    // when that index is above 1, and the mode is fixed to the SETTINGS key.
                    CostRequestState.CostRequestReady(
                        JobRequest(
                            actionId = "relight",
                            rawType = viewState.resolution,
                            variationCount = viewState.clampedIndex.takeIf { it > 1 },
                            relightMode = RelightMode.SETTINGS.key(),
                            overrideState = viewState.overrideState,
                        ),
                        cost = 1,
                    )
                }
            }
        }

        // This is the only emit point; every branch above, including the null ones, reaches it
        // once.
        downstream.emit(nextState)
    }
}
