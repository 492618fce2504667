package unnamed;

/** The lifecycle of an activity-retained component. */
public interface ComponentInstance {
}
