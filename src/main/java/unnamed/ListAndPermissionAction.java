/*
 * Callback for IconDownloadOptionsFragment, with the kind choosing the role. Kind 0 submits a
 * received list to the adapter and ignores null. Every other kind records the chosen download
 * option and then shows the download dialog. Below Android Q it first asks for
 * WRITE_EXTERNAL_STORAGE if that permission is not granted.
 */
package unnamed;

import android.content.pm.PackageManager;
import android.os.Build;

import java.util.List;
import kotlin.Unit;

public final class ListAndPermissionAction implements kotlin.jvm.functions.Function1 {
    public final byte kind;

    public final IconDownloadOptionsFragment host;
    public ListAndPermissionAction(IconDownloadOptionsFragment iconDownloadOptionsFragment, byte b) {
        this.kind = b;
        this.host = iconDownloadOptionsFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                List list = (List) obj;
                if (list != null) {
                    this.host.adapter.submitList(list);
                }
                return Unit.INSTANCE;
            default:
                IconDownloadOptionView iconDownloadOptionView = (IconDownloadOptionView) obj;
                iconDownloadOptionView.getClass();
                // The choice is stored on the view model before any permission check, so it is set
                // on every path, including the path that only requests the permission.
                this.host.getViewModel().h = iconDownloadOptionView;
                // Only API levels below 29 check the storage permission; from Q onward the dialog
                // opens directly.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                    if (ContextColors.a(this.host.requireContext(), "android.permission.WRITE_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED) {
                        s6<String> activityResultLauncher = this.host.requestPermissionLauncher;
                        if (activityResultLauncher != null) {
                            // The permission name goes to requestPermissionLauncher, and no dialog
                            // is shown on this path.
                            activityResultLauncher.a("android.permission.WRITE_EXTERNAL_STORAGE");
                        } else {
                            // A launcher that was never assigned fails here instead of silently
                            // skipping the request.
                            ObjectUtilsKt.throwUninitialized("requestPermissionLauncher");
                            throw null;
                        }
                    } else {
                        this.host.showDownloadDialog();
                    }
                } else {
                    this.host.showDownloadDialog();
                }
                return Unit.INSTANCE;
        }
    }
}
