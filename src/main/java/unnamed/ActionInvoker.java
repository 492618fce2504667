/*
 * Packs many small, unrelated zero-argument actions into one NoArgFunction. The constructor stores
 * a byte kind and a target object. invoke switches on the kind, casts the target to the type that
 * branch expects and runs that branch. Some branches perform a side effect and return Unit, such
 * as refreshing a clickable node's indication, registering a compose view or reloading a paginated
 * list. Others compute a value, such as a DAO, a chip's width or a log message. Kind and target
 * are fixed together at construction, so a target whose type does not match its kind fails with a
 * ClassCastException on invoke.
 */
package unnamed;

import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;

import androidx.compose.ui.platform.AndroidComposeView;
import androidx.fragment.app.Fragment;

import com.braze.IBrazeDeeplinkHandler;
import com.braze.push.BrazeNotificationStyleFactory;
import com.braze.ui.BrazeDeeplinkHandler;
import com.daltarel.freepik.features.agent.framework.local.AgentDatabase_Impl;
import com.daltarel.freepik.features.agent.presentation.ui.AgentFragment;
import com.daltarel.freepik.features.camera.presentation.ui.CameraActivity;

import java.lang.reflect.Method;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class ActionInvoker implements NoArgFunction {
    /**
     * Selects the switch branch in invoke; values 0 to 29 have their own case, and any other value
     * falls to the default branch.
     */
    public final byte kind;
    /**
     * Held as Object and cast inside invoke to whatever type the kind requires.
     */
    public final Object target;

    public ActionInvoker(Object obj, byte b) {
        this.kind = b;
        this.target = obj;
    }

    /** Kind 29: runs the action. The source argument is not stored. */
    public ActionInvoker(ActionSource actionSource, ActionRunnable action) {
        this((Object) action, (byte) 29);
    }

    @Override
    public final Object invoke() {
        byte b = this.kind;

        Object obj = this.target;
        switch (b) {
            case 0:
                ClickableNodeBase clickableNode = (ClickableNodeBase) obj;
                // Reads the current LocalIndication seen by this node; only an IndicationFactory
                // is accepted, and the cast on the next lines depends on that.
                IndicationSource indication = (IndicationSource) CompositionLocals.currentValueOf(clickableNode, IndicationLocals.LOCAL_INDICATION);
                if (!(indication instanceof IndicationFactory)) {
                    Checks.illegalArgument("clickable only supports IndicationNodeFactory instances provided to LocalIndication, but Indication was provided instead. Either migrate the Indication implementation to implement IndicationNodeFactory, or use the other clickable overload that takes an Indication parameter, and explicitly pass LocalIndication.current there. The Indication instance provided here was: " + indication);
                }
                IndicationFactory previousFactory = clickableNode.indicationFactory;
                IndicationFactory currentFactory = clickableNode.indicationFactory = (IndicationFactory) indication;
                // The indication node is rebuilt only when a factory was already set and the new
                // one differs, so a first assignment or an unchanged factory keeps the existing
                // node.
                if (previousFactory != null && !Intrinsics.areEqual(currentFactory, previousFactory)) {
                    IndicationNode indicationNode = clickableNode.indicationNode;
                    // With no node yet and deferred creation on, nothing is recreated here;
                    // otherwise any existing node is undelegated and cleared before
                    // recreateIndication builds a new one.
                    if (indicationNode != null || !clickableNode.deferIndication) {
                        if (indicationNode != null) {
                            clickableNode.undelegate(indicationNode);
                        }
                        clickableNode.indicationNode = null;
                        clickableNode.recreateIndication();
                    }
                }
                return Unit.INSTANCE;
            case 1:
                // Each invoke creates a new DAO instance for the given database.
                return new AgentDaoImpl((AgentDatabase_Impl) obj);
            case 2:
                FragmentOwnerProvider ownerProvider = new FragmentOwnerProvider((AgentFragment) obj, (byte) 1);
                return new ViewModelOwnerSource(ownerProvider);
            case 3:
                ChipSpan chipSpan = (ChipSpan) obj;
                ChipStyle chipStyle = chipSpan.style;
                float padding = 2.0f * chipStyle.horizontalPadding;
                // Width is the text width, plus the padding on both sides, plus the icon width and
                // its spacing when an icon is present; e.g. text 50, padding 8, icon 16, spacing 4
                // gives 50 + 16 + 20 = 86.
                float extraWidth = (chipSpan.icon != null ? chipSpan.iconWidth + chipStyle.iconSpacing : 0.0f) + padding;
                return chipSpan.textPaint.measureText(chipSpan.getText(), 0, chipSpan.getText().length()) + extraWidth;
            case 4:
                return ((com.daltarel.freepik.features.ai.presentation.ui.AiChildFragment) obj).requireParentFragment();
            case 5:
                return ((ValueHolder) obj).getValue();
            case 6:
                AndroidComposeView androidComposeView = (AndroidComposeView) obj;
                // Registration runs only above API 28 and only for views already attached to a
                // window.
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P && androidComposeView.isAttachedToWindow()) {
                    // The reflective registration below is attempted only while this static field
                    // is null; because the field is assigned before the attempt, a failed attempt
                    // is not repeated.
                    if (AndroidComposeView.W0 == null) {
                        SystemPropertiesCallback propertiesCallback = new SystemPropertiesCallback((byte) 0);
                        AndroidComposeView.W0 = propertiesCallback;
                        // The current VM policy is saved so it can be restored after the try block
                        // even if reflection throws; LAX is applied only when the method still has
                        // to be looked up.
                        StrictMode.VmPolicy vmPolicy = StrictMode.getVmPolicy();
                        try {
                            if (AndroidComposeView.S0 == null) {
                                AndroidComposeView.S0 = Class.forName("android.os.SystemProperties");
                            }
                            Method method = AndroidComposeView.U0;
                            if (method == null) {
                                StrictMode.setVmPolicy(StrictMode.VmPolicy.LAX);
                                Class cls = AndroidComposeView.S0;
                                method = cls != null ? cls.getDeclaredMethod("addChangeCallback", Runnable.class) : null;
                                AndroidComposeView.U0 = method;
                            }
                            if (method != null) {
                                // Invoked with a null receiver, as for a static method.
                                method.invoke(null, propertiesCallback);
                            }
                        } catch (Throwable unused) {
                        }
                        StrictMode.setVmPolicy(vmPolicy);
                    }
                    ViewSet<AndroidComposeView> attachedViews = AndroidComposeView.V0;
                    // The set is a static field, so additions are synchronized on the set itself.
                    synchronized (attachedViews) {
                        attachedViews.add(androidComposeView);
                    }
                }
                return Unit.INSTANCE;
            case 7:
                CoroutineScopeUtils.cancelScope(((ScopedAnimator) obj).scope, null);
                return Unit.INSTANCE;
            case 8:
                ModifierUpdater.update((UpdatableNode) obj);
                return Unit.INSTANCE;
            case 9:
                // Returns true when the packed value, with bits 31 and 63 masked off, differs from
                // the fixed constant.
                return Boolean.valueOf((((PackedValueHolder) obj).getPackedValue() & 0x7fffffff7fffffffL) != 9205357640488583168L);
            case 10:
                return AudioGeneratedModalFragment.createMessage((AudioGeneratedModalFragment) obj);
            case 11:
                return ((PlayerHolder) obj).requireArguments().getString("arg_title");
            case 12:
                return ((HostFragment) obj).requireParentFragment();
            case 13:
                WorkspaceHost workspaceHost = (WorkspaceHost) obj;
                // Loader items are removed and the host is set as page listener before the reload
                // is requested, so the reloaded pages start from an adapter without loader
                // entries.
                PaginatedCompositeAdapter paginatedCompositeAdapter = workspaceHost.adapter;
                PaginatedCompositeAdapter.removeLoaderItems(paginatedCompositeAdapter);
                paginatedCompositeAdapter.pageListener = workspaceHost;
                workspaceHost.getViewModel().reload();
                return Unit.INSTANCE;
            case 14:
                ProjectHost projectHost = (ProjectHost) obj;
                // Same sequence as the workspace branch, applied to a project host.
                PaginatedCompositeAdapter paginatedCompositeAdapter2 = projectHost.adapter;
                PaginatedCompositeAdapter.removeLoaderItems(paginatedCompositeAdapter2);
                paginatedCompositeAdapter2.pageListener = projectHost;
                projectHost.getViewModel().reload();
                return Unit.INSTANCE;
            case 15:
                ComposeTheme.Node themeNode = ((androidx.compose.ui.node.a) obj).a_4;
                ((MeasurableNode) themeNode).invalidateLayer();
                return Unit.INSTANCE;
            case 16:
                return StateMapper.map(((TabSelector) obj).getState());
            case 17:
                return (Action2) obj;
            case 18:
                Class cls2 = (Class) obj;
                return "Failed to remove " + cls2.getName() + " subscriber.";
            case 19:
                return ((BrazeDeeplinkHandler.Companion) null).a((IBrazeDeeplinkHandler) obj);
            case 20:
                RegistrationLimiter limiter = (RegistrationLimiter) obj;
                return StringUtils.appendIntAndString(limiter.maxToRegister, " via server config.", new StringBuilder("Max number to register newly set to "));
            case 21:
                Bundle bundle = (Bundle) obj;
                return "Failed to parse string as color int with key ac and bundle: " + bundle;
            case 22:
                return ((BrazeNotificationStyleFactory.Companion) null).d((PushPayload.Details) obj);
            case 23:
                return "Failed to set push notification subscription to: " + ((EmailSubscriptionState) obj);
            case 24:
                Resource resource = null;
                // A missing Content-Type header, or one whose parse throws
                // IllegalArgumentException, yields null.
                String contentType = ((CacheEntry) obj).responseHeaders.get("Content-Type");
                if (contentType != null) {
                    try {
                        resource = ((Resource.Companion) null).parse(contentType);
                    } catch (IllegalArgumentException unused2) {
                    }
                }
                return resource;
            case 25:
                // Each call goes back to the provider instead of caching the result.
                return (ServiceComponent) ((DependencyHolder) obj).serviceProvider.get();
            case 26:
                // The binding must already be initialized; if it is still null, an
                // uninitialized-property exception is thrown and the background is left unchanged.
                CameraBinding cameraBinding = ((CameraActivity) obj).binding;
                CameraBinding cameraBinding2 = cameraBinding;
                if (cameraBinding == null) {
                    Intrinsics.throwUninitializedProperty("binding");
                    throw null;
                }
                cameraBinding2.recordButtonInner.setBackgroundResource(com.daltarel.freepik.R.drawable.bg_video_inner_square_recording);
                return Unit.INSTANCE;
            case 27:
                SessionState sessionState = ((SessionComponent) obj).state;
                return new SessionController(sessionState);
            case 28:
                return (Repository) ((ModuleProviders) obj).repositoryProvider.get();
            case 29:
                ((ActionRunnable) obj).run();
                return Unit.INSTANCE;
            // Any kind not matched above, including negative values, lands here and expects a
            // CollectionViewModelHolder.
            default:
                ((CollectionViewModelHolder) obj).getViewModel().refresh();
                return Unit.INSTANCE;
        }
    }
}
