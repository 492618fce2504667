/*
 * Three hooks: notice when a support action mode starts or finishes, and supply a mode for a given
 * callback.
 */
package unnamed;

public interface ActionModeListener {
    void onSupportActionModeFinished(ActionMode2 mode);

    void onSupportActionModeStarted(ActionMode2 mode);

    ActionMode2 onWindowStartingSupportActionMode(ActionMode2.ActionModeCallback callback);
}
