/*
 * Callback bound to a ModelScreen and chosen by opcode. Opcode 0 sends a remove-image event for
 * the given input usage, then disables the binding's button. Any other opcode stores the argument
 * as the screen's enabled flag and recomputes the button state. Both paths return Unit.INSTANCE.
 */
package unnamed;

import com.google.android.material.button.MaterialButton;
import kotlin.Unit;

public final class ButtonStateAction implements g55 {
    public final byte opcode;
    public final ModelScreen presenter;

    public ButtonStateAction(ModelScreen presenter, byte opcode) {
        this.opcode = opcode;
        this.presenter = presenter;
    }

    @Override
    public final Object invoke(Object obj) {
        byte b = this.opcode;
        ModelScreen modelScreen = this.presenter;
        switch (b) {
            case 0:
                InputUsage inputUsage = (InputUsage) obj;
                // A null input usage throws NullPointerException here, before any event is sent.
                inputUsage.getClass();
                modelScreen.getViewModel().onEvent(new ImageUploadContract.UploadEvent.RemoveImage(inputUsage));
                DownloadBinding downloadBinding = modelScreen.binding;
                downloadBinding.getClass();
                ((MaterialButton) downloadBinding.button).setEnabled(false);
                break;
            default:
                // Stored before updateButtonState is called, so the recomputation sees the new
                // value.
                modelScreen.enabled = (Boolean) obj;
                modelScreen.updateButtonState();
                break;
        }
        return Unit.INSTANCE;
    }
}
