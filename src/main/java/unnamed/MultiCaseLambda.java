/*
 * Bundles four two-argument callbacks for editor and camera-preview UIs behind one class, selected
 * by a byte. They render a background mode selector, snap a dragged camera handle to the nearest
 * sampled azimuth or elevation, write hue and saturation into color settings, and turn a pointer
 * drag into new orbit angles. The four object slots hold different types in each branch, and
 * invoke casts them as needed. Both drag branches read and write shared MutableState values. They
 * return early, without consuming the pointer change, when nothing is being dragged.
 */
package unnamed;

import androidx.compose.ui.Modifier;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class MultiCaseLambda implements Function2 {
    public final Object scope;
    public final Object onEvent;
    public final Object state;
    public final Object dispatcher;
    public final byte value;

    /**
     * Always selects branch 0, the mode selector. The trailing int is not stored.
     */
    public MultiCaseLambda(ImageEditorViewModel2.UiState controls, Function1 onModeChange, Function0 onToggleNoPaddingAspect, Modifier onResetAdjust,int value) {
        this.value=0;
        this.scope = controls;
        this.onEvent = onModeChange;
        this.state = onToggleNoPaddingAspect;
        this.dispatcher = onResetAdjust;
    }
    @Override
    public final Object invoke(Object o, Object o2) {
            switch (this.value){
                case 0: {
                    ImageEditorViewModel2.UiState uiState=(ImageEditorViewModel2.UiState)this.scope;
                    Function1 function1=(Function1)this.onEvent;
                    Function0 function0=(Function0)this.state;
                    Modifier modifier=(Modifier) this.dispatcher;
                    MediaController composer=(MediaController)o;
                    o2.getClass();
                    // The changed flags in this branch are always derived from the constant 1.
                    int changed=IntUtils.updateChangedFlags(1);
                    BackgroundEditorPanels.ModeSelector(uiState,
                        function1,
                        function0,
                        modifier,
                        composer,
                        changed);
                      return Unit.INSTANCE;
                }
                case 1: {
                    MutableState projectSelector=(MutableState) this.scope;
                    CameraModel model=(CameraModel) this.onEvent;
                    MutableState opacityState=(MutableState) this.state;
                    MutableState draggingPropertyState=(MutableState) this.dispatcher;
                    PointerInputChange change=(PointerInputChange) o;
                    ChangeEvent event=(ChangeEvent) o2;
                    change.getClass();
                    long position=change.position;
                    float dimension=CameraPreviewDefaults.dimension;
                    DragHandle handle=(DragHandle) draggingPropertyState.getValue();
                    // When no handle is being dragged, the method returns before consume is
                    // called.
                    if (handle==null) {
                        return Unit.INSTANCE;
                    }
                    change.consume();
                    // The position packs two floats into one long, with x in the high 32 bits and
                    // y in the low 32 bits.
                    float x=Float.intBitsToFloat((int) (position >> 32));
                    float y=Float.intBitsToFloat((int) (0xffffffffL & position));
                    // Ordinal 0 drives the azimuth ring and ordinal 1 the elevation arc. Any other
                    // ordinal reaches noWhenBranchMatched.
                    int ordinal=handle.ordinal();
                    int step=0;
                    // bestDistance holds squared distances, which avoids a square root and still
                    // selects the same closest point.
                    float bestDistance=Float.MAX_VALUE;
                    if (ordinal!=0) {
                        if (ordinal!=1) {
                            Exceptions.noWhenBranchMatched();
                            return null;
                        }
                        Function1 onElevationChange=(Function1) opacityState.getValue();
                        model.getClass();
                        float bestAngle=-30.0F;
                        // Samples angles from -30 to 89 degrees and keeps the one projected closest to the pointer.
                        while (true) {
                            // angle = 119 * step / 360 - 30. Step 0 gives -30, step 180 gives 29.5
                            // and step 360 gives 89.
                            float angle=119.0F * step / 360.0F + -30.0F;
                            CameraModel.ScreenPoint point=model.project(model.elevationPoint(angle));
                            // Samples that project to null are skipped. If every sample does,
                            // bestAngle stays at its starting value of -30.
                            if (point!=null) {
                                float dx=point.x - x;
                                float dy=point.y - y;
                                float distance=dy * dy + dx * dx;
                                if (distance<bestDistance) {
                                    bestAngle=angle;
                                    bestDistance=distance;
                                }
                            }
                            // The step check comes after sampling, so both step 0 and step 360 are
                            // included, for 361 samples in total.
                            if (step==360) {
                                break;
                            }
                            step++;
                        }
                        // The elevation callback is read from opacityState's current value at the
                        // moment of the drag.
                        onElevationChange.invoke(Boxing.boxFloat(bestAngle));
                    } else {
                        Function1 onAzimuthChange=(Function1) projectSelector.getValue();
                        model.getClass();
                        float bestAngle=0.0F;
                        // Samples angles from 0 to 360 degrees and keeps the one projected closest to the pointer.
                        while (true) {
                            // Each step is one degree. The point is projected at angle - 25, but
                            // the angle without that offset is the one reported. For example, step
                            // 90 projects azimuthPoint(65) and would report 90.
                            float angle=step * 360.0F / 360.0F + 0.0F;
                            CameraModel.ScreenPoint point=model.project(CameraModel.azimuthPoint(-25.0F + angle));
                            if (point!=null) {
                                float dx=point.x - x;
                                float dy=point.y - y;
                                float distance=dy * dy + dx * dx;
                                if (distance<bestDistance) {
                                    bestAngle=angle;
                                    bestDistance=distance;
                                }
                            }
                            if (step==360) {
                                // This branch invokes its callback inside the loop on the last
                                // step. The result is the same as the elevation branch's call
                                // after its loop.
                                onAzimuthChange.invoke(Boxing.boxFloat(bestAngle));
                                break;
                            }
                            step++;
                        }
                    }
                    return Unit.INSTANCE;
                }
                    case 2: {
                        FloatSetting takeSetting2=(FloatSetting)this.scope;
                        FloatSetting takeSetting1=(FloatSetting)this.onEvent;
                        FloatSetting byteSetting=(FloatSetting)this.state;
                        MutableState stateHolder=(MutableState)this.dispatcher;
                        float alpha=0.0f;
                        // Both values arrive boxed as Float and are passed on to setHsvValues,
                        // together with 0 for alpha and a final int of 16.
                        Float hue=(Float)o;
                        Float sat=(Float)o2;
                        ColorPickerKt.setHsvValues(takeSetting2,takeSetting1,byteSetting,stateHolder,alpha,hue,sat,16);
                        return Unit.INSTANCE;
                    }
                    default: {
                        OrbitController projectSelector1=(OrbitController) this.scope;
                        MutableState onEventState=(MutableState) this.onEvent;
                        MutableState propertyState=(MutableState) this.state;
                        MutableState draggingPropertyState1=(MutableState) this.dispatcher;
                        PointerInputChange change=(PointerInputChange) o;
                        ChangeEvent event=(ChangeEvent) o2;
                        change.getClass();
                        float dimension=OrbitPreviewDefaults.dimension;
                        // A null index means no item is being dragged, so the event returns
                        // unconsumed.
                        Integer index=(Integer) propertyState.getValue();
                        if (index==null) {
                            return Unit.INSTANCE;
                        }
                        change.consume();
                        OrbitController.Angles angles=(OrbitController.Angles) draggingPropertyState1.getValue();
                        // Unlike the handle branch, this one reads the event's packed value rather
                        // than the pointer position, with x in the high 32 bits and y in the low
                        // 32 bits.
                        float dragX=Float.intBitsToFloat((int) (event.packedValue >> 32));
                        float dragY=Float.intBitsToFloat((int) (0xffffffffL & event.packedValue));
                        projectSelector1.getClass();
                        angles.getClass();
                        float elevation=angles.elevation;
                        // Elevation is clamped to ±89.5 so that the +0.5 degree probe below
                        // reaches at most 90, for example 89.5 + 0.5 = 90.
                        float clampedElevation=MathUtils.coerceIn(elevation, -89.5F, 89.5F);
                        CameraModel camera=projectSelector1.camera;
                        float azimuth=angles.azimuth;
                        CameraModel.ScreenPoint origin=camera.project(OrbitController.directionPoint(azimuth, clampedElevation));
                        // If any of the three projections is null, the angles stay unchanged but
                        // are still written back and reported.
                        if (origin!=null) {
                            CameraModel.ScreenPoint azimuthStep=camera.project(OrbitController.directionPoint(azimuth + 0.5F, clampedElevation));
                            if (azimuthStep!=null) {
                                CameraModel.ScreenPoint elevationStep=camera.project(OrbitController.directionPoint(azimuth, clampedElevation + 0.5F));
                                if (elevationStep!=null) {
                                    // Screen-space change per degree of azimuth and of elevation.
                                    float dxdA=(azimuthStep.x - origin.x) / 0.5F;
                                    float dydA=(azimuthStep.y - origin.y) / 0.5F;
                                    float dxdE=(elevationStep.x - origin.x) / 0.5F;
                                    float dydE=(elevationStep.y - origin.y) / 0.5F;
                                    // The solver looks for angle changes that move the projected
                                    // point by twice the drag, so the view turns twice as far as
                                    // the pointer moved.
                                    float targetX=dragX * 2.0F;
                                    float targetY=dragY * 2.0F;
                                    float azimuthNorm=dydA * dydA + dxdA * dxdA;
                                    float dxdE2=dxdE * dxdE;
                                    float dydE2=dydE * dydE;
                                    // Damping is 5% of the summed squared screen rates plus 0.001.
                                    // This keeps the determinant above zero even when the
                                    // projected rates vanish.
                                    float damping=(azimuthNorm + dxdE2 + dydE2) * 0.05F + 0.001F;
                                    float m00=azimuthNorm + damping;
                                    float m01=dydA * dydE + dxdA * dxdE;
                                    float m11=dxdE2 + dydE2 + damping;
                                    float r0=dydA * targetY + dxdA * targetX;
                                    float r1=dydE * targetY + dxdE * targetX;
                                    // Worked case: take unit rates along the axes (dxdA = 1, dydE
                                    // = 1, the others 0) and a drag of (10, 0). Then damping =
                                    // 0.101, m00 = m11 = 1.101 and m01 = 0, with r0 = 20 and r1 =
                                    // 0. That gives deltaAzimuth ≈ 18.17 and deltaElevation = 0.
                                    float det=m00 * m11 - m01 * m01;
                                    // Solves the damped 2x2 least-squares system for the angle changes.
                                    float deltaAzimuth=MathUtils.coerceIn((m11 * r0 - m01 * r1) / det, -45.0F, 45.0F);
                                    // Both changes are capped at ±45 degrees per event, which
                                    // limits the jump when det is very small.
                                    float deltaElevation=MathUtils.coerceIn((m00 * r1 - m01 * r0) / det, -45.0F, 45.0F);
                                    // Wraps azimuth into (-180, 180]. Adding 360 before the second
                                    // modulo corrects negative remainders. For example, 170 + 20 =
                                    // 190 gives (190 + 360 + 180) % 360 - 180 = -170, and an exact
                                    // -180 becomes 180.
                                    float wrapped=((azimuth + deltaAzimuth) % 360.0F + 360.0F + 180.0F) % 360.0F - 180.0F;
                                    // The stored elevation is clamped to ±90, which is wider than
                                    // the ±89.5 used for probing.
                                    angles=new OrbitController.Angles(wrapped!=-180.0F ? wrapped : 180.0F, MathUtils.coerceIn(elevation + deltaElevation, -90.0F, 90.0F));
                                }
                            }
                        }
                        // The new angles are stored before the callback runs, and the callback
                        // then reads azimuth and elevation back from that same state, along with
                        // the index.
                        draggingPropertyState1.setValue(angles);
                        ((Function3) onEventState.getValue()).invoke(index,
                            Boxing.boxFloat(((OrbitController.Angles) draggingPropertyState1.getValue()).azimuth),
                            Boxing.boxFloat(((OrbitController.Angles) draggingPropertyState1.getValue()).elevation));
                        return Unit.INSTANCE;
                    }
            }
    }
    /**
     * General constructor, where the byte picks the branch. Each slot must match that branch's
     * cast: byte 1 expects a MutableState, a CameraModel and two more MutableState values, and any
     * byte other than 0 to 2 selects the orbit branch.
     */
    public MultiCaseLambda(Object instanceEditType, Object onDirectionChange, MutableState currentDirection, MutableState draggingProperty, byte claim_getInterceptor) {
        this.value=claim_getInterceptor;
        this.scope=instanceEditType;
        this.onEvent=onDirectionChange;
        this.state=currentDirection;
        this.dispatcher=draggingProperty;

    }
}
