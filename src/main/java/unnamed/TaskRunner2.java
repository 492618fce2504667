/*
 * Runs one of thirty deferred two-argument actions chosen by kind, with first and second as the
 * arguments, so a single Runnable class can carry many callbacks to an executor. Most cases cast
 * both objects and forward them to one method. A few carry more logic: notifying network request
 * callbacks, tracing a user callback, persisting a push request before sending it, and notifying
 * listeners under a lock. The objects must match the casts for the chosen kind, or run throws
 * ClassCastException.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.SurfaceTexture;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.media.metrics.NetworkEvent;
import android.os.Bundle;
import android.os.Trace;
import android.util.Pair;
import android.view.Surface;

import androidx.credentials.CredentialManagerCallback;
import androidx.credentials.exceptions.GetCredentialException;
import androidx.credentials.playservices.controllers.ResponseUtils;
import androidx.fragment.app.Fragment;
import androidx.media3.common.Format;
import androidx.media3.common.video.Frame;
import androidx.media3.common.video.SurfaceHolderFrameWriter;
import androidx.media3.effect.MultipleInputVideoGraph;
import androidx.media3.effect.SimpleGlFrameProcessor;
import androidx.media3.exoplayer.analytics.MediaMetricsListener;
import androidx.media3.exoplayer.drm.OfflineLicenseHelper;
import androidx.media3.exoplayer.video.spherical.SphericalGLSurfaceView;
import androidx.media3.transformer.PacketConsumerToFrameProcessorAdapter;
import androidx.media3.transformer.SurfaceAssetLoader;
import androidx.media3.ui.PlayerView;

import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.material.button.MaterialButton;
import com.google.firebase.messaging.FirebaseMessaging;
import com.revenuecat.purchases.ui.revenuecatui.components.video.MediaPlayerThreadOwner;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.chromium.net.impl.CallbackExceptionImpl;
import kotlin.Unit;

public final class TaskRunner2 implements Runnable {
    /**
     * Values 0 to 28 select their own case, and any other value runs the default branch.
     */
    public final byte kind;
    public final Object first;
    public final Object second;

    public TaskRunner2(final Object first, final Object second, final byte kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                final Object first = this.first;
                final Object second = this.second;
                ((ViewListener)first).onEvent((Event3)second);
                return;
            case 1:
                final Object first2 = this.first;
                final Object second2 = this.second;
                FirebaseMessaging.d((FirebaseMessaging)first2, (TaskCompletionSource)second2);
                return;
            case 2:
                final Object first3 = this.first;
                final Object second3 = this.second;
                Fragment.p((Fragment)first3, (Bundle)second3);
                return;
            case 3:
                final ArrayList list = (ArrayList)this.first;
                final com.facebook.i request = (com.facebook.i)this.second;
                // Each pair's first element is called with its second. Only after all pairs are
                // handled is each entry in the request's c list called with the request. An empty
                // pair list goes straight to that second loop.
                final Iterator<Pair<com.facebook.f.b, com.facebook.j>> iterator = ((List<Pair<com.facebook.f.b, com.facebook.j>>)list).iterator();
                while (iterator.hasNext()) {
                    final Pair<com.facebook.f.b, com.facebook.j> pair = iterator.next();
                    ((com.facebook.f.b)pair.first).a((com.facebook.j)pair.second);
                }
                final Iterator<com.facebook.i.a> iterator2 = ((ArrayList<com.facebook.i.a>)request.c).iterator();
                while (iterator2.hasNext()) {
                    iterator2.next().a(request);
                }
                return;
            case 4:
                final org.chromium.net.impl.i first4 = (org.chromium.net.impl.i)this.first;
                final org.chromium.net.impl.j.a second4 = (org.chromium.net.impl.j.a)this.second;
                // Any Throwable from the upload work, errors included, is wrapped in a
                // CallbackExceptionImpl and passed to first4.f instead of escaping this runnable.
                try {
                    second4.run();
                    return;
                }
                catch (Throwable t) {
                    first4.f(new CallbackExceptionImpl("Exception received from UploadDataProvider", t));
                    return;
                }
            case 5:
                final org.chromium.net.impl.i urlRequest = (org.chromium.net.impl.i)this.first;
                final Redirect redirect = (Redirect)this.second;
                final org.chromium.net.impl.i.b callbackWrapper = urlRequest.a_4;
                final String url = urlRequest.n;
                callbackWrapper.getClass();
                // The redirect and the request's current n value are captured now and passed to
                // the wrapper's b under the name "onRedirectReceived". The getClass() call above
                // makes a null wrapper fail before that.
                callbackWrapper.b(new RedirectTask(callbackWrapper, redirect, url, (byte)3), "onRedirectReceived");
                return;
            case 6:
                final org.chromium.net.impl.i.b first5 = (org.chromium.net.impl.i.b)this.first;
                final Response second5 = (Response)this.second;
                final org.chromium.net.impl.i request2 = first5.this$0;
                try {
                    // An exception thrown by the user's onCanceled is caught and passed to
                    // request2.i with "onCanceled", so the metrics step and the decrement below
                    // still run.
                    first5.a_4.onCanceled(request2, second5);
                }
                catch (Exception ex) {
                    request2.i("onCanceled", ex);
                }
                first5.this$0.g("maybeReportMetrics", new MetricsTask(first5, (byte)18));
                // The counter is decremented once for each run of this case, after the metrics
                // task has been scheduled.
                request2.q.e.decrementAndGet();
                return;
            case 7: {
                final String s = (String)this.first;
                final Runnable runnable = (Runnable)this.second;
                // The section name embeds the label s. For example, s = "onResponseStarted" gives
                // "Cronet JavaUrlRequest.AsyncUrlRequestCallback#executeOnUserExecutor
                // onResponseStarted running callback".
                TraceSection.beginSection("Cronet JavaUrlRequest.AsyncUrlRequestCallback#executeOnUserExecutor " + s + " running callback");
                try {
                    runnable.run();
                }
                catch (Throwable t2) {
                    // When the callback throws, the section is still ended. An exception from
                    // endSection is added as suppressed, so the callback's own exception is the
                    // one rethrown.
                    try {
                        Trace.endSection();
                    }
                    catch (Throwable t3) {
                        t2.addSuppressed(t3);
                    }
                    throw t2;
                }
                Trace.endSection();
                return;
            }
            case 8:
                final ArrayHolder arrayHolder = (ArrayHolder)this.first;
                final SheetHost sheetHost = (SheetHost)this.second;
                final HashSet<Object> hashSet = new HashSet<Object>();
                if (arrayHolder != null) {
                    hashSet.addAll(arrayHolder.items);
                }
                sheetHost.delegate.getClass();
                return;
            case 9: {
                final Map.Entry entry = (Map.Entry)this.first;
                final StreamRequest.EntryHolder holder = (StreamRequest.EntryHolder)this.second;
                final ViewListener viewListener = (ViewListener)entry.getKey();
                // getClass() makes a null holder throw before the listener is reached. The
                // listener then receives holder.value.
                holder.getClass();
                viewListener.onEvent(holder.value);
                return;
            }
            case 10:
                final Object first7 = this.first;
                final Object second6 = this.second;
                final int[] states = MaterialButton.b0;
                MaterialButton materialButton = (MaterialButton)first7;
                materialButton.setIcon((Drawable)second6);
                return;
            case 11:
                final Object first8 = this.first;
                final Object second7 = this.second;
                MediaMetricsListener.c((MediaMetricsListener)first8, (NetworkEvent)second7);
                return;
            case 12:
                final Object first9 = this.first;
                final Object second8 = this.second;
                MediaPlayerThreadOwner.a((MediaPlayerThreadOwner)first9, (Surface)second8);
                return;
            case 13:
                final Object first10 = this.first;
                final Object second9 = this.second;
                MultipleInputVideoGraph.b((MultipleInputVideoGraph)first10, (Exception)second9);
                return;
            case 14:
                final Object first11 = this.first;
                final Object second10 = this.second;
                OfflineLicenseHelper.b((OfflineLicenseHelper)first11, (LicenseRequest)second10);
                return;
            case 15:
                final Object first12 = this.first;
                final Object second11 = this.second;
                ((Dispatcher2)first12).dispatch((Payload)second11, Unit.INSTANCE);
                return;
            case 16:
                final OriginalsPlayerControls originalsPlayerControls = (OriginalsPlayerControls)this.first;
                final NoArgFunction noArgFunction = (NoArgFunction)this.second;
                // isHiding is cleared before the optional callback runs, so the callback already
                // sees the flag as false. A null callback only clears the flag.
                originalsPlayerControls.isHiding = false;
                if (noArgFunction != null) {
                    noArgFunction.invoke();
                    return;
                }
                return;
            case 17:
                final Object first13 = this.first;
                final Object second12 = this.second;
                PacketConsumerToFrameProcessorAdapter.k((PacketConsumerToFrameProcessorAdapter)first13, (Exception)second12);
                return;
            case 18:
                final Object first14 = this.first;
                final Object second13 = this.second;
                PlayerView.a((PlayerView)first14, (Bitmap)second13);
                return;
            case 19: {
                final PushRegistration pushRegistration = (PushRegistration)this.first;
                final String s2 = (String)this.second;
                // Without a snapshot nothing happens. If the token equals the stored one, only
                // dispatch runs. A different token becomes a new request that is recorded as
                // pending, written to the file when one is available, and then sent.
                final PushSnapshot snapshot = pushRegistration.snapshot();
                if (snapshot == null) {
                    return;
                }
                if (!s2.equals(pushRegistration.session.settings.getToken())) {
                    final PushRequest pushRequest = new PushRequest(s2, snapshot.getUserId(), snapshot.getDeviceId(), snapshot.channel);
                    // The pending request and the hasPending flag are set before any file work, so
                    // they stay set even if writing fails.
                    pushRegistration.pendingRequest = pushRequest;
                    pushRegistration.hasPending = true;
                    final File file = (File)pushRegistration.fileHolder.getValue();
                    if (file != null) {
                        try {
                            final File parentFile = file.getParentFile();
                            if (parentFile != null) {
                                // Parent directories are created first so the file can be opened
                                // in a directory that does not exist yet. The result of mkdirs is
                                // not checked.
                                parentFile.mkdirs();
                            }
                            final FileOutputStream stream = io.sentry.instrumentation.file.f.a.b(new FileOutputStream(file), file);
                            try {
                                final Serializer serializer = pushRegistration.client.getSerializer();
                                final OutputStreamWriter outputStreamWriter = new OutputStreamWriter(stream, Charsets.DEFAULT);
                                // The request is written by the client's serializer through a
                                // buffered writer with an 8192-character buffer. The writer is
                                // flushed before the stream is closed.
                                final BufferedWriter writer = new BufferedWriter(outputStreamWriter, 8192);
                                serializer.codec.write(pushRequest, new Options().type, writer);
                                writer.flush();
                                final Unit unit = Unit.INSTANCE;
                            }
                            catch (Throwable t4) {
                                // On a write failure the stream is closed with the error passed
                                // along, and the error is rethrown to the outer catch, which logs
                                // it.
                                AdapterItems.closeFinally(stream, t4);
                                throw t4;
                            }
                            stream.close();
                        }
                        catch (Throwable t5) {
                            // A failure while creating directories, opening, writing or closing is
                            // logged with the client's tag and does not stop the send below.
                            ContinuationErrors.logFailure("Failed to persist push unregister: ", t5, '.', pushRegistration.client.tag);
                        }
                    }
                    // send is called with false whether or not the file write succeeded.
                    pushRegistration.send(pushRequest, false);
                }
                // dispatch runs for every non-null snapshot, whether or not the token changed.
                pushRegistration.dispatch(snapshot.getUserId(), snapshot.getDeviceId(), snapshot.channel);
                return;
            }
            case 20:
                final ProcessingRequest processingRequest = (ProcessingRequest)this.first;
                final Bitmap bitmap = (Bitmap)this.second;
                Logger3.log("ProcessingRequest", "onPostviewBitmapAvailable: request ID = " + processingRequest.requestId);
                final PostviewState postview = processingRequest.postview;
                Assertions.check();
                // The bitmap goes to the processor's executor only while the postview is not
                // cancelled. A cancelled postview drops it.
                if (!postview.cancelled) {
                    final ProcessingExecutor executor = postview.processor;
                    executor.executor().execute(new CallbackRunnable(executor, bitmap));
                    return;
                }
                return;
            case 21:
                final FrameHolder tag = (FrameHolder)this.first;
                final WorkGenerationalId id = (WorkGenerationalId)this.second;
                // Listeners are called while tag.lock is held, each with the work id and false.
                // Other code that takes the same lock cannot change the list during the loop.
                synchronized (tag.lock) {
                    for (final ResultListener2 resultListener2 : (ArrayList<ResultListener2>)tag.listeners) {
                        resultListener2.onResult(id, false);
                    }
                    return;
                }
            case 22:
                ((TypefaceCallback)this.first).apply((Typeface)this.second);
                return;
            case 23:
                ResponseUtils.Companion.$r8$lambda$u7ojyQKDmKKfz1_tCnTZEKMpmR8((CredentialManagerCallback)this.first, (GetCredentialException)this.second);
                return;
            case 24:
                final Object first15 = this.first;
                final Object second14 = this.second;
                SimpleGlFrameProcessor.r((SimpleGlFrameProcessor)first15, (Frame)second14);
                return;
            case 25:
                final Object first16 = this.first;
                final Object second15 = this.second;
                SphericalGLSurfaceView.b((SphericalGLSurfaceView)first16, (SurfaceTexture)second15);
                return;
            case 26:
                final DownloadPresenter downloadPresenter = (DownloadPresenter)this.first;
                final String s3 = (String)this.second;
                final ItemListener listener = downloadPresenter.listener;
                // The listener is optional. refresh runs in either case, after any notification.
                if (listener != null) {
                    listener.onValue(s3);
                }
                downloadPresenter.refresh();
                return;
            case 27:
                final Object first17 = this.first;
                final Object second16 = this.second;
                SurfaceAssetLoader.b((SurfaceAssetLoader)first17, (Format)second16);
                return;
            case 28:
                final Object first18 = this.first;
                final Object second17 = this.second;
                SurfaceHolderFrameWriter.b((SurfaceHolderFrameWriter)first18, (IOException)second17);
                return;
            default:
                final Consumer4 consumer4 = (Consumer4)this.first;
                final Surface surface = (Surface)this.second;
                // The surface is wrapped in a Wrapper built with 4 before it is passed to the
                // consumer.
                consumer4.accept(new Wrapper(4, surface));
        }
    }
}
