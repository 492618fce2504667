/*
 * Consumer whose behaviour is picked by the kind byte. Kind 0 releases a surface and then a
 * surface texture when a surface request result arrives, ignoring the result itself. Every other
 * kind treats first as SidecarCompat and second as an activity. On a configuration change it calls
 * the stored callback e with the activity and sidecarCompat.c(activity), or does nothing when no
 * callback is set.
 */
package unnamed;

import android.app.Activity;
import android.content.res.Configuration;
import android.graphics.SurfaceTexture;
import android.view.Surface;

import androidx.window.layout.adapter.sidecar.SidecarCompat;

public final class ReleaseOrConfigConsumer implements ValueConsumer {

    public final byte kind;
    public final Object first;
    public final Object second;

    public ReleaseOrConfigConsumer(Object first, Object second, byte kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    public final void accept(Object o) {
        switch (this.kind) {
            case 0: {
                Surface surface = (Surface) this.first;
                SurfaceTexture surfaceTexture = (SurfaceTexture) this.second;
                SurfaceRequest.SurfaceResultBase result = (SurfaceRequest.SurfaceResultBase) o;
                surface.release();
                surfaceTexture.release();
            }
            break;
            default: {
                SidecarCompat sidecarCompat = (SidecarCompat) this.first;
                Activity activity = (Activity) this.second;
                Configuration configuration = (Configuration) o;
                SidecarCompat.b callback = sidecarCompat.e;
                if (callback != null) {
                    callback.a(activity, sidecarCompat.c(activity));
                }
            }
            break;
        }
    }

}
