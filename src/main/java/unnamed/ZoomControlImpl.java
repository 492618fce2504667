/*
 * Camera info wrapper that filters zoom and torch reports through a quirk set taken from the
 * options. When the set fails a subset check, it returns fixed live data. When a zoom range from
 * the quirk source differs from the camera's zoom state, it maps the state through that range and
 * caches the result. Otherwise it hands the call to the wrapped info.
 */
package unnamed;

import android.util.Range;

public final class ZoomControlImpl extends DelegatingCameraInfo {
    public MappedLiveData mappedZoomState = null;
    public final CameraInfoSource implementation;
    public final androidx.camera.core.impl.f options;
    public final IntSetSource zoomQuirks;

    public ZoomControlImpl(CameraInfoSource info, androidx.camera.core.impl.f options) {
        super(info);
        this.implementation = info;
        this.options = options;
        // zoomQuirks may be null; the zoom, transform and torch-on methods then report the wrapped
        // info's values.
        this.zoomQuirks = options.u();
        androidx.camera.core.impl.c firstOption = androidx.camera.core.impl.f.g;
        Boolean defaultValue = Boolean.FALSE;
        ((Boolean) options.g(firstOption, defaultValue)).getClass();
        ((Boolean) options.g(androidx.camera.core.impl.f.i_2, defaultValue)).getClass();
    }

    @Override
    public final androidx.lifecycle.n<Dimensions2> getZoomStateLiveData() {
        int[] operations = {0};
        IntSetSource quirks = zoomQuirks;
        // A quirk set that fails the subset check against {0} gets a constant ZoomState2 built
        // from 1.0, 1.0, 1.0 and 0.0, and the camera's own zoom state is not read.
        if (!IntSetChecks.isSubsetOf(quirks, operations)) {
            return new ConstantLiveData<>(new ZoomState2(1.0F, 1.0F, 1.0F, 0.0F));
        }
        CameraInfoBase info = this.implementation;
        if (quirks != null) {
            Dimensions2 state = (Dimensions2) info.getZoomStateLiveData().d();
            Range zoomRange = IntSetSource.getZoomRange();
            // Mapping is used only when a bound differs; for example, a range of 1.0 to 5.0
            // against a state of 1.0 to 10.0 differs at the upper end and is mapped.
            if (zoomRange != null && (((Float) zoomRange.getLower()).floatValue() != state.getStart()
                    || ((Float) zoomRange.getUpper()).floatValue() != state.getEnd())) {
                MappedLiveData mapped = this.mappedZoomState;
                // The mapped live data is built once and kept in the field, so later calls return
                // the same object even if the range changes.
                if (mapped == null) {
                    androidx.lifecycle.n source = info.getZoomStateLiveData();
                    TaggedCallback3 mapper = new TaggedCallback3(zoomRange, (byte) 0);
                    MappedLiveData live = new MappedLiveData<>(mapper.transform(source.d()), mapper);
                    androidx.lifecycle.n previous = live.source;
                    live.source = source;
                    MainThreadExecutor.runOnMain(new SourceSwapTask(previous, live, source, (byte) 17));
                    this.mappedZoomState = live;
                    return live;
                }
                return mapped;
            }
        }
        return info.getZoomStateLiveData();
    }

    @Override
    public final boolean hasTransform() {
        if (zoomQuirks != null) {
            int[] modes = IntSetSource.getSupportedModes();
            if (modes != null) {
                // Returns true once mode 2 appears; a non-null array without it gives false and
                // the delegate is not asked.
                for (int mode : modes) {
                    if (mode == 2) {
                        return true;
                    }
                }
                return false;
            }
        }
        return delegate.hasTransform();
    }

    @Override
    public final CameraInfoSource getImplementation() {
        return implementation;
    }

    @Override
    public final boolean isTorchOn() {
        if (zoomQuirks != null) {
            int[] modes = IntSetSource.getSupportedModes();
            if (modes != null) {
                for (int mode : modes) {
                    if (mode == 1) {
                        return true;
                    }
                }
                return false;
            }
        }
        return delegate.isTorchOn();
    }

    @Override
    public final androidx.lifecycle.n<Integer> getTorchState() {
        int[] operations = {6};
        // Torch state is a constant 0 unless the quirk set passes the subset check against {6}.
        if (!IntSetChecks.isSubsetOf(zoomQuirks, operations)) {
            return new ConstantLiveData<>(Integer.valueOf(0));
        }
        return implementation.getTorchState();
    }
}
