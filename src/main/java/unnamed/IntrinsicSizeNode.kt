/*
 * Layout modifier node that bounds a child by optional minimum and maximum width and height in dp,
 * where NaN means unset. computeConstraints turns the four values into pixel constraints at the
 * current density, and measure and all four intrinsic queries start from that result.
 * intrinsicsEnabled chooses how incoming constraints are merged with these bounds, and whether
 * intrinsic queries pass the caller's size through as is or clamp it to the bounds first.
 */
package unnamed

import androidx.compose.ui.Modifier

import androidx.compose.ui.layout.MeasureResult

class IntrinsicSizeNode : Modifier.Node(), IntrinsicMeasureNode {

  /**
   * Bounds in dp; NaN leaves that side to the incoming constraints.
   */
  var minWidth: Float = 0f
  var minHeight: Float = 0f
  var maxWidth: Float = 0f
  var maxHeight: Float = 0f

  // When true, the incoming constraints are constrained by this node's bounds.
  var intrinsicsEnabled: Boolean = false

  /**
   * A fixed height in the bounds wins outright; otherwise the measurable's answer for the width is
   * clamped to the bounds. Without intrinsicsEnabled the width is clamped first, e.g. width 500
   * with a 300px maxWidth queries at 300.
   */
  override fun maxIntrinsicHeight(
    scope: LayoutDirectionAware,
    measurable: IndexMapper,
    width: Int
  ): Int {
    val constraint = computeConstraints(scope as DensityScope)
    return if (ConstraintValues.hasFixedHeight(constraint)) {
      ConstraintValues.maxHeight(constraint)
    } else {
      ConstraintUtils.constrainHeight(
        measurable.getSize(
          if (!intrinsicsEnabled) {
            ConstraintUtils.constrainWidth(width, constraint)
          } else {
            width
          }
        ),
        constraint
      )
    }
  }

  /**
   * Same rule as maxIntrinsicHeight with the axes swapped.
   */
  override fun maxIntrinsicWidth(
    scope: LayoutDirectionAware,
    measurable: IndexMapper,
    height: Int
  ): Int {
    val constraint = computeConstraints(scope as DensityScope)
    return if (ConstraintValues.hasFixedWidth(constraint)) {
      ConstraintValues.maxWidth(constraint)
    } else {
      ConstraintUtils.constrainWidth(
        measurable.getOffset(
          if (!intrinsicsEnabled) {
            ConstraintUtils.constrainHeight(height, constraint)
          } else {
            height
          }
        ),
        constraint
      )
    }
  }

  override fun measure(
    scope: DensityScope,
    measurable: FrameSource,
    constraints: Long
  ): MeasureResult {
    // Unspecified bounds fall back to the incoming constraints, kept within this node's bounds.
    val animatedSizeConstraints = computeConstraints(scope)
    val resolvedConstraints =
      if (intrinsicsEnabled) {
        ConstraintUtils.constrain(constraints, animatedSizeConstraints)
      } else {
        // E.g. minWidth unset with an incoming min of 50 and a node max of 30 gives min(50, 30) =
        // 30, so the merged minimum never goes past the node's maximum; the max sides use maxOf in
        // the same way.
        val minWidth =
          if (!this.minWidth.isNaN()) {
            ConstraintValues.minWidth(animatedSizeConstraints)
          } else {
            minOf(
              ConstraintValues.minWidth(constraints),
              ConstraintValues.maxWidth(animatedSizeConstraints)
            )
          }
        val maxWidth =
          if (!this.maxWidth.isNaN()) {
            ConstraintValues.maxWidth(animatedSizeConstraints)
          } else {
            maxOf(
              ConstraintValues.maxWidth(constraints),
              ConstraintValues.minWidth(animatedSizeConstraints)
            )
          }

        val minHeight =
          if (!this.minHeight.isNaN()) {
              ConstraintValues.minHeight(animatedSizeConstraints)
          }else {
            minOf(
              ConstraintValues.minHeight(constraints),
              ConstraintValues.maxHeight(animatedSizeConstraints)
            )
          }
        val maxHeight =
          if (!this.maxHeight.isNaN()) {
            ConstraintValues.maxHeight(animatedSizeConstraints)
          } else {
            maxOf(
              ConstraintValues.maxHeight(constraints),
              ConstraintValues.minHeight(animatedSizeConstraints)
            )
          }
        ConstraintUtils.create(minWidth, maxWidth, minHeight, maxHeight)
      }

    // The layout takes the child's measured width and height.
    val p = measurable.frameAt(resolvedConstraints)
    val width =
      p.width
    val height = p.height
    return scope.layout(width, height, emptyMap(), NodeActionRunner(p, 6.toByte()))
  }

  /**
   * Same rule as maxIntrinsicHeight, but asks for the minimum intrinsic height.
   */
  override fun minIntrinsicHeight(
    scope: LayoutDirectionAware,
    measurable: IndexMapper,
    width: Int
  ): Int {
    val constraint = computeConstraints(scope as DensityScope)
    return if (ConstraintValues.hasFixedHeight(constraint)) {
      ConstraintValues.maxHeight(constraint)
    } else {
      ConstraintUtils.constrainHeight(
        measurable.getMinIntrinsicHeight(
          if (!intrinsicsEnabled) {
            ConstraintUtils.constrainWidth(width, constraint)
          } else {
            width
          }
        ),
        constraint
      )
    }
  }

  /**
   * Same rule as maxIntrinsicWidth, but asks for the minimum intrinsic width.
   */
  override fun minIntrinsicWidth(
    scope: LayoutDirectionAware,
    measurable: IndexMapper,
    height: Int
  ): Int {
    val constraint = computeConstraints(scope as DensityScope)
    return if (ConstraintValues.hasFixedWidth(constraint)) {
      ConstraintValues.maxWidth(constraint)
    } else {
      ConstraintUtils.constrainWidth(
        measurable.getMinIntrinsicWidth(
          if (!intrinsicsEnabled) {
            ConstraintUtils.constrainHeight(height, constraint)
          } else {
            height
          }
        ),
        constraint
      )
    }
  }

  /**
   * Rounds each set bound to px and turns negatives into 0; an unset max is Int.MAX_VALUE and an
   * unset min is 0. Each min is capped at its max, and a min equal to Int.MAX_VALUE becomes 0,
   * e.g. minWidth 400px with maxWidth 300px gives 300.
   */
  fun computeConstraints(density: DensityScope): Long {
    val maxWidth =
      if (!this.maxWidth.isNaN()) {
        val maxWidthPx =
          density.roundToPx(this.maxWidth)
        if (maxWidthPx >= 0) {
          maxWidthPx
        } else {
          0
        }
      } else {
        Int.MAX_VALUE
      }

    val maxHeight =
      if (!this.maxHeight.isNaN()) {
        val maxHeightPx = density.roundToPx(this.maxHeight)
        if (maxHeightPx >= 0) {
          maxHeightPx
        } else {
          0
        }
      } else {
        Int.MAX_VALUE
      }

    val minWidth =
      if (!this.minWidth.isNaN()) {
        val minWidthPx =
          density.roundToPx(this.minWidth)
        (if (minWidthPx >= 0) {
          minWidthPx
        } else {
          0
        }).coerceAtMost(maxWidth).takeIf { it != Int.MAX_VALUE } ?: 0
      } else {
        0
      }
    val minHeight =
      if (!this.minHeight.isNaN()) {
        run {
          val minHeightPx =
            density.roundToPx(this.minHeight)
          if (minHeightPx >= 0) {
            minHeightPx
          } else {
            0
          }
        }.coerceAtMost(maxHeight).takeIf {
          it != Int.MAX_VALUE
        } ?: 0
      } else {
        0
      }
    return ConstraintUtils.create(
      minWidth,
      maxWidth,
      minHeight,
      maxHeight
    )
  }
}
