/*
 * Reports every slider value change to the adapter's listener together with the item's type.
 * fromUser is not checked, so values set from code are passed on the same way as drags.
 */
package unnamed;

import com.google.android.material.slider.Slider;

public final class SliderChangeListener implements SliderListener2 {
    public final SliderDelegateAdapter callback;
    public final SliderItem state;

    public SliderChangeListener(SliderDelegateAdapter sliderDelegateAdapter, SliderItem item) {
        this.callback = sliderDelegateAdapter;
        this.state = item;
    }

    @Override
    public final void onValueChange(Slider2 slider2, float f, boolean fromUser) {
        Slider it = (Slider) slider2;
        this.callback.listener.invoke(this.state.type, f);
    }
}
