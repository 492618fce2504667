/*
 * Implements many callback interfaces in one class, so one object holding a target and a kind byte
 * can stand in for library and UI callbacks. Each interface method casts target to the type it
 * needs and forwards the call. Methods used for several callbacks switch on kind and send unlisted
 * kinds to their default branch, while single-use methods ignore kind. The creator must pair each
 * kind with a target of the matching type and register the object only under that kind's
 * interface, or a ClassCastException is thrown when the callback fires.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.credentials.playservices.controllers.identityauth.createpassword.CredentialProviderCreatePasswordController;
import androidx.credentials.playservices.controllers.identityauth.createpublickeycredential.CredentialProviderCreatePublicKeyCredentialController;
import androidx.credentials.playservices.controllers.identityauth.getsigninintent.CredentialProviderGetSignInIntentController;
import androidx.credentials.playservices.controllers.identitycredentials.getcredential.GetCredentialController;
import androidx.media3.common.GlTextureInfo;
import androidx.media3.common.util.Consumer;
import androidx.media3.common.util.ListenerSet;
import androidx.media3.common.util.ParsableByteArray;
import androidx.media3.container.ReorderingBufferQueue;
import androidx.media3.effect.GlShaderProgram;
import androidx.media3.exoplayer.source.preload.BasePreloadManager;
import androidx.media3.exoplayer.source.preload.PreloadManagerListener;
import androidx.media3.extractor.mp4.FragmentedMp4Extractor;
import androidx.media3.ui.PlayerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.daltarel.freepik.R;
import com.daltarel.freepik.core.platform.views.RoundedCornerLayout;
import com.daltarel.freepik.features.ai.presentation.ui.AiToolsFragment;
import com.daltarel.freepik.features.camera.presentation.ui.CameraActivity;
import com.daltarel.freepik.features.camera.presentation.ui.CameraViewModel;
import com.daltarel.freepik.features.mycreations.presentation.ui.CreationVideoDetailFragment;
import com.daltarel.freepik.features.mycreations.presentation.ui.CreationVideoDetailFragmentViewModel;
import com.daltarel.freepik.features.mycreations.presentation.ui.VideoPlayerFullScreenActivity;
import com.daltarel.freepik.features.tti.presentation.ui.TextToImageFragment;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.tabs.TabLayout;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.firebase.crashlytics.AnalyticsDeferredProxy;
import com.google.firebase.crashlytics.internal.concurrency.CrashlyticsWorker;
import com.google.firebase.inappmessaging.internal.CampaignCacheClient;
import com.google.firebase.inappmessaging.internal.InAppMessageStreamManager;
import com.google.firebase.inappmessaging.internal.TestDeviceHelper;
import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.remoteconfig.internal.ConfigContainer;
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.concurrent.Callable;

public final class DispatchingListener implements com.google.android.material.tabs.c.b, Deferred.DeferredHandler, ActivityResultHandler, ListenerSet.Event, Predicate2, SwipeRefreshLayout.OnRefreshListener, SuccessContinuation, InstanceFactory, Continuation, BundleCallback, MenuPopupController.MenuItemClickListener, PlayerView.FullscreenButtonClickListener, OnSuccessListener, Transform, ReorderingBufferQueue.OutputConsumer, ResultFutures.Resolver, Consumer, Consumer3, ThrowingFunction {
    // Selects which of the merged callbacks this instance performs.
    public final byte kind;
    /**
     * Untyped receiver of every forwarded call; its runtime type must match the branch that kind
     * selects.
     */
    public final Object target;

    public DispatchingListener(Object obj, byte b) {
        this.kind = b;
        this.target = obj;
    }

    @Override
    public void accept(Object obj) {
        byte b = this.kind;
        Object obj2 = this.target;
        // Kind 23 gives a GL texture back to its shader program; any other kind passes the
        // argument to TestDeviceHelper as an in-app message.
        switch (b) {
            case 23:
                ((GlShaderProgram) obj2).releaseOutputFrame((GlTextureInfo) obj);
                return;
            default:
                ((TestDeviceHelper) obj2).processCampaignFetch((InAppMessage2) obj);
                return;
        }
    }

    @Override
    public Object transform(Object obj) {
        byte b = this.kind;
        Object obj2 = this.target;
        // Kind 18 looks up an entry by a Long key, kind 27 passes a string to the stream manager,
        // and any other kind passes a Boolean along with the stream source.
        switch (b) {
            case 18:
                return ((ListenerRegistry3) obj2).lookup((Long) obj);
            case 27:
                return InAppMessageStreamManager.e((InAppMessageStreamManager) obj2, (String) obj);
            default:
                return InAppMessageStreamManager.o((StreamSource) obj2, (Boolean) obj);
        }
    }

    @Override
    public Object construct() {
        byte b = this.kind;
        Object obj = this.target;
        // Kind 8 treats target as a no-argument Constructor; any other kind treats it as a Class
        // and hands it to InstanceAllocator.
        switch (b) {
            case 8:
                Constructor constructor = (Constructor) obj;
                Object obj2 = null;
                try {
                    // A null argument array is accepted by Constructor.newInstance for a
                    // constructor that takes no parameters.
                    obj2 = constructor.newInstance(null);
                } catch (InstantiationException e) {
                    throw new RuntimeException("Failed to invoke constructor '" + ReflectionUtils.constructorToString(constructor) + "' with no args", e);
                } catch (InvocationTargetException e2) {
                    // Rethrows with the exception thrown inside the constructor itself as cause,
                    // not the reflective wrapper.
                    throw new RuntimeException("Failed to invoke constructor '" + ReflectionUtils.constructorToString(constructor) + "' with no args", e2.getCause());
                } catch (IllegalAccessException e3) {
                    // An access failure is only logged; if AppLog.error returns, obj2 is still
                    // null and construct returns null instead of throwing.
                    ReflectionUtils.Helper helper = ReflectionUtils.helper;
                    AppLog.error("Unexpected IllegalAccessException occurred (Gson 2.14.0). Certain ReflectionAccessFilter features require Java >= 9 to work correctly. If you are not using ReflectionAccessFilter, report this to the Gson maintainers.", e3);
                }
                return obj2;
            default:
                Class cls = (Class) obj;
                try {
                    return InstanceAllocator.INSTANCE.newInstance(cls);
                } catch (Exception e4) {
                    // Any exception from the allocator is wrapped in a RuntimeException whose
                    // message names the class.
                    throw new RuntimeException("Unable to create instance of " + cls + ". Registering an InstanceCreator or a TypeAdapter for this type, or adding a no-args constructor may fix this problem.", e4);
                }
        }
    }

    @Override
    public void consume(long j, ParsableByteArray parsableByteArray) {
        // Passes each sample's timestamp and bytes, in the order the reordering queue releases
        // them, to the MP4 extractor.
        FragmentedMp4Extractor.c((FragmentedMp4Extractor) this.target, j, parsableByteArray);
    }

    @Override
    public void handle(Provider provider) {
        AnalyticsDeferredProxy.a((AnalyticsDeferredProxy) this.target, provider);
    }

    @Override
    public void invoke(Object obj) {
        // ListenerSet calls this once for each registered listener, so each PreloadManagerListener
        // is notified about the held media source holder.
        BasePreloadManager.d((BasePreloadManager.MediaSourceHolder) this.target, (PreloadManagerListener) obj);
    }

    @Override
    public void k(TabLayout.f fVar, int i) {
        // Builds the custom view for the tab at position i; i indexes ToolTab.TABS, so it must lie
        // within that list.
        AiToolsFragment aiToolsFragment = (AiToolsFragment) this.target;
        AiToolsFragment.ToolTab toolTab = (AiToolsFragment.ToolTab) AiToolsFragment.ToolTab.TABS.get(i);
        LayoutInflater from = LayoutInflater.from(aiToolsFragment.requireContext());
        FragmentAiToolsBinding binding = aiToolsFragment.binding;
        // A null binding fails here with NullPointerException before any view is inflated.
        binding.getClass();
        ViewBindingHolder tabView = ViewBindingHolder.inflate(from, binding.tabLayout);
        ((TextView) tabView.label).setText(aiToolsFragment.getString(toolTab.getTitleRes()));
        Integer iconRes = toolTab.getIconRes();
        ImageView imageView = (ImageView) tabView.image;
        // A tab without an icon sets its image view to GONE, so the view takes no layout space.
        if (iconRes != null) {
            imageView.setVisibility(View.VISIBLE);
            imageView.setImageResource(toolTab.getIconRes());
        } else {
            imageView.setVisibility(View.GONE);
        }
        // The inflated root becomes the tab's custom view.
        fVar.a((RoundedCornerLayout) tabView.root);
    }

    @Override
    public Object attachCompleter(ResultFutures.Completer completer) {
        ListenableFuture listenableFuture = (ListenableFuture) this.target;
        // Links the source future to the completer, passing false and a direct executor to
        // FuturePropagation.propagate.
        FuturePropagation.propagate(false, listenableFuture, completer, DirectExecutor.getInstance());
        // The returned label embeds the source future's string form.
        return "nonCancellationPropagating[" + listenableFuture + "]";
    }

    @Override
    public void handleBundle(Bundle bundle, String str) {
        // Reads the picked emoji from the result bundle and routes it by the host's pending
        // target, which is cleared afterwards.
        EmojiPickerHost emojiPickerHost = (EmojiPickerHost) this.target;
        bundle.getClass();
        String string = bundle.getString("freepik:emoji");
        // When the bundle holds no emoji, nothing is sent and the pending target is kept.
        if (string == null) {
            return;
        }
        EmojiPickerHost.EmojiTarget emojiTarget = emojiPickerHost.pendingTarget;
        // A reaction target sends an AddReaction event with its id, the input target inserts the
        // emoji into the text, and a null target sends nothing but is still cleared.
        if (emojiTarget instanceof EmojiPickerHost.EmojiTarget.Reaction) {
            emojiPickerHost.getViewModel().onEvent(new CreationCommentsViewModel.Event.AddReaction(((EmojiPickerHost.EmojiTarget.Reaction) emojiTarget).targetId, string));
        } else if (Checks.areEqual(emojiTarget, EmojiPickerHost.EmojiTarget.Input.INSTANCE)) {
            emojiPickerHost.insertEmoji(string);
            emojiPickerHost.onEmojiInserted();
        } else if (emojiTarget != null) {
            // Any other non-null target calls throwNoWhenBranch and returns without clearing the
            // pending target.
            MultiHelper.throwNoWhenBranch();
            return;
        }
        emojiPickerHost.pendingTarget = null;
    }

    @Override
    public void onActivityResult(Object obj) {
        byte b = this.kind;
        Object obj2 = this.target;
        // Kinds 2 and 24 and the default branch receive a permission Boolean; kind 4 receives a
        // picked image Uri.
        switch (b) {
            case 2:
                VoiceRecorderFragment voiceRecorderFragment = (VoiceRecorderFragment) obj2;
                Boolean bool = (Boolean) obj;
                // A null result fails here with NullPointerException before booleanValue is read.
                bool.getClass();
                if (bool.booleanValue()) {
                    voiceRecorderFragment.getViewModel().onEvent(VoiceRecorderViewModel.Event.PermissionGranted.INSTANCE);
                    return;
                } else {
                    Context context = voiceRecorderFragment.requireContext();
                    context.getClass();
                    String string = voiceRecorderFragment.getString(R.string.voices_recorder_permission_denied);
                    string.getClass();
                    ToastUtils.showToast(context, 1, string);
                    return;
                }
            case 4:
                CameraActivity cameraActivity = (CameraActivity) obj2;
                Uri uri = (Uri) obj;
                String[] permissions = CameraActivity.PERMISSIONS;
                // With a null Uri no event is sent.
                if (uri != null) {
                    cameraActivity.getViewModel().onEvent(new CameraViewModel.Event.ImageSelected(uri));
                    return;
                }
                return;
            case 24:
                ResultData gg = (ResultData) obj2;
                if (((Boolean) obj).booleanValue()) {
                    gg.onPermissionGranted();
                } else {
                    ViewBindingHolder binding = gg.binding;
                    binding.getClass();
                    // On denial, a snackbar is shown on the binding's root, and its Settings
                    // action is handled by ClickDispatcher with kind 9.
                    Snackbar j = Snackbar.j(R.string.storage_permissions_denied_message, (ConstraintLayout) binding.root);
                    j.l(R.string.settings, new ClickDispatcher(gg, (byte) 9));
                    j.n();
                }
                return;
            default:
                TextToImageFragment fragment = (TextToImageFragment) obj2;
                Boolean bool2 = (Boolean) obj;
                bool2.getClass();
                // Recording starts only on grant, with the keyboard hidden first; a denial does
                // nothing.
                if (bool2.booleanValue()) {
                    ToastUtils.hideKeyboard(fragment);
                    FragmentTextToImageBinding textToImageBinding = fragment.binding;
                    textToImageBinding.getClass();
                    textToImageBinding.voicePromptBar.startRecording(fragment.binding.promptInput);
                }
                return;
        }
    }

    @Override
    public void onFullscreenButtonClick(boolean z) {
        CreationVideoDetailFragment detailFragment = (CreationVideoDetailFragment) this.target;
        // Checks run in a fixed order: an unavailable action wins over NSFW, and each shows its
        // own message key and stops.
        if (detailFragment.getDetailViewModel().isActionUnavailable()) {
            detailFragment.showActionUnavailable("action_not_available");
            return;
        }
        if (detailFragment.getDetailViewModel().isNsfw()) {
            detailFragment.showActionUnavailable("action_not_available_nsfw");
            return;
        }
        String str = ((CreationVideoDetailFragmentViewModel.VideoDetailUiState) detailFragment.getDetailViewModel().stateHolder.flow.getValue()).videoUrl;
        // The full-screen player starts only with a non-null video URL, and shouldReloadMedia is
        // set before the activity is launched.
        if (str != null) {
            detailFragment.shouldReloadMedia = true;
            AppNavigator navigator = detailFragment.getNavigator();
            ScreenNavigator screenNavigator = navigator.screenNavigator;
            Context context = navigator.context;
            screenNavigator.getClass();
            context.getClass();
            int requestCode = VideoPlayerFullScreenActivity.requestCode;
            context.startActivity(((VideoPlayerFullScreenActivity.Companion) null).createIntent(context, str));
        }
    }

    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        HostMenuListener hostMenuListener = ((CreationDetailPresenter) this.target).hostMenuListener;
        // An unset listener goes to throwUninitializedProperty; if that call returns, throw null
        // raises NullPointerException.
        if (hostMenuListener == null) {
            Checks.throwUninitializedProperty("hostMenuListener");
            throw null;
        }
        // The item id decides the action, and the listener's answer is returned as whether the
        // click was handled.
        return hostMenuListener.onMenuItemSelected(menuItem.getItemId());
    }

    @Override
    public void onRefresh() {
        byte b = this.kind;
        Object obj = this.target;
        // Kind 6 refreshes the plain fragment; any other kind refreshes the list fragment.
        switch (b) {
            case 6:
                ((PullToRefreshFragment) obj).getViewModel().onEvent(((PullToRefreshViewModel.Event.Refresh) null).INSTANCE);
                return;
            default:
                ((PullToRefreshListFragment) obj).getViewModel().onEvent(((PullToRefreshListViewModel.Event.Refresh) null).INSTANCE);
                return;
        }
    }

    @Override
    public void onSuccess(Object obj) {
        byte b = this.kind;
        Object obj2 = this.target;
        // Kinds 15, 16, 17 and 22 hand the result to the matching credential controller's
        // callback, kind 19 goes to FirebaseMessaging, and any other kind goes to the in-app
        // message stream manager.
        switch (b) {
            case 15:
                CredentialProviderCreatePasswordController.$r8$lambda$JPBFtpFyL41fn_BeOqbP5g6ri_I((CreatePasswordCallback) obj2, obj);
                return;
            case 16:
                CredentialProviderCreatePublicKeyCredentialController.$r8$lambda$9s975gPjMQzn4uXzSUk4O9I2hKI((CreatePublicKeyCredentialCallback) obj2, obj);
                return;
            case 17:
                CredentialProviderGetSignInIntentController.$r8$lambda$atnaNB8sJHcW55eNKpGyQV_aUBE((SignInIntentCallback) obj2, obj);
                return;
            case 19:
                FirebaseMessaging.j((FirebaseMessaging) obj2, (Void) obj);
                return;
            case 22:
                GetCredentialController.$r8$lambda$VpJuJ2CUiiSK4UYrH3k6NDY1DmI((GetCredentialCallback) obj2, obj);
                return;
            default:
                InAppMessageStreamManager.m((CampaignStreamCallback) obj2, obj);
                return;
        }
    }

    @Override
    public boolean test(Object obj) {
        // The predicate's answer for each in-app message is whatever CampaignCacheClient.c returns
        // for it.
        return CampaignCacheClient.c((CampaignCacheClient) this.target, (InAppMessage2) obj);
    }

    @Override
    public Task then(Object obj) {
        // SuccessContinuation form: combines the held fetch response with the config container
        // into a new Task.
        return ConfigFetchHandler.b((ConfigFetchHandler.FetchResponse) this.target, (ConfigContainer) obj);
    }

    @Override
    public Object then(Task task) {
        // Continuation form: passes the finished task, with the held Callable, to
        // CrashlyticsWorker.
        return CrashlyticsWorker.g((Callable) this.target, task);
    }
}
