/*
 * Handles taps on the camera screen's two controls, with one instance per control picked by an
 * action byte. Action 0 reports TakePhoto to the view model, launches a coroutine in the
 * activity's lifecycle scope, then saves a capture to a JPEG in a "camera" folder under the cache
 * directory and reports it to a callback on the main executor. Any other action flips the lens
 * facing, rebinds the use cases for the new lens, and resets zoom to 1.0 on both the camera and
 * the view model. Each camera step is skipped while the activity's capture, provider or camera
 * object is still null.
 */
package unnamed;

import android.view.View;

import com.daltarel.freepik.features.camera.presentation.ui.CameraActivity;
import com.daltarel.freepik.features.camera.presentation.ui.CameraViewModel;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.LinkedHashSet;
import java.util.Locale;

public final class CameraControlsClickListener implements View.OnClickListener {

    /**
     * Chooses the branch in onClick: 0 takes a photo, and every other value switches the lens.
     */
    public final byte action;
    public final CameraActivity activity;

    public CameraControlsClickListener(CameraActivity cameraActivity, byte b) {
        this.action = b;
        this.activity = cameraActivity;
    }

    @Override
    public final void onClick(View view) {
        CameraActivity cameraActivity = this.activity;
        switch (this.action) {
            case 0:
                String[] permissions = CameraActivity.requiredPermissions;
                cameraActivity.getViewModel().handleAction(CameraViewModel.Action.TakePhoto.INSTANCE);
                CoroutineLauncher.launch(LifecycleExtensions.getLifecycleScope(cameraActivity), null, null, new CameraClickCoroutine(cameraActivity, null), 3);
                PhotoCapture photoCapture = cameraActivity.photoCapture;
                // The view model action and the coroutine above still run when the capture object
                // is null; only the file write is skipped.
                if (photoCapture != null) {
                    Locale locale = Locale.US;
                    String timestamp = new SimpleDateFormat("", locale)
                            .format(Long.valueOf(System.currentTimeMillis()));
                    File cacheDir = cameraActivity.getCacheDir();
                    File dir = new File(cacheDir, "camera");
                    // Creates the folder on first use; the result of mkdirs is ignored, so a
                    // failure shows up only when the capture tries to write the file.
                    dir.mkdirs();
                    String fileName = "temp_photo_" + timestamp + ".jpg";
                    File photoFile = new File(dir, fileName);
                    // The same File goes to the output options and to the saved callback, so the
                    // callback knows which file was written.
                    photoCapture.takePicture(new PhotoCapture.OutputOptions(photoFile), ExecutorHelper.mainExecutor(cameraActivity), new PhotoSavedCallback(cameraActivity, photoFile));
                }
                break;
            default:
                String[] permissions2 = CameraActivity.requiredPermissions;
                // Toggles the lens facing: 0 becomes 1, and any other value becomes 0, so 1 -> 0
                // and 0 -> 1.
                int i = cameraActivity.lensFacing;
                int i2 = 0;
                if (i == 0) {
                    i2 = 1;
                }
                cameraActivity.lensFacing = i2;
                CameraBinder cameraBinder = cameraActivity.cameraProvider;
                if (cameraBinder != null) {
                    // The selector is built from a set holding a single lens-facing filter for the
                    // new value.
                    LinkedHashSet linkedHashSet = new LinkedHashSet();
                    int i3 = cameraActivity.lensFacing;
                    // Rejects -1 as the lens facing; the toggle above only ever stores 0 or 1, so
                    // this check passes here.
                    ValidationHelpers.requireArgumentMessage(i3 != -1, "The specified lens facing is invalid.");
                    linkedHashSet.add(new LensFacingFilter(i3));
                    cameraActivity.configureUseCases(cameraBinder, new LensSelector(linkedHashSet));
                }
                ib7 camera = cameraActivity.camera;
                if (camera != null) {
                    // Zoom goes back to 1.0 after a switch. It is set on the camera first and then
                    // sent to the view model, so the screen shows the same ratio the camera uses.
                    cameraActivity.zoomRatio = 1.0f;
                    camera.c.zoom.c.d(1.0f);
                    CameraViewModel viewModel = cameraActivity.getViewModel();
                    float f = cameraActivity.zoomRatio;
                    viewModel.handleAction(new CameraViewModel.Action.SetZoom(f));
                }
                break;
        }
    }
}
