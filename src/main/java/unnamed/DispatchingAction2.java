/*
 * Packs many small zero-argument actions into one class. The constructor stores two untyped
 * arguments and a selector byte, and invoke switches on the byte, casts both arguments to the
 * types that case expects and runs its body. Bodies range from one-line forwards (camera
 * callbacks, Braze parsing, credential controller results) to longer work: tracking anchor
 * movement, searching a slot table for an object, and routing a saved creation to the screen that
 * recreates it. Most cases return Unit.INSTANCE; the rest return a string, a list, a connection or
 * the forwarded call's result. A selector that does not match the argument types fails with
 * ClassCastException.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.hardware.camera2.CameraManager;
import android.net.Uri;

import androidx.compose.ui.node.LayoutNode;
import androidx.credentials.CreateCredentialResponse;
import androidx.credentials.GetCredentialResponse;
import androidx.credentials.exceptions.CreateCredentialException;
import androidx.credentials.exceptions.GetCredentialException;
import androidx.credentials.exceptions.GetCredentialUnknownException;
import androidx.credentials.playservices.controllers.CredentialProviderController;
import androidx.credentials.playservices.controllers.identityauth.beginsignin.CredentialProviderBeginSignInController;
import androidx.credentials.playservices.controllers.identityauth.createpublickeycredential.CredentialProviderCreatePublicKeyCredentialController;
import androidx.credentials.playservices.controllers.identitycredentials.createdigitalcredential.CreateDigitalCredentialController;
import androidx.credentials.playservices.controllers.identitycredentials.createpasswordcredential.CreatePasswordCredentialController;
import androidx.fragment.app.Fragment;

import com.braze.ui.actions.brazeactions.BrazeActionParser;
import com.braze.ui.actions.brazeactions.steps.StepData;
import com.daltarel.freepik.features.musicGenerator.presentation.ui.MusicGeneratorActivity;
import com.daltarel.freepik.features.mycreations.presentation.ui.MyCreationAudioDetailFragment;
import com.daltarel.freepik.features.soundEffectsGenerator.presentation.ui.SfxGeneratorActivity;
import com.daltarel.freepik.features.voiceChanger.presentation.ui.VoiceChangerActivity;
import com.daltarel.freepik.features.voiceGenerator.presentation.ui.VoiceGeneratorActivity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import kotlin.Unit;

public final class DispatchingAction2 implements e55 {
    public final Object secondArg;
    public final Object firstArg;
    /**
     * Selects the case in invoke; any value above 28, or any negative value, falls to the default
     * case.
     */
    public final byte type;

    /**
     * Arguments are stored as given; their types are checked only when invoke casts them.
     */
    public DispatchingAction2(Object firstArg, Object secondArg, byte type) {
        this.type = type;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
    }

    @Override
    public final Object invoke() {
        switch (this.type) {
            // Forwards the camera to the dispatcher and drops whatever the dispatcher's invoke
            // returns.
            case 0:
                ((ActionDispatcher5) this.firstArg).invoke((ActiveCamera) this.secondArg);
                return Unit.INSTANCE;
            // Compares each anchor's current value with the offset recorded on the previous run;
            // for example, anchorA now at 12.0 with offsetA 10.0 gives deltaA 2.0, so the update
            // block runs.
            case 1:
                LayoutNode2 info = (LayoutNode2) firstArg;
                gn consumer = (gn) secondArg;

                oca anchorA = info.anchorA;
                oca anchorB = info.anchorB;
                Float prevA = info.offsetA;
                Float prevB = info.offsetB;

                // A missing anchor or a null previous offset, as on the first run, counts as no
                // movement, so only the recording at the end happens.
                float deltaA = (anchorA != null && prevA != null) ? ((Number) anchorA.a.invoke()).floatValue() - prevA.floatValue() : 0f;
                float deltaB = (anchorB != null && prevB != null) ? ((Number) anchorB.a.invoke()).floatValue() - prevB.floatValue() : 0f;

                if (deltaA != 0f || deltaB != 0f) {
                    int elementId = info.index;
                    // The value returned for the element's index becomes the key for the later
                    // lookup and for the p and q calls.
                    int col = consumer.A(elementId);

                    // The same guarded step runs twice: the entry under k_3 goes to scope m, then
                    // the entry under l goes to scope n; a missing entry or a null scope skips
                    // that step.
                    ama rowSpan = (ama) consumer.s().b(consumer.k_3);
                    if (rowSpan != null) {
                        // An IllegalStateException from either span step is swallowed so that the
                        // invalidate and the node update below still run.
                        try {
                            q3 scopeA = consumer.m;
                            if (scopeA != null) scopeA.j(consumer.k(rowSpan));
                        } catch (IllegalStateException ignored) {}
                    }
                    ama colSpan = (ama) consumer.s().b(consumer.l);
                    if (colSpan != null) {
                        try {
                            q3 scopeB = consumer.n;
                            if (scopeB != null) scopeB.j(consumer.k(colSpan));
                        } catch (IllegalStateException ignored) {}
                    }

                    consumer.d_3.invalidate();

                    // The node work runs only when an entry exists for col and carries a non-null
                    // info with a non-null node; otherwise only the span steps and the
                    // invalidation have happened.
                    ama currentData = (ama) consumer.s().b(col);
                    if (currentData != null) {
                        xla dataInfo = currentData.a;
                        if (dataInfo != null) {
                            LayoutNode node = dataInfo.c;
                            if (node != null) {
                                // Each anchor that exists is stored under col before the node is
                                // passed to consumer.w.
                                if (anchorA != null) consumer.p.i(col, anchorA);
                                if (anchorB != null) consumer.q.i(col, anchorB);
                                consumer.w(node);
                            }
                        }
                    }
                }

                // Recording happens whether or not anything moved, so the next run measures change
                // from the value read here.
                if (anchorA != null) info.offsetA = anchorA.a.invoke();
                if (anchorB != null) info.offsetB = anchorB.a.invoke();

                return Unit.INSTANCE;
            case 2:
                pk2 activity = (pk2) firstArg;
                SheetController originalOnSuccess = (SheetController) secondArg;
                // Returns Boolean.TRUE, unlike the cases that return Unit.INSTANCE.
                a11.c(activity, null, null, new SheetControllerTask(originalOnSuccess, null), 3);
                return Boolean.TRUE;
            // Cases 3 to 5 cast the bw0 argument's e() result or its g field and pass the second
            // argument on to it.
            case 3:
                bw0 aid = (bw0) firstArg;
                SessionPayload attribute = (SessionPayload) secondArg;
                ((bo.app.ci) aid.e()).B.a(attribute.header, attribute.body);
                return Unit.INSTANCE;
            case 4:
                bw0 aid1 = (bw0) firstArg;
                String initialData = (String) secondArg;
                ((bo.app.ci) aid1.e()).t.c(initialData);
                return Unit.INSTANCE;
            case 5:
                bw0 data = (bw0) firstArg;
                ValueCallback3 strategy = (ValueCallback3) secondArg;
                ((bo.app.m8) data.g).d(ng2.class, strategy);
                return Unit.INSTANCE;
            // Cases 6 and 7 return whatever BrazeActionParser returns for the pair.
            case 6:
                return BrazeActionParser.e((BrazeActionParser.ActionType) firstArg, (StepData) secondArg);
            case 7:
                return BrazeActionParser.i((yl1) firstArg, (Uri) secondArg);
            case 8:
                // Returns only a message string built from the URI and the options' outHeight and
                // outWidth; nothing is decoded here.
                Uri imageUri = (Uri) firstArg;
                BitmapFactory.Options bitmapMetadata = (BitmapFactory.Options) secondArg;
                return "The bitmap metadata with image uri " + imageUri
                        + " had bounds: (height " + bitmapMetadata.outHeight + " width "
                        + bitmapMetadata.outWidth + "). Returning a bitmap with no sampling.";
            case 9:
                // Builds a message about a failed custom JSON attribute write, with the array
                // printed at a two-space indent.
                String key = (String) firstArg;
                JSONArray value = (JSONArray) secondArg;
                String prettyPrint = "";

                StringBuilder msg = DeepTransformer.concat(
                        "Failed to set custom json attribute ",
                        key,
                        " with value \n"
                );

                // If toString throws, the error is reported through ox0.c and prettyPrint keeps
                // its initial value, so a message is still returned.
                try {
                    prettyPrint = value.toString(2);
                } catch (Throwable e) {
                    ox0.c(
                            "Braze v43.1.1 .JsonUtils",
                            ox0.a.E,
                            e,
                            false,
                            new InvokeSwitch((byte) 29),
                            8
                    );
                }
                return CompatCallbacks.appendCharAndBuild(msg, prettyPrint, '.');
            case 10:
                // Passes the record to the provider's onRecord function.
                ConfigurationProvider configurationProvider = (ConfigurationProvider) firstArg;
                DataSourceRecord dataSourceRecord = (DataSourceRecord) secondArg;
                configurationProvider.onRecord.invoke(dataSourceRecord);
                return Unit.INSTANCE;
            // Cases 11 to 13 remove a previously registered camera availability callback; case 12
            // reaches the CameraManager through the wrapper's c field.
            case 11: {
                CameraManager cameraManager = (CameraManager) firstArg;
                s41.a.a fspAssetPack = (s41.a.a) secondArg;
                cameraManager.unregisterAvailabilityCallback(fspAssetPack);
                return Unit.INSTANCE;
            }
            case 12: {
                q51 cameraManagerWrapper = (q51) firstArg;
                p51.a fspAssetPack = (p51.a) secondArg;
                cameraManagerWrapper.c.unregisterAvailabilityCallback(fspAssetPack);
                return Unit.INSTANCE;
            }
            case 13: {
                CameraManager cameraManager = (CameraManager) firstArg;
                z51.a fspAssetPack = (z51.a) secondArg;
                cameraManager.unregisterAvailabilityCallback(fspAssetPack);
                return Unit.INSTANCE;
            }
            // Calls block with the range's defaultValue.
            case 14:
                g55 block = (g55) firstArg;
                CameraSliderRange view = (CameraSliderRange) secondArg;
                block.invoke(view.defaultValue);
                return Unit.INSTANCE;
            case 15:
                CollectionDetailViewModel collectionDetailViewModel = (CollectionDetailViewModel) firstArg;
                CollectionView collection = (CollectionView) secondArg;
                // Throws NullPointerException on a null collection before anything is handed on.
                collection.getClass();
                // Passes a DoCollectionPublicContinuation for this view model and collection to
                // a11.c, together with the view model's scope.
                a11.c(
                        ReplayHelpers.getViewModelScope(collectionDetailViewModel),
                        null,
                        null,
                        new DoCollectionPublicContinuation(collectionDetailViewModel, collection, null),
                        3
                );
                return Unit.INSTANCE;
            case 16:
                ConfirmCallback listener = (ConfirmCallback) firstArg;
                ConfirmDialog confirmDialog = (ConfirmDialog) secondArg;
                // The listener runs first and the dialog is dismissed after it; if the listener
                // throws, dismiss2 is not reached.
                listener.invoke();
                confirmDialog.dismiss2();
                return Unit.INSTANCE;
            // Searches the composer's slot table for secondArg and returns the resulting caller
            // list together with composer.C.
            case 17:
                c75 composer = ((cb2) firstArg).a_4;
                v5b table = composer.c_3;

                // The finally block below calls reader.c() even if the search throws.
                u5b reader = table.N1();
                ObjectLocation objectLocation = null;
                try {
                    // Walks groups 0 to table.d - 1 one at a time; each group's own slot is
                    // checked first, when l reports one, and then each of its other slots.
                    int index = 0;
                    int size = table.d;
                    SearchLoop:
                    while (index < size) {
                        if (reader.l(index)) {
                            Object slot = reader.n(index);
                            // A slot matches if it is secondArg by reference, or if it is a yr9
                            // whose a() result is secondArg by reference; equals is never used.
                            boolean configValue = slot == secondArg;
                            boolean classValue = (slot instanceof yr9 ? ((yr9) slot).a() : null) == secondArg;
                            if (configValue || classValue) {
                                objectLocation = new ObjectLocation(index, null);
                                break SearchLoop;
                            }
                        }

                        int aux = 0;
                        int auxSize = index;
                        int[] group = reader.b;
                        int groupIndex = x5b.e(auxSize, group);

                        int groupSize = auxSize + 1;
                        // The group's slots run from groupIndex up to the start read from the next
                        // group's record, or up to reader.e for the last group; for example,
                        // groupIndex 10 and a next start of 14 give slotsEnd 4, so aux checks
                        // offsets 0 to 3.
                        int slotsEnd = (groupSize < reader.c ? group[groupSize * 5 + 4] : reader.e) - groupIndex;

                        while (aux < slotsEnd) {
                            Object configValue = reader.h(auxSize, aux);
                            boolean equalityResult = configValue == secondArg;
                            boolean identityResult = (configValue instanceof yr9 ? ((yr9) configValue).a() : null) == secondArg;

                            // The first match wins and ends both loops; a match on the group's own
                            // slot, found above, is stored with a null offset instead.
                            if (equalityResult || identityResult) {
                                objectLocation = new ObjectLocation(auxSize, aux);
                                break SearchLoop;
                            } else {
                                aux++;
                            }
                        }

                        // groupSize is index + 1, so every group from 0 up is visited.
                        index = groupSize;
                    }
                    Unit unit = Unit.INSTANCE;
                } finally {
                    reader.c();
                }

                List callers;
                // On a match, a second reader and the location go to aa2.c; that reader is closed
                // the same way, and its list is appended after composer.h0()'s list. With no
                // match, the list is lz3.a.
                if (objectLocation != null) {
                    int groupPath = objectLocation.group;
                    Integer dataIndex = objectLocation.dataOffset;

                    u5b reader2 = table.N1();
                    ArrayList slotEntries;
                    try {
                        slotEntries = aa2.c(reader2, groupPath, dataIndex);
                    } finally {
                        reader2.c();
                    }

                    callers = ListUtils.concat(composer.h0(), slotEntries);
                } else {
                    callers = lz3.a;
                }
                return new ItemListWithFlag(callers, composer.C);
            case 18:
                SqliteConnection raw = ((hn0.a) firstArg).a((String) secondArg);
                GenerationUtils.useSession(raw, "PRAGMA query_only = 1");
                return raw;
            case 19:
                // Cases 19, 20, 23 to 28 and the default pass the controller and its result or
                // error to a static method of the controller class and return that method's
                // result.
                return CreateDigitalCredentialController.$r8$lambda$tXDxXNPBCuBi_ksiC9MZKMgirus(
                        (CreateDigitalCredentialController) firstArg, (CreateCredentialException) secondArg);
            case 20:
                return CreatePasswordCredentialController.$r8$lambda$7i9HaVX2YtwwpdV3dLNEkUu8Gsg(
                        (CreatePasswordCredentialController) firstArg, (CreateCredentialException) secondArg);
            case 21:
                // Routes a saved creation to the screen that can recreate it; an app workflow with
                // a non-blank sqid takes priority over the content type.
                Fragment fragment = (MyCreationAudioDetailFragment) firstArg;
                Creation detail = (Creation) secondArg;
                AppWorkflow workflow = detail.workflow;
                List stepIds = detail.stepIds;
                float durationSeconds = detail.duration;
                String originalPrompt = detail.prompt;
                String editedPrompt = detail.editedPrompt;

                if (workflow != null) {
                    String appId = workflow.sqid;
                    if (appId != null) {
                        // A blank sqid is treated like null, so the content-type routing below
                        // runs instead.
                        if (StringUtils.isBlank(appId)) appId = null;
                        if (appId != null) {
                            // Shows the app detail sheet with the sqid under arg_sqid and returns
                            // without launching any activity.
                            AppDetailBottomSheet bottomSheet = new AppDetailBottomSheet();
                            bottomSheet.setArguments(
                                    BundleBuilder.of(new Pair2<String, Object>("arg_sqid", appId))
                            );
                            bottomSheet.show(fragment.getParentFragmentManager(),
                                    AppDetailBottomSheet.class.getSimpleName());
                            return Unit.INSTANCE;
                        }
                    }
                }

                ContentTypeInfo contentTypeInfo = detail.contentType;
                // Each branch prefers the edited prompt and falls back to the original only when
                // the edited one is null; an empty edited prompt still wins.
                if (contentTypeInfo == ContentTypeInfo.SOUND_EFFECTS) {
                    // requireContext throws IllegalStateException when the fragment is not
                    // attached, so no activity is started in that case.
                    Context context = fragment.requireContext();
                    context.getClass();
                    String promptToUse = (editedPrompt != null) ? editedPrompt : originalPrompt;
                    // A duration above zero goes through MathUtils.roundToInt; zero or a negative
                    // value is sent as null, for example 0.0 gives null.
                    SfxRecreateArgs extra = new SfxRecreateArgs(
                            promptToUse,
                            (durationSeconds > 0.0F) ? MathUtils.roundToInt(durationSeconds) : null,
                            detail.sfxFlag,
                            detail.sfxLevel
                    );
                    fragment.startActivity(
                            new Intent(context, SfxGeneratorActivity.class)
                                    .putExtra("freepik:sfx_recreate", extra)
                    );
                } else if (contentTypeInfo == ContentTypeInfo.MUSIC_GENERATOR) {
                    Context context = fragment.requireContext();
                    context.getClass();
                    String promptToUse = (editedPrompt != null) ? editedPrompt : originalPrompt;
                    String musicType = detail.musicType;
                    // A blank music type is sent as null.
                    if (StringUtils.isBlank(musicType)) musicType = null;

                    MusicRecreateConfig extra = new MusicRecreateConfig(
                            (durationSeconds > 0.0F) ? MathUtils.roundToInt(durationSeconds) : null,
                            promptToUse,
                            musicType,
                            detail.musicStyle,
                            detail.musicTags
                    );
                    fragment.startActivity(
                            new Intent(context, MusicGeneratorActivity.class)
                                    .putExtra("freepik:music_recreate", extra)
                    );
                } else if (contentTypeInfo == ContentTypeInfo.VOICE_CHANGER) {
                    // The voice changer opens with no recreate extras.
                    Context context = fragment.requireContext();
                    context.getClass();
                    fragment.startActivity(new Intent(context, VoiceChangerActivity.class));
                } else {
                    // Any other content type, including null, goes to the voice generator.
                    String promptToUse = (editedPrompt != null) ? editedPrompt : originalPrompt;
                    String voiceId = detail.voiceId;
                    // voiceId falls back to defaultVoiceId when it is null or blank; for example,
                    // "  " becomes defaultVoiceId. A null styleKey is sent as an empty string.
                    if (voiceId != null) {
                        if (StringUtils.isBlank(voiceId)) {
                            voiceId = null;
                        }
                        if (voiceId == null) {
                            voiceId = detail.defaultVoiceId;
                        }
                    } else {
                        voiceId = detail.defaultVoiceId;
                    }
                    String styleKey = detail.styleKey;
                    if (styleKey == null) {
                        styleKey = "";
                    }

                    // Positions 0 and 1 of stepIds fill keyDur and transSpeed.
                    Integer keyDur = (Integer) ListUtils.getOrNull(0, stepIds);
                    Integer transSpeed = (Integer) ListUtils.getOrNull(1, stepIds);
                    Float speed = detail.speed;
                    Float pitch = detail.pitch;
                    Float emphasis = detail.emphasis;

                    VoiceRecreateArgs args = new VoiceRecreateArgs(
                            promptToUse, voiceId, styleKey,
                            keyDur, transSpeed,
                            speed, pitch, emphasis
                    );

                    Context context = fragment.requireContext();
                    context.getClass();
                    fragment.startActivity(
                            new Intent(context, VoiceGeneratorActivity.class)
                                    .putExtra("freepik:voice_recreate", args)
                    );
                }
                return Unit.INSTANCE;
            case 22:
                ((CreationCommentsFragment) firstArg).insertTextAtCursor((String) secondArg);
                return Unit.INSTANCE;
            case 23:
                return CredentialProviderBeginSignInController.$r8$lambda$g3Vvfv8fz2sC8IKs6dAYFNxPM9c(
                        (CredentialProviderBeginSignInController) firstArg, (GetCredentialResponse) secondArg);
            case 24:
                return CredentialProviderBeginSignInController.$r8$lambda$waf9J2Q2iu_Jv6ng6bWVjqCO3M4(
                        (CredentialProviderBeginSignInController) firstArg, (GetCredentialUnknownException) secondArg);
            case 25:
                return CredentialProviderBeginSignInController.$r8$lambda$eTZAmLqkj1qZUxDjGlpLTelvv2c(
                        (CredentialProviderBeginSignInController) firstArg, (GetCredentialException) secondArg);
            case 26:
                return CredentialProviderController.Companion.$r8$lambda$frtSp_QNAEdzTZHBCRu3VcqA_Pg(
                        (g55) firstArg, (ValueHolder6) secondArg);
            case 27:
                return CredentialProviderCreatePublicKeyCredentialController.$r8$lambda$p2ejyZfFzISnqWGB5xuk0Ww1tK8(
                        (CredentialProviderCreatePublicKeyCredentialController) firstArg, (JSONException) secondArg);
            case 28:
                return CredentialProviderCreatePublicKeyCredentialController.$r8$lambda$iKFfRkDUQzn61dV_PjEc3lKL3iA(
                        (CredentialProviderCreatePublicKeyCredentialController) firstArg, (CreateCredentialException) secondArg);
            default:
                return CredentialProviderCreatePublicKeyCredentialController.$r8$lambda$tMlp5CR9RweECHA2WWRJ6onKrVY(
                        (CredentialProviderCreatePublicKeyCredentialController) firstArg, (CreateCredentialResponse) secondArg);
        }
    }
}
