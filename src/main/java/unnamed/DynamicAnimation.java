/*
 * Animates one float property of a target, either a View or a FloatHolder, using spring physics
 * stepped once per frame. Each frame runs one path: advance the spring, clamp the value to the
 * min/max range, write it through the property, then notify update listeners. When the spring
 * settles, the animation unregisters from its thread's AnimationHandler, resets its frame clock
 * and notifies end listeners. Six shared View properties pair each View setter with its getter,
 * and the constructor compares against them by identity to pick the smallest visible step.
 */
package unnamed;

import android.view.View;

import java.util.ArrayList;

public abstract class DynamicAnimation<T extends DynamicAnimation<T>> implements AnimationHandler.AnimationFrameCallback {
    /**
     * Each shared property pairs a View setter with its getter. The constructor compares these
     * objects by reference, so only these exact instances get the special step sizes.
     */
    public static final ViewProperty ALPHA = new ViewProperty((byte) 11) {
        @Override // unnamed.AbstractRowEncoder
        public final void applyProgress(Object object, float value) {
            ((View) object).setAlpha(value);
        }

        @Override // unnamed.AbstractRowEncoder
        public final float getProgress(Object object) {
            return ((View) object).getAlpha();
        }
    };
    public static final ViewProperty SCALE_X = new ViewProperty((byte) 11) {
        @Override // unnamed.AbstractRowEncoder
        public final void applyProgress(Object object, float value) {
            ((View) object).setScaleX(value);
        }

        @Override // unnamed.AbstractRowEncoder
        public final float getProgress(Object object) {
            return ((View) object).getScaleX();
        }
    };
    public static final ViewProperty SCALE_Y = new ViewProperty((byte) 11) {
        @Override // unnamed.AbstractRowEncoder
        public final void applyProgress(Object object, float value) {
            ((View) object).setScaleY(value);
        }

        @Override // unnamed.AbstractRowEncoder
        public final float getProgress(Object object) {
            return ((View) object).getScaleY();
        }
    };
    public static final ViewProperty ROTATION = new ViewProperty((byte) 11) {
        @Override // unnamed.AbstractRowEncoder
        public final void applyProgress(Object object, float value) {
            ((View) object).setRotation(value);
        }

        @Override // unnamed.AbstractRowEncoder
        public final float getProgress(Object object) {
            return ((View) object).getRotation();
        }
    };
    public static final ViewProperty ROTATION_X = new ViewProperty((byte) 11) {
        @Override // unnamed.AbstractRowEncoder
        public final void applyProgress(Object object, float value) {
            ((View) object).setRotationX(value);
        }

        @Override // unnamed.AbstractRowEncoder
        public final float getProgress(Object object) {
            return ((View) object).getRotationX();
        }
    };
    public static final ViewProperty ROTATION_Y = new ViewProperty((byte) 11) {
        @Override // unnamed.AbstractRowEncoder
        public final void applyProgress(Object object, float value) {
            ((View) object).setRotationY(value);
        }

        @Override // unnamed.AbstractRowEncoder
        public final float getProgress(Object object) {
            return ((View) object).getRotationY();
        }
    };
    public float velocity = 0.0F;
    public float value = Float.MAX_VALUE;
    public boolean endPending = false;
    public boolean running = false;
    /**
     * Together with minValue (-Float.MAX_VALUE), the default range spans all finite floats, so
     * clamping has no effect until a range is set.
     */
    public float maxValue = Float.MAX_VALUE;
    public float minValue = -3.4028235E38F;
    /**
     * Zero means no frame has been processed yet. doAnimationFrame uses this to skip stepping on
     * the first frame, and resets it to zero when the animation finishes.
     */
    public long lastUpdateTime = 0L;
    /**
     * Listener slots may hold null. Null slots are skipped during dispatch and removed afterwards.
     */
    public final ArrayList<OnEndListener> endListeners = new ArrayList<>();
    public final ArrayList<OnUpdateListener> updateListeners = new ArrayList<>();
    public final Object target;
    public final AbstractRowEncoder property;
    /**
     * Chosen per property: rotations 0.1, alpha 0.00390625 (1/256), scales 0.002, and 1.0 for
     * every other property.
     */
    public float minVisibleChange;

    public <K> DynamicAnimation(K target, AbstractRowEncoder property) {
        this.target = target;
        this.property = property;
        if (property != ROTATION && property != ROTATION_X && property != ROTATION_Y) {
            if (property == ALPHA) {
                this.minVisibleChange = 0.00390625F;
                return;
            }
            if (property != SCALE_X && property != SCALE_Y) {
                this.minVisibleChange = 1.0F;
                return;
            }
            this.minVisibleChange = 0.002F;
            return;
        }
        this.minVisibleChange = 0.1F;
    }

    /**
     * Used without a target: ValueHolderProperty writes every value into the holder, and the step
     * defaults to 1.0.
     */
    public DynamicAnimation(FloatHolder holder) {
        this.target = null;
        this.property = new ValueHolderProperty(holder);
        this.minVisibleChange = 1.0F;
    }

    /**
     * Creates the handler lazily, one per thread, in a ThreadLocal. Animations started on
     * different threads therefore never share a handler.
     */
    public static AnimationHandler getAnimationHandler() {
        ThreadLocal<AnimationHandler> threadLocal = AnimationHandler.i;
        if (threadLocal.get() == null) {
            threadLocal.set(new AnimationHandler(new AnimationHandler.d()));
        }
        return threadLocal.get();
    }

    @Override
    public final boolean doAnimationFrame(long frameTime) {
        long previousFrameTime = this.lastUpdateTime;
        int listenerIndex = 0;
        // First frame: only the timestamp is recorded and the current value is pushed out. No
        // physics step runs, and the method returns false.
        if (previousFrameTime == 0L) {
            this.lastUpdateTime = frameTime;
            updateValueAndVelocity(this.value);
            return false;
        }
        this.lastUpdateTime = frameTime;
        float durationScale = getAnimationHandler().g;
        // The elapsed time is divided by the duration scale. Example: frames 16 apart with a scale
        // of 0.5 give a delta of 32. A scale of 0 gives Integer.MAX_VALUE, one huge step.
        long deltaTime = durationScale == 0.0F ? 2147483647L : (long) ((frameTime - previousFrameTime) / durationScale);
        // Assumes this instance is a SpringAnimation. Any other subclass would fail with a
        // ClassCastException here.
        SpringAnimation spring = (SpringAnimation) this;
        boolean endRequested = spring.u;
        float pendingPosition = spring.t;
        boolean finished;
        // When u is set, no physics runs. A pending t is copied into s.i first, then the value
        // snaps to s.i with zero velocity, the flag is cleared and the frame counts as finished.
        if (endRequested) {
            if (pendingPosition != Float.MAX_VALUE) {
                spring.s.i = pendingPosition;
                spring.t = Float.MAX_VALUE;
            }
            spring.value = (float) spring.s.i;
            spring.velocity = 0.0F;
            spring.u = false;
            finished = true;
        } else {
            SpringForce force = spring.s;
            float currentValue = spring.value;
            float currentVelocity = spring.velocity;
            float newValue;
            if (pendingPosition != Float.MAX_VALUE) {
                // Split the frame: advance half with the old final position, half with the pending one
                long halfDelta = deltaTime / 2L;
                PositionVelocity halfState = force.c(currentValue, currentVelocity, halfDelta);
                SpringForce pendingForce = spring.s;
                pendingForce.i = spring.t;
                spring.t = Float.MAX_VALUE;
                PositionVelocity state = pendingForce.c(halfState.position, halfState.velocity, halfDelta);
                newValue = state.position;
                spring.value = newValue;
                spring.velocity = state.velocity;
            } else {
                PositionVelocity state = force.c(currentValue, currentVelocity, deltaTime);
                newValue = state.position;
                spring.value = newValue;
                spring.velocity = state.velocity;
            }
            // Clamps the stepped value into [minValue, maxValue]. Example: 120 with a maxValue of
            // 100 becomes 100.
            float clampedValue = spring.value = Math.min(spring.value = Math.max(newValue, spring.minValue), spring.maxValue);
            float clampedVelocity = spring.velocity;
            SpringForce thresholds = spring.s;
            thresholds.getClass();
            // Finished only when both the speed and the distance to s.i are below the force's
            // thresholds. The negated comparisons make a NaN value or velocity count as not
            // finished.
            if (!(Math.abs(clampedVelocity) < thresholds.e) || !(Math.abs(clampedValue - (float) thresholds.i) < thresholds.d)) {
                finished = false;
            } else {
                spring.value = (float) spring.s.i;
                spring.velocity = 0.0F;
                finished = true;
            }
        }
        // The value is clamped again before being written through the property and sent to the
        // update listeners.
        updateValueAndVelocity(this.value = Math.max(this.value = Math.min(this.value, this.maxValue), this.minValue));
        if (finished) {
            // Stop receiving frames and notify the end listeners
            this.running = false;
            AnimationHandler animationHandler = getAnimationHandler();
            // The callback is removed from one handler collection. In the other list its slot is
            // set to null rather than removed, keeping other indices unchanged, and f is set to
            // true.
            animationHandler.a.remove(this);
            ArrayList<AnimationHandler.AnimationFrameCallback> callbacks = animationHandler.b;
            int indexOf = callbacks.indexOf(this);
            if (indexOf >= 0) {
                callbacks.set(indexOf, null);
                animationHandler.f = true;
            }
            // Resetting the frame clock means a restart begins on the first-frame path instead of
            // stepping across the idle gap.
            this.lastUpdateTime = 0L;
            this.endPending = false;
            ArrayList<OnEndListener> listeners;
            // End listeners receive the final value. Null slots are then removed from the back, so
            // each removal leaves the indices still to be checked unchanged.
            while (true) {
                listeners = this.endListeners;
                if (listenerIndex >= listeners.size()) {
                    break;
                }
                if (listeners.get(listenerIndex) != null) {
                    listeners.get(listenerIndex).onEnd(this.value);
                }
                listenerIndex++;
            }
            for (int size = listeners.size() - 1; size >= 0; size--) {
                if (listeners.get(size) == null) {
                    listeners.remove(size);
                }
            }
            return finished;
        }
        return finished;
    }

    public final void setMinVisibleChange(float minVisibleChange) {
        // Zero and negative values are rejected and passed to ErrorUtils.fail, leaving the old
        // step unchanged. NaN passes this check.
        if (!(minVisibleChange <= 0.0F)) {
            this.minVisibleChange = minVisibleChange;
            return;
        }
        ErrorUtils.fail("Minimum visible change must be positive.");
    }

    public final void updateValueAndVelocity(float value) {
        // Writes through the property first. Listeners then receive the field value, which every
        // caller in this class sets to the same number beforehand.
        this.property.applyProgress(this.target, value);
        int i = 0;
        ArrayList<OnUpdateListener> listeners;
        while (true) {
            listeners = this.updateListeners;
            if (i >= listeners.size()) {
                break;
            }
            if (listeners.get(i) != null) {
                listeners.get(i).onUpdate(this.value);
            }
            i++;
        }
        for (int size = listeners.size() - 1; size >= 0; size--) {
            if (listeners.get(size) == null) {
                listeners.remove(size);
            }
        }
    }

    /**
     * Marks the shared View properties. They all pass the same variant byte to the base class.
     */
    public abstract static class ViewProperty extends AbstractRowEncoder {
        public ViewProperty(byte variant) {
            super(variant);
        }
    }

    public interface OnEndListener {
        void onEnd(float value);
    }

    public interface OnUpdateListener {
        void onUpdate(float value);
    }

    /**
     * A mutable pair returned by the force's step method for one time slice.
     */
    public static final class PositionVelocity {
        public float position;
        public float velocity;
    }
}
