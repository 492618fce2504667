/*
 * Holds a component and a provider wrapped by ScopedProvider.of around a factory that builds a new
 * ComponentImpl on each get. getInstance reads through that provider, and createComponent builds a
 * ComponentBuilder4 from the component and this holder.
 */
package unnamed;

public final class ComponentHolder extends ComponentBase {

    /**
     * Always refers to this same object and is passed to each builder as the parent.
     */
    public final ComponentHolder self = this;
    public final HddiComponent component;
    public final Provider2<ComponentInstance> provider;

    public ComponentHolder(HddiComponent hddiComponent) {
        this.component = hddiComponent;
        this.provider = ScopedProvider.of(new ComponentImplProvider<>());
    }

    @Override
    public ComponentInstance getInstance() {
        return (ComponentInstance) this.provider.get();
    }

    @Override
    public ComponentBuilder4 createComponent() {
        Object defaultInstance = ComponentBuilder4.DEFAULT_INSTANCE;
        // The third argument is the fixed kind value 3 for this builder.
        return new ComponentBuilder4(this.component, this.self, (byte) 3);
    }

    public static final class ComponentImplProvider<T> implements Provider2<T> {
        @Override
        public T get() {
            return (T) new ComponentImpl();
        }
    }
}
