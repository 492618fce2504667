package unnamed;

/** A component that outlives its activity's configuration changes and builds the activity's component. */
public abstract class ComponentBase {
    /** This component's lifecycle. */
    public abstract ComponentInstance getInstance();

    /** A builder of the activity component. */
    public abstract ComponentBuilder4 createComponent();
}
