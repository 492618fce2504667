/*
 * Layout modifier node that measures its child during an enter/exit transition and places it with
 * an animated size, alignment shift and slide offset. A lookahead pass measures the child and
 * records its packed size in lookaheadOffset. The following main pass uses that size as the
 * reference for the size, alignment and slide animations, and falls back to the current
 * measurement while no lookahead size is held. resolveAlignment picks the changeSize alignment
 * from the enter or exit data by transition direction, and measure caches it in alignment while a
 * transition runs.
 */
package unnamed

import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.unit.LayoutDirection

/**
 * Sentinel for lookaheadOffset meaning that no lookahead size has been recorded; measure checks
 * for it before trusting the stored size.
 */
private const val INVALID_SIZE = -9223372034707292160L

class EnterExitTransitionNode(
    transition: TransitionState<EnterExitState>,
    offsetAnimation: TransitionState<EnterExitState>.Animation<Size3, AnimationVector2D>?,
    sizeAnimation: TransitionState<EnterExitState>.Animation<PackedIntPair, AnimationVector2D>?,
    slideOffsetAnimation: TransitionState<EnterExitState>.Animation<PackedIntPair, AnimationVector2D>?,
    enterData: EnterData,
    exitData: ExitData,
    slideState: StateValue,
    isVisible: () -> Boolean,
    animationScope: AnimationScope
) : LayoutModifierNodeBase(), FrameCallbacks {
  var transition: TransitionState<EnterExitState> =
      transition
  var offsetAnimation: TransitionState<EnterExitState>.Animation<Size3, AnimationVector2D>? =
      offsetAnimation
  var sizeAnimation: TransitionState<EnterExitState>.Animation<PackedIntPair, AnimationVector2D>? =
      sizeAnimation
  var slideOffsetAnimation: TransitionState<EnterExitState>.Animation<PackedIntPair, AnimationVector2D>? =
      slideOffsetAnimation
  var enterData: EnterData =
      enterData
  var exitData: ExitData =
      exitData
  var slideState: StateValue = slideState
  var isVisible: () -> Boolean = isVisible
  var animationScope: AnimationScope = animationScope

  var alignment: Alignment? = null
  /**
   * Packed size from the last lookahead measure, with width in the high 32 bits and height in the
   * low 32; onAttach resets it.
   */
  var lookaheadOffset: Long = INVALID_SIZE

  init {
    ConstraintUtils.constraintsWithDefaults(0, 0, 0, 0, 15)
  }

  /**
   * Takes one of three paths. A lookahead pass measures the child and records its size. A main
   * pass with isVisible false places the child unchanged at 0,0. Any other main pass places the
   * child through animationScope's layer with the animated size, alignment delta and slide offset.
   */
  override fun measure(scope: DensityScope, measurable: FrameSource, constraints: Long): MeasureResult {
    if (transition.stateHolder.getCurrentState() == transition.targetState.value) {
      // Not in a transition: the alignment is reset so that it is resolved again when the
      // next transition starts. See resolveAlignment for its logic.
      alignment = null
    } else if (alignment == null) {
      // A transition is running without an alignment: resolve the alignment for it.
      alignment = resolveAlignment()
      if (alignment == null) {
        // In case an alignment is not found, resort to the default alignment (TopStart)
        alignment = Alignment.TopStart
      }
    }
    val offset: Long
    if (scope.isLookingAhead) {
      val p = measurable.frameAt(constraints)
      // Packs width into the high half and height into the low half, e.g. 100x40 becomes (100 shl
      // 32) or 40; masking the height stops a sign extension from overwriting the width bits.
      offset = (p.width.toLong() shl 32) or (p.height.toLong() and 0xffffffffL)
      lookaheadOffset = offset
      return scope.layout((offset shr 32).toInt(), (offset and 0xffffffffL).toInt(), emptyMap()) {
        Frame.Placement.place(it, p, 0, 0)
      }
    } else {
      // Not in lookahead
      if (!isVisible()) {
        val p = measurable.frameAt(constraints)
        return scope.layout(p.width, p.height, emptyMap()) { Frame.Placement.place(it, p, 0, 0)
        }
      }
      val layerBlock = animationScope.createLayerBlock()
      val p = measurable.frameAt(constraints)

      offset = (p.width.toLong() shl 32) or (p.height.toLong() and 0xffffffffL)
      // When a lookahead size is recorded, it is the reference for every animation below, so enter
      // and exit targets follow the lookahead layout and not the current measurement.
      val size =
          if (lookaheadOffset != INVALID_SIZE) {
                  lookaheadOffset
                }
                else {
                  offset
                }

      // Target per state: PreEnter and PostExit apply the enter or exit changeSize function to the
      // reference size when one is set, and otherwise keep it; Visible always keeps the reference
      // size.
      val animatedSize =
          offsetAnimation?.animate(
              enterLookahead,
              null,
              null
          ) { state ->
                Size3(
                    when (state) {
                      EnterExitState.PreEnter -> {
                        enterData.getData().changeSize?.size?.invoke(Size3(size))?.packedValue ?: size
                      }
                      EnterExitState.Visible -> size
                      EnterExitState.PostExit -> {
                        exitData.getData().changeSize?.size?.invoke(Size3(size))?.packedValue ?: size
                      }
                    }
                )
              }

      // With no offset animation the child's measured size is used; either way the size is coerced
      // into the incoming constraints.
      val resolvedSize =
          ConstraintUtils.constrainSize(constraints, animatedSize?.value?.packedValue ?: offset)

      // Extra shift for when the alignment cached at transition start differs from the one
      // resolveAlignment returns now. It is nonzero only in PostExit with an exit changeSize,
      // where it is the difference between the positions the two alignments give for the reference
      // and target sizes, always computed left-to-right.
      val alignmentOffset =
          sizeAnimation
              ?.animate({ EnterExitSpecs.offsetSpring }, null, null) { targetState ->
                // Calculating the difference due to alignment
                PackedIntPair(
                    if (alignment == null || resolveAlignment() == null ||
                        alignment == resolveAlignment()
                    ) {
                      0L
                    } else {
                      when (targetState) {
                        EnterExitState.PreEnter, EnterExitState.Visible -> 0L
                        EnterExitState.PostExit -> {
                          val changeSize = exitData.getData().changeSize
                          if (changeSize != null) {
                            val targetSize =
                                changeSize.size.invoke(Size3(size)).packedValue
                            PackedIntPair.minus(
                                resolveAlignment()!!.align(
                                    size,
                                    targetSize,
                                    LayoutDirection.Ltr
                                ),
                                alignment!!.align(
                                    size,
                                    targetSize,
                                    LayoutDirection.Ltr
                                )
                            )
                          } else {
                            0L
                          }
                        }
                      }
                    }
                )
              }
              ?.value?.packedValue ?: 0L
      // When slideState holds an offset, that last offset is passed to animate as the starting
      // value.
      val animOffset =
          slideOffsetAnimation?.animate(
              exitLookahead,
              if (slideState.hasOffset()) {
                PackedIntPair(slideState.lastOffset)
              } else {
                null
              },
              if (slideState.hasOffset()) {
                val x = SizeAnimationNode.xOf(0L)
                val y = SizeAnimationNode.yOf(0L)
                AnimationVector2D(if (x.isNaN()) 0f else x, if (y.isNaN()) 0f else y)
              } else {
                null
              }
          ) { state ->
                PackedIntPair(
                    if (state == EnterExitState.PostExit && exitData.getData().slide == null) {
                      // Exiting without a slide of its own: keep the last placed slide offset.
                      slideState.lastOffset
                    } else {
                      val slideInOffset =
                          enterData.getData().slide?.slideOffset?.invoke(Size3(size))?.packedValue
                            ?: 0L
                      val slideOutOffset =
                          exitData.getData().slide?.slideOffset?.invoke(Size3(size))?.packedValue
                            ?: 0L
                      // PreEnter uses the enter slide offset, Visible sits at 0 and PostExit uses
                      // the exit slide offset; a missing slide counts as 0.
                      when (state) {
                        EnterExitState.PreEnter -> slideInOffset
                        EnterExitState.Visible -> 0L
                        EnterExitState.PostExit -> slideOutOffset
                      }
                    }
                )
              }

      // Unpacks the resolved size, with width from the high 32 bits and height from the low 32.
      val height = (resolvedSize and 0xffffffffL).toInt()
      return scope.layout((resolvedSize shr 32).toInt(), height, emptyMap()) {
        val slideOffset = animOffset?.value?.packedValue ?: 0L
        slideState.isTracking()
        if (slideState.isTracking()) {
          slideState.anchor!!
        }
        val slide = PackedIntPair.plus(slideOffset, 0L)
        if (slideState.isTracking()) {
          // Recording the placed slide lets a later PostExit without its own slide keep the child
          // where it was.
          slideState.lastOffset = slide
        }
        // Position is the alignment of the reference size within the resolved size plus the slide;
        // alignmentOffset is then added per axis, e.g. alignment (10,0), slide (0,5) and
        // alignmentOffset (-4,0) place the child at (6,5).
        val offset =
            PackedIntPair.plus(
                alignment?.align(
                    size,
                    resolvedSize,
                    LayoutDirection.Ltr
                ) ?: 0L,
                slide
            )

        it.placeWithLayer(
            p,
            (offset shr 32).toInt() + (alignmentOffset shr 32).toInt(),
            (offset and 0xffffffffL).toInt() + (alignmentOffset and 0xffffffffL).toInt(),
            0f,
            layerBlock
        )
      }
    }
  }

  override fun onEvent(it: AudioFileRef) {
    slideState.placedRef = it
  }

  override fun onAttach() {
    super.onAttach()
    // Drops any lookahead size from an earlier attachment, so the next main pass measures fresh
    // until a new lookahead runs.
    lookaheadOffset = INVALID_SIZE
  }

  /**
   * When moving from PreEnter to Visible it prefers the enter changeSize alignment and falls back
   * to the exit one; any other direction prefers the exit one. It returns null when neither side
   * sets a changeSize alignment, and measure then uses TopStart.
   */
  fun resolveAlignment(): Alignment? {
    with(transition.getEnterExit()) {
      if (isTransitioningTo(EnterExitState.PreEnter, EnterExitState.Visible)) {
        return (enterData.getData().changeSize
            ?.alignment ?: exitData.getData().changeSize?.alignment)
      }
      return (exitData.getData().changeSize
          ?.alignment ?: enterData.getData().changeSize?.alignment)
    }
  }

  /**
   * Passed as the first argument to the size and the slide animate calls in measure.
   */
  val enterLookahead: EnterDataRef = EnterDataRef(this)
  val exitLookahead: ExitDataRef = ExitDataRef(this)
}
