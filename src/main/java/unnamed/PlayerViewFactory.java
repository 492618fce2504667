/*
 * A one-argument callback whose behaviour depends on kind, with its four captured objects cast
 * differently in each branch. Kind 0 applies an animation step to a repository, writes back a
 * coerced value when it differs, and notifies the optional listener. Kind 1 inflates an inline
 * player view for a Context and wires its player, controls and surface callback. Any other kind
 * handles a finished image capture, either relaunching it or settling the request's result.
 */
package unnamed;

import androidx.compose.runtime.MutableState;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

import androidx.camera.core.ImageCaptureException;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.ui.PlayerView;

import java.util.concurrent.CancellationException;

public final class PlayerViewFactory implements OneArgFunction {
    public final byte kind;
    public final Object target;
    public final Object source;
    public final Object extra;
    public final Object extraTwo;

    public PlayerViewFactory(Object obj, Object obj2, Object obj3, Object obj4, byte kind) {
        this.kind = kind;
        this.target = obj;
        this.source = obj2;
        this.extra = obj3;
        this.extraTwo = obj4;
    }

    @Override // unnamed.OneArgFunction
    public final Object invoke(Object obj) {

        switch (this.kind) {
            case 0:
                Repository repository = (Repository) this.target;
                AnimatedValueHolder valueHolder = (AnimatedValueHolder) this.source;
                OneArgFunction function1 = (OneArgFunction) this.extra;
                BooleanFlag changedFlag = (BooleanFlag) this.extraTwo;
                AnimationScopeState animationState = (AnimationScopeState) obj;
                // The animation state is first synced with the repository state, and its value is
                // then passed through coerce.
                AnimationUpdates.apply(animationState, repository.state);
                ObservableValue valueState = animationState.valueState;
                Object coerced = repository.coerce(valueState.getValue());
                // When coerce changes the value, the new value is written to both the repository
                // state and the holder, the animation is finished and changedFlag is set to true.
                // The listener runs in both paths; in this path it runs before finish.
                if (!Equality.areEqual(coerced, valueState.getValue())) {
                    repository.state.value.setValue(coerced);
                    valueHolder.value.setValue(coerced);
                    if (function1 != null) {
                        function1.invoke(repository);
                    }
                    animationState.finish();
                    changedFlag.element = true;
                } else if (function1 != null) {
                    function1.invoke(repository);
                }
                return UnitValue.INSTANCE;
            case 1:
                ExoPlayer exoPlayer = (ExoPlayer) this.target;
                CoroutineScopeProvider coroutineStarter = (CoroutineScopeProvider) this.source;
                MutableState stateFlowRef = (MutableState) this.extra;
                MutableState stateFlowRef2 = (MutableState) this.extraTwo;
                Context context = (Context) obj;

                context.getClass();
                // Inflating with a null parent and attachToRoot false returns the layout root
                // unattached. A null root reports a missing rootView and makes the factory return
                // null.
                View viewInflate = LayoutInflater.from(context).inflate(com.daltarel.freepik.R.layout.view_originals_inline_player, null, false);
                if (viewInflate == null) {
                    BindingFailures.missingView("rootView");
                    return null;
                }
                // The root is cast directly, so the layout's root must be a PlayerView.
                PlayerView playerView = (PlayerView) viewInflate;
                playerView.setPlayer(exoPlayer);
                playerView.hideController();
                OriginalsPlayerControls originalsPlayerControls = new OriginalsPlayerControls(playerView, exoPlayer, coroutineStarter, new ControlsLambda((byte) 1));
                ActionLambda2 fullscreenAction = new ActionLambda2(exoPlayer, stateFlowRef, (byte) 27);
                View fullscreenButton = originalsPlayerControls.fullscreenButton;
                ViewUtils2.enable(fullscreenButton, true);
                fullscreenButton.setOnClickListener(new ClickHandler5(fullscreenAction, (byte) 23));
                // The controls object is stored as a tag under the playerView id so it can be
                // found from the view later.
                playerView.setTag(com.daltarel.freepik.R.id.playerView, originalsPlayerControls);
                View videoSurfaceView = playerView.getVideoSurfaceView();
                // Surface events reach stateFlowRef2 only when the video surface is a SurfaceView
                // with a holder; any other surface gets no callback.
                SurfaceView surfaceView = videoSurfaceView instanceof SurfaceView ? (SurfaceView) videoSurfaceView : null;
                if (surfaceView != null) {
                    SurfaceHolder holder = surfaceView.getHolder();
                    if (holder != null) {
                        holder.addCallback(new SurfaceCallback(stateFlowRef2));
                    }
                }
                return playerView;
            default:
                CaptureSession session = (CaptureSession) this.target;
                PendingCapture pendingCapture = (PendingCapture) this.source;
                CaptureSession.Request request = (CaptureSession.Request) this.extra;
                CompleterRef completerRef = (CompleterRef) this.extraTwo;
                Throwable th = (Throwable) obj;
                // An ImageCaptureException with code 3 relaunches the capture through
                // RetryCaptureTask on the session owner's scope and leaves request.result
                // unsettled here.
                if (th instanceof ImageCaptureException && ((ImageCaptureException) th).a() == 3) {
                    CoroutineLauncher.launch(session.owner.scope, null, null, new RetryCaptureTask(session, completerRef, request, null), 3);
                } else {
                    CompletableResult result = request.result;
                    pendingCapture.getClass();
                    result.getClass();
                    // Otherwise the result is settled from the throwable: a CancellationException
                    // cancels it, any other Throwable completes it exceptionally, and null
                    // completes it with pendingCapture's result.
                    if (th != null) {
                        if (th instanceof CancellationException) {
                            result.cancel((CancellationException) th);
                        } else {
                            result.completeExceptionally(th);
                        }
                    } else {
                        result.complete(pendingCapture.getResult());
                    }
                }
                return UnitValue.INSTANCE;
        }
    }
}
