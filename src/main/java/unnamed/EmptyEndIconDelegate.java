/*
 * An end-icon delegate that adds nothing to EndIconDelegateBase beyond handing its layout to the
 * base constructor.
 */
package unnamed;

public final class EmptyEndIconDelegate extends EndIconDelegateBase {
    public EmptyEndIconDelegate(com.google.android.material.textfield.a endLayout) {
        super(endLayout);
    }
}
