/*
 * Packs twenty-nine numbered deferred actions, plus a default, into a single Runnable. The byte
 * kind picks a branch in run, and the two Object slots are cast to whatever that branch needs and
 * passed on. Most branches forward both values to a static helper of another class. The rest do
 * the work inline: updating a shared recent-items list, logging an analytics event, invoking an
 * optional result callback, checking a surface's termination, creating a SurfaceTexture for a
 * renderer, or removing a registry listener.
 */
package unnamed;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.os.Bundle;
import android.text.Editable;
import android.util.Size;
import android.view.Surface;
import android.view.ViewGroup;

import androidx.camera.core.impl.DeferrableSurface;
import androidx.credentials.CreateCredentialResponse;
import androidx.credentials.CredentialManagerCallback;
import androidx.credentials.GetCredentialResponse;
import androidx.credentials.exceptions.CreateCredentialException;
import androidx.credentials.exceptions.GetCredentialException;
import androidx.credentials.playservices.controllers.identityauth.beginsignin.CredentialProviderBeginSignInController;
import androidx.credentials.playservices.controllers.identityauth.createpublickeycredential.CredentialProviderCreatePublicKeyCredentialController;
import androidx.credentials.playservices.controllers.identitycredentials.createdigitalcredential.CreateDigitalCredentialController;
import androidx.credentials.playservices.controllers.identitycredentials.createpasswordcredential.CreatePasswordCredentialController;
import androidx.credentials.playservices.controllers.identitycredentials.createpublickeycredential.CreatePublicKeyCredentialController;
import androidx.fragment.app.FragmentManager;
import androidx.media3.common.VideoFrameProcessingException;
import androidx.media3.common.util.BackgroundThreadStateHandler;
import androidx.media3.common.video.FrameProcessor;
import androidx.media3.effect.DefaultGlFrameProcessor;
import androidx.media3.effect.DefaultVideoFrameProcessor;
import androidx.media3.exoplayer.CodecParameters;
import androidx.media3.exoplayer.audio.AudioRendererEventListener;
import androidx.media3.exoplayer.audio.AudioSink;
import androidx.media3.exoplayer.offline.DownloadHelper;
import androidx.media3.transformer.Codec;
import androidx.media3.transformer.EncoderFrameWriter;
import androidx.media3.transformer.ExportException;

import com.braze.ui.inappmessage.DefaultInAppMessageViewWrapper;
import com.braze.ui.inappmessage.DefaultInAppMessageViewWrapper$open$2;
import com.daltarel.freepik.features.mycreations.presentation.ui.MyCreationImageDetailFragment;
import com.google.firebase.inappmessaging.internal.AbtIntegrationHelper;
import com.revenuecat.purchases.common.Dispatcher;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.json.JSONException;

public final class DispatchRunnable4 implements Runnable {
    /**
     * Selects the branch in run. Values 0 to 28 each have a case, and any other value falls to the
     * default, which removes a listener entry.
     */
    public final byte kind;
    public final Object first;
    public final Object second;

    /**
     * Argument order differs from field order: obj becomes first and obj2 becomes second, while
     * the byte comes last. If a value doesn't match the type its branch casts to, run throws
     * ClassCastException.
     */
    public DispatchRunnable4(Object obj, Object obj2, byte b) {
        this.kind = b;
        this.first = obj;
        this.second = obj2;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                AbtIntegrationHelper.a((AbtIntegrationHelper) this.first, (ArrayList) this.second);
                return;
            case 1:
                Integer num = (Integer) this.first;
                List item = (List) this.second;
                // Acts only for keys absent from excludedKeys and present in allowedKeys; any
                // other key leaves the cache untouched.
                if (!CollectionHelpers.contains(RecentItemsCache.excludedKeys, num) && CollectionHelpers.contains(RecentItemsCache.allowedKeys, num)) {
                    // Every sixth qualifying call empties the list instead of adding to it. With
                    // flushCount at 4 the items are prepended and the count becomes 5; the next
                    // call clears the list, drops its own items and resets the count to 0.
                    if (RecentItemsCache.flushCount >= 5) {
                        RecentItemsCache.items().clear();
                        RecentItemsCache.flushCount = 0;
                    } else {
                        // Inserts at index 0, so the newest batch sits ahead of older entries
                        // while keeping its own internal order.
                        RecentItemsCache.items().addAll(0, item);
                        RecentItemsCache.flushCount++;
                    }
                }
                return;
            case 2:
                AudioRendererEventListener.EventDispatcher.e((AudioRendererEventListener.EventDispatcher) this.first, (CodecParameters) this.second);
                return;
            case 3:
                AudioRendererEventListener.EventDispatcher.j((AudioRendererEventListener.EventDispatcher) this.first, (AudioSink.AudioTrackConfig) this.second);
                return;
            case 4:
                BackgroundThreadStateHandler.a((BackgroundThreadStateHandler) this.first, (BackgroundState) this.second);
                return;
            case 5:
                String name = (String) this.first;
                Bundle bundle = (Bundle) this.second;
                // Returns silently while this logger class is on the disabled list.
                if (Analytics2.disabledLoggers.contains(AnalyticsEventLogger2.class)) {
                    return;
                }
                try {
                    Context applicationContext = com.facebook.e.a();
                    new EventLogger2(applicationContext, null).logEvent(name, bundle);
                    return;
                } catch (Throwable throwable) {
                    Analytics2.handleThrowable(AnalyticsEventLogger2.class, throwable);
                    return;
                }
            case 6:
                EventHost eventHost = (EventHost) this.first;
                Result2 result = (Result2) this.second;
                OnResultCallback onResultCallback = eventHost.resultCallback;
                // The callback is optional; with none set, the result is dropped.
                if (onResultCallback != null) {
                    onResultCallback.invoke(result);
                    return;
                }
                return;
            case 7:
                CreateDigitalCredentialController.$r8$lambda$6AHM4Ecq_jSoj6uE8tvEtNKfUB4((CredentialManagerCallback) this.first, (Exception) this.second);
                return;
            case 8:
                CreatePasswordCredentialController.$r8$lambda$7hGjwWXCeLAYqMWxDzFfoJv_6w4((CreatePasswordCredentialController) this.first, (CreateCredentialException) this.second);
                return;
            case 9:
                CreatePasswordCredentialController.$r8$lambda$XIRfo0sGk007R50jaDwwyr4p0aU((CreatePasswordCredentialController) this.first, (CreateCredentialResponse) this.second);
                return;
            case 10:
                CreatePublicKeyCredentialController.$r8$lambda$BRPev__kVq7w295qbsSiomk3uFU((CredentialManagerCallback) this.first, (CreateCredentialException) this.second);
                return;
            case 11:
                CreatePublicKeyCredentialController.$r8$lambda$eKqAcBOVoI3C5613LPG_ls3vZIc((CreatePublicKeyCredentialController) this.first, (CreateCredentialException) this.second);
                return;
            case 12:
                MyCreationImageDetailFragment fragment = (MyCreationImageDetailFragment) this.first;
                Result2 result2 = (Result2) this.second;
                OneArgFunction oneArgFunction = fragment.onCreationChanged;
                // With no listener set, the changed creation result is discarded.
                if (oneArgFunction != null) {
                    oneArgFunction.invoke(result2);
                    return;
                }
                return;
            case 13:
                CredentialProviderBeginSignInController.$r8$lambda$hxvlTH6p_6Q13m2wUQfJXWRStzQ((CredentialProviderBeginSignInController) this.first, (GetCredentialException) this.second);
                return;
            case 14:
                CredentialProviderBeginSignInController.$r8$lambda$7zoW7PVK_eq8WIYlTX7GtGZEz6c((CredentialProviderBeginSignInController) this.first, (GetCredentialResponse) this.second);
                return;
            case 15:
                CredentialProviderBeginSignInController.$r8$lambda$bX94tmVfw35tJWeqEKGAQZzZkaQ((CredentialProviderBeginSignInController) this.first, (GetCredentialRequestHolder) this.second);
                return;
            case 16:
                CredentialProviderCreatePublicKeyCredentialController.$r8$lambda$j844zYhrR_UMnzixbciHAsqwfRM((CredentialProviderCreatePublicKeyCredentialController) this.first, (JSONException) this.second);
                return;
            case 17:
                CredentialProviderCreatePublicKeyCredentialController.$r8$lambda$VUqNJAznfCJ24r3aYgFf05ZDxj0((CredentialProviderCreatePublicKeyCredentialController) this.first, (Throwable) this.second);
                return;
            case 18:
                DefaultGlFrameProcessor.Factory.b((FrameProcessor.Listener) this.first, (VideoFrameProcessingException) this.second);
                return;
            case 19:
                DefaultInAppMessageViewWrapper$open$2.b((DefaultInAppMessageViewWrapper) this.first, (ViewGroup) this.second);
                return;
            case 20:
                androidx.fragment.app.s.c listener = (androidx.fragment.app.s.c) this.first;
                androidx.fragment.app.c.e entry = (androidx.fragment.app.c.e) this.second;
                if (FragmentManager.L(2)) {
                    Objects.toString(listener);
                }
                // Hands the entry to the listener whatever the log-level check above returned.
                listener.c(entry);
                return;
            case 21:
                DefaultVideoFrameProcessor.c((DefaultVideoFrameProcessor) this.first, (InterruptedException) this.second);
                return;
            case 22:
                DeferrableSurface deferrableSurface = (DeferrableSurface) this.first;
                String stackTrace = (String) this.second;
                try {
                    // Blocks until the future in field e finishes. If that future failed, get
                    // throws and control jumps to the catch, skipping the counter decrement and
                    // the call to e().
                    deferrableSurface.e.get();
                    DeferrableSurface.n.decrementAndGet();
                    DeferrableSurface.m.get();
                    deferrableSurface.e();
                    return;
                } catch (Exception e) {
                    // Logs the stack trace text passed in as second before failing.
                    Logger3.log("DeferrableSurface", "Unexpected surface termination for " + deferrableSurface + "\nStack Trace:\n" + stackTrace);
                    // Reads the closed flag and use count under the surface's lock a, so the
                    // message shows one consistent snapshot. The thrown IllegalArgumentException
                    // keeps the original exception as its cause.
                    synchronized (deferrableSurface.a) {
                        Boolean closed = deferrableSurface.c_3;
                        int useCount = deferrableSurface.b;
                        throw new IllegalArgumentException(String.format("DeferrableSurface %s [closed: %b, use_count: %s] terminated with unexpected exception.", deferrableSurface, closed, Integer.valueOf(useCount)), e);
                    }
                }
            case 23:
                ((DebouncedTextWatcher) this.first).onDebouncedTextChanged((Editable) this.second);
                return;
            case 24:
                Dispatcher.a((Runnable) this.first, (Dispatcher) this.second);
                return;
            case 25:
                DownloadHelper.c((DownloadHelper) this.first, (IOException) this.second);
                return;
            case 26:
                SurfaceTextureRenderer surfaceTextureRenderer = (SurfaceTextureRenderer) this.first;
                FrameConfig frameConfig = (FrameConfig) this.second;
                // Counts every surface request, external or not, before any checks run.
                surfaceTextureRenderer.frameCount++;
                RendererState rendererState = surfaceTextureRenderer.state;
                boolean external = frameConfig.external;
                Size size = frameConfig.resolution;
                GlStateChecks.checkFlag(rendererState.textureUnit, true);
                GlStateChecks.checkReady(rendererState.texture);
                // The external flag picks the texture name the new SurfaceTexture attaches to; for
                // example, external true uses externalOesTextureId.
                int textureName = external ? rendererState.externalOesTextureId : rendererState.textureId;
                SurfaceTexture surfaceTexture = new SurfaceTexture(textureName);
                // Sizes the producer buffers to the requested resolution, so a 1920x1080 request
                // yields 1920-by-1080 buffers.
                surfaceTexture.setDefaultBufferSize(size.getWidth(), size.getHeight());
                Surface surface = new Surface(surfaceTexture);
                // Passes the surface to the requester together with the renderer's executor and a
                // releaser that holds both the texture and the surface.
                frameConfig.provideSurface(surface, surfaceTextureRenderer.executor, new SurfaceTextureReleaser(surfaceTextureRenderer, surfaceTexture, surface));
                // An external surface is only stored as inputTexture and gets no frame listener.
                // The other kind becomes outputTexture and notifies the renderer on its handler
                // whenever a frame arrives.
                if (external) {
                    surfaceTextureRenderer.inputTexture = surfaceTexture;
                    return;
                }
                surfaceTextureRenderer.outputTexture = surfaceTexture;
                surfaceTexture.setOnFrameAvailableListener(surfaceTextureRenderer, surfaceTextureRenderer.handler);
                return;
            case 27:
                EncoderFrameWriter.p((EncoderFrameWriter) this.first, (Codec) this.second);
                return;
            case 28:
                EncoderFrameWriter.b((EncoderFrameWriter) this.first, (ExportException) this.second);
                return;
            // Covers kind 29 and every other unlisted value by removing the given entry from the
            // registry's listeners list.
            default:
                ListenerRegistry3 listenerRegistry3 = (ListenerRegistry3) this.first;
                ListenerRegistry3.ListenerEntry listenerEntry = (ListenerRegistry3.ListenerEntry) this.second;
                listenerRegistry3.listeners.remove(listenerEntry);
                return;
        }
    }
}
