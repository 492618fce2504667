/*
 * Wraps one MediaCodec output buffer, identified by its index and BufferInfo, as a sized source
 * that reports presentation time, byte size and key-frame status. The constructor builds a
 * completer and its SafeFuture. close hands the buffer back to the codec and settles that future,
 * with null on success or with the IllegalStateException the codec throws.
 */
package unnamed;

import android.media.MediaCodec;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

public final class CodecOutputBuffer implements SizedSource {
	public final AtomicBoolean closed;
	public final CallbackToFutureAdapter.Completer<Void> closeFuture;
	public final MediaCodec codec;
	public final int index;
	public final MediaCodec.BufferInfo info;
	public final CallbackToFutureAdapter.SafeFuture outputFuture;

	public CodecOutputBuffer(MediaCodec mediaCodec, int i, MediaCodec.BufferInfo bufferInfo) throws MediaCodec.CodecException {
		AtomicBoolean atomicBoolean = new AtomicBoolean(false);
		this.closed = atomicBoolean;
		mediaCodec.getClass();
		this.codec = mediaCodec;
		this.index = i;
		mediaCodec.getOutputBuffer(i);
		this.info = bufferInfo;
		AtomicReference atomicReference = new AtomicReference();
		CallbackToFutureAdapter.Completer completer = new CallbackToFutureAdapter.Completer();
		CallbackToFutureAdapter.SafeFuture safeFuture = new CallbackToFutureAdapter.SafeFuture(completer);
		completer.future = safeFuture;
		completer.tag = HelperFunctions.class;
		try {
			atomicReference.set(completer);
			completer.tag = "Data closed";
		} catch (Exception e) {
			safeFuture.setException(e);
		}
		this.outputFuture = safeFuture;
		CallbackToFutureAdapter.Completer completer2 = (CallbackToFutureAdapter.Completer) atomicReference.get();
		completer2.getClass();
		this.closeFuture = completer2;
	}

	@Override
	public final long getPosition() {
		return this.info.presentationTimeUs;
	}

	@Override // java.lang.AutoCloseable
	public final void close() {
		CallbackToFutureAdapter.Completer<Void> completer = this.closeFuture;
		// getAndSet lets only the first close release the index and settle the future; later calls
		// return at once.
		if (this.closed.getAndSet(true)) {
			return;
		}
		try {
			// Passing false returns the buffer to the codec without rendering it to a surface.
			this.codec.releaseOutputBuffer(this.index, false);
		} catch (IllegalStateException e) {
			completer.setException(e);
			return;
		}
		completer.set(null);
	}

	@Override
	public final boolean isKeyFrame() {
		// Bit 1 is MediaCodec.BUFFER_FLAG_KEY_FRAME, so flags 5 gives true and flags 4 gives
		// false.
		return (this.info.flags & 1) != 0;
	}

	@Override
	public final long size() {
		return this.info.size;
	}
}
