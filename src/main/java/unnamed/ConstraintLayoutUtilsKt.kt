package unnamed

/**
 * Links each measurable to its widget in [target] and records the ids of tagged widgets by group.
 *
 * @param target            The state holding the widgets and the group index.
 * @param framesWithWidget  The measurables to link to their widgets.
 */
internal fun addWidgetsToContainer(target: ConstraintState, framesWithWidget: List<FrameSource>) {
	for (i in framesWithWidget.indices) {
		val frame = framesWithWidget[i]
		// link the widget with its measurable; a new id is created when none is set
		var frameId: Any? = frame.unwrapStateValue()
		// With no state value, the tag key is used. Without that, a fresh CommonUtils2 becomes the
		// id.
		if (frameId == null) {
			val frameTag = frame.tag() as? WidgetTag
			frameId = frameTag?.key() ?: CommonUtils2()
		}
		val widget = target.findWidget(frameId.toString())
		if (widget != null) {
			widget.frameSource = frame
			widget.widget?.frameSource = frame
		}
		// build frame-group index
		val group = (frame.tag() as? WidgetTag)?.group()
		// Only String ids that match a widget are grouped. Other ids are linked above but never
		// indexed.
		if (group != null && frameId is String && target.findWidget(frameId) != null) {
			if (!target.groups.containsKey(group)) {
				target.groups[group] = arrayListOf()
			}
			target.groups[group]?.add(frameId)
		}
	}
}

/**
 * Any non-NaN transform value sends the measurable through the layered placement path.
 */
internal fun gw8.a.applyWidgetBounds(
	measurable: gw8,
	layoutParams: WidgetLayoutParams,
) {
	// 8 means the widget is gone
	if (layoutParams.visibility == 8) {
		return
	} else if (
		layoutParams.left.isNaN() &&
		layoutParams.right.isNaN() &&
		layoutParams.top.isNaN() &&
		layoutParams.bottom.isNaN() &&
		layoutParams.pivotX.isNaN() &&
		layoutParams.zIndex.isNaN() &&
		layoutParams.alpha.isNaN() &&
		layoutParams.scaleX.isNaN() &&
		layoutParams.scaleY.isNaN()
	) {
		// no transform set: place at the packed x/y offset without a layer
		gw8.a.C(this, measurable, (layoutParams.x.toLong() shl 32) or (layoutParams.y.toLong() and 0xffffffffL))

		// The packed value holds x in the high 32 bits and y masked into the low 32. For example,
		// x=3 and y=-1 give 0x00000003FFFFFFFF.
		return
	} else {
		// A NaN zIndex becomes 0 here. The other transform values are applied through
		// FrameModifierLambda.
		G(
			measurable,
			layoutParams.x,
			layoutParams.y,
			if (layoutParams.zIndex.isNaN()) 0f else layoutParams.zIndex,
			FrameModifierLambda(layoutParams),
		)
	}
}
