/*
 * Two-argument callback that turns form input changes into FormPageViewModel actions on the owning
 * fragment. Type 0 handles text input, and any other type handles float values.
 */
package unnamed;

public final class TextChangeListener implements kotlin.jvm.functions.Function2 {
    public final byte type;
    public final FormPageFragment owner;

    public TextChangeListener(final FormPageFragment formPageFragment, final byte byte1) {
        type = byte1;
        owner = formPageFragment;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        switch (type) {
            case 0: {
                final String s = (String)o;
                final String s2 = (String)o2;
                s.getClass();
                s2.getClass();
                final FormPageFragment owner = this.owner;
                // Sends both strings plus the length of the second, so "abc" reports 3.
                owner.getViewModel().onAction(new FormPageViewModel.FormPageEvent.OnTextInputChanged(s, s2, s2.length()));
                return UnitValue.INSTANCE;
            }
            default: {
                final String s3 = (String)o;
                final float floatValue = (float)o2;
                s3.getClass();
                // The float is sent as text through String.valueOf, so 2f becomes "2.0".
                owner.getViewModel().onAction(new FormPageViewModel.FormPageEvent.OnValueChanged(s3, String.valueOf(floatValue)));
                return UnitValue.INSTANCE;
            }
        }
    }
}
