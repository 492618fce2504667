package unnamed;

/**
 * Single-method callback that is handed a ProjectsFragment as its owner.
 */
public interface ResultListener3 {
    void onComplete(ProjectsFragment owner);
}
