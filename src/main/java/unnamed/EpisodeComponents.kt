/*
 * Draws an episode card with Jetpack Compose. EpisodeCard lays out a column holding a thumbnail
 * box and, below it, an optional status line and a title. The box holds the image from
 * ThumbnailImage, a time label, either a completed badge or a ProgressBar, and an animated
 * highlight border. Each composable folds per-parameter change bits into a dirty mask, runs its
 * body only when the mask reports a change, and stores a restart block that rebuilds the call with
 * the resolved arguments. Layout nodes open with startReusableNode and close with end(true) in
 * strict nesting. getDarkThemeColor supplies the label backdrop color.
 */
package unnamed

import android.content.Context
import android.content.res.Configuration

import androidx.compose.ui.node.LayoutNode

import com.daltarel.freepik.R
import coil.request.ImageRequest

/**
 * changedFlags carries three bits per parameter, starting at bit 1 for episode, bit 4 for onClick
 * and bit 7 for modifier. defaultFlags marks which parameters take their defaults: 4 is modifier,
 * 8 is isOriginal and 16 is isHighlighted.
 */
fun EpisodeCard(
    episode: EpisodeUiModel,
    onClick: OneArgFunction<EpisodeUiModel, Unit>,
    modifier: ComposeTheme,
    isOriginal: Boolean,
    isHighlighted: Boolean,
    parentComposer: Composer2,
    changedFlags: Int,
    defaultFlags: Int
) {
    // progress is compared with 0 and divided by 100 further down, so it is read as a percentage
    // from 0 to 100.
    val progressPercent = episode.progress
    val minutesLeft = episode.minutesLeft
    val composer = parentComposer.startRestartGroup(1518068642)
    val applier = composer.applier
    // In each slot, 4 or 32 means "changed" and 2 or 16 means "unchanged". onClick is compared by
    // instance, not by equality, and the caller's own bits are merged in through changedFlags.
    var dirty = (if (composer.changed(episode)) 4 else 2) or changedFlags or
            (if (composer.changedInstance(onClick)) 32 else 16)
    val modifierDefault = defaultFlags and 4
    var currentModifier: ComposeTheme
    if (modifierDefault != 0) {
        // 0x180 is 128|256, so a defaulted modifier sets the low bit of its slot and reads as
        // unchanged in the skip check below.
        dirty = dirty or 0x180
        currentModifier = modifier
    } else {
        currentModifier = modifier
        dirty = dirty or (if (composer.changed(modifier)) 256 else 128)
    }
    var original = isOriginal
    val originalDefault = defaultFlags and 8
    if (originalDefault != 0) {
        dirty = dirty or 0xc00
    } else if ((changedFlags and 0xc00) == 0) {
        dirty = dirty or (if (composer.changedBoolean(original)) 2048 else 1024)
    }
    var highlighted = isHighlighted
    val highlightedDefault = defaultFlags and 0x10
    if (highlightedDefault != 0) {
        dirty = dirty or 0x6000
    } else {
        dirty = dirty or (if (composer.changedBoolean(highlighted)) 16384 else 8192)
    }
    // The mask 0x2493 keeps bit 0 and the low bit of each of the five slots. If every slot reads
    // unchanged, the masked value is 2+16+128+1024+8192 = 9362 and the body is skipped unless the
    // first argument forces it. If episode changed, its slot gives 4 instead of 2, the value
    // becomes 9360 and the body runs.
    if (composer.shouldExecute(dirty and 1, (dirty and 0x2493) != 9362)) {
        val emptyModifier = ComposeTheme.Companion.INSTANCE
        // Defaults are resolved only when the body runs, and these resolved values are the ones
        // the restart block captures at the end.
        if (modifierDefault != 0) {
            currentModifier = emptyModifier
        }
        if (originalDefault != 0) {
            original = false
        }
        if (highlightedDefault != 0) {
            highlighted = false
        }
        val cornerShape = RoundedShapes.ofRadius(DimenResources.get(composer, R.dimen.corner_radius_big))
        val highlightTarget = if (highlighted) 1.0F else 0.0F
        // The tween's first argument is 150 when the highlight turns on and 600 when it turns off,
        // so the highlight appears faster than it fades.
        val highlightSpec = AnimationSpecs.tween(if (highlighted) 150 else 600, 0, null, 6)
        var episodeNumber: Number? = null
        // The animated value moves between 0 and 1. It is read below as the alpha of the highlight
        // border, and the border is dropped once the value reaches 0.
        val highlightAlpha = FloatAnimations.animateAsState(
            highlightTarget, highlightSpec, "Original episode highlight", composer, 3072, 20
        )
        val highlightColor = ColorResources.resolveColor(composer, R.color.mc_brand_blue_mid)
        // The dimension passed depends on original: originals_detail_episode_width for originals,
        // explore_flow_card_width otherwise.
        val sizedModifier = androidx.compose.foundation.layout.b.q(
            currentModifier,
            DimenResources.get(
                composer,
                if (original) R.dimen.originals_detail_episode_width else R.dimen.explore_flow_card_width
            )
        )
        val clickEnabled = episode.isClickable
        // callbackChanged is set when the episode slot equals 4 or the onClick slot equals 32,
        // meaning either input reports a change.
        val callbackChanged = (if ((dirty and 0xe) == 4) 1 else 0) or (if ((dirty and 0x70) == 32) 1 else 0)
        var clickCallback = composer.rememberedValue()
        // The click lambda is rebuilt and stored when either input changed or when nothing has
        // been remembered yet. Otherwise the same instance is reused across recompositions.
        if (callbackChanged != 0 || clickCallback === Composer2.Companion.EMPTY) {
            clickCallback = ItemClickLambda(onClick, episode, 14.toByte())
            composer.updateRememberedValue(clickCallback)
        }
        // The result wraps sizedModifier with clickEnabled and the remembered callback. The column
        // node below uses it as its modifier.
        @Suppress("UNCHECKED_CAST")
        val clickableModifier = androidx.compose.foundation.b.d(
            sizedModifier, clickEnabled, null, null, clickCallback as NoArgFunction<Unit>, 14
        )
        // The same node sequence is used for the column, box, label row and badge: policy, key
        // hash, locals and materialized modifier are gathered, then a node is opened, then policy,
        // locals, key hash and modifier are set in that order.
        val columnPolicy = ColumnPolicies.measurePolicy(Arrangements.top, Alignments.Defaults.start, composer, 0)
        val columnKeyHash = composer.compoundKeyHash.hashCode()
        val columnLocals = composer.currentCompositionLocalMap()
        val columnModifier = ComposedModifiers.materialize(composer, clickableModifier)
        // A missing applier is reported through invalidApplier, and then a NullPointerException
        // ends the composition.
        if (applier == null) {
            ComposeUtils.invalidApplier()
            throw NullPointerException()
        }
        composer.startReusableNode()
        val inserting = composer.inserting
        val nodeFactory = LayoutNode.b0
        // A new node is created only while the composer is inserting, that is on first composition
        // of this spot. On later passes the existing node is reused.
        if (inserting) {
            composer.createNode(nodeFactory)
        } else {
            composer.useNode()
        }
        val setMeasurePolicy = UiNode.Setters.SET_MEASURE_POLICY
        NodeUpdater.set(composer, setMeasurePolicy, columnPolicy)
        val setLocals = UiNode.Setters.SET_LOCALS
        NodeUpdater.set(composer, setLocals, columnLocals)
        val setKeyHash = UiNode.Setters.SET_KEY_HASH
        NodeUpdater.set(composer, setKeyHash, columnKeyHash)
        // The key hash is committed after it is set and before the modifier is applied.
        NodeUpdater.commitKeyHash(composer)
        val setModifier = UiNode.Setters.SET_MODIFIER
        NodeUpdater.set(composer, setModifier, columnModifier)

        // Episode thumbnail with overlays
        val thumbnailFrame = ClipModifiers.clip(
            AspectRatioModifiers.aspectRatio(
                androidx.compose.foundation.layout.b.d(emptyModifier, 1.0F),
                1.7777778F,  // 16:9 aspect ratio
                false
            ),
            cornerShape
        )
        // The box gets the card color as its background and a 1.0 border in the border color. The
        // border uses the same cornerShape as the clip.
        val cardColor = ColorResources.resolveColor(composer, R.color.mc_surface_card)
        val rectangle = RectShapes.rectangle
        val framedModifier = Borders.border(
            Backgrounds.background(thumbnailFrame, cardColor, rectangle),
            1.0F,
            ColorResources.resolveColor(composer, R.color.mc_surface_border),
            cornerShape
        )
        // The thumbnail box stacks its children from the top-start corner. Its overlays then place
        // themselves with boxScope.align.
        val boxPolicy = Boxes.measurePolicy(Alignments.Defaults.topStart, false)
        val boxKeyHash = composer.compoundKeyHash.hashCode()
        val boxLocals = composer.currentCompositionLocalMap()
        val boxModifier = ComposedModifiers.materialize(composer, framedModifier)
        if (applier == null) {
            ComposeUtils.invalidApplier()
            throw NullPointerException()
        }
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(nodeFactory)
        } else {
            composer.useNode()
        }
        NodeUpdater.set(composer, setMeasurePolicy, boxPolicy)
        NodeUpdater.set(composer, setLocals, boxLocals)
        // This call stands in the key-hash position of the node sequence, between the locals and
        // the modifier.
        NodeHelpers.applyKeyHash(boxKeyHash, composer, setKeyHash, composer)
        NodeUpdater.set(composer, setModifier, boxModifier)

        // Thumbnail image
        val thumbnailUrl = episode.thumbnailUrl
        val boxScope = BoxScopeImpl.INSTANCE
        // The image fills the box through matchParentSize. Changed flags 48 fill the
        // contentDescription slot, so ThumbnailImage skips its own check for it. Default flags 24
        // (8|16) leave contentScale and onError at their defaults.
        ThumbnailImage(thumbnailUrl, null, boxScope.matchParentSize(emptyModifier), null, null, composer, 48, 24)

        // Originals with a known minutesLeft show the formatted minutes-left string; every other
        // card shows durationText. Each branch opens its own replace group so the composer keeps
        // the two cases apart when a card switches between them.
        val labelText: String?
        if (original && minutesLeft != null) {
            composer.startReplaceGroup(-1980200956)
            labelText = CountUtils.formatString(R.string.originals_minutes_left, arrayOf<Any>(minutesLeft), composer)
            composer.end(false)
        } else {
            composer.startReplaceGroup(-1980198426)
            composer.end(false)
            labelText = episode.durationText
        }
        // The label is drawn only for a non-null text that StringUtils2.isBlank rejects as blank.
        // Otherwise an empty replace group holds its place.
        if (labelText != null && !StringUtils2.isBlank(labelText)) {
            composer.startReplaceGroup(-1256531963)
            // The label pill sits bottom-start for originals and bottom-end otherwise. It is
            // padded by gap_half, clipped to corner_radius_xs and filled with the transparent
            // background color resolved under night mode.
            val labelModifier = ComposeUtils.paddingSymmetric(
                Backgrounds.background(
                    ClipModifiers.clip(
                        ComposeUtils.paddingAll(
                            boxScope.align(
                                emptyModifier,
                                if (original) Alignments.Defaults.bottomStart else Alignments.Defaults.bottomEnd
                            ),
                            DimenResources.get(composer, R.dimen.gap_half)
                        ),
                        RoundedShapes.ofRadius(DimenResources.get(composer, R.dimen.corner_radius_xs))
                    ),
                    composer.getDarkThemeColor(R.color.mc_transparent_bg),
                    rectangle
                ),
                DimenResources.get(composer, R.dimen.gap_tiny),
                0.0F,
                2
            )
            val rowAlignment = Alignments.Defaults.centerVertically
            // The row centers its children vertically, so the play icon and the text line up.
            val rowPolicy = RowPolicies.measurePolicy(Arrangements.start, rowAlignment, composer, 48)
            val rowKeyHash = composer.compoundKeyHash.hashCode()
            val rowLocals = composer.currentCompositionLocalMap()
            val rowModifier = ComposedModifiers.materialize(composer, labelModifier)
            if (applier == null) {
                ComposeUtils.invalidApplier()
                throw NullPointerException()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            NodeUpdater.set(composer, setMeasurePolicy, rowPolicy)
            NodeUpdater.set(composer, setLocals, rowLocals)
            NodeHelpers.applyKeyHash(rowKeyHash, composer, setKeyHash, composer)
            NodeUpdater.set(composer, setModifier, rowModifier)
            // Only originals prefix the label with a 12-unit white play icon followed by a 2-unit
            // spacer.
            if (original) {
                composer.startReplaceGroup(-1111648561)
                IconViews.icon(
                    Painters.resource(R.drawable.ic_play_filled, 0, composer),
                    null,
                    androidx.compose.foundation.layout.b.m(emptyModifier, 12.0F),
                    ColorResources.resolveColor(composer, R.color.white),
                    composer,
                    440,
                    0
                )
                CountUtils.spacer(composer, androidx.compose.foundation.layout.b.q(emptyModifier, 2.0F))
                composer.end(false)
            } else {
                composer.startReplaceGroup(-1111442907)
                composer.end(false)
            }
            TextViews.text(
                labelText, null, ColorResources.resolveColor(composer, R.color.white), 0L, null, 0L, null, 0L, 0,
                false, 0, 0, null, (composer.consume(ColorsKey_androidKt.ColorsKey) as Typography2).smallLabel,
                composer, 0, 0, 131066
            )
            // end(true) closes the row node and end(false) closes its enclosing replace group.
            composer.end(true)
            composer.end(false)
        } else {
            composer.startReplaceGroup(-1255733372)
            composer.end(false)
        }

        // A completed episode shows the badge and never the progress bar. The bar appears only for
        // uncompleted originals whose progress is above 0.
        if (episode.isCompleted) {
            composer.startReplaceGroup(-1255686407)
            // The badge is a 20-unit white circle in the top-end corner, inset by gap_half. It
            // centers a 14-unit check icon described by the originals_completed string.
            val badgeModifier = Backgrounds.background(
                androidx.compose.foundation.layout.b.m(
                    ComposeUtils.paddingAll(
                        boxScope.align(emptyModifier, Alignments.Defaults.topEnd),
                        DimenResources.get(composer, R.dimen.gap_half)
                    ),
                    20.0F
                ),
                ColorResources.resolveColor(composer, R.color.white),
                RoundedShapes.circle
            )
            val badgePolicy = Boxes.measurePolicy(Alignments.Defaults.center, false)
            val badgeKeyHash = composer.compoundKeyHash.hashCode()
            val badgeLocals = composer.currentCompositionLocalMap()
            val badgeNodeModifier = ComposedModifiers.materialize(composer, badgeModifier)
            if (applier == null) {
                ComposeUtils.invalidApplier()
                throw NullPointerException()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            NodeUpdater.set(composer, setMeasurePolicy, badgePolicy)
            NodeUpdater.set(composer, setLocals, badgeLocals)
            NodeHelpers.applyKeyHash(badgeKeyHash, composer, setKeyHash, composer)
            NodeUpdater.set(composer, setModifier, badgeNodeModifier)
            IconViews.icon(
                Painters.resource(R.drawable.ic_check, 0, composer),
                CountUtils.string(composer, R.string.originals_completed),
                androidx.compose.foundation.layout.b.m(emptyModifier, 14.0F),
                ColorResources.resolveColor(composer, R.color.mc_brand_black),
                composer,
                392,
                0
            )
            // end(true) closes the badge node and end(false) closes its replace group.
            composer.end(true)
            composer.end(false)
        } else if (
            original
            && progressPercent > 0
        ) {
            composer.startReplaceGroup(-1255195026)
            // The percentage is converted to a fraction, so 45 gives 0.45. defaultFlags 4 leaves
            // the bar's color at its default, which resolves to white.
            ProgressBar(
                progressPercent / 100.0F,
                boxScope.align(emptyModifier, Alignments.Defaults.bottomCenter),
                null,
                composer,
                0,
                4
            )
            composer.end(false)
        } else {
            composer.startReplaceGroup(-1255081628)
            composer.end(false)
        }

        // Both branches open a replace group, and the single end after the if/else closes
        // whichever one was opened.
        if ((highlightAlpha.value as Number).toFloat() > 0.0F) {
            composer.startReplaceGroup(-1980148177)
            // The highlight is a 3.0 border over the whole box, in the highlight color at the
            // animated alpha, with the same corner shape.
            Boxes.box(
                Borders.border(
                    boxScope.matchParentSize(emptyModifier),
                    3.0F,
                    LongBox.withAlpha((highlightAlpha.value as Number).toFloat(), highlightColor),
                    cornerShape
                ),
                composer,
                0
            )
        } else {
            composer.startReplaceGroup(-1254973500)
        }
        composer.end(false)
        // This end(true) closes the thumbnail box node opened above.
        composer.end(true)

        // A gap_half spacer separates the thumbnail from the text below it.
        CountUtils.spacer(
            composer,
            androidx.compose.foundation.layout.b.e(emptyModifier, DimenResources.get(composer, R.dimen.gap_half))
        )

        // The status line appears only for non-originals. "Now playing" in magenta takes
        // precedence over the subtitle, and with neither, an empty replace group holds the spot.
        if (!original && episode.isPlaying) {
            composer.startReplaceGroup(755452751)
            val nowPlaying = CountUtils.string(composer, R.string.originals_now_playing)
            val smallStyle = (composer.consume(ColorsKey_androidKt.ColorsKey) as Typography2).smallLabel
            TextViews.text(
                nowPlaying, null, ColorResources.resolveColor(composer, R.color.mc_brand_magnific_magenta), 0L, null,
                0L, null, 0L, 0, false, 0, 0, null, smallStyle, composer, 0, 0, 131066
            )
            composer.end(false)
        } else if (!original && episode.subtitle != null) {
            composer.startReplaceGroup(755677873)
            val subtitle = episode.subtitle
            val smallStyle = (composer.consume(ColorsKey_androidKt.ColorsKey) as Typography2).smallLabel
            TextViews.text(
                subtitle, null, ColorResources.resolveColor(composer, R.color.mc_text_foreground_3), 0L, null, 0L,
                null, 0L, 0, false, 0, 0, null, smallStyle, composer, 0, 0, 131066
            )
            composer.end(false)
        } else {
            composer.startReplaceGroup(755804074)
            composer.end(false)
        }

        // The title is an annotated string. For originals, it may start with a styled episode
        // number.
        val numberColor = ColorResources.resolveColor(composer, R.color.mc_text_foreground_3)
        // The locale comes from the composition so the number is formatted for it.
        val locale = (composer.consume(CompositionLocals.localeKey) as LocaleHolder).locale
        val titleBuilder = ListBuilder.Builder()
        if (original) {
            val number: Number? = episode.episodeNumber
            if (number != null) {
                if (number.toInt() > 0) {
                    episodeNumber = number
                }
                // Only a positive episodeNumber sets the prefix, so null, 0 or negative numbers
                // leave the title unprefixed.
                if (episodeNumber != null) {
                    val numberValue = episodeNumber.toInt()
                    // push returns an index that must be popped, and the finally block pops it
                    // even if formatting throws. This keeps later text out of the number color.
                    val styleIndex = titleBuilder.push(
                        ColorStyle(
                            numberColor, 0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null,
                            65534
                        )
                    )
                    try {
                        // "%02d  " pads to two digits and adds two spaces, so episode 7 titled
                        // "Pilot" becomes "07  Pilot" and episode 12 becomes "12  Pilot".
                        titleBuilder.append(String.format(locale, "%02d  ", numberValue))
                    } finally {
                        titleBuilder.pop(styleIndex)
                    }
                }
            }
        }
        titleBuilder.append(episode.title)
        val title = titleBuilder.build()
        val titleStyle = (composer.consume(ColorsKey_androidKt.ColorsKey) as Typography2).title
        // The argument after false is 1 for originals and 2 otherwise.
        TextViews.annotatedText(
            title, null, ColorResources.resolveColor(composer, R.color.mc_text_foreground_1), 0L, 0L, 0L, 2, false,
            if (original) 1 else 2, 0, null, null, titleStyle, composer, 0, 384, 241658
        )
        // This end(true) closes the column node opened first.
        composer.end(true)
    } else {
        // When the skip check finds nothing changed, the whole group is skipped, keeping what was
        // drawn before.
        composer.skipToGroupEnd()
    }
    // A restart scope exists only if something read inside can trigger recomposition. Its block
    // re-invokes the card with the resolved modifier, original and highlighted values and the
    // original flag words.
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.updateBlock = EpisodeCardRestart(
            episode, onClick, currentModifier, original, highlighted, changedFlags, defaultFlags
        )
    }
}

/**
 * Draws a track filled with the color at 30% alpha and, inside it, a box in the full color whose
 * size argument is the clamped progress. A null or defaulted color means white.
 */
fun ProgressBar(
    progress: Float,
    modifier: ComposeTheme,
    color: LongBox?,
    parentComposer: Composer2,
    changedFlags: Int,
    defaultFlags: Int
) {
    val composer = parentComposer.startRestartGroup(1167196408)
    // Three slots are used: progress (compared as a float), modifier and color. Each reads
    // 4/32/256 when changed and 2/16/128 when unchanged.
    var dirty = changedFlags or (if (composer.changedFloat(progress)) 4 else 2) or
            (if (composer.changed(modifier)) 32 else 16)
    val colorDefault = defaultFlags and 4
    var currentColor: LongBox?
    if (colorDefault != 0) {
        dirty = dirty or 0x180
        currentColor = color
    } else {
        currentColor = color
        dirty = dirty or (if (composer.changed(color)) 256 else 128)
    }
    // 0x93 keeps bit 0 and the three low slot bits. All unchanged gives 2+16+128 = 146 and the
    // body is skipped.
    if (composer.shouldExecute(dirty and 1, (dirty and 0x93) != 146)) {
        if (colorDefault != 0) {
            currentColor = null
        }
        val resolvedColor: Long
        // A null color is resolved to white inside its own group; a given color uses its raw value
        // in an empty replace group.
        if (currentColor == null) {
            resolvedColor = ComposeGroups.colorInGroup(composer, 689287988, R.color.white, composer, false)
        } else {
            composer.startReplaceGroup(689287554)
            composer.end(false)
            resolvedColor = currentColor.value
        }
        val trackModifier = androidx.compose.foundation.layout.b.e(
            androidx.compose.foundation.layout.b.d(modifier, 1.0F),
            2.0F
        )
        // With a white resolvedColor, the track is white at 0.3 alpha and the fill is solid white.
        val trackColor = LongBox.withAlpha(0.3F, resolvedColor)
        val rectangle = RectShapes.rectangle
        val backgroundModifier = Backgrounds.background(trackModifier, trackColor, rectangle)
        val boxPolicy = Boxes.measurePolicy(Alignments.Defaults.topStart, false)
        val keyHash = composer.compoundKeyHash.hashCode()
        val locals = composer.currentCompositionLocalMap()
        val boxModifier = ComposedModifiers.materialize(composer, backgroundModifier)
        if (composer.applier == null) {
            ComposeUtils.invalidApplier()
            throw NullPointerException()
        }
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(LayoutNode.b0)
        } else {
            composer.useNode()
        }
        NodeUpdater.set(composer, UiNode.Setters.SET_MEASURE_POLICY, boxPolicy)
        NodeUpdater.set(composer, UiNode.Setters.SET_LOCALS, locals)
        NodeUpdater.set(composer, UiNode.Setters.SET_KEY_HASH, keyHash)
        NodeUpdater.commitKeyHash(composer)
        NodeUpdater.set(composer, UiNode.Setters.SET_MODIFIER, boxModifier)
        // progress is clamped before use, so 0.45 stays 0.45, 1.3 becomes 1.0 and -0.1 becomes 0.
        Boxes.box(
            Backgrounds.background(
                androidx.compose.foundation.layout.b.c(
                    androidx.compose.foundation.layout.b.d(
                        ComposeTheme.Companion.INSTANCE,
                        FloatRanges.coerceIn(progress, 0.0F, 1.0F)
                    ),
                    1.0F
                ),
                resolvedColor,
                rectangle
            ),
            composer,
            0
        )
        // end(true) closes the track node, so the fill box is nested inside it.
        composer.end(true)
    } else {
        composer.skipToGroupEnd()
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        // The restart block gets currentColor, which is null when the color was defaulted,
        // together with the caller's original flags.
        scope.updateBlock = ProgressBarRestart(progress, modifier, currentColor, changedFlags, defaultFlags)
    }
}

/**
 * Builds an image request for sourceUrl, keeps it across recompositions, and passes it with an
 * ic_video_file error painter and an error callback to coil.compose.c.a.
 */
fun ThumbnailImage(
    sourceUrl: String?,
    contentDescription: String?,
    modifier: ComposeTheme,
    contentScale: ImageScaling?,
    onError: NoArgFunction<Unit>?,
    parentComposer: Composer2,
    changedFlags: Int,
    defaultFlags: Int
) {
    val composer = parentComposer.startRestartGroup(-1422393902)
    var dirty: Int
    // The composer is asked about a slot only when changedFlags leaves that slot zero. Bits
    // already supplied by the caller are taken as they are.
    if ((changedFlags and 6) == 0) {
        dirty = (if (composer.changed(sourceUrl)) 4 else 2) or changedFlags
    } else {
        dirty = changedFlags
    }
    if ((changedFlags and 0x30) == 0) {
        dirty = dirty or (if (composer.changed(contentDescription)) 32 else 16)
    }
    if ((changedFlags and 0x180) == 0) {
        dirty = dirty or (if (composer.changed(modifier)) 256 else 128)
    }
    // defaultFlags 8 marks contentScale as defaulted and 16 marks onError. EpisodeCard passes 24,
    // so both take their defaults.
    val scaleDefault = defaultFlags and 8
    var currentScale: ImageScaling?
    if (scaleDefault != 0) {
        dirty = dirty or 0xc00
        currentScale = contentScale
    } else if ((changedFlags and 0xc00) == 0) {
        currentScale = contentScale
        dirty = dirty or (if (composer.changed(contentScale)) 2048 else 1024)
    } else {
        currentScale = contentScale
    }
    val onErrorDefault = defaultFlags and 0x10
    var currentOnError: NoArgFunction<Unit>?
    if (onErrorDefault != 0) {
        dirty = dirty or 0x6000
        currentOnError = onError
    } else if ((changedFlags and 0x6000) == 0) {
        currentOnError = onError
        dirty = dirty or (if (composer.changedInstance(onError)) 16384 else 8192)
    } else {
        currentOnError = onError
    }
    if (composer.shouldExecute(dirty and 1, (dirty and 0x2493) != 9362)) {
        // A defaulted scale becomes ImageScaling.DEFAULT and a defaulted onError becomes null.
        currentScale = if (scaleDefault != 0) ImageScaling.Companion.DEFAULT else currentScale
        if (onErrorDefault != 0) {
            currentOnError = null
        }
        val context = composer.consume(AndroidLocals.context) as Context
        // The non-short-circuit or makes sure composer.changed(context) is evaluated every time.
        // Switching to || would skip that call whenever the URL slot reports a change.
        val requestChanged = ((dirty and 0xe) == 4) or composer.changed(context)
        var request = composer.rememberedValue()
        val empty = Composer2.Companion.EMPTY
        // The request is rebuilt only when the URL or the context changed, or when nothing has
        // been remembered yet.
        if (requestChanged || request === empty) {
            val builder = ImageRequest.Builder(context)
            builder.data = sourceUrl
            // Only URLs for which MediaUrls.requiresDecoder returns true get the FrameDecoder
            // factory. A null URL skips this and builds a request with null data.
            if (sourceUrl != null && MediaUrls.requiresDecoder(sourceUrl)) {
                builder.decoderFactory = FrameDecoder.Factory(0)
            }
            request = builder.build()
            composer.updateRememberedValue(request)
        }
        val imageRequest = request as ImageRequest
        val errorPainter = Painters.resource(R.drawable.ic_video_file, 0, composer)
        // The onError slot equals 16384 only when the callback instance changed, and only then is
        // the wrapper rebuilt.
        val callbackChanged = (0xe000 and dirty) == 16384
        var errorCallback = composer.rememberedValue()
        if (callbackChanged || errorCallback === empty) {
            errorCallback = CoilStateCallback(currentOnError, 3.toByte())
            composer.updateRememberedValue(errorCallback)
        }
        // The flag word keeps the contentDescription and modifier bits (0x3f0) and adds 0x8000.
        // The next word shifts the scale slot from bits 10–12 down to bits 1–3, so a changed scale
        // (2048) arrives as 4.
        @Suppress("UNCHECKED_CAST")
        coil.compose.c.a(
            imageRequest,
            contentDescription,
            modifier,
            errorPainter,
            null,
            errorCallback as OneArgFunction<Any?, Unit>,
            currentScale,
            composer,
            (dirty and 0x3f0) or 0x8000,
            (dirty shr 9) and 0xe,
            64232
        )
    } else {
        composer.skipToGroupEnd()
    }
    // The restart block holds the resolved scale and callback, so a defaulted scale is passed back
    // as ImageScaling.DEFAULT.
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.updateBlock = ThumbnailImageRestart(
            sourceUrl, contentDescription, modifier, currentScale, currentOnError, changedFlags, defaultFlags
        )
    }
}

// Resolves a color resource against a copy of the configuration forced to night mode.
fun Composer2.getDarkThemeColor(id: Int): Long {
    val context = consume(AndroidLocals.context) as Context

    val baseConfiguration = consume(AndroidLocals.configuration) as Configuration

    // Both changed calls run on every pass because or does not short-circuit.
    val keysChanged = changed(context) or changed(baseConfiguration)
    var themedContext = rememberedValue()
    if (keysChanged || themedContext === Composer2.Companion.EMPTY) {
        // The configuration is copied so the one shared through the composition stays untouched.
        val nightConfiguration = Configuration(baseConfiguration)
        // 0x30 is the night-mode mask. Clearing it and setting UI_MODE_NIGHT_YES turns 0x11
        // (normal, not night) into 0x21 (normal, night).
        nightConfiguration.uiMode = (nightConfiguration.uiMode and 0x30.inv()) or Configuration.UI_MODE_NIGHT_YES
        // The themed context is remembered, so it is recreated only when the context or
        // configuration changes.
        themedContext = context.createConfigurationContext(nightConfiguration)
        updateRememberedValue(themedContext)
    }

    // getColor returns an ARGB int, which fromArgb turns into the Long color used by callers such
    // as the label background.
    return Globals.fromArgb((themedContext as Context).getColor(id))
}
