/*
 * A layer block that sets scale, alpha and an icon value on the LayerScope it receives, reading
 * from slider states captured at construction. The active flag is fixed when the object is built.
 * The expansion, animation and icon states are read fresh on every call.
 */
package unnamed;

import androidx.compose.runtime.MutableState;

public final class FadeAlphaAction implements OneArgFunction {
    public final boolean $isSliderActive;
    public final SliderExpansion $isSliderExpandedState;
    public final MutableState $labelIconState;
    public final ValueState $sliderAlphaState;
    public final ValueState $thumbInnerAlphaState;

    public FadeAlphaAction(boolean z, SliderExpansion sliderExpansion, MutableState stateFlowRef, AnimatedTransition.AnimationState sliderAlpha, AnimatedTransition.AnimationState thumbInnerAlpha) {
        this.$isSliderActive = z;
        this.$isSliderExpandedState = sliderExpansion;
        this.$labelIconState = stateFlowRef;
        this.$sliderAlphaState = sliderAlpha;
        this.$thumbInnerAlphaState = thumbInnerAlpha;
    }

    @Override
    public final Object invoke(Object obj) {
        MutableState expanded = this.$isSliderExpandedState.expanded;
        LayerScope layerScope = (LayerScope) obj;
        // When active, scale is 1 if expanded and 0.8 otherwise. When inactive, both axes take the
        // sliderAlpha state's current number. Example: active and collapsed gives 0.8 on both
        // axes.
        layerScope.setScaleX(!this.$isSliderActive ? ((Number) this.$sliderAlphaState.getValue()).floatValue() : ((Boolean) expanded.getValue()).booleanValue() ? 1.0f : 0.8f);
        layerScope.setScaleY(this.$isSliderActive ? ((Boolean) expanded.getValue()).booleanValue() ? 1.0f : 0.8f : ((Number) this.$sliderAlphaState.getValue()).floatValue());
        // When active, alpha is all or nothing: 1 if expanded, 0 if collapsed. When inactive, it
        // follows the thumb-inner-alpha animation.
        layerScope.setAlpha(this.$isSliderActive ? ((Boolean) expanded.getValue()).booleanValue() ? 1.0f : 0.0f : ((Number) this.$thumbInnerAlphaState.getValue()).floatValue());
        // The label icon state must hold an IconValue; its value field is passed through
        // unchanged.
        layerScope.setIconValue(((IconValue) this.$labelIconState.getValue()).value);
        return UnitValue.INSTANCE;
    }
}
