/*
 * Choreographer frame callback whose job is fixed by the constructor used: kind 0 runs a
 * DispatchRunnable, and kind 1 schedules a delayed ContextRunnable on the main looper when the
 * frame arrives.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.view.Choreographer;

import androidx.profileinstaller.ProfileInstallerInitializer;

import java.util.Random;

public final class FrameDispatcher implements Choreographer.FrameCallback {
    public final byte kind;
    public final Object payload;

    public FrameDispatcher(DispatchRunnable runnable) {
        this.kind = 0;
        this.payload = runnable;
    }

    public FrameDispatcher(ProfileInstallerInitializer profileInstallerInitializer, Context context) {
        this.kind = 1;
        this.payload = context;
    }

    @Override
    public final void doFrame(long j) {
        byte b = this.kind;
        Object obj = this.payload;
        switch (b) {
            case 0:
                ((DispatchRunnable) obj).run();
                return;
            default:
                final Context context = (Context) obj;
                // From API 28 (P) the handler comes from ProfileInstallerInitializer.a.a; older
                // releases get a plain main-looper Handler.
                Handler handler = Build.VERSION.SDK_INT >= Build.VERSION_CODES.P ? ProfileInstallerInitializer.a.a(Looper.getMainLooper()) : new Handler(Looper.getMainLooper());
                int jitter = new Random().nextInt(Math.max(1000, 1));
                // The delay is 5000 ms plus a random 0 to 999 ms, since Math.max(1000, 1) is 1000;
                // a draw of 312 posts at 5312 ms.
                handler.postDelayed(new ContextRunnable(context, (byte) 1), jitter + 5000);
                return;
        }
    }
}
