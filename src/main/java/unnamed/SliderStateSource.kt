/*
 * Contract exposing an AnimatedProgress state, a Float progress provider, a Float serializer and a
 * timeline.
 */
package unnamed

public interface SliderStateSource {
    public abstract val state: AnimatedProgress
    public abstract val progressFlow: ValueProvider6<Float>
    public abstract val valueFlow: Serializer<Float>
    public abstract val timeline: Timeline
}
