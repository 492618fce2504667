/*
 * Click handler for a FilePickerSheet whose constructor byte picks the action. A byte of 0 sends
 * ButtonClicked to the sheet's view model. Any other byte turns the path in the view model's
 * current state into a PickedFile, passes it to the sheet's callback and closes the sheet.
 */
package unnamed;

import android.view.View;

import java.io.File;
import java.util.Objects;

public final class ActionClickListener3 implements View.OnClickListener {
    public final byte byte1;
    public final FilePickerSheet obj1;

    public ActionClickListener3(FilePickerSheet sheet, byte value) {
        this.byte1 = value;
        this.obj1 = sheet;
    }

    @Override
    public final void onClick(View view) {
        byte b = this.byte1;
        FilePickerSheet sheet = this.obj1;
        switch (b) {
            case 0:
                sheet.getViewModel().onAction(FilePickerContract.Action.ButtonClicked.INSTANCE);
                return;
            default:
                b2c mutableState = sheet.getViewModel().state;
                PickedFile pickedFile = null;
                String str = ((FilePickerContract.State) mutableState.getValue()).path;
                // Nothing happens, and the sheet stays open, if the state has no path or nothing
                // exists at that path.
                if (str != null) {
                    File file = new File(str);
                    if (file.exists()) {
                        // The path fills both leading fields and the size is read from disk at
                        // click time, while mime type and extra come from the state.
                        pickedFile = new PickedFile(
                                str,
                                str,
                                Objects.requireNonNull(file.getName()),
                                ((FilePickerContract.State) mutableState.getValue()).mimeType,
                                file.length(),
                                ((FilePickerContract.State) mutableState.getValue()).extra);
                    }
                }
                if (pickedFile == null) {
                    return;
                }
                PickedFileCallback callback = sheet.callback;
                // A null callback skips delivery, but the sheet is still closed.
                if (callback != null) {
                    callback.invoke(pickedFile);
                }
                sheet.close();
                return;
        }
    }
}
