/*
 * Single-method factory that builds a BaseEffectEnforcer from a LottieContext, an AnimationContext
 * and a BaseLayer.
 */
package unnamed;

public interface ProcessorFactory {
    BaseEffectEnforcer createEffect(LottieContext lottieContext, AnimationContext animationContext, BaseLayer baseLayer);
}
