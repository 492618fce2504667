/*
 * Runs one of many unrelated small actions, picked by the mode byte given at construction, and
 * casts target and payload to whatever types that mode needs, so a mode paired with the wrong
 * objects throws ClassCastException when invoke runs. Most modes do one side effect and return
 * Unit.INSTANCE, while a few return a value: a formatted string, an opened database, a handler, a
 * boolean or a helper's result. Mode 4 is the long one: it sets up a BrazeUserState in order,
 * covering configuration, log level, disabled state, providers, custom endpoint, push registration
 * and the data-sync provider. Any mode above 28 or below 0 runs Compose view detection.
 */
package unnamed;

import androidx.compose.runtime.MutableState;

import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import androidx.compose.ui.platform.AndroidComposeView;
import androidx.credentials.GetCredentialResponse;
import androidx.credentials.exceptions.CreateCredentialException;
import androidx.credentials.exceptions.GetCredentialException;
import androidx.credentials.playservices.controllers.identityauth.beginsignin.CredentialProviderBeginSignInController;
import androidx.credentials.playservices.controllers.identityauth.createpassword.CredentialProviderCreatePasswordController;
import androidx.credentials.playservices.controllers.identityauth.createpublickeycredential.CredentialProviderCreatePublicKeyCredentialController;
import androidx.credentials.playservices.controllers.identityauth.getsigninintent.CredentialProviderGetSignInIntentController;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.media3.common.Player;
import androidx.media3.exoplayer.ExoPlayer;

import java.util.Arrays;
import java.util.concurrent.locks.ReentrantLock;
import kotlin.Unit;

/**
 * All three fields are final and set only by the constructor, so a given instance always runs the
 * same branch on the same objects.
 */
public final class ActionLambda2 implements NoArgFunction {
    /**
     * Values 0 to 28 have their own cases; every other byte value, negatives included, reaches the
     * default detection branch.
     */
    public final byte mode;
    /**
     * First operand of the chosen branch, cast inside invoke to the type that branch expects.
     */
    public final Object target;
    /**
     * Second operand, cast per branch like target; some modes only put it into a message, others
     * pass it on as a call argument.
     */
    public final Object payload;

    /**
     * Parameters come as target, payload, mode, which is not the field order, so the mode byte is
     * the last argument.
     */
    public ActionLambda2(Object target, Object payload, byte mode) {
        this.mode = mode;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final Object invoke() {
        // Stays null unless a branch assigns it, so the default branch returns null when detection
        // throws.
        Object result = null;
        switch (mode) {
            case 0:
                AndroidComposeView view = (AndroidComposeView) target;
                KeyEvent event = (KeyEvent) payload;
                // Mode 0 passes the view and key event to the static J helper and returns its
                // result unchanged instead of Unit.
                return AndroidComposeView.J(view, event);
            case 1:
                DrawBlockHolder drawResult = (DrawBlockHolder) target;
                NoArgFunction block = (NoArgFunction) payload;
                // Mode 1 only stores the block in the holder; nothing calls it here.
                drawResult.block = block;
                return Unit.INSTANCE;
            case 2:
                OutlineHolder observer = (OutlineHolder) target;
                DrawInfo info = (DrawInfo) payload;
                // Mode 2 rebuilds the outline from the holder's shape using the current draw size
                // and layout direction, passes the draw info itself as the third argument, and
                // overwrites the previous outline.
                observer.outline = observer.shape.createOutline_Pq9zytI(info.drawScope.getSize(), info.getLayoutDirection(), info);
                return Unit.INSTANCE;
            case 3:
                Boolean impressed = (Boolean) target;
                String bannerId = (String) payload;
                // Mode 3 only formats text: target TRUE with payload "b7" gives "Added
                // impression:true for banner:b7 from SharedPreferences".
                StringBuilder sb = new StringBuilder("Added impression:");
                sb.append(impressed.booleanValue());
                sb.append(" for banner:");
                sb.append(bannerId);
                sb.append(" from SharedPreferences");
                return sb.toString();
            case 4: {
                BrazeUserState userState = (BrazeUserState) target;
                Context context = (Context) payload;
                Analytics.AnalyticsEvent analyticsEvent = Analytics.AnalyticsEvent.V;
                Analytics.AnalyticsEvent analyticsEvent0 = Analytics.AnalyticsEvent.W;
                Analytics.AnalyticsEvent analyticsEvent2 = Analytics.AnalyticsEvent.E;
                Analytics.AnalyticsEvent analyticsEvent3 = Analytics.AnalyticsEvent.I;
                Analytics analytics = Analytics.instance;
                // prepare runs before applicationContext is read on the next line, and the
                // configuration provider is replaced right after, before any setting is read.
                userState.prepare();
                Context context2 = userState.applicationContext;
                userState.configurationProvider = new BrazeConfigProvider(context2);
                String str = null;
                BrazeUserState.Companion companion = BrazeUserState.companionObject;
                BrazeConfigProvider configurationProvider = userState.getConfigurationProvider();
                // A failure reading the API key is logged with its exception and leaves str null
                // instead of stopping startup.
                try {
                    str = configurationProvider.getBrazeApiKey().value;
                } catch (Exception e) {
                    Analytics.log(companion, analyticsEvent2, e, false, new LogMessages((byte) 3), 4);
                }
                // True only for a key that is non-null and not blank; an empty or whitespace key,
                // or a read that threw, gives false.
                userState.hasApiKey = !(str == null || StringUtils2.isBlank(str));
                bo.app.m5 brazeGeofenceManager = BrazeUserState.Companion.getRuntimeConfig(userState.applicationContext);
                BrazeConfigProvider configurationProvider2 = userState.getConfigurationProvider();
                PreferenceStore deviceCache = brazeGeofenceManager.a_4;
                PreferenceKey flag = PreferenceKey.DELAYED_INIT_SET_DURING_RUNTIME_FLAG;
                Boolean bool = Boolean.FALSE;
                // The flag is read with FALSE as the default, so a missing entry is compared with
                // TRUE just like a stored FALSE.
                Object obj = deviceCache.readBoolean(flag, bool);
                Boolean bool2 = Boolean.TRUE;
                boolean notSetAtRuntime = !l87.b(obj, bool2);
                // b(true) is called only when the l87.b comparison of the stored flag with TRUE
                // fails and the configuration enables delayed initialization.
                if (notSetAtRuntime && configurationProvider2.isDelayedInitializationEnabled()) {
                    brazeGeofenceManager.b(true);
                }
                // The flag is read again instead of reusing obj, so this check sees the store
                // after the possible b(true) call above.
                if (!l87.b(brazeGeofenceManager.a_4.readBoolean(flag, bool), bool2)) {
                    brazeGeofenceManager.c(configurationProvider2.getDelayedInitializationAnalyticsBehavior());
                }
                // The configured initial level applies only while Analytics.logLevelLocked is
                // false.
                int logLevel = userState.getConfigurationProvider().getLoggerInitialLogLevel();
                if (!Analytics.logLevelLocked) {
                    Analytics.setLogLevel(logLevel);
                }
                String logTagSetting = SystemProps.get("log.tag.BRAZE");
                // If either log-tag system property, trimmed and compared case-insensitively, is
                // "verbose", level 2 and forceVerbose are set; this runs after the configured
                // level and ignores the lock, so it overrides both.
                if ("verbose".equalsIgnoreCase(StringUtils2.trim(SystemProps.get("log.tag.APPBOY")).toString()) || "verbose".equalsIgnoreCase(StringUtils2.trim(logTagSetting).toString())) {
                    Analytics.setLogLevel(2);
                    Analytics.forceVerbose = true;
                    Analytics.log(analytics, analyticsEvent3, null, false, new LogMessages((byte) 26), 6);
                }
                bo.app.jf storageProvider = BrazeUserState.enablementProvider;
                // The enablement provider is static: it is built once from the payload context and
                // reused by later startups in the same process.
                if (storageProvider == null) {
                    storageProvider = new bo.app.jf(context);
                    BrazeUserState.enablementProvider = storageProvider;
                }
                // When storageProvider.a() is true or the companion says to start disabled, the
                // static sdkDisabled flag is set, which affects every instance.
                if (storageProvider.a() || companion.shouldStartDisabled()) {
                    Analytics.log(companion, analyticsEvent3, null, false, new StartupLogMessages((byte) 26), 6);
                    // instanceLock keeps the flag write and the read of the current instance
                    // together, and finally releases it even if runIfInstance throws.
                    ReentrantLock lock = BrazeUserState.instanceLock;
                    lock.lock();
                    try {
                        BrazeUserState.sdkDisabled = true;
                        BrazeUserState userInstance = BrazeUserState.instance;
                        if (userInstance != null) {
                            BrazeUserState.runIfInstance(userInstance, new LogMessageSupplier5((byte) 5), new InstanceAction(userInstance, (byte) 0), 14);
                        }
                    } finally {
                        lock.unlock();
                    }
                }
                // This read is outside any try, so an exception here propagates out of invoke,
                // unlike the guarded read above.
                String apiKey = userState.getConfigurationProvider().getBrazeApiKey().value;
                Context context3 = userState.applicationContext;
                // The push delivery, device id and offline storage providers are stored now
                // because the data-sync step below reads them back and throws if any is null.
                bo.app.fd pushDelivery = new bo.app.fd(context3, apiKey);
                userState.pushDeliveryManager = pushDelivery;
                Context context4 = userState.applicationContext;
                bo.app.x5 deviceIdProvider = new bo.app.x5(context4, apiKey);
                userState.deviceIdProvider = deviceIdProvider;
                Context context5 = userState.applicationContext;
                bo.app.cc offlineProvider = new bo.app.cc(context5);
                userState.offlineUserStorageProvider = offlineProvider;
                Context context6 = userState.applicationContext;
                BrazeConfigProvider configurationProvider3 = userState.getConfigurationProvider();
                bo.app.rd teardownManager = new bo.app.rd(context6, configurationProvider3);
                userState.teardownManager = teardownManager;
                String endpoint = userState.getConfigurationProvider().getCustomEndpoint();
                // The endpoint block runs only for a custom endpoint that is non-null and not
                // blank.
                if (endpoint != null && !StringUtils2.isBlank(endpoint)) {
                    String endpoint2 = userState.getConfigurationProvider().getCustomEndpoint();
                    boolean endpointFlagged;
                    if (endpoint2 != null) {
                        // endpointFlagged is true when the validator's checker matches the
                        // endpoint; a match emits the eleven warnings below, and the endpoint is
                        // still installed afterwards.
                        endpointFlagged = EndpointValidator.checker.matches(endpoint2);
                    } else {
                        EndpointValidator unused = EndpointValidator.INSTANCE;
                        endpointFlagged = false;
                    }
                    if (endpointFlagged) {
                        Analytics.log(userState, analyticsEvent0, null, false, new StartupLogMessages((byte) 12), 6);
                        Analytics.log(userState, analyticsEvent0, null, false, new StartupLogMessages((byte) 14), 6);
                        Analytics.log(userState, analyticsEvent0, null, false, new StartupLogMessages((byte) 15), 6);
                        Analytics.log(userState, analyticsEvent0, null, false, new BrazeMessages2((byte) 21), 6);
                        Analytics.log(userState, analyticsEvent0, null, false, new LogMessageSupplier5((byte) 0), 6);
                        Analytics.log(userState, analyticsEvent0, null, false, new BrazeMessages((byte) 24), 6);
                        Analytics.log(userState, analyticsEvent0, null, false, new StartupLogMessages((byte) 16), 6);
                        Analytics.log(userState, analyticsEvent0, null, false, new BrazeMessages2((byte) 22), 6);
                        Analytics.log(userState, analyticsEvent0, null, false, new LogMessageSupplier5((byte) 1), 6);
                        Analytics.log(userState, analyticsEvent0, null, false, new BrazeMessages((byte) 25), 6);
                        Analytics.log(userState, analyticsEvent0, null, false, new BrazeMessages2((byte) 17), 6);
                    }
                    // The endpoint provider is static and is swapped under endpointLock, so it
                    // applies process-wide; finally releases the lock even if construction throws.
                    String customEndpoint = userState.getConfigurationProvider().getCustomEndpoint();
                    ReentrantLock lock2 = BrazeUserState.endpointLock;
                    lock2.lock();
                    try {
                        BrazeUserState.endpointProvider = new MultiCallbackAdapter2(customEndpoint, (byte) 5);
                    }
                    finally {
                        lock2.unlock();
                    }
                }
                // Push registration sits in one try, so an exception anywhere in it,
                // finishPushSetup included, is logged and startup moves on to data sync.
                try {
                    if (userState.getConfigurationProvider().isFirebaseCloudMessagingRegistrationEnabled()) {
                        bo.app.ja requestCaptureProvider = userState.getRequestCaptureProvider();
                        // The Firebase Cloud Messaging manager is built with the payload context;
                        // it registers only when its a() check passes and the sender id key is
                        // non-null, and a failed check logs a warning.
                        bo.app.i9 firebaseCloudMessagingManager = new bo.app.i9(context, requestCaptureProvider);
                        if (firebaseCloudMessagingManager.a()) {
                            Analytics.log(userState, analyticsEvent3, null, false, new RegistrationLogMessages((byte) 26), 6);
                            String firebaseCloudMessagingSenderIdKey = userState.getConfigurationProvider().getFirebaseCloudMessagingSenderIdKey();
                            if (firebaseCloudMessagingSenderIdKey != null) {
                                firebaseCloudMessagingManager.a(firebaseCloudMessagingSenderIdKey);
                            }
                        } else {
                            Analytics.log(userState, analyticsEvent0, null, false, new BrazeMessages((byte) 21), 6);
                        }
                    } else {
                        Analytics.log(userState, analyticsEvent3, null, false, new BrazeMessages2((byte) 18), 6);
                    }
                    boolean admRegistrationEnabled = userState.getConfigurationProvider().isAdmMessagingRegistrationEnabled();
                    if (admRegistrationEnabled) {
                        bo.app.g admMessagingManager = bo.app.h.c;
                        Context context7 = userState.applicationContext;
                        // ADM registration needs both checks on the shared manager to pass; a new
                        // bo.app.h is then created each time and its a() is called.
                        if (admMessagingManager.a() && admMessagingManager.a(context7)) {
                            Analytics.log(userState, analyticsEvent3, null, false, new RegistrationLogMessages((byte) 27), 6);
                            Context admContext = userState.applicationContext;
                            bo.app.ja requestCaptureProvider2 = userState.getRequestCaptureProvider();
                            new bo.app.h(admContext, requestCaptureProvider2).a();
                        } else {
                            Analytics.log(userState, analyticsEvent0, null, false, new BrazeMessages((byte) 22), 6);
                        }
                    } else {
                        Analytics.log(userState, analyticsEvent3, null, false, new StartupLogMessages((byte) 13), 6);
                    }
                    // finishPushSetup runs only if neither registration block threw.
                    userState.finishPushSetup();
                } catch (Exception exception) {
                    Analytics.log(userState, analyticsEvent2, exception, false, new BrazeMessages2((byte) 19), 4);
                }
                Analytics.log(userState, analyticsEvent, null, false, new RegistrationLogMessages((byte) 28), 6);
                try {
                    Context appContext = userState.applicationContext;
                    bo.app.cc offlineStorageProvider = userState.offlineUserStorageProvider;
                    // If a provider is missing, l87.g gets the field name and throw null raises
                    // NullPointerException; the catch below logs it and passes it to publishError.
                    if (offlineStorageProvider == null) {
                        l87.g("offlineUserStorageProvider");
                        throw null;
                    }
                    BrazeConfigProvider configProvider = userState.getConfigurationProvider();
                    bo.app.ha sessionStorage = userState.sessionStorage;
                    bo.app.x5 deviceIdProvider2 = userState.deviceIdProvider;
                    if (deviceIdProvider2 == null) {
                        l87.g("deviceIdProvider");
                        throw null;
                    }
                    bo.app.ja requestCaptureProvider3 = userState.getRequestCaptureProvider();
                    bo.app.fd pushDeliveryManager = userState.pushDeliveryManager;
                    if (pushDeliveryManager == null) {
                        l87.g("pushDeliveryManager");
                        throw null;
                    }
                    // The constructor below receives the values these static flags hold at this
                    // moment.
                    boolean outboundNetworkDisabled = BrazeUserState.outboundNetworkDisabled;
                    boolean sdkDisabled = BrazeUserState.sdkDisabled;
                    // The geofence storage provider is static: it is created from the application
                    // context only when absent, then written back so later startups reuse it.
                    bo.app.ba geofenceEventStorageProvider = BrazeUserState.geofenceStorageProvider;
                    if (geofenceEventStorageProvider == null) {
                        Context applicationContext = userState.applicationContext;
                        BrazeConfigProvider configProvider2 = userState.getConfigurationProvider();
                        geofenceEventStorageProvider = new bo.app.u5(applicationContext, configProvider2);
                    }
                    BrazeUserState.geofenceStorageProvider = geofenceEventStorageProvider;
                    boolean geofencesEnabled = BrazeUserState.geofencesEnabled;
                    bo.app.ci dataSyncRequestProvider = new bo.app.ci(appContext, offlineStorageProvider, configProvider, sessionStorage, deviceIdProvider2, requestCaptureProvider3, pushDeliveryManager, outboundNetworkDisabled, sdkDisabled, geofenceEventStorageProvider, geofencesEnabled);
                    userState.setDataSyncProvider(dataSyncRequestProvider);
                    Analytics.log(userState, analyticsEvent, null, false, new BrazeMessages((byte) 23), 6);
                } catch (Exception exception) {
                    // A construction failure is logged and published, but invoke still returns
                    // Unit, so the return value does not show the failure.
                    Analytics.log(userState, analyticsEvent2, exception, false, new BrazeMessages2((byte) 20), 4);
                    userState.publishError(exception);
                }
                Analytics.log(userState, analyticsEvent, null, false, new RegistrationLogMessages((byte) 29), 6);
                return Unit.INSTANCE;
            }
            case 5:
                BrazeUserState userState = (BrazeUserState) target;
                // Mode 5 forwards the string to the t field of the data-sync provider; that
                // provider must be the ci set in mode 4, since the cast fails for any other type.
                String str = (String) payload;
                ((bo.app.ci) userState.getDataSyncProvider()).t.c(str);
                return Unit.INSTANCE;
            case 6:
                CollectionViewModel2 viewModel = (CollectionViewModel2) target;
                CollectionState params = (CollectionState) payload;
                // Mode 6 builds a HandleDoCollectionPublicContinuation from the view model and
                // params and passes it to c91.c with the scope from LayoutAlignment.scopeOf.
                c91.c(LayoutAlignment.scopeOf(viewModel), null, null, new HandleDoCollectionPublicContinuation(viewModel, params, null), 3);
                return Unit.INSTANCE;
            case 7:
                ActionInvoker invoker = (ActionInvoker) target;
                ActionRunnable runnable = (ActionRunnable) payload;
                // Mode 7 keeps a fixed order: the invoker runs before the runnable.
                invoker.invoke();
                runnable.run();
                return Unit.INSTANCE;
            case 8: {
                DatabaseBuilder.ConnectionFactory queryCallback  = (DatabaseBuilder.ConnectionFactory) target;
                Database supportSQLiteDatabase = queryCallback.open((String) payload);
                SqlUtils.execSQL(supportSQLiteDatabase, "PRAGMA query_only = 1");
                return supportSQLiteDatabase;
            }
            case 9: {
                // Modes 9 to 13 only forward the payload to a static helper on the credential
                // controller and return its result unchanged.
                CredentialProviderBeginSignInController controller  = (CredentialProviderBeginSignInController) target;
                return CredentialProviderBeginSignInController.$r8$lambda$g3Vvfv8fz2sC8IKs6dAYFNxPM9c(controller, (GetCredentialResponse) payload);
            }
            case 10: {
                CredentialProviderCreatePasswordController controller  = (CredentialProviderCreatePasswordController) target;
                return CredentialProviderCreatePasswordController.$r8$lambda$yMEaevrdl94wqkNKbqT2jBvE_nI(controller, (CreateCredentialException) payload);
            }
            case 11: {
                CredentialProviderCreatePublicKeyCredentialController controller  = (CredentialProviderCreatePublicKeyCredentialController) target;
                return CredentialProviderCreatePublicKeyCredentialController.$r8$lambda$EHEMpmxLLDuRrBEOfqAj5NAw998(controller, (Throwable) payload);
            }
            case 12: {
                CredentialProviderGetSignInIntentController controller  = (CredentialProviderGetSignInIntentController) target;
                return CredentialProviderGetSignInIntentController.$r8$lambda$nl5Mzv__Z8ZHY3fHuVyEJDFXtdA(controller, (GetCredentialRequestHolder) payload);
            }
            case 13: {
                CredentialProviderGetSignInIntentController controller  = (CredentialProviderGetSignInIntentController) target;
                return CredentialProviderGetSignInIntentController.$r8$lambda$vmSIjKvCYXLOA_Edstl3SfT4_g8(controller, (GetCredentialException) payload);
            }
            case 14: {
                String fileName = (String) target;
                ScopeHandle scope = (ScopeHandle) payload;
                // Mode 14 formats text: fileName "prefs" gives "Creating new CoroutineScope for
                // DataStore for key: prefs scope: " followed by the scope's toString.
                return "Creating new CoroutineScope for DataStore for key: " + fileName + " scope: " + scope;
            }
            case 15:
                Object value = target;
                PreferencesBase.Key key = (PreferencesBase.Key) payload;
                StringBuilder sb0 = new StringBuilder("Writing data:");
                sb0.append(value);
                sb0.append(" for key: ");
                // The builder, the key name and '.' go to appendWithChar, which produces the
                // returned string.
                return AppInitializer.appendWithChar(sb0, key.name, '.');
            case 16:
                mg5 callback = (mg5) target;
                // Modes 16, 17, 24, 25 and 26 only wrap or pass the payload to the mg5 target and
                // return Unit.
                ImageEditorMode mode = (ImageEditorMode) payload;

                callback.invoke(new ImageEditorViewModel.EditorAction.ToolSelected(mode));
                return Unit.INSTANCE;

            case 17:
                ((mg5) target).invoke((String) payload);
                return Unit.INSTANCE;


            case 18:
                GetCredentialRequestHolder getCredentialRequestHolder = (GetCredentialRequestHolder) target;
                PublicKeyCredentialResponse publicKeyCredentialResponse = (PublicKeyCredentialResponse) payload;

                // Mode 18 stores the created response in the holder's element field instead of
                // returning it.
                getCredentialRequestHolder.element = CredentialResponses.create(publicKeyCredentialResponse, PublicKeyCredentialMapper.INSTANCE);

                return Unit.INSTANCE;

            case 19: {
                Fragment folderFragment = (FoldersFragment) target;
                Folder folder = (Folder) payload;
                // hasContent is true if the folder holds any project or subfolder: projectCount 0
                // with folderCount 2 gives true, and both 0 gives false.
                boolean hasContent = folder.projectCount > 0 || folder.folderCount > 0;
                DeleteProjectDialogFragment dialog = new DeleteProjectDialogFragment();
                Bundle bundle = new Bundle();
                bundle.putParcelable("freepik:folder", folder);
                bundle.putBoolean("freepik:isFolder", true);
                bundle.putBoolean("freepik:hasContent", hasContent);
                dialog.setArguments(bundle);
                // The confirmation callback is attached before show, so it is already set when the
                // dialog is displayed.
                dialog.onDeleteConfirmed = new DialogResultAction(folderFragment, dialog, (byte) 4);
                // The dialog is shown on the parent fragment manager, not the child one, under a
                // fixed tag.
                dialog.show(folderFragment.getParentFragmentManager(), "DeleteProjectDialogFragment");
                return Unit.INSTANCE;
            }

            case 20:

                ErrorInfo2 errorInfo = (ErrorInfo2) target;
                EditorFragment fragment = (EditorFragment) payload;

                // Only status ordinals 1 and 2 open the dialog; 0, 3 and 4 do nothing and return
                // Unit, and any other ordinal calls NoWhenBranch.raise and then returns null.
                int ordinal = errorInfo.status.ordinal();

                switch (ordinal) {
                    case 0:
                        return Unit.INSTANCE;

                    case 1:
                    case 2:
                        DialogNavigator navigator = fragment.navigator;
                        // A null navigator passes its name to l87.g and then throws
                        // NullPointerException.
                        if (navigator == null) {
                            l87.g("navigator");
                            throw null;
                        }
                        Context context8 = fragment.requireContext();
                        // The dialog goes to the fragment's child fragment manager, whatever the
                        // variable name says.
                        FragmentManager supportFragmentManager = fragment.getChildFragmentManager();
                        navigator.openDialog(context8, supportFragmentManager);
                        break;

                    case 3:
                    case 4:
                        break;

                    default:
                        NoWhenBranch.raise();
                        return result;
                }
                return Unit.INSTANCE;


            case 21:
                mg5 callback2 = (mg5) target;
                NoArgFunction onToggle = (NoArgFunction) payload;

                // The settings menu is dismissed before onToggle runs.
                callback2.invoke(ImageEditorViewModel.EditorAction.DismissSettingsMenu.INSTANCE);
                onToggle.invoke();

                return Unit.INSTANCE;


            case 22:
                mg5 callback3 = (mg5) target;
                ImageEditorViewModel.EditState editState = (ImageEditorViewModel.EditState) payload;
                // The flag is inverted: isHidden false sends SetToolBoxCollapsed(true), and
                // isHidden true sends false.
                boolean collapsed = !editState.isHidden;

                callback3.invoke(new ImageEditorViewModel.EditorAction.SetToolBoxCollapsed(collapsed));
                return Unit.INSTANCE;


            case 23: {
                SourceConfig config = (SourceConfig) target;
                SourceParams sourceParams = (SourceParams) payload;
                r94 emptyMap = r94.a;
                // Mode 23 returns a new Handler2 with r94.a as its second argument instead of
                // Unit.
                return new Handler2(config, emptyMap, sourceParams);
            }

            case 24:
                mg5 viewModel2 = (mg5) target;
                GroupFilter.SpecificGroupFilter gf = (GroupFilter.SpecificGroupFilter) payload;

                viewModel2.invoke(new InviteState.Action.FilterSelected(gf));
                return Unit.INSTANCE;

            case 25:
                mg5 viewModel3 = (mg5) target;
                Long l = ((GroupItem) payload).id;
                viewModel3.invoke(new InviteState.Action.GroupSelected(l));
                return Unit.INSTANCE;

            case 26:
                ((mg5) target).invoke((Object) payload);
                return Unit.INSTANCE;



            case 27:
                Player player = (ExoPlayer) target;
                MutableState invoker2 = (MutableState) payload;

                // The callback is read from the state when invoke runs, so whichever value is
                // stored there at that moment is used.
                mg5 invoker3 = (mg5) invoker2.getValue();

                long currentposition = player.getCurrentPosition();
                // Negative positions are clamped to 0, then integer division drops the fraction:
                // 12,750 ms gives 12 and -5 gives 0.
                long l1 = currentposition < 0 ? 0 : currentposition;
                long positionSeconds2 = l1 / 1000L;

                invoker3.invoke((int) positionSeconds2);

                return Unit.INSTANCE;


            case 28: {
                RecordingSession loginRink = (RecordingSession) target;
                CoroutineScopeProvider scope = (CoroutineScopeProvider) payload;

                // A RecordingJob is passed to c91.c only for an active session; the boxed true or
                // false tells the caller which case happened.
                if (loginRink.isActive()) {
                    c91.c(scope, null, null, new RecordingJob(loginRink, null), 3);
                    result = true;
                } else {
                    result = false;
                }
                return result;
            }

            default: {
                ComposeViewDetector composeInteractionDetector = (ComposeViewDetector) target;
                View view2 = (View) payload;
                ViewDetectionState helper = composeInteractionDetector.detectionState;
                try {
                    // The shared detection state is reset before each run so counters, count and
                    // found from an earlier call cannot affect this result.
                    int[] counters = helper.counters;
                    Arrays.fill(counters, 0, counters.length, 0);
                    helper.count = 0;
                    helper.found = false;
                    result = composeInteractionDetector.detect(view2, helper);
                } catch (Throwable throwable) {
                    // Any Throwable from detection is logged with the detector's logger and leaves
                    // result null.
                    SentryLogs.logFailure("Session Replay Compose view detection failed: ", throwable, '.', composeInteractionDetector.options.logger);
                }
            }
        }
        return result;
    }
}
