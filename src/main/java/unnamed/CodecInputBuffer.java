/*
 * Wraps one MediaCodec input slot so a caller can fill its ByteBuffer, optionally mark end of
 * stream, and queue it once. The constructor fetches the slot's buffer and pairs a completer with
 * a future. queue() completes that future with null on success, or with the codec's
 * IllegalStateException on failure, and getFuture() exposes it. The submitted flag fixes the order
 * of calls: signalEndOfStream() is accepted only before queue().
 */
package unnamed;

import android.media.MediaCodec;

import com.google.common.util.concurrent.ListenableFuture;

import java.nio.ByteBuffer;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

public class CodecInputBuffer implements InputBufferHandle {
    public final ResultFutures.Completer<Void> completer;
    public final ResultFutures.FutureHolder<Void> completerFuture;
    public final MediaCodec codec;
    public final ByteBuffer buffer;
    public final AtomicBoolean submitted;
    public final int index;
    public long presentationTimeUs;
    public boolean endOfStream;

    // Constructor
    public CodecInputBuffer(MediaCodec codec, int inputBufferId) throws MediaCodec.CodecException {
        this.submitted = new AtomicBoolean(false);
        this.presentationTimeUs = 0L;
        this.endOfStream = false;
        // getClass() acts as a null check here, so a null codec throws before any field depends on
        // it.
        codec.getClass();
        this.codec = codec;
        ArgumentChecks.checkIndex(inputBufferId);
        this.index = inputBufferId;
        this.buffer = codec.getInputBuffer(inputBufferId);
        AtomicReference<ResultFutures.Completer<Void>> completerRef = new AtomicReference<>();
        ResultFutures.Completer<Void> completer = new ResultFutures.Completer<>();
        ResultFutures.FutureHolder<Void> future = new ResultFutures.FutureHolder<>(completer);
        completer.future = future;
        completer.tag = TerminationResolver.class;
        try {
            // The completer is published through completerRef and read back below; if this block
            // throws, the exception is set on the future instead.
            completerRef.set(completer);
            completer.tag = "Terminate InputBuffer";
        } catch (Exception ex) {
            future.setException(ex);
        }
        this.completerFuture = future;
        ResultFutures.Completer<Void> completer1 = completerRef.get();
        completer1.getClass();
        this.completer = completer1;
    }

    @Override
    public final boolean queue() {
        ResultFutures.Completer<Void> completer = this.completer;
        ByteBuffer buf = this.buffer;
        // getAndSet makes queueing single-shot: a second call, or one racing the first, sees true
        // and returns false without touching the codec.
        if (this.submitted.getAndSet(true)) {
            return false;
        }
        try {
            // Flag 4 is MediaCodec.BUFFER_FLAG_END_OF_STREAM, and it is sent only when
            // signalEndOfStream() ran first.
            codec.queueInputBuffer(this.index, buf.position(), buf.limit(), this.presentationTimeUs, this.endOfStream ? 4 : 0);
            completer.set(null);
            return true;
        } catch (IllegalStateException exception) {
            // submitted stays true after a failure, so the buffer cannot be queued again;
            // listeners see the failure through the future.
            completer.setException(exception);
            return false;
        }
    }

    @Override
    public final void signalEndOfStream() {
        if (!this.submitted.get()) {
            this.endOfStream = true;
            return;
        }
        ContinuationErrors.fail("The buffer is submitted or canceled.");
    }

    @Override
    public final ListenableFuture<Void> getFuture() {
        return FutureWrappers.wrap(this.completerFuture);
    }
}
