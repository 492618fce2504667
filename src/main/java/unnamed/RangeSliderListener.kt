/*
 * When the user releases the range slider, updates both labels and passes the two bounds to the
 * holder's filter listener.
 */
package unnamed

import com.google.android.material.slider.RangeSlider

class RangeSliderListener (
    private val labels: LayoutVideoLengthFilterBinding,
    private val callback: VideoLengthFilterAdapter.VideoLengthFilterHolder,
) : RangeSlider.OnSliderTouchListener {
    override fun onStopTrackingTouch(slider: RangeSlider) {
        // Values are read by index, first thumb then second, and truncated by toInt, so 65.7
        // becomes 65.
        labels.rangeStart.text = formatMinutesSeconds(slider.values.get(0).toInt())
        labels.rangeEnd.text = formatMinutesSeconds(slider.values.get(1).toInt())
        callback.filterListener.invoke(slider.values.get(0).toInt(), slider.values.get(1).toInt())
    }

    override fun onStartTrackingTouch(slider: RangeSlider) {
    }
}
