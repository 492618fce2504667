package unnamed;

/** The application component, as the components below it hold it. */
public interface HddiComponent {
}
