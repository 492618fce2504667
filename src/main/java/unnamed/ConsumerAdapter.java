/*
 * A single consumer whose type byte, fixed at construction, routes each accepted value to one of
 * six handlers bound to the stored target. The handlers cover typeface delivery, recording an
 * image reader's pending request, a fragment configuration change, low-memory dispatch, routing
 * captured images, and pushing rotation updates to the receivers in a map. Any throwable raised in
 * a branch is rethrown unchanged.
 */
package unnamed;

import android.content.res.Configuration;
import android.graphics.Typeface;

import androidx.fragment.app.FragmentManager;

import java.util.Map;
import java.util.Set;

public final class ConsumerAdapter implements ValueConsumer {

	public final byte type;
	public final Object target;

	@Override
	public void accept(Object obj) {
		try {
			switch (this.type) {
				case 0:
					TypefaceCallback.onLoaded((TypefaceCallback) this.target, (Typeface) obj);
					return;
				case 1:
					PageListener pageListener = (PageListener) this.target;
					RequestTag request = (RequestTag) obj;
					pageListener.onRequest(request);
					MetadataAwareImageReader metadataAwareImageReader = pageListener.imageReader;
					// Only one request may be pending: if one is already set, the argument check
					// fails before the field is overwritten.
					ValidationHelpers.requireArgumentMessage(metadataAwareImageReader.pendingTag == null, "Pending request should be null");
					metadataAwareImageReader.pendingTag = request;
					return;
				case 2:
					androidx.fragment.app.e.r((androidx.fragment.app.e) this.target, (Configuration) obj);
					return;
				case 3:
					FragmentManager fragmentManager = (FragmentManager) this.target;
					Integer num = (Integer) obj;
					// Nothing happens unless the parent is added and the value is exactly 80; any
					// other combination returns quietly.
					if (fragmentManager.isParentAdded() && num.intValue() == 80) {
						fragmentManager.dispatchLowMemory(false);
						return;
					}
					return;
				case 4:
					ImageDispatcher dispatcher = (ImageDispatcher) this.target;
					ImageDispatcher.PendingImage pendingImage = (ImageDispatcher.PendingImage) obj;
					// Images from a closed session are closed here to release them. Images from an
					// open session are handed to the dispatcher's executor as a task.
					if (pendingImage.getRequest().session.closed) {
						pendingImage.getImage().close();
						return;
					} else {
						dispatcher.executor.execute(new TaskRunnable2(dispatcher, pendingImage, (byte) 14));
						return;
					}
				default:
					Map map = (Map) this.target;
					DisplayRotation.Snapshot snapshot = (DisplayRotation.Snapshot) obj;
					for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
						// Relative degrees are display minus sensor, negated for front-facing
						// targets, before normalizing. For example, display 90 with sensor 270
						// gives -180 for a back camera and 180 for a front one.
						int degrees = snapshot.getDegrees() - ((CameraTarget) entry.getKey()).getSensorDegrees();
						if (((CameraTarget) entry.getKey()).isFrontFacing()) {
							degrees = -degrees;
						}
						int normalized = Rotations.normalize(degrees);
						RotationReceiver value = (RotationReceiver) entry.getValue();
						value.getClass();
						// Each receiver's update is run through MainThread.run rather than
						// directly on the calling thread.
						MainThread.run(new RotationUpdate(value, normalized, -1));
					}
					return;
			}
		} catch (Throwable th) {
			// The generic cast in sneakyThrow lets checked exceptions leave accept as they are,
			// without being wrapped or declared.
			throw sneakyThrow(th);
		}
	}

	// Rethrows any throwable without declaring it.
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}

	public ConsumerAdapter(Object obj, byte type) {
		this.type = type;
		this.target = obj;
	}
}
