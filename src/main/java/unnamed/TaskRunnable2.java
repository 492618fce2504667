/*
 * Runnable that carries one target and one payload and, when run, performs the action picked by
 * its kind byte. Many kinds cast both values and pass them to a static call on a library class;
 * the others do small work inline, such as notifying listeners, removing registry entries,
 * shutting down executors, showing a date-format error or handing a surface to a renderer. Kinds 0
 * to 28 are matched explicitly and any other value runs the last case. The types expected for
 * target and payload depend on kind, and a mismatch fails with ClassCastException.
 */
package unnamed;

import android.content.Context;
import android.view.Surface;

import androidx.credentials.CreateCredentialResponse;
import androidx.credentials.CredentialManagerCallback;
import androidx.credentials.exceptions.CreateCredentialException;
import androidx.credentials.exceptions.GetCredentialException;
import androidx.credentials.playservices.controllers.CredentialProviderController;
import androidx.credentials.playservices.controllers.identityauth.beginsignin.CredentialProviderBeginSignInController;
import androidx.credentials.playservices.controllers.identityauth.createpassword.CredentialProviderCreatePasswordController;
import androidx.credentials.playservices.controllers.identityauth.createpublickeycredential.CredentialProviderCreatePublicKeyCredentialController;
import androidx.credentials.playservices.controllers.identityauth.getsigninintent.CredentialProviderGetSignInIntentController;
import androidx.credentials.playservices.controllers.identitycredentials.createdigitalcredential.CreateDigitalCredentialController;
import androidx.credentials.playservices.controllers.identitycredentials.createpublickeycredential.CreatePublicKeyCredentialController;
import androidx.fragment.app.Fragment;
import androidx.media3.exoplayer.audio.AudioRendererEventListener;
import androidx.media3.transformer.EncoderFrameWriter;
import androidx.media3.transformer.ExportException;
import androidx.recyclerview.widget.RecyclerView;

import com.amazon.device.iap.model.RequestId;
import com.android.billingclient.api.BillingResult;
import com.daltarel.freepik.R;
import com.daltarel.freepik.features.mycreations.presentation.ui.MyCreationVideoDetailFragment;
import com.google.android.material.datepicker.DateFormatTextWatcher;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.crashlytics.internal.common.CrashlyticsCore;
import com.google.firebase.crashlytics.internal.settings.SettingsProvider;
import com.google.firebase.perf.config.DeviceCacheManager;
import com.google.firebase.perf.session.gauges.CpuGaugeCollector;
import com.google.firebase.perf.util.Timer;
import com.revenuecat.purchases.PurchasesError;
import com.revenuecat.purchases.amazon.handler.ProductDataHandler;
import com.revenuecat.purchases.google.BillingWrapper;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.Executor;

public final class TaskRunnable2
    implements Runnable {

    @Override
    public final void run() {
        switch(kind) {
            case 0: // '\0'
                // Kind 0 goes through a private helper instead of calling inline.
                fetchProductData();
                return;

            case 1: // '\001'
                ((ListReceiver)target).accept((com.google.common.collect.j)payload);
                return;

            case 2: // '\002'
                // This case and kinds 3, 5, 6, 14 to 18, 20 to 25 and 28 only cast and forward
                // target and payload; what happens next is decided by the called class.
                AudioRendererEventListener.EventDispatcher.l((AudioRendererEventListener.EventDispatcher) target, (Exception) payload);
                return;

            case 3: // '\003'
                AudioRendererEventListener.EventDispatcher.n((AudioRendererEventListener.EventDispatcher) target, (String) payload);
                return;

            case 4: { // '\004'
                // The keyboard is shown only while the fragment is still added, so a run that
                // comes after removal does nothing.
                Fragment fragment = (InputFragment)target;
                TextInputEditText textinputedittext = (TextInputEditText)payload;
                if (fragment.isAdded()) {
                    ToastUtils.showKeyboard(fragment, textinputedittext);
                }
                return;
            }

            case 5: // '\005'
                BillingWrapper.d((BillingResult)target, (BillingWrapper)payload);
                return;

            case 6: // '\006'
                BillingWrapper.e((OneArgFunction)target, (PurchasesError)payload);
                return;

            case 7: { // '\007'
                PaletteHost host = (PaletteHost)target;
                Palette palette = (Palette)payload;
                PaletteListener listener = host.paletteListener;
                // The listener is optional; refresh runs in both cases, after the listener has
                // seen the palette.
                if (listener != null) {
                    listener.onPalette(palette);
                }
                host.refresh();
                return;
            }

            case 8: { // '\b'
                RegistryOwner.Callback callback = (RegistryOwner.Callback)target;
                Set keys = (Set)payload;
                KeyedRegistry registry = callback.registry;
                // The main-thread check comes before the registry lock is taken.
                Threads.checkMainThread();
                // All removals run inside one synchronized block on the registry lock, so other
                // code holding that lock never sees a key set with only some matches removed.
                synchronized (registry.lock) {
                    // For each key, every registered key with an equal id is removed, not only the
                    // same instance.
                    for (RegistryKey key : (Set<RegistryKey>) keys) {
                        Iterable registered = (Iterable) registry.entries.keySet();
                        ArrayList matching = new ArrayList<>();
                        // Matches are gathered into a separate list first, so entries is not
                        // changed while its key set is being iterated.
                        for (Object candidate : registered) {
                            if (((RegistryKey) candidate).id.equals(key.id)) {
                                matching.add(candidate);
                            }
                        }
                        for (RegistryKey match : (ArrayList<RegistryKey>) matching) {
                            registry.entries.remove(match);
                        }
                    }
                }
                return;
            }

            case 9: { // '\t'
                ExecutorOwner owner = (ExecutorOwner)target;
                ResultFutures.Completer completer = (ResultFutures.Completer)payload;
                // The executor service is always shut down; the serial executor's delegate and the
                // handler thread are stopped only when a handler thread exists.
                owner.executorService.shutdown();
                if (owner.handlerThread != null) {
                    Executor executor = owner.executor;
                    if (executor instanceof SerialExecutor) {
                        SerialExecutor serialExecutor = (SerialExecutor) executor;
                        synchronized (serialExecutor.lock) {
                            // Checked under the executor's lock, so shutdown is called on the
                            // delegate at most once by this path.
                            if (!serialExecutor.delegate.isShutdown()) {
                                serialExecutor.delegate.shutdown();
                            }
                        }
                    }
                    owner.handlerThread.quit();
                }
                // Completes the future only after every shutdown call here has returned, so a
                // waiter sees completion after teardown has been issued.
                completer.set(null);
                return;
            }

            case 10: { // '\n'
                WorkScheduler scheduler = (WorkScheduler)target;
                // The work is cancelled by the UUID's string form.
                String id = ((UUID)payload).toString();
                id.getClass();
                WorkCancellation.cancel(scheduler, id);
                return;
            }

            case 11: { // '\013'
                Fragment pickersFragment = (PickersFragment)target;
                RecyclerView.Adapter f = (PickersFragment.TabsPagerAdapter)payload;
                // The pager adapter is refreshed only while the fragment is added, not being
                // removed and not detached.
                if (pickersFragment.isAdded() && !pickersFragment.isRemoving() && !pickersFragment.isDetached()) {
                    f.notifyDataSetChanged();
                }
                return;
            }

            case 12: { // '\f'
                DispatchLambda4 dispatchlambda4 = ((CreationDetailFragment)target).dialogHandler;
                // With no handler set, the result is not delivered anywhere.
                if (dispatchlambda4 != null) {
                    dispatchlambda4.invoke(((Result2)payload));
                }
                return;
            }

            case 13: { // '\r'
                // Each observer in the list gets the observer set's value, read again on every
                // step of the loop.
                Iterator iterator = ((Iterable<ValueObserver>)(List)target).iterator();
                for (; iterator.hasNext(); ((ValueObserver)iterator.next()).onValue(((ObserverSet)payload).value));
                return;
            }

            case 14: // '\016'
                CpuGaugeCollector.b((CpuGaugeCollector)target, (Timer)payload);
                return;

            case 15: // '\017'
                CrashlyticsCore.f((CrashlyticsCore)target, (SettingsProvider)payload);
                return;

            case 16: // '\020'
                CrashlyticsCore.d((CrashlyticsCore)target, (String)payload);
                return;

            case 17: // '\021'
                CreateDigitalCredentialController.$r8$lambda$PPWmakEiZE_x4OzgSZmQ1EKEEZU((CreateDigitalCredentialController)target, (CreateCredentialException)payload);
                return;

            case 18: // '\022'
                CreatePublicKeyCredentialController.$r8$lambda$87J9bQWIR7JRQRUDAAURv25N6wY((CreatePublicKeyCredentialController)target, (CreateCredentialResponse)payload);
                return;

            case 19: { // '\023'
                MyCreationVideoDetailFragment mycreationvideodetailfragment = (MyCreationVideoDetailFragment)target;
                Result2 result2 = (Result2)payload;
                // As with kind 12, the result is not delivered when no consumer is set.
                OneArgFunction onearg = mycreationvideodetailfragment.creationConsumer;
                if (onearg != null) {
                    onearg.invoke(result2);
                }
                return;
            }

            case 20: // '\024'
                CredentialProviderBeginSignInController.$r8$lambda$FSqmH0toWBBnlIPbA1fgpx8SLdQ((CredentialProviderBeginSignInController)target, (GetCredentialException)payload);
                return;

            case 21: // '\025'
                CredentialProviderController.$r8$lambda$6Usb3RlKxkx2BBb45dTT9Y_sTP8((CredentialManagerCallback)target, payload);
                return;

            case 22: // '\026'
                CredentialProviderCreatePasswordController.$r8$lambda$Ouy92hLAUwNAoROWelNBYm7ZzyE((CredentialProviderCreatePasswordController)target, (CreateCredentialResponse)payload);
                return;

            case 23: // '\027'
                CredentialProviderCreatePublicKeyCredentialController.$r8$lambda$bCd5Jy2AYJhGXNLDNqzJGx__OPo((CredentialProviderCreatePublicKeyCredentialController)target, (CreateCredentialException)payload);
                return;

            case 24: // '\030'
                CredentialProviderGetSignInIntentController.$r8$lambda$5RPyhB3CzKio_gnyjjM7_vSpksQ((CredentialProviderGetSignInIntentController)target, (GetCredentialException)payload);
                return;

            case 25: // '\031'
                CredentialProviderGetSignInIntentController.$r8$lambda$fNn2sods0o4EhIetJSRAYQ11CJQ((CredentialProviderGetSignInIntentController)target, (GetCredentialRequestHolder)payload);
                return;

            case 26: { // '\032'
                // Builds a three-line error: the invalid-format message, the usage line with the
                // payload string, and an example of today's date in the watcher's format, then
                // calls onInvalidDate.
                Object[] exampleArgs = new Object[1];
                DateFormatTextWatcher watcher = (DateFormatTextWatcher)target;
                Object[] formatArgs = new Object[1];
                String s2 = (String)payload;
                TextInputLayout textinputlayout = watcher.textInputLayout;
                DateFormat dateformat = watcher.dateFormat;
                Context context = textinputlayout.getContext();
                String s3 = context.getString(R.string.mtrl_picker_invalid_format);
                String useFormat = context.getString(R.string.mtrl_picker_invalid_format_use);
                // Spaces become non-breaking spaces so neither the shown format nor the example is
                // broken across lines.
                formatArgs[0] = s2.replace(' ', '\u00a0');
                String s4 = String.format(useFormat, formatArgs);
                String s5 = context.getString(R.string.mtrl_picker_invalid_format_example);
                exampleArgs[0] = dateformat.format(new Date(Calendars.today().getTimeInMillis())).replace(' ', '\u00a0');
                textinputlayout.setError(s3 + "\n" + s4 + "\n" + String.format(s5, exampleArgs));
                watcher.onInvalidDate();
                return;
            }

            case 27: { // '\033'
                SurfaceRouter router = (SurfaceRouter)target;
                SurfaceOutput2 output = (SurfaceOutput2)payload;
                // The surface comes from the output with a callback built from this router and
                // output, then goes to the renderer and is recorded under its output in surfaces.
                Surface surface = output.getSurface(router.executor, new SurfaceReleaseLambda(router, output, (byte)1));
                router.renderer.setSurface(surface);
                router.surfaces.put(output, surface);
                return;
            }

            case 28: // '\034'
                DeviceCacheManager.a((DeviceCacheManager)target, (Context)payload);
                return;

            default:
                // Any kind not listed above, including negative bytes, ends here.
                EncoderFrameWriter.k((EncoderFrameWriter)target, (ExportException)payload);
                return;
        }
    }

    /**
     * Chooses the action in run; values outside 0 to 28 take the default case.
     */
    public final byte kind;
    /**
     * Receiver of the action; its expected type depends on kind.
     */
    public final Object target;
    /**
     * Argument of the action, cast per kind like target.
     */
    public final Object payload;

    public TaskRunnable2(Object obj, Object obj1, byte byte0) {
        kind = byte0;
        target = obj;
        payload = obj1;
    }

    /**
     * Used only by kind 0.
     */
    private final void fetchProductData() {
        ProductDataHandler.a((ProductDataHandler)target, (RequestId)payload);
    }
}
