/*
 * Composable functions in restart-group form. Each one folds the caller's changed bits together
 * with its own comparisons into flags, giving each parameter a three-bit slot (0xe, 0x70, 0x380)
 * where 4 means changed and 2 means the same. Each one skips its body when every slot says "same",
 * keeps derived values in remembered slots that are refreshed only when their inputs change, and
 * ends by registering a restart block that reruns it with the same arguments. ListContent passes
 * defaultPadding into SecureContent, and ThemedDrawable is also driven from ThemedContentLambda.
 */
package unnamed

import androidx.compose.ui.Modifier

import android.content.Context
import android.os.Build
import androidx.compose.ui.draw.paint

/**
 * Used as the padding argument in ListContent.
 */
val defaultPadding = PaddingSpec(30)

fun ProvideBlurContext(player: AudioPlayer, audioData: AudioData, composer: Composer, changed: Int) {
    val restartComposer = composer.startRestartGroup(1904307118)
    // Example: a changed player gives 4 and an unchanged audioData gives 16, so flags is 20
    // combined with the caller's bits.
    val flags = (if (restartComposer.changed(player)) 4 else 2) or changed or
        (if (restartComposer.changedInstance(audioData)) 32 else 16)
    // The mask 0x13 keeps bit 0 and both "same" bits. A value of 18 (2 plus 16) means both
    // parameters are unchanged and nothing is forced, so the body is skipped. A value of 20 gives
    // 16 here and the body runs.
    if (restartComposer.shouldExecute(flags and 1, (flags and 0x13) != 18)) {
        val context: Context?
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            restartComposer.startReplaceGroup(-1009482584)
            context = restartComposer.consume(LocalContext)
            restartComposer.end(false)
        } else {
            restartComposer.startReplaceGroup(-1009433480)
            restartComposer.end(false)
            context = null
        }
        // The effect is rebuilt when the audioData or context instance differs, or when the
        // player's slot is 4.
        val invalid = restartComposer.changedInstance(audioData) or ((flags and 0xe) == 4) or
            restartComposer.changedInstance(context)
        var effect = restartComposer.rememberedValue()
        if (invalid || effect === Composer.Empty) {
            effect = ContextBoundLambda(audioData, context, player, 3)
            restartComposer.updateRememberedValue(effect)
        }
        EffectHost(null, null, effect as Function1<*, *>, restartComposer, 0, 3)
    } else {
        restartComposer.skipToGroupEnd()
    }
    // Reruns this function with the original changed bits when the group is invalidated.
    restartComposer.endRestartGroup()?.block = PlayerLambda(7, changed, player, audioData)
}

fun ThemedDrawable(attr: Int, tint: Long, composer: Composer, changed: Int) {
    val restartComposer = composer.startRestartGroup(-1240244237)
    // The attribute is compared only when the caller left its slot empty (changed and 6 is 0).
    var flags = if ((changed and 6) == 0) {
        (if (restartComposer.changed(attr)) 4 else 2) or changed
    } else {
        changed
    }
    if ((changed and 0x30) == 0) {
        flags = flags or if (restartComposer.changed(tint)) 32 else 16
    }
    if (restartComposer.shouldExecute(flags and 1, (flags and 0x13) != 18)) {
        val context = restartComposer.consume(LocalContext)
        // The drawable id is resolved again when the attribute changed or a different context is
        // in use.
        val invalid = ((flags and 0xe) == 4) or restartComposer.changed(context)
        var cachedId = restartComposer.rememberedValue()
        if (invalid || cachedId === Composer.Empty) {
            // Looks up the theme attribute; getResourceId yields -1 when it does not resolve. The
            // typed array is recycled right after the read.
            val styled = context.obtainStyledAttributes(intArrayOf(attr))
            cachedId = styled.getResourceId(0, -1)
            styled.recycle()
            restartComposer.updateRememberedValue(cachedId)
        }
        val id = (cachedId as Number).toInt()
        // With no drawable, the function closes its restart group early with its own restart block
        // and draws nothing.
        if (id == -1) {
            restartComposer.endRestartGroup()?.block = MissingDrawableRestart(attr, tint, changed)
            return
        }
        val painter = painterResource(id, 0, restartComposer)
        // A tint slot of 32 means the tint changed, so the color filter is rebuilt.
        val tintChanged = (flags and 0x70) == 32
        var filter = restartComposer.rememberedValue()
        if (tintChanged || filter === Composer.Empty) {
            // 16L is the packed value of an unspecified color
            filter = if (tint == 16L) null else TintColorFilter(tint, 5)
            restartComposer.updateRememberedValue(filter)
        }
        // Paints the drawable into a box of Dimens.drawableSize, cropped to fill it.
        ModifierBox(
            androidx.compose.foundation.layout.b.m(Modifier, Dimens.drawableSize)
                .paint(painter, contentScale = ContentScale.Crop, colorFilter = filter as ColorFilter?),
            restartComposer,
            0
        )
    } else {
        restartComposer.skipToGroupEnd()
    }
    restartComposer.endRestartGroup()?.block = ThemedDrawableRestart(attr, tint, changed)
}

fun ListContent(
    player: AudioPlayer,
    source: AudioFileSource,
    content: () -> PlaybackItem,
    composer: Composer,
    changed: Int
) {
    val restartComposer = composer.startRestartGroup(-2040393164)
    var flags = if ((changed and 6) == 0) {
        // Bit 8 of the caller's bits picks an instance comparison over changed for the player.
        val playerDiffers = if ((changed and 8) == 0) {
            restartComposer.changed(player)
        } else {
            restartComposer.changedInstance(player)
        }
        (if (playerDiffers) 4 else 2) or changed
    } else {
        changed
    }
    if ((changed and 0x30) == 0) {
        val sourceDiffers = if ((changed and 0x40) == 0) {
            restartComposer.changed(source)
        } else {
            restartComposer.changedInstance(source)
        }
        flags = flags or if (sourceDiffers) 32 else 16
    }
    if ((changed and 0x180) == 0) {
        flags = flags or if (restartComposer.changedInstance(content)) 256 else 128
    }
    // The mask 0x93 keeps bit 0 and the three "same" bits. A value of 146 (2 plus 16 plus 128)
    // means all parameters are unchanged and the body is skipped.
    if (restartComposer.shouldExecute(flags and 1, (flags and 0x93) != 146)) {
        // When bit 0x40 is set, the source is compared again here rather than relying on the slot
        // value alone.
        val sourceChanged = (flags and 0x70) == 32 || ((flags and 0x40) != 0 && restartComposer.changed(source))
        var state = restartComposer.rememberedValue()
        if (sourceChanged || state === Composer.Empty) {
            // The content state depends only on source and content, so a player change alone keeps
            // the existing state.
            state = ContentState(DeferredLambda(SourceLambda(source, content, 5), 7))
            restartComposer.updateRememberedValue(state)
        }
        val playerChanged = (flags and 0xe) == 4 || ((flags and 8) != 0 && restartComposer.changedInstance(player))
        var action = restartComposer.rememberedValue()
        if (playerChanged || action === Composer.Empty) {
            action = PlayerActionLambda(player, 12)
            restartComposer.updateRememberedValue(action)
        }
        val itemContent = rememberComposableContent(1315155414, PlayerLambda(source, player, 6), restartComposer)
        SecureContent(
            state as ContentState,
            action as Function0<*>,
            defaultPadding,
            itemContent,
            restartComposer,
            3456,
            0
        )
    } else {
        restartComposer.skipToGroupEnd()
    }
    // Captures all three arguments so a restart redraws the same list.
    restartComposer.endRestartGroup()?.block = RestartLambda(2, changed, player, source, content)
}

fun ModifierContent(modifier: Modifier, content: ComposableContent, composer: Composer, changed: Int) {
    val restartComposer = composer.startRestartGroup(1392105195)
    var flags = if ((changed and 6) == 0) {
        (if (restartComposer.changed(modifier)) 4 else 2) or changed
    } else {
        changed
    }
    if ((changed and 0x30) == 0) {
        flags = flags or if (restartComposer.changedInstance(content)) 32 else 16
    }
    if (restartComposer.shouldExecute(flags and 1, (flags and 0x13) != 18)) {
        RememberedImage(
            modifier,
            MotionSpecs.standard,
            content,
            restartComposer,
            (flags shl 6 and 0x1c00) or (flags and 0xe or 0x1b0)
        )
    } else {
        restartComposer.skipToGroupEnd()
    }
    restartComposer.endRestartGroup()?.block = ContentRestartLambda(modifier, content, changed, 1)
}
