package unnamed;

import androidx.compose.runtime.MutableState;

import android.content.Context;
import android.content.Intent;
import android.hardware.camera2.CameraManager;
import android.net.Uri;
import android.os.Bundle;

import androidx.credentials.CreateCredentialResponse;
import androidx.credentials.exceptions.CreateCredentialException;
import androidx.credentials.exceptions.GetCredentialException;
import androidx.credentials.exceptions.GetCredentialUnknownException;
import androidx.credentials.exceptions.GetCredentialUnsupportedException;
import androidx.credentials.playservices.controllers.CredentialProviderController;
import androidx.credentials.playservices.controllers.identityauth.beginsignin.CredentialProviderBeginSignInController;
import androidx.credentials.playservices.controllers.identityauth.createpublickeycredential.CredentialProviderCreatePublicKeyCredentialController;
import androidx.credentials.playservices.controllers.identityauth.getsigninintent.CredentialProviderGetSignInIntentController;
import androidx.credentials.playservices.controllers.identitycredentials.createdigitalcredential.CreateDigitalCredentialController;
import androidx.credentials.playservices.controllers.identitycredentials.createpasswordcredential.CreatePasswordCredentialController;
import androidx.credentials.playservices.controllers.identitycredentials.createpublickeycredential.CreatePublicKeyCredentialController;
import androidx.fragment.app.Fragment;

import com.daltarel.freepik.features.musicGenerator.presentation.ui.MusicGeneratorActivity;
import com.daltarel.freepik.features.mycreations.presentation.ui.CreationPlayerHolder;
import com.daltarel.freepik.features.soundEffectsGenerator.presentation.ui.SfxGeneratorActivity;
import com.daltarel.freepik.features.voiceChanger.presentation.ui.VoiceChangerActivity;
import com.daltarel.freepik.features.voiceGenerator.presentation.ui.VoiceGeneratorActivity;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * Deferred call over two captured values; {@code switching_field} selects what it does.
 */
public final class SwitchLambda2 implements NoArgFunction {
    /**
     * Tag that picks which branch of invoke runs. It is a byte, so any value outside 0 to 28,
     * including negative ones, falls to the default branch.
     */
    public final byte switching_field;
    /**
     * First captured value. Its type depends on switching_field, and invoke casts it per branch,
     * so a mismatched pairing fails with a ClassCastException only when invoke runs.
     */
    public final Object receiver;
    /**
     * Second captured value, cast per branch in the same way as receiver.
     */
    public final Object argument;

    /**
     * Fixed to kind 14. Here the action is stored as argument and the supplier as receiver, so
     * branch 14 runs the action before invoking the supplier.
     */
    public SwitchLambda2(ActionRunnable actionRunnable, NavigationActionSupplier navigationActionSupplier) {
        this.switching_field = 14;
        this.argument = actionRunnable;
        this.receiver = navigationActionSupplier;
    }

    /**
     * General constructor. The caller must pair kind with receiver and argument objects of the
     * types that branch casts to, because nothing is checked here.
     */
    public SwitchLambda2(Object receiver, Object argument, byte kind) {
        this.switching_field = kind;
        this.receiver = receiver;
        this.argument = argument;
    }

    @Override
    public final Object invoke() {
        // Fields are copied into locals once, so every branch reads the same receiver and
        // argument.
        byte kind = this.switching_field;
        // Declared outside the switch and used only by branch 18. It stays null unless a positive
        // intensity is converted there.
        Integer roundedIntensity = null;
        Object argument = this.argument;
        Object receiver = this.receiver;
        switch (kind) {
            // Invokes receiver first and then runs argument, the reverse of branch 14.
            case 0:
                ((NoArgFunction) receiver).invoke();
                ((ActionRunnable) argument).run();
                return UnitResult.INSTANCE;
            case 1:
                ObserverOwner observerOwner = (ObserverOwner) receiver;
                ObserverToken token = (ObserverToken) argument;
                ObserverSet observerSet = observerOwner.observers;
                // Throws NullPointerException here if the owner has no observer set, before the
                // lock is taken.
                observerSet.getClass();
                synchronized (observerSet.lock) {
                    // onEmpty fires only when this call actually removed the token and left the
                    // set empty. Removing an absent or already removed token never triggers it
                    // again.
                    if (observerSet.tokens.remove(token) && observerSet.tokens.isEmpty()) {
                        observerSet.onEmpty();
                    }
                }
                return UnitResult.INSTANCE;
            case 2:
                ValueState2 valueState2 = (ValueState2) receiver;
                MutableState stateFlowRef = (MutableState) argument;
                // Writes the new value only when its data or its extras differ from the current
                // state, so an equal value leaves the state untouched.
                if (!PackedRange.areEqual(valueState2.data, ((ValueState2) stateFlowRef.getValue()).data) || !ObjectEquality.areEqual(valueState2.extras, ((ValueState2) stateFlowRef.getValue()).extras)) {
                    stateFlowRef.setValue(valueState2);
                }
                return UnitResult.INSTANCE;
            case 3:
                // Starts a coroutine on the given scope with a block bound to the holder. Unlike
                // the other branches it returns Boolean.TRUE rather than the unit result.
                Launch.launch$default((CoroutineScopeProvider) receiver, null, null, new LaunchBlock((ViewModelHolder) argument, null), 3);
                return Boolean.TRUE;
            case 4:
                // Branches 4, 8, 9, 25 and 28 only build message text, so the string concatenation
                // happens only when invoke is actually called.
                return "Logging custom event " + ((String) receiver) + " and properties " + ((CustomEventProperties) argument);
            case 5:
                ((bo.app.ci) ((BrazeUserState) receiver).getSessionState()).t.a((bo.app.f) argument);
                return UnitResult.INSTANCE;
            case 6:
                ((bo.app.ci) ((BrazeUserState) receiver).getSessionState()).B.c(((TriggeredAction) argument).trigger);
                return UnitResult.INSTANCE;
            case 7:
                BrazeUserState brazeUserState = (BrazeUserState) receiver;
                ((bo.app.m8) brazeUserState.eventBus).c(CustomEventTracker.class, (EventConsumer) argument);
                return UnitResult.INSTANCE;
            case 8:
                return "Failed to parse non blank string with key " + ((String) receiver) + " and bundle: " + ((Bundle) argument);
            case 9:
                JSONObject jsonValue = (JSONObject) argument;
                // The JSON value is rendered through JsonUtils2.toPrettyString, so the message
                // spans several lines and ends with a period.
                return StringBuilders.of("Failed to set custom json attribute ", (String) receiver, " with value \n")
                        .append(JsonUtils2.toPrettyString(jsonValue)).append('.').toString();
            case 10:
                NoArgFunction boundsProvider = (NoArgFunction) receiver;
                androidx.compose.ui.node.k layoutNodeHolder = (androidx.compose.ui.node.k) argument;
                // The receiver may be null. A non-null provider whose result is non-null wins
                // outright, otherwise the layout node holder is consulted.
                if (boundsProvider != null) {
                    ComposeResult composeResult = (ComposeResult) boundsProvider.invoke();
                    if (composeResult != null) {
                        return composeResult;
                    }
                }
                // The holder is used only when its d() check passes, otherwise the branch returns
                // null.
                if (!layoutNodeHolder.d()) {
                    layoutNodeHolder = null;
                }
                if (layoutNodeHolder != null) {
                    // Builds bounds with a packed position of 0L and a size converted from the
                    // holder's c_3 value.
                    return BoundsFactory.create(0L, SizeConverter.convert(layoutNodeHolder.c_3));
                }
                return null;
            case 11:
                ((ClickHandlerHolder) receiver).handler.invoke((ClickEvent) argument);
                return UnitResult.INSTANCE;
            case 12:
                ((CameraManager) receiver).unregisterAvailabilityCallback((CameraAvailabilityCallback) argument);
                return UnitResult.INSTANCE;
            case 13:
                ((OneArgFunction) receiver).invoke(((RangeConfig) argument).value);
                return UnitResult.INSTANCE;
            case 14:
                ((ActionRunnable) argument).run();
                ((NavigationActionSupplier) receiver).invoke();
                return UnitResult.INSTANCE;
            case 15:
                // Branches 15 to 17 and 19 to 23 forward both captured values to credential
                // controller helpers and return whatever those helpers return.
                return CreateDigitalCredentialController.$r8$lambda$RqyeA5QrqFE0W_Iky6IRdlNzPqk((CreateDigitalCredentialController) receiver, (CreateCredentialResponse) argument);
            case 16:
                return CreatePasswordCredentialController.$r8$lambda$7i9HaVX2YtwwpdV3dLNEkUu8Gsg((CreatePasswordCredentialController) receiver, (CreateCredentialException) argument);
            case 17:
                return CreatePublicKeyCredentialController.$r8$lambda$7Pbaj8QY0qWYXijdVr1avx6m7cE((CreatePublicKeyCredentialController) receiver, (CreateCredentialResponse) argument);
            case 18:
                // Reopens the generator behind this creation, prefilled with its parameters.
                Fragment creationPlayerHolder = (CreationPlayerHolder) receiver;
                GenerationParams generationParams = (GenerationParams) argument;
                RecreateInfo recreateInfo = generationParams.recreateInfo;
                List<Integer> indices = generationParams.indices;
                float intensity = generationParams.intensity;
                String prompt = generationParams.prompt;
                String overridePrompt = generationParams.overridePrompt;
                String sqid;
                // A non-blank sqid takes priority over every generator type: the content dialog is
                // shown with it and the method returns early without starting any activity.
                if (recreateInfo != null && (sqid = recreateInfo.sqid) != null) {
                    // A blank sqid is treated like a missing one, so control falls through to the
                    // generator-type dispatch.
                    if (StringUtils2.isBlank(sqid)) {
                        sqid = null;
                    }
                    if (sqid != null) {
                        ContentFragment contentFragment = new ContentFragment();
                        contentFragment.setArguments(BundleUtils.bundleOf(new ValuePair<>("arg_sqid", sqid)));
                        contentFragment.show(creationPlayerHolder.getParentFragmentManager(), ContentFragment.class.getSimpleName());
                        return UnitResult.INSTANCE;
                    }
                }
                GeneratorType generatorType = generationParams.generatorType;
                if (generatorType == GeneratorType.SOUND_EFFECTS) {
                    Context context = creationPlayerHolder.requireContext();
                    // A non-null overridePrompt replaces prompt for the sound, music and voice
                    // generator paths. The voice changer path ignores prompts entirely.
                    if (overridePrompt != null) {
                        prompt = overridePrompt;
                    }
                    // Only a positive intensity is converted. For example, 0.0 or -1.5 leaves
                    // roundedIntensity null, while 40.0 goes through FloatToInt.toInt.
                    Float positiveIntensity = intensity > 0.0f ? Float.valueOf(intensity) : null;
                    if (positiveIntensity != null) {
                        roundedIntensity = FloatToInt.toInt(positiveIntensity);
                    }
                    Boolean looping = generationParams.looping;
                    Double duration = generationParams.duration;
                    // Packs intensity, duration, looping and prompt into the extra that the sound
                    // effects screen reads under the key used below.
                    SfxRecreateArgs sfxRecreateArgs = new SfxRecreateArgs(roundedIntensity, duration, looping, prompt);
                    Intent intent = new Intent(context, SfxGeneratorActivity.class)
                            .putExtra("freepik:sfx_recreate", sfxRecreateArgs);
                    creationPlayerHolder.startActivity(intent);
                } else if (generatorType == GeneratorType.MUSIC_GENERATOR) {
                    Context context = creationPlayerHolder.requireContext();
                    if (overridePrompt != null) {
                        prompt = overridePrompt;
                    }
                    String style = generationParams.style;
                    // A blank style is sent as null rather than as an empty string.
                    if (StringUtils2.isBlank(style)) {
                        style = null;
                    }
                    Float positiveIntensity = intensity > 0.0f ? Float.valueOf(intensity) : null;
                    if (positiveIntensity != null) {
                        roundedIntensity = FloatToInt.toInt(positiveIntensity);
                    }
                    List<String> tags = generationParams.tags;
                    String model = generationParams.model;
                    // Music arguments carry intensity, prompt, style, model and tags, but not
                    // duration or looping.
                    MusicRecreateArgs musicRecreateArgs = new MusicRecreateArgs(roundedIntensity, prompt, style, model, tags);
                    Intent intent = new Intent(context, MusicGeneratorActivity.class)
                            .putExtra("freepik:music_recreate", musicRecreateArgs);
                    creationPlayerHolder.startActivity(intent);
                } else if (generatorType == GeneratorType.VOICE_CHANGER) {
                    Context context = creationPlayerHolder.requireContext();
                    // The voice changer is opened without any recreate arguments.
                    creationPlayerHolder.startActivity(new Intent(context, VoiceChangerActivity.class));
                } else {
                    // Every other generator type, including a null generatorType, reaches this
                    // voice generator path.
                    if (overridePrompt != null) {
                        prompt = overridePrompt;
                    }
                    String voiceId = generationParams.voiceId;
                    // A null or blank voiceId falls back to fallbackVoiceId, which may itself be
                    // null.
                    String resolvedVoiceId = (voiceId == null || StringUtils2.isBlank(voiceId))
                            ? generationParams.fallbackVoiceId
                            : voiceId;
                    String text = generationParams.text;
                    // Missing text is sent as an empty string, so the voice arguments never carry
                    // a null text.
                    if (text == null) {
                        text = "";
                    }
                    // The first two indices are read with getOrNull. For example, a list of one
                    // element gives that value and null, and an empty or null-safe short list
                    // gives null for both.
                    VoiceRecreateArgs voiceRecreateArgs = new VoiceRecreateArgs(prompt, resolvedVoiceId, text, (Integer) CollectionUtils.getOrNull(0, indices), (Integer) CollectionUtils.getOrNull(1, indices), generationParams.stability, generationParams.similarity, generationParams.exaggeration);
                    Context context = creationPlayerHolder.requireContext();
                    Intent intent = new Intent(context, VoiceGeneratorActivity.class)
                            .putExtra("freepik:voice_recreate", voiceRecreateArgs);
                    creationPlayerHolder.startActivity(intent);
                }
                return UnitResult.INSTANCE;
            case 19:
                return CredentialProviderBeginSignInController.$r8$lambda$44MsiZlR_CUjGNnZfLkOd0Hys3k((CredentialProviderBeginSignInController) receiver, (GetCredentialException) argument);
            case 20:
                return ((CredentialProviderController.Companion) null)
                        .$r8$lambda$frtSp_QNAEdzTZHBCRu3VcqA_Pg((OneArgFunction) receiver, (GetCredentialRequestHolder) argument);
            case 21:
                return CredentialProviderCreatePublicKeyCredentialController.$r8$lambda$J4DokRjT_UNYCgGxPTnL9VjN24U((CredentialProviderCreatePublicKeyCredentialController) receiver, (Throwable) argument);
            case 22:
                return CredentialProviderGetSignInIntentController.$r8$lambda$_5_l1Ep_bOqnbMrFOX5fEkkTmLA((CredentialProviderGetSignInIntentController) receiver, (GetCredentialUnknownException) argument);
            case 23:
                return CredentialProviderGetSignInIntentController.$r8$lambda$9XcfrpIuJxZmXvgaPPKqXQliVj0((CredentialProviderGetSignInIntentController) receiver, (GetCredentialUnsupportedException) argument);
            case 24:
                // Delegates lookup of the Long key to SupplierHelper.resolve and returns its
                // result unchanged.
                return SupplierHelper.resolve((LabelProvider) receiver, (Long) argument);
            case 25:
                Map.Entry entry = (Map.Entry) receiver;
                return "Headers specify that this image should not be cached (" + entry + "). Not caching " + ((Uri) argument);
            case 26:
                ((OneArgFunction) receiver).invoke(new EditorAction.ToolAction.ToolSelected((ImageEditorMode) argument));
                return UnitResult.INSTANCE;
            case 27:
                FlagHolder flagHolder = (FlagHolder) receiver;
                String name = (String) argument;
                Enum[] constants = flagHolder.constants;
                FlagSetBase flagSetBase = flagHolder.flagSet;
                // When no flag set exists, a fresh one is built with every enum constant set to
                // false. For example, three constants give a set of size 3 with all three flags
                // off. The holder's field is not updated by this branch.
                if (flagSetBase == null) {
                    flagSetBase = new EnumFlagSet(name, constants.length);
                    for (Enum constant : constants) {
                        flagSetBase.setFlag(constant.name(), false);
                    }
                }
                return flagSetBase;
            case 28:
                // Reports the boolean value and the flag key in one message.
                return "Added impression:" + ((Boolean) receiver).booleanValue() + " for feature flag:" + ((String) argument) + " from SharedPreferences";
            default:
                ((ImagesPagerDelegate) receiver).cacheItemSize.invoke(((ImagesFieldItem) argument).image);
                return UnitResult.INSTANCE;
        }
    }
}
