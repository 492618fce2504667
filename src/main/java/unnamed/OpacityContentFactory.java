/*
 * Holds an opacity keyframe source and, for each layer, creates an OpacityEffectContent that
 * receives this factory along with the context and layer.
 */
package unnamed;

public final class OpacityContentFactory implements ProcessorFactory {
    public final KeyframeProvider<Float, Float> opacity;

    public OpacityContentFactory(String name, KeyframesProvider opacity) {
        this.opacity = opacity;
    }

    @Override 
    public final StateBase createEffect(LottieContext context, AnimationContext animationContext, pm0 layer) {
        return new OpacityEffectContent(context, layer, this);
    }
}
