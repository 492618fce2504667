package unnamed

import android.widget.ImageView
import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.boundsInRoot
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.daltarel.freepik.R
import kotlin.math.roundToInt
import unnamed.ImageEditorViewModel.EditorAction

/**
 * The image editor's screen (ImageEditorFragment): the top bar (back, folder, share, use image),
 * the canvas with the current version, the versions strip and the selected tool's panel, or the
 * tool list when no tool is open. Pickers and sheets are opened by the fragment through the
 * callbacks.
 */
@Composable
fun ImageEditorScreen(
    viewModel: ImageEditorViewModel,
    onEvent: (EditorAction) -> Unit,
    onShowFolderPopup: () -> Unit,
    onAnchorBoundsChanged: (Rect) -> Unit,
    onOpenPaywall: () -> Unit,
    onOpenReferenceChooser: () -> Unit,
    onOpenAiModeSelector: () -> Unit,
    onOpenFramePicker: () -> Unit,
    onOpenStyleSelector: () -> Unit,
    onOpenPaletteSelector: () -> Unit,
    onUseImage: () -> Unit,
    onShare: () -> Unit,
) {
    val state by viewModel.uiState.collectAsStateWithLifecycle()
    val backDispatcher = LocalOnBackPressedDispatcherOwner.current?.onBackPressedDispatcher
    val version = state.currentVersion()

    Column(modifier = Modifier.fillMaxSize().background(Color.Black).statusBarsPadding()) {
        Row(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Back goes through the activity's dispatcher, where the fragment lets the view model
            // consume it first.
            EditorIconButton(R.drawable.ic_arrow_back, stringResource(R.string.close), { backDispatcher?.onBackPressed() })
            Spacer(Modifier.weight(1f))
            if (!state.isPremiumUser) EditorIconButton(R.drawable.ic_crown, null, onOpenPaywall)
            // The folder popup is anchored under this button.
            EditorIconButton(
                R.drawable.ic_folders, null, onShowFolderPopup,
                Modifier.onGloballyPositioned { onAnchorBoundsChanged(it.boundsInRoot()) },
            )
            EditorIconButton(R.drawable.ic_share, stringResource(R.string.share), onShare)
            TextButton(onClick = onUseImage, enabled = version?.isCompleted == true) {
                Text(stringResource(R.string.use_image))
            }
        }

        EditorCanvas(state, onEvent, Modifier.weight(1f).fillMaxWidth())

        // One chip per version; the current one is marked.
        if (state.versions.size > 1) {
            LazyRow(
                modifier = Modifier.fillMaxWidth().padding(8.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
            ) {
                items(state.versions.size) { index ->
                    val selected = index == state.currentVersionIndex
                    OutlinedButton(onClick = { onEvent(EditorAction.PageSelected(index)) }) {
                        Text(text = "${index + 1}", color = if (selected) Color.White else Color.Gray)
                    }
                }
            }
        }

        Box(modifier = Modifier.fillMaxWidth().navigationBarsPadding()) {
            when (val tool = state.selectedTool) {
                null -> LazyRow(
                    modifier = Modifier.fillMaxWidth().padding(8.dp),
                    horizontalArrangement = Arrangement.spacedBy(16.dp),
                ) {
                    items(EditorTool.entries) { entry ->
                        EditorToolHeader(entry, Modifier.clickable { onEvent(EditorAction.ToolSelected(entry)) })
                    }
                }

                EditorTool.ADJUST -> AdjustPanel(state, onEvent)
                EditorTool.CHANGE_CAMERA -> CameraControls(state, onEvent)
                else -> ToolPanel(
                    tool, state, onEvent,
                    onOpenReferenceChooser, onOpenAiModeSelector, onOpenFramePicker, onOpenStyleSelector, onOpenPaletteSelector,
                )
            }
        }
    }

    // The relight colour picker shows itself while it is open.
    HsvPicker(state, onEvent)

    if (state.showDiscardConfirm) {
        AlertDialog(
            onDismissRequest = { onEvent(EditorAction.DismissDiscardConfirm) },
            confirmButton = { TextButton(onClick = { onEvent(EditorAction.DiscardBackground) }) { Text(stringResource(R.string.close)) } },
            dismissButton = { TextButton(onClick = { onEvent(EditorAction.DismissDiscardConfirm) }) { Text(stringResource(R.string.cancel)) } },
            text = { Text(stringResource(R.string.creation_settings_tool_background)) },
        )
    }
}

/**
 * The current version: the tool's working bitmap when it has one (adjust preview, background cut
 * out), else the version's image loaded by URL. A tap reaches the view model as normalized
 * coordinates (the retouch selection).
 */
@Composable
private fun EditorCanvas(state: ImageEditorViewModel.UiState, onEvent: (EditorAction) -> Unit, modifier: Modifier) {
    val version = state.currentVersion()
    val working = when (state.selectedTool) {
        EditorTool.ADJUST -> state.adjustPreviewBitmap ?: state.adjustSourceBitmap
        EditorTool.BACKGROUND -> state.backgroundCutout
        else -> null
    }
    // The segmented image gives the picture's size, so a tap is normalized to the fitted picture
    // (not the letterboxed box); taps outside it are dropped. Without segments the view model
    // ignores taps.
    val segmented by rememberUpdatedState(state.segmentedImage)
    val onTap by rememberUpdatedState(onEvent)
    // The resize tool lays the photo and its frame out in this box's pixels: its size is the work area.
    var area by remember { mutableStateOf(IntSize.Zero) }
    val resizing = state.selectedTool == EditorTool.RESIZE
    if (resizing && area != IntSize.Zero) {
        LaunchedEffect(area) { onTap(EditorAction.ResizeWorkAreaMeasured(area.width, area.height)) }
    }
    // The photo follows a drag of it before its end sends the new rectangle.
    val pendingPhoto = remember { mutableStateOf<Bounds?>(null) }
    val photo = (pendingPhoto.value ?: state.resizePhotoRect).takeIf { resizing }
    Box(
        modifier = modifier.onSizeChanged { area = it }.pointerInput(Unit) {
            detectTapGestures { offset ->
                val picture = segmented ?: return@detectTapGestures
                if (size.width <= 0 || size.height <= 0 || picture.width <= 0 || picture.height <= 0) return@detectTapGestures
                val scale = minOf(size.width.toFloat() / picture.width, size.height.toFloat() / picture.height)
                val shownWidth = picture.width * scale
                val shownHeight = picture.height * scale
                val x = (offset.x - (size.width - shownWidth) / 2f) / shownWidth
                val y = (offset.y - (size.height - shownHeight) / 2f) / shownHeight
                if (x in 0f..1f && y in 0f..1f) onTap(EditorAction.CanvasTapped(x, y))
            }
        },
        contentAlignment = Alignment.Center,
    ) {
        if (working != null && !working.isRecycled) {
            Image(working.asImageBitmap(), contentDescription = null, modifier = Modifier.fillMaxSize(), contentScale = ContentScale.Fit)
        } else {
            val url = version?.displayUrl
            AndroidView(
                factory = { context -> ImageView(context).apply { scaleType = ImageView.ScaleType.FIT_CENTER } },
                // While resizing, the photo stands in its rectangle of the work area.
                modifier = if (photo == null) Modifier.fillMaxSize() else Modifier.align(Alignment.TopStart).placedAt(photo),
                // Loaded again only when the URL changes, not on every recomposition.
                update = { view ->
                    if (view.tag != url) {
                        view.tag = url
                        ImageRequestBuilder(view).loadImage(url)
                    }
                },
            )
        }
        if (photo != null) ResizeFrame(state, photo, pendingPhoto, area, onTap)
        // The retouch selection is drawn over the image.
        val mask = state.selectionMask
        if (state.selectedTool == EditorTool.RETOUCH && mask != null && !mask.isRecycled) {
            Image(mask.asImageBitmap(), contentDescription = null, modifier = Modifier.fillMaxSize(), contentScale = ContentScale.Fit)
        }
        if (version != null && !version.isCompleted && version.status != LayoutMode.FAILED) {
            CircularProgressIndicator()
        }
    }
}

/** Places this at [rect], given in the pixels of the box it is in. */
@Composable
private fun Modifier.placedAt(rect: Bounds): Modifier = with(LocalDensity.current) {
    offset { IntOffset(rect.left.roundToInt(), rect.top.roundToInt()) }.size(rect.width.toDp(), rect.height.toDp())
}

/**
 * The resize tool's frame over the canvas: the artboard's outline with a handle at each corner and
 * side, and the photo, which a drag moves. A drag changes only the shown rectangle; its end sends
 * it (ClearedValueDispatcher: the artboard's, then the photo's) and clears it.
 */
@Composable
private fun BoxScope.ResizeFrame(
    state: ImageEditorViewModel.UiState,
    photo: Bounds,
    pendingPhoto: MutableState<Bounds?>,
    area: IntSize,
    onEvent: (EditorAction) -> Unit,
) {
    val pendingFrame = remember { mutableStateOf<Bounds?>(null) }
    // The drags read the latest values: their gesture loops outlive recompositions.
    val artboard by rememberUpdatedState(state.resizeArtboard ?: photo)
    val placed by rememberUpdatedState(photo)
    val work by rememberUpdatedState(area)
    val frame = pendingFrame.value ?: artboard
    val color = colorResource(R.color.mc_brand_blue_mid)
    Box(Modifier.matchParentSize()) {
        Box(
            Modifier.placedAt(photo).pointerInput(Unit) {
                detectDragGestures(
                    onDragEnd = ClearedValueDispatcher(pendingPhoto, onEvent, 1)::invoke,
                    onDragCancel = ClearedValueDispatcher(pendingPhoto, onEvent, 1)::invoke,
                ) { change, drag ->
                    change.consume()
                    val from = pendingPhoto.value ?: placed
                    pendingPhoto.value = from.copy(
                        left = (from.left + drag.x).coerceIn(0f, maxOf(0f, work.width - from.width)),
                        top = (from.top + drag.y).coerceIn(0f, maxOf(0f, work.height - from.height)),
                    )
                }
            },
        )
        Box(Modifier.matchParentSize().drawBehind {
            drawRect(color, Offset(frame.left, frame.top), Size(frame.width, frame.height), style = Stroke(2.dp.toPx()))
        })
        for (handle in DragHandle.entries) {
            val (x, y) = cornerAnchor(handle, frame)
            DrawSelectionHandles(x, y, color, {}, ClearedValueDispatcher(pendingFrame, onEvent, 0)::invoke) { drag ->
                pendingFrame.value = (pendingFrame.value ?: artboard).dragged(handle, drag, work)
            }
        }
    }
}

/** This rectangle with the edges [handle] holds moved by [drag], kept inside the work area. */
private fun Bounds.dragged(handle: DragHandle, drag: Offset, area: IntSize): Bounds {
    var l = left
    var t = top
    var r = right()
    var b = bottom()
    if (handle.isLeftEdge()) l = (l + drag.x).coerceIn(0f, r) else if (handle != DragHandle.TOP && handle != DragHandle.BOTTOM) r = (r + drag.x).coerceIn(l, area.width.toFloat())
    if (handle.isTopEdge()) t = (t + drag.y).coerceIn(0f, b) else if (handle != DragHandle.LEFT && handle != DragHandle.RIGHT) b = (b + drag.y).coerceIn(t, area.height.toFloat())
    return Bounds(l, t, r - l, b - t)
}

/**
 * The panel of a generative tool: its title, its own controls (the edit tool's prompt and
 * references, the background modes, the retouch mode and prompt), the pickers it uses (model,
 * style, palette, light colour) and Close / Apply.
 */
@Composable
private fun ToolPanel(
    tool: EditorTool,
    state: ImageEditorViewModel.UiState,
    onEvent: (EditorAction) -> Unit,
    onOpenReferenceChooser: () -> Unit,
    onOpenAiModeSelector: () -> Unit,
    onOpenFramePicker: () -> Unit,
    onOpenStyleSelector: () -> Unit,
    onOpenPaletteSelector: () -> Unit,
) {
    Column(modifier = Modifier.fillMaxWidth().padding(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        EditorToolHeader(tool, Modifier.align(Alignment.CenterHorizontally))
        when (tool) {
            // The edit tool's prompt, references and Apply.
            EditorTool.EDIT -> referencePanel(state, onEvent, onOpenReferenceChooser)
            // The background tool's modes (replace with a prompt or an image, transparent, colour,
            // adjust).
            EditorTool.BACKGROUND -> ModeSelector(state, onEvent, onOpenFramePicker, Modifier)
            EditorTool.RETOUCH -> {
                Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    for ((mode, label) in listOf(
                        RetouchMode.REPLACE to R.string.image_editor_retouch_replace,
                        RetouchMode.ERASE to R.string.image_editor_retouch_erase,
                    )) {
                        OutlinedButton(onClick = { onEvent(EditorAction.RetouchModeChanged(mode)) }) {
                            Text(stringResource(label), color = if (state.retouchMode == mode) Color.White else Color.Gray)
                        }
                    }
                }
                // Only replacing takes a prompt; erasing removes the selection.
                if (state.retouchMode == RetouchMode.REPLACE) {
                    TextField(
                        value = state.prompt,
                        onValueChange = { onEvent(EditorAction.PromptChanged(it)) },
                        modifier = Modifier.fillMaxWidth(),
                        placeholder = { Text(stringResource(R.string.image_editor_retouch_prompt_hint)) },
                    )
                } else {
                    Text(stringResource(R.string.image_editor_retouch_erase_hint), color = Color.Gray)
                }
            }
            EditorTool.RELIGHT -> RelightLights(state, onEvent)
            else -> Unit
        }
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            // The tools with a model list (see ImageEditorFragment.openAiModeSelector).
            if (tool in setOf(EditorTool.EDIT, EditorTool.RETOUCH, EditorTool.RESIZE, EditorTool.BACKGROUND, EditorTool.UPSCALE)) {
                OutlinedButton(onClick = onOpenAiModeSelector) { Text(stringResource(R.string.aux_filter_ai_model_title)) }
            }
            when (tool) {
                EditorTool.RESTYLE -> {
                    OutlinedButton(onClick = onOpenStyleSelector) { Text(stringResource(R.string.style)) }
                    // The palette picker has no label of its own: the colour icon.
                    EditorIconButton(R.drawable.ic_color, null, onOpenPaletteSelector)
                }
                // The selected light's colour (HsvPicker shows while it is open).
                EditorTool.RELIGHT -> EditorIconButton(R.drawable.ic_color, null, { onEvent(EditorAction.OpenRelightColorPicker) })
                else -> Unit
            }
        }
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            OutlinedButton(onClick = { onEvent(EditorAction.CloseTool) }) { Text(stringResource(R.string.close)) }
            // The edit panel has its own Apply.
            if (tool != EditorTool.EDIT) {
                Button(onClick = { onEvent(tool.applyAction()) }) { Text(stringResource(R.string.image_editor_apply)) }
            }
        }
    }
}

/** The action that runs [this] tool on the current version. */
private fun EditorTool.applyAction(): EditorAction = when (this) {
    EditorTool.EDIT -> EditorAction.ApplyEdit
    EditorTool.RETOUCH -> EditorAction.ApplyRetouch
    EditorTool.RESIZE -> EditorAction.ApplyResize
    EditorTool.RESTYLE -> EditorAction.ApplyRestyle
    EditorTool.BACKGROUND -> EditorAction.ApplyBackground
    EditorTool.UPSCALE -> EditorAction.ApplyUpscale
    EditorTool.SKIN_ENHANCER -> EditorAction.ApplySkinEnhancer
    EditorTool.ADJUST -> EditorAction.SaveAdjust
    EditorTool.CHANGE_CAMERA -> EditorAction.ApplyChangeCamera
    EditorTool.RELIGHT -> EditorAction.ApplyRelight
}

/**
 * The relight tool's lights: one chip per light (the selected one marked), a button that adds one
 * (at most three), and the stage, on which a drag moves the selected light: across is its azimuth
 * (-180 to 180 degrees), down its elevation (90 to -90).
 */
@Composable
private fun RelightLights(state: ImageEditorViewModel.UiState, onEvent: (EditorAction) -> Unit) {
    Row(horizontalArrangement = Arrangement.spacedBy(8.dp), verticalAlignment = Alignment.CenterVertically) {
        state.relightLights.forEachIndexed { index, _ ->
            OutlinedButton(onClick = { onEvent(EditorAction.SelectRelightLight(index)) }) {
                Text(
                    stringResource(R.string.creation_settings_relight_light, index + 1),
                    color = if (index == state.selectedRelightLight) Color.White else Color.Gray,
                )
            }
        }
        if (state.relightLights.size < 3) {
            EditorIconButton(R.drawable.ic_add, stringResource(R.string.accessibility_image_editor_relight_add_light), { onEvent(EditorAction.AddRelightLight) })
        }
    }
    val lights by rememberUpdatedState(state.relightLights)
    val selected by rememberUpdatedState(state.selectedRelightLight)
    val onMove by rememberUpdatedState(onEvent)
    val color = colorResource(R.color.mc_brand_blue_mid)
    val stage = stringResource(R.string.accessibility_image_editor_relight_stage)
    Box(
        Modifier
            .fillMaxWidth()
            .height(120.dp)
            .background(colorResource(R.color.mc_surface_panel))
            .semantics { contentDescription = stage }
            .pointerInput(Unit) {
                detectDragGestures { change, _ ->
                    change.consume()
                    if (selected !in lights.indices || size.width <= 0 || size.height <= 0) return@detectDragGestures
                    val azimuth = (change.position.x / size.width * 360f - 180f).roundToInt()
                    val elevation = (90f - change.position.y / size.height * 180f).roundToInt()
                    onMove(EditorAction.RelightLightMoved(selected, azimuth, elevation))
                }
            }
            .drawBehind {
                state.relightLights.forEachIndexed { index, light ->
                    val at = Offset((light.azimuth + 180f) / 360f * size.width, (90f - light.elevation) / 180f * size.height)
                    drawCircle(if (index == state.selectedRelightLight) color else Color.Gray, 8.dp.toPx(), at)
                }
            },
    )
}
