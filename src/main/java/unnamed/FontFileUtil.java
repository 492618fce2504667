/*
 * Provides helpers for staging font data: mapping a content URI's file read-only into memory,
 * reserving a new empty file in the app cache directory, and copying a stream into a file. Each
 * helper reports failure by returning null or false instead of throwing.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.os.Process;
import android.os.StrictMode;

import java.io.File;
import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;

public final class FontFileUtil {

    public static MappedByteBuffer mapUriToBuffer(Context context, Uri uri) {
        ContentResolver contentResolver = context.getContentResolver();
        // Try-with-resources closes the descriptor after mapping, and a mapping stays valid after
        // its channel is closed.
        try (ParcelFileDescriptor openFileDescriptor = contentResolver.openFileDescriptor(uri, "r", null)) {
            if (openFileDescriptor == null) {
                return null;
            }
            FileDescriptor fileDescriptor = openFileDescriptor.getFileDescriptor();
            try (FileInputStream fileInputStream = io.sentry.instrumentation.file.d.a.b(new FileInputStream(fileDescriptor), fileDescriptor)) {
                FileChannel channel = fileInputStream.getChannel();
                // Maps the whole file, from offset 0 to its current size; a READ_ONLY buffer
                // rejects writes.
                return channel.map(FileChannel.MapMode.READ_ONLY, 0L, channel.size());
            }
        } catch (IOException unused) {
            // An IOException from opening, sizing or mapping gives null, the same as a missing
            // descriptor.
            return null;
        }
    }

    public static File createTempFontFile(Context context) {
        File cacheDir = context.getCacheDir();
        if (cacheDir == null) {
            return null;
        }
        // The prefix joins the process and thread ids, e.g. ".font1234-5678-", so different
        // threads build different names.
        StringBuilder sb = new StringBuilder(".font");
        sb.append(Process.myPid());
        sb.append("-");
        sb.append(Process.myTid());
        sb.append("-");
        String sb2 = sb.toString();
        // Tries up to 100 names built from the index and prefix; createNewFile returns false for
        // an existing file, and both that and an IOException move on to the next index.
        for (int i = 0; i < 100; i++) {
            File file = new File(cacheDir, DoubleHashCombiner.k(i, sb2));
            try {
                if (file.createNewFile()) {
                    return file;
                }
            } catch (IOException unused) {
            }
        }
        return null;
    }

    public static boolean copyToFile(InputStream inputStream, File file) {
        // Allows disk writes on this thread for the copy; the finally block restores the previous
        // policy on every path.
        StrictMode.ThreadPolicy threadPolicy = StrictMode.allowThreadDiskWrites();
        FileOutputStream fileOutputStream = null;
        try {
            // Opening with append false truncates any earlier contents.
            fileOutputStream = io.sentry.instrumentation.file.e.a.a(file, new FileOutputStream(file, false), false);
            byte[] bArr = new byte[1024];
            while (true) {
                int read = inputStream.read(bArr);
                // Copies in 1024-byte chunks until read returns -1, and only then reports success.
                if (read != -1) {
                    fileOutputStream.write(bArr, 0, read);
                } else {
                    return true;
                }
            }
        } catch (IOException e2) {
            io.sentry.android.core.d1.c("TypefaceCompatUtil", "Error copying resource contents to temp file: " + e2.getMessage());
            return false;
        } finally {
            // The output stream is closed only if it was opened, and a close failure is ignored;
            // the input stream stays open for the caller.
            if (fileOutputStream != null) {
                try {
                    fileOutputStream.close();
                } catch (IOException unused) {
                }
            }
            StrictMode.setThreadPolicy(threadPolicy);
        }
    }
}
