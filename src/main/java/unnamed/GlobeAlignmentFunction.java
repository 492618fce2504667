/*
 * Hit-tests a pointer position against gizmo handles and writes which one was grabbed into state
 * holders, with kind set by the constructor used. Kind 0 checks a globe projector's orbit and
 * elevation handles and stores the chosen GizmoHandle, or null, in resultState. Kind 1 checks
 * every light position of a relight gizmo, stores the index of the nearest light in reach in
 * secondaryState and, when there is one, its coordinates in resultState. Both kinds compare screen
 * distances against threshold.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import kotlin.Unit;

public final class GlobeAlignmentFunction implements OneArgFunction {
    public final byte kind;
    public final Object target;
    public final StateHolder primaryState;
    public final StateHolder secondaryState;
    public final float threshold;
    public final StateHolder resultState;

    /**
     * Kind 0 constructor; primaryState and secondaryState hold the numbers that place the orbit
     * and elevation handles.
     */
    public GlobeAlignmentFunction(GizmoProjector projector, StateHolder primaryState, StateHolder secondaryState, float threshold, StateHolder resultState) {
        this.kind = 0;
        this.target = projector;
        this.primaryState = primaryState;
        this.secondaryState = secondaryState;
        this.threshold = threshold;
        this.resultState = resultState;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                GizmoProjector projector = (GizmoProjector) this.target;
                long j = ((PointerOffset) obj).packedValue;
                float floatValue = ((Number) this.primaryState.getValue()).floatValue();
                float floatValue2 = ((Number) this.secondaryState.getValue()).floatValue();
                float hitRadius = ImageEditorRenderer.hitRadius;
                // The orbit handle is placed at primaryState's value minus 25; a null distance
                // means that handle is out of reach.
                Float orbitDistance = ImageEditorRenderer.distanceToPoint(j, projector.hitTest(GizmoProjector.orbitHandleAt(floatValue + -25.0f), 0.07f));
                // The elevation value is clamped to [-30, 89]. Example with threshold 20: orbit 15
                // and elevation 10 gives ELEVATION, orbit 15 with no elevation distance gives
                // ORBIT, and both at 25 gives null.
                Float elevationDistance = ImageEditorRenderer.distanceToPoint(j, projector.hitTest(projector.elevationHandleAt(MathUtils.clamp(floatValue2, -30.0f, 89.0f)), 0.07f));
                // Prefer the orbit handle when it is in reach and not farther than the elevation handle
                this.resultState.setValue(orbitDistance != null && orbitDistance.floatValue() <= this.threshold && (elevationDistance == null || orbitDistance.floatValue() <= elevationDistance.floatValue()) ? GizmoHandle.ORBIT : elevationDistance != null && elevationDistance.floatValue() <= this.threshold ? GizmoHandle.ELEVATION : null);
                return Unit.INSTANCE;
            default:
                RelightGizmo gizmo = (RelightGizmo) this.target;
                long j2 = ((PointerOffset) obj).packedValue;
                // In this kind primaryState holds the list of light positions, and secondaryState
                // receives the selected index.
                Iterable<LightPosition> iterable = (List) this.primaryState.getValue();
                float strokeWidthFactor = RelightDrawer.strokeWidthFactor;
                ArrayList arrayList = new ArrayList();
                int i = 0;
                for (LightPosition lightPosition : iterable) {
                    int i2 = i + 1;
                    // A negative counter means the index wrapped past Integer.MAX_VALUE, which is
                    // reported as an overflow instead of producing bad indices.
                    if (i >= 0) {
                        GizmoProjector.HitResult hit = gizmo.projector.hitTest(RelightGizmo.toSpherePoint(lightPosition.x, lightPosition.y), 0.055f);
                        // The packed pointer keeps x in its upper 32 bits and y in its lower 32
                        // bits, each as float bits; a light whose hit test returns null gets no
                        // candidate.
                        Pair2 pair2 = hit == null ? null : new Pair2(Integer.valueOf(i), Float.valueOf((float) Math.hypot((double) (hit.screenPoint.x - Float.intBitsToFloat((int) (j2 >> 32))), (double) (hit.screenPoint.y - Float.intBitsToFloat((int) (j2 & 4294967295L))))));
                        if (pair2 != null) {
                            arrayList.add(pair2);
                        }
                        i = i2;
                    } else {
                        AdapterItems.throwIndexOverflow();
                        throw null;
                    }
                }
                ArrayList arrayList2 = new ArrayList();
                for (Object candidate : arrayList) {
                    // Only candidates within threshold survive, so a light just out of reach
                    // cannot be selected even when it is the closest.
                    if (((Number) ((Pair2) candidate).getSecond()).floatValue() <= this.threshold) {
                        arrayList2.add(candidate);
                    }
                }
                // Pick the candidate closest to the pointer
                Iterator it = arrayList2.iterator();
                Object next;
                if (!it.hasNext()) {
                    next = null;
                } else {
                    next = it.next();
                    if (it.hasNext()) {
                        // Float.compare is strict, so on equal distances the earlier light wins:
                        // with threshold 10 and distances 12, 5, 5, the result is index 1.
                        float floatValue3 = ((Number) ((Pair2) next).getSecond()).floatValue();
                        do {
                            Object next2 = it.next();
                            float floatValue4 = ((Number) ((Pair2) next2).getSecond()).floatValue();
                            if (Float.compare(floatValue3, floatValue4) > 0) {
                                next = next2;
                                floatValue3 = floatValue4;
                            }
                        } while (it.hasNext());
                    }
                }
                Pair2 closest = (Pair2) next;
                Integer valueOf = closest != null ? (Integer) closest.getFirst() : null;
                // secondaryState is cleared to null on a miss, while resultState keeps its
                // previous selection.
                this.secondaryState.setValue(valueOf);
                if (valueOf != null) {
                    LightPosition selected = (LightPosition) ((List) this.primaryState.getValue()).get(valueOf.intValue());
                    this.resultState.setValue(new RelightGizmo.Selection(selected.x, selected.y));
                }
                return Unit.INSTANCE;
        }
    }

    /**
     * Kind 1 constructor; threshold comes third here, before the state holders.
     */
    public GlobeAlignmentFunction(RelightGizmo gizmo, StateHolder primaryState, float threshold, StateHolder secondaryState, StateHolder resultState) {
        this.kind = 1;
        this.target = gizmo;
        this.primaryState = primaryState;
        this.threshold = threshold;
        this.secondaryState = secondaryState;
        this.resultState = resultState;
    }
}
