/*
 * Runnable that holds four untyped values and casts them by kind to do one of three jobs. It can
 * forward a camera capture-progress callback, run a block and hand its result to a waiting thread
 * through a CountDownLatch, or pass a metadata update to UserMetadata.c. Callers must supply the
 * types the chosen kind expects, or run throws ClassCastException.
 */
package unnamed;

import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.CaptureResult;

import com.google.firebase.crashlytics.internal.metadata.UserMetadata;

import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import kotlin.jvm.functions.Function0;

public final class DispatchRunnable10 implements Runnable {
   /**
    * 0 selects camera forwarding, 1 the latch hand-off, and any other value the UserMetadata call.
    */
   public final byte kind;
   public final Object first;
   public final Object second;
   public final Object third;
   public final Object fourth;

   public DispatchRunnable10(Object first, Object second, Object third, Object fourth, byte kind) {
      this.kind = kind;
      this.first = first;
      this.second = second;
      this.third = third;
      this.fourth = fourth;
   }

   @Override
   public final void run() {
      byte kind = this.kind;
      Object fourth = this.fourth;
      Object third = this.third;
      Object second = this.second;
      Object first = this.first;
      switch (kind) {
         case 0: {
            CameraXProvider.Listener listener = (CameraXProvider.Listener)first;
            CameraCaptureSession session = (CameraCaptureSession)second;
            CaptureRequest request = (CaptureRequest)third;
            CaptureResult result = (CaptureResult)fourth;
            listener.callback.onCaptureProgressed(session, request, result);
            return;
         }
         case 1: {
            ValueHolder6 holder = (ValueHolder6)first;
            Function0 block = (Function0)second;
            ViewStateHandler handler = (ViewStateHandler)third;
            CountDownLatch latch = (CountDownLatch)fourth;

            // On success the block's result goes into holder.element. On failure the error is
            // logged and element keeps its previous value.
            try {
               holder.element = block.invoke();
            } catch (Throwable error) {
               try {
                  handler.sessionHost.logger.error("Session Replay main-thread hop failed: " + error);
               } catch (Throwable logError) {
                  latch.countDown();
                  throw logError;
               }
            }
            latch.countDown();
            return;
         }
         default:
            // Reached for every kind other than 0 and 1.
            UserMetadata.c((UserMetadata)first, (String)second, (Map)third, (List)fourth);
            return;
      }
   }
}
