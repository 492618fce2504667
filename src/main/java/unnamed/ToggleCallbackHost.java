/*
 * Component host that nests a callback for boolean value changes.
 */
package unnamed;

public interface ToggleCallbackHost extends ComponentHost {

    public interface Callback2 {
        void onValueChanged(boolean z);
    }
}
