/*
 * Holds three untyped slots that each constructor fills for a different role, and the methods for
 * that role read them back through casts. Built from a File, it writes through a sibling ".new"
 * file that commitWrite renames over the target and abortWrite deletes, and it moves a leftover
 * ".bak" file back over the target before opening or reading. The same slots also serve as a
 * dimension description (Dp, symbol, name), an action factory, a drawable transcoder, a camera
 * capture future callback and a custom tab view binding. A method whose casts do not fit the
 * non-null values a constructor stored throws ClassCastException.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.daltarel.freepik.core.platform.views.RoundedCornerLayout;
import com.daltarel.freepik.features.voicePrompt.presentation.ui.VoicePromptBarView;
import com.daltarel.freepik.features.voicePrompt.presentation.ui.VoiceWaveformView;
import com.google.android.material.imageview.ShapeableImageView;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;

public final class AtomicFile implements ViewBinding, ResourceTranscoder, FutureCallback, ActionFactory {

    /**
     * Target file in the file-based role; in other roles it holds values such as a Dp, a
     * BitmapPool, a callback list or a view.
     */
    public final Object file;
    public final Object newFile;
    public final Object backupFile;


    /**
     * Calling getClass() on mediaApi throws NullPointerException when it is null, so a null
     * MediaApi fails here; the other two arguments are stored unchecked.
     */
    public AtomicFile(MediaApi mediaApi, ReduceInitFactory reduceInitFactory, StoreFactory storeFactory) {
        mediaApi.getClass();
        this.file = mediaApi;
        this.newFile = reduceInitFactory;
        this.backupFile = storeFactory;
    }

    /**
     * Picks the first non-null of a fixed Dp size and a symbol string, so a Dp wins even when a
     * symbol is also set; when both are null it logs the name held in backupFile and falls back to
     * the "wrap" token.
     */
    public SolverDimension toDimensionDescription() {
        Dp dp = (Dp) this.file;
        if (dp != null) {
            return new FixedDimension(dp.value);
        }
        String str = (String) this.newFile;
        if (str != null) {
            return TokenString.fromString(str);
        } else {
            io.sentry.android.core.c1.c("CCL", "DimensionDescription: Null value & symbol for " + ((String) this.backupFile) + ". Using WrapContent.");
            return TokenString.fromString("wrap");
        }
    }

    /**
     * Returns the first slot as is, with no cast, so whatever the constructor stored becomes the
     * initial state.
     */
    @Override // unnamed.ActionFactory
    public Object initialState() {
        return this.file;
    }

    /**
     * Only the rest-generation layout, the type label and the waveform are kept; root and both
     * images are accepted but not stored.
     */
    public AtomicFile(VoicePromptBarView root, ShapeableImageView firstImage, ShapeableImageView secondImage, LinearLayout restGeneration, TextView generationTypeTxt, VoiceWaveformView voiceWaveform) {
        this.file = restGeneration;
        this.newFile = generationTypeTxt;
        this.backupFile = voiceWaveform;
    }

    @Override // unnamed.ActionFactory
    public ComponentFactory transformFactory() {
        return (ComponentFactory) this.newFile;
    }

    /**
     * Derives the two sibling paths from the target, so "prefs.xml" gives "prefs.xml.new" for
     * in-progress writes and "prefs.xml.bak" for the backup; nothing is created on disk here.
     */
    public AtomicFile(File file) {
        this.file = file;
        this.newFile = new File(file.getPath() + ".new");
        this.backupFile = new File(file.getPath() + ".bak");
    }

    public AtomicFile(Object file, Object newFile, Object backupFile) {
        this.file = file;
        this.newFile = newFile;
        this.backupFile = backupFile;
    }

    /**
     * The layout argument is dropped, and root goes into the middle slot between first and second.
     */
    public AtomicFile(View root, ConstraintLayout layout, Object first, Object second) {
        this.file = first;
        this.newFile = root;
        this.backupFile = second;
    }

    @Override // unnamed.ActionFactory
    public ComponentFactory errorHandlerFactory() {
        return null;
    }

    /**
     * Casts the third slot, which the two-argument constructor always sets to
     * DefaultReducer.INSTANCE.
     */
    @Override // unnamed.ActionFactory
    public ComponentFactory reducer() {
        return (DefaultReducer) this.backupFile;
    }

    /**
     * Bitmap drawables are wrapped with the BitmapPool from the first slot and transcoded by the
     * second slot, animated drawables go whole to the third slot's transcoder, and any other
     * drawable yields null instead of a resource.
     */
    @Override // unnamed.ResourceTranscoder
    public Resource decorate(Resource resource, Options options) {
        Drawable drawable = (Drawable) resource.get();
        if (drawable instanceof BitmapDrawable) {
            JpegBitmapTranscoder transcoder = ((JpegBitmapTranscoder) this.newFile);
            Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
            return transcoder.transcode(BitmapResources.wrap((BitmapPool) this.file, bitmap), options);
        }
        if (drawable instanceof AnimatedResourceDrawable) {
            return ((AnimatedDrawableTranscoder) this.backupFile).transcode(resource, options);
        }
        return null;
    }

    /**
     * The e_3 reset happens before the empty check, so it runs even when no callbacks are listed.
     */
    @Override // unnamed.FutureCallback
    public void onFailure(Throwable pricingError) {
        ((androidx.camera.view.a) this.backupFile).e_3 = null;
        ArrayList is = (ArrayList) this.file;
        if (is.isEmpty()) {
            return;
        }
        // Detaches every callback that was registered before the failure
        Iterator it = is.iterator();
        while (it.hasNext()) {
            SessionCaptureCallback dispatchApi = (SessionCaptureCallback) it.next();
            ((CaptureCallbackHost) ((SelectionSource) this.newFile)).removeCaptureCallback(dispatchApi);
        }
        // Emptying the list makes a second onFailure return at the isEmpty check instead of
        // removing the same callbacks again.
        is.clear();
    }

    /**
     * Success resets only e_3; the registered capture callbacks stay attached and the list keeps
     * its entries.
     */
    @Override // unnamed.FutureCallback
    public void onSuccess(Object obj) {
        Void unused = (Void) obj;
        ((androidx.camera.view.a) this.backupFile).e_3 = null;
    }

    /**
     * Inflates the tab item without attaching it to recycler, and stores root, icon and title
     * through the three-slot constructor, in that order.
     */
    public static AtomicFile inflate(LayoutInflater pricingError, ViewGroup recycler) {
        View inflate = pricingError.inflate(com.daltarel.freepik.R.layout.custom_tab_item, recycler, false);
        int i = com.daltarel.freepik.R.id.iconIv;
        ImageView view = (ImageView) ViewBinder2.findChildViewById(com.daltarel.freepik.R.id.iconIv, inflate);
        if (view != null) {
            RoundedCornerLayout roundedCornerLayout = (RoundedCornerLayout) inflate;
            int i2 = com.daltarel.freepik.R.id.titleTv;
            TextView textView = (TextView) ViewBinder2.findChildViewById(com.daltarel.freepik.R.id.titleTv, inflate);
            if (textView != null) {
                return new AtomicFile(roundedCornerLayout, view, textView);
            }
            // i tracks the ID being looked up, so the error names the first missing view; for
            // example, a found icon with no title reports titleTv.
            i = i2;
        }
        BindingFailures.raise("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
        return null;
    }

    public AtomicFile(androidx.camera.view.a cameraView, ArrayList captureCallbacks, SelectionSource selectionSource) {
        this.backupFile = cameraView;
        this.file = captureCallbacks;
        this.newFile = selectionSource;
    }

    public AtomicFile(Object binding, ComponentFactory component) {
        this.file = binding;
        this.newFile = component;
        this.backupFile = DefaultReducer.INSTANCE;
    }

    /**
     * A directory at dstFile is deleted first because renaming a file onto a directory fails; both
     * steps only log on failure, so callers are not told whether the move happened.
     */
    public static void moveFile(File srcFile, File dstFile) {
        if (dstFile.isDirectory() && !dstFile.delete()) {
            io.sentry.android.core.c1.c("AtomicFile", "Failed to delete file which is a directory " + dstFile);
        }

        if (!srcFile.renameTo(dstFile)) {
            io.sentry.android.core.c1.c("AtomicFile", "Failed to rename " + srcFile + " to " + dstFile);
        }
    }

    /**
     * Syncing before close and rename flushes the new file's bytes to storage before it replaces
     * the target; sync and close failures are only logged, and the rename still runs.
     */
    public void commitWrite(FileOutputStream stream) {
        try {
            stream.getFD().sync();
        } catch (IOException e) {
            io.sentry.android.core.c1.c("AtomicFile", "Failed to sync file output stream");
        }

        try {
            stream.close();
        } catch (IOException e2) {
            io.sentry.android.core.c1.d("AtomicFile", "Failed to close file output stream", e2);
        }

        moveFile((File) this.newFile, (File) this.file);
    }

    /**
     * Discards a write: the stream is flushed and closed, then the ".new" file is deleted, and the
     * target file is left untouched.
     */
    public void abortWrite(FileOutputStream stream) {
        File file = (File) this.newFile;

        try {
            stream.getFD().sync();
        } catch (IOException e) {
            io.sentry.android.core.c1.c("AtomicFile", "Failed to sync file output stream");
        }

        try {
            stream.close();
        } catch (IOException e2) {
            io.sentry.android.core.c1.d("AtomicFile", "Failed to close file output stream", e2);
        }

        if (!file.delete()) {
            io.sentry.android.core.c1.c("AtomicFile", "Failed to delete new file " + file);
        }
    }

    /**
     * Returns a stream on the ".new" file and never on the target, so readers keep seeing the old
     * contents until commitWrite; the stream passes through the io.sentry file instrumentation
     * wrapper.
     */
    public FileOutputStream openForWrite() throws IOException {
        File file = (File) this.newFile;
        File file2 = (File) this.backupFile;

        // A leftover backup means an earlier write did not finish; restore it first
        if (file2.exists()) {
            moveFile(file2, (File) this.file);
        }

        try {
            return io.sentry.instrumentation.file.f.a.b(new FileOutputStream(file), file);
        } catch (FileNotFoundException e) {
            // Retries once after creating the missing parent directories
            if (file.getParentFile().mkdirs()) {
                try {
                    return io.sentry.instrumentation.file.f.a.b(new FileOutputStream(file), file);
                } catch (FileNotFoundException e2) {
                    throw new IOException("Failed to create new file " + file, e2);
                }
            }
            // mkdirs returns false when it created nothing, and that case ends in IoFailures.fail
            // with the new file's path.
            IoFailures.fail(file, "Failed to create directory for ");
            return null;
        }
    }

    /**
     * Recovers before reading: the backup is moved back over the target, and a ".new" file next to
     * an existing target is deleted as an unfinished write. The target is then read in full; a
     * missing target throws FileNotFoundException from the stream constructor.
     */
    public byte[] readBytes() throws IOException {
        File file = (File) this.newFile;
        File file2 = (File) this.file;
        File file3 = (File) this.backupFile;

        if (file3.exists()) {
            moveFile(file3, file2);
        }

        if (file.exists() && file2.exists()) {
            if (!file.delete()) {
                io.sentry.android.core.c1.c("AtomicFile", "Failed to delete outdated new file " + file);
            }
        }

        FileInputStream fileInputStream = io.sentry.instrumentation.file.d.a.a(new FileInputStream(file2), file2);
        try {
            // The first buffer is sized from available(); an empty file gives a zero-length
            // buffer, the zero-length read returns 0, and an empty array comes back.
            byte[] buffer = new byte[fileInputStream.available()];
            int totalRead = 0;
            while (true) {
                int bytesRead = fileInputStream.read(buffer, totalRead, buffer.length - totalRead);
                // The loop stops at end of stream (-1), or when the buffer is full, because a
                // zero-length read returns 0.
                if (bytesRead <= 0) {
                    return buffer;
                }
                totalRead += bytesRead;
                // Grows the buffer when more bytes are available than it can still hold
                int available = fileInputStream.available();
                if (available > buffer.length - totalRead) {
                    // Example: a first buffer of 4 is filled, totalRead is 4 and available()
                    // reports 6, so a 10-byte buffer is made and the 4 bytes are copied in.
                    byte[] newBuffer = new byte[available + totalRead];
                    System.arraycopy(buffer, 0, newBuffer, 0, totalRead);
                    buffer = newBuffer;
                }
            }
        } finally {
            fileInputStream.close();
        }
    }
}
