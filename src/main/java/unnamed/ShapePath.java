/*
 * Describes one path shape by name, index, shape source and closed flag. createEffect builds a
 * StateInput that takes this object together with the context and layer, and toString prints the
 * name and index.
 */
package unnamed;

public final class ShapePath implements ProcessorFactory {
    public final String name;
    public final int index;
    public final ListIteratorProvider shape;
    public final boolean closed;

    public ShapePath(String name, int index, ListIteratorProvider shape, boolean closed) {
        this.name = name;
        this.index = index;
        this.shape = shape;
        this.closed = closed;
    }

    @Override
    public final StateBase createEffect(LottieContext lottieContext, AnimationContext animationContext, BaseLayer baseLayer) {
        return new StateInput(lottieContext, baseLayer, this);
    }

    @Override
    public final String toString() {
        // With name "Path 1" and index 2, this yields ShapePath{name=Path 1, index=2}.
        StringBuilder sb = new StringBuilder("ShapePath{name=");
        sb.append(this.name);
        sb.append(", index=");

        return ConnectionMessageFormatter.appendIntAndChar(sb, this.index, '}');
    }
}
