/*
 * Takes a list that must hold exactly one capture config and starts a capture future from the
 * first int argument. It then chains three asynchronous transforms onto that future, all on a
 * direct executor, and returns the chain wrapped in a combined future.
 */
package unnamed;

import androidx.camera.core.impl.CameraControlInternal;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Camera control that submits a single capture config through a chain of future transforms. */
public final class CaptureBatchControl extends androidx.camera.core.impl.k {
  public final CallbackDispatcher batchProvider;

  public CaptureBatchControl(CameraControlInternal cameraControlInternal, CallbackDispatcher callbackDispatcher) {
    super(cameraControlInternal);
    this.batchProvider = callbackDispatcher;
  }

  @Override
  public final ListenableFuture k(ArrayList arrayList, int i, int i2) {
    // Any list that does not hold exactly one config is rejected before a future is started, and
    // this includes an empty list.
    ValidationHelpers.checkArgument(arrayList.size() == 1, "Only support one capture config.");
    ListenableFuture captureFuture = DelegateAdapter2.startCaptureFuture(i);
    // The transforms run innermost first: the start future feeds ReturnFutureFunction, and that
    // result feeds CaptureSubmitFunction, which is given this control and the config list. Its
    // result then feeds CallbackAdapter, which also holds the start future.
    List singletonList = Collections.singletonList(
        FutureTransforms.transformAsync(
            FutureTransforms.transformAsync(
                FutureTransforms.transformAsync(
                    FutureChains.from(captureFuture),
                    new ReturnFutureFunction(captureFuture),
                    DirectExecutor2.getInstance()),
                new CaptureSubmitFunction(this, arrayList, (byte) 5),
                DirectExecutor2.getInstance()),
            new CallbackAdapter(captureFuture, (byte) 8),
            DirectExecutor2.getInstance()));
    return new CombinedListenableFuture<>(new ArrayList(singletonList), true, DirectExecutor2.getInstance());
  }
}
