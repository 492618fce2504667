/*
 * Measures styled text inside a nested mutable snapshot so that the measuring reads one consistent
 * state. run merges the style with the layout direction, builds a TextMeasureTask from the
 * captured text, density, font resolver, placeholders and flag, then measures and finishes it.
 * After success it calls apply on the snapshot's apply observer and disposes the snapshot. The
 * whole run sits inside a named trace section.
 */
package unnamed;

import android.os.Trace;

import java.util.List;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.unit.LayoutDirection;
import androidx.compose.ui.unit.Density;

public final class BackgroundTextMeasurer implements Runnable {
    public final LayoutDirection layoutDirection;
    public final AnnotatedString text;
    public final Density density;
    public final List placeholders;
    public final TextStyle style;
    public final FontFamily.TypefaceResolver fontFamilyResolver;
    public final boolean measureOnly;

    public BackgroundTextMeasurer(TextStyle textStyle, LayoutDirection layoutDirection, List list, AnnotatedString annotatedString, Density density, FontFamily.TypefaceResolver fontFamilyResolver, boolean z) {
        this.style = textStyle;
        this.layoutDirection = layoutDirection;
        this.placeholders = list;
        this.text = annotatedString;
        this.density = density;
        this.fontFamilyResolver = fontFamilyResolver;
        this.measureOnly = z;
    }

    @Override // java.lang.Runnable
    public final void run() {
        TextStyle textStyle = this.style;
        LayoutDirection layoutDirection = this.layoutDirection;
        AnnotatedString annotatedString = this.text;
        Density density = this.density;
        FontFamily.TypefaceResolver typefaceResolver = this.fontFamilyResolver;
        boolean z = this.measureOnly;
        Trace.beginSection("BackgroundTextMeasurement");
        try {
            SnapshotHandle currentSnapshot = SnapshotKt.getCurrentSnapshot();
            Snapshot mutableSnapshot = currentSnapshot instanceof Snapshot ? (Snapshot) currentSnapshot : null;
            Snapshot snapshot;
            // The run can only use a current snapshot of type Snapshot that yields a nested
            // mutable child; otherwise it fails with IllegalStateException.
            if (mutableSnapshot == null || (snapshot = mutableSnapshot.takeNestedMutableSnapshot(null, null)) == null) {
                throw new IllegalStateException("Cannot create a mutable snapshot of an read-only snapshot");
            }
            try {
                // The handle returned by enter is disposed in the finally below, so the earlier
                // snapshot is current again even if measuring throws.
                SnapshotHandle enter = snapshot.enter();
                try {
                    TextStyle mergeTextConfig = TextConfigUtils.mergeTextConfig(textStyle, layoutDirection);
                    List list = this.placeholders;
                    // A null placeholder list becomes the empty list before the task is built.
                    if (list == null) {
                        list = EmptyList.INSTANCE;
                    }
                    TextMeasureTask textMeasureTask = new TextMeasureTask(annotatedString, density, typefaceResolver, mergeTextConfig, list, z);
                    textMeasureTask.measure();
                    textMeasureTask.finish();
                } finally {
                    SnapshotHandle.dispose(enter);
                }
            } catch (Throwable th) {
                // A failure disposes the child without applying it, then rethrows.
                snapshot.dispose();
                throw th;
            }
            snapshot.getApplyObserver().apply();
            snapshot.dispose();
        } finally {
            Trace.endSection();
        }
    }
}
