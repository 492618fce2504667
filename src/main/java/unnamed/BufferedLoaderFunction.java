/*
 * Called with a start time in nanoseconds, it builds an animated value from the source's target
 * and current reading. It starts that value through CoroutineContextUtils.launch together with the
 * threshold, source, scheduler and mapper, then publishes it to the shared holder.
 */
package unnamed;

import androidx.compose.animation.core.AnimationVector;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class BufferedLoaderFunction implements Function1 {
    public final ObjectRef holder;
    public final Object key;
    public final Source source;
    public final AnimationVector velocity;
    public final Scheduler scheduler;
    public final float threshold;
    public final Function1 mapper;

    public BufferedLoaderFunction(ObjectRef holder, Object key, Source source, AnimationVector velocity, Scheduler scheduler, float threshold, Function1 mapper) {
        this.holder = holder;
        this.key = key;
        this.source = source;
        this.velocity = velocity;
        this.scheduler = scheduler;
        this.threshold = threshold;
        this.mapper = mapper;
    }

    @Override
    public final Object invoke(Object startNs) {
        long startTimestampNs = (Long) startNs;
        Source source = this.source;
        Target target = source.target();
        Object initialValue = source.read();
        DispatchingLambda dispatcher = new DispatchingLambda(this.scheduler, (byte) 13);
        // The start timestamp fills two constructor positions. The dispatcher wraps the same
        // scheduler that is later passed to launch.
        AnimatedValue animatedValue = new AnimatedValue<>(this.key, target, this.velocity, startTimestampNs, initialValue, startTimestampNs, dispatcher);
        CoroutineContextUtils.launch(animatedValue, startTimestampNs, this.threshold, this.source, this.scheduler, this.mapper);
        // The holder receives the new value only after launch returns.
        this.holder.element = animatedValue;
        return Unit.INSTANCE;
    }
}
