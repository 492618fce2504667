/*
 * Loads typefaces for font requests, using a shared static cache keyed by an identifier string.
 * getFontSync returns a cached typeface straight away; otherwise it queries the font provider,
 * turns the query outcome and the first list's per-font statuses into a result code, and on code 0
 * builds a typeface, caches it and wraps it in a FontResult. buildIdentifier produces keys of the
 * form that cache can be looked up by. A single-thread executor, a lock object and a map of
 * pending requests are also set up in the static initializer.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Trace;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class FontLoader {
    /**
     * Shared by every getFontSync call; a hit skips the provider query entirely.
     */
    public static final TypefaceCache<String, Typeface> typefaceCache = new TypefaceCache<>(16);
    public static final ThreadPoolExecutor fontExecutor;
    public static final Object lock;
    public static final SimpleArrayMap<String, ArrayList<Consumer4<FontLoader.FontResult>>> pendingRequests;

    static {
        FontThreadFactory threadFactory = new FontThreadFactory();
        LinkedBlockingDeque<Runnable> queue = new LinkedBlockingDeque<>();
        TimeUnit unit = TimeUnit.MILLISECONDS;
        // Zero core threads, at most one thread, a 10 second keep-alive and an unbounded deque
        // mean queued tasks run one at a time. With core timeout allowed, the thread ends after 10
        // idle seconds.
        ThreadPoolExecutor threadPool = new ThreadPoolExecutor(0, 1, 10000L, unit, queue, threadFactory);
        threadPool.allowCoreThreadTimeOut(true);
        fontExecutor = threadPool;
        lock = new Object();
        pendingRequests = new SimpleArrayMap<>();
    }

    /**
     * Each element must be a FontRequest. Pairs of id and ttcIndex are joined with semicolons and
     * no trailing separator; for example, ids a and b with ttcIndex 0 give "a-0;b-0".
     */
    public static String buildIdentifier(int ttcIndex, List requests) {
        StringBuilder sb = new StringBuilder();

        for (int index = 0; index < requests.size(); ++index) {
            FontRequest fontRequest = (FontRequest) requests.get(index);
            sb.append(fontRequest.id);
            sb.append("-");
            sb.append(ttcIndex);

            if (index < requests.size() - 1) {
                sb.append(";");
            }
        }

        String string = sb.toString();
        return string;
    }

    /**
     * Result codes: -1 if the provider package is not found, -2 when result.success is false, 1 if
     * the first font list is null or empty, -3 for a negative font status or a null typeface,
     * otherwise the first positive status.
     */
    public static FontLoader.FontResult getFontSync(String identifier, Context context, List<FontRequest> requests, int ttcIndex) {
        TypefaceCache<String, Typeface> cache = typefaceCache;

        Trace.beginSection("getFontSync");
        try {
            FontProvider.Result result;
            Typeface typeface;
            Typeface cachedTypeface = cache.get(identifier);
            if (cachedTypeface != null) {
                return new FontLoader.FontResult(cachedTypeface);
            }

            try {
                // A missing provider package ends the call with code -1 before any font is
                // examined.
                result = FontQuery.query(requests, context);
            } catch (PackageManager.NameNotFoundException e) {
                return new FontLoader.FontResult(-1);
            }

            List fontInfos = result.fonts;
            int fontIndex = 0;
            int statusCode;

            // Derive the result code from the query result and the first non-zero font status
            statusLoop:
            while (true) {
                // Every path breaks out during the first pass, so the outer loop never repeats and
                // only serves as the labelled exit.
                boolean failed = !result.success;
                if (failed) {
                    statusCode = -2;
                    break;
                }

                // Only the first font list decides the status. result.fonts must hold at least one
                // entry, because get(0) is read unconditionally.
                final FontProvider.Font[] querySuccess = (FontProvider.Font[]) fontInfos.get(0);
                if (querySuccess != null && querySuccess.length != 0) {
                    int fontCount = querySuccess.length;

                    while (true) {
                        if (fontIndex >= fontCount) {
                            statusCode = 0;
                            break statusLoop;
                        }

                        FontProvider.Font font = querySuccess[fontIndex];
                        int fontStatus = font.status;
                        // The first non-zero status wins. For example, statuses 0, 2, -1 give 2,
                        // statuses 0, -1, 2 give -3, and all zeros leave the code at 0.
                        if (fontStatus != 0) {
                            if (fontStatus < 0) {
                                statusCode = -3;
                                break statusLoop;
                            }
                            statusCode = fontStatus;
                            break statusLoop;
                        }

                        ++fontIndex;
                    }
                } else {
                    statusCode = 1;
                    break;
                }
            }

            if (statusCode != 0) {
                return new FontLoader.FontResult(statusCode);
            }

            // More than one font list uses the fallback builder, but only on API 29 and above.
            // Below that, several lists fall through to the path that uses only the first list.
            if (fontInfos.size() > 1) {
                boolean isApi29 = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;
                if (isApi29) {
                    TypefaceCreator creator = TypefaceCreatorHolder.creator;
                    Trace.beginSection("TypefaceCompat.createFromFontInfoWithFallback");

                    try {
                        typeface = TypefaceCreatorHolder.creator.createFromFontInfoWithFallback(context, fontInfos, ttcIndex);
                    } finally {
                        // Closing in finally keeps trace sections balanced even if the builder
                        // throws; the outer section is closed by the outermost finally.
                        Trace.endSection();

                    }

                    // A null typeface gives -3 and nothing is cached, so the next call with this
                    // identifier queries the provider again.
                    if (typeface != null) {
                        cache.put(identifier, typeface);
                        return new FontLoader.FontResult(typeface);
                    }

                    return new FontLoader.FontResult(-3);
                }
            }

            FontProvider.Font[] fonts = (FontProvider.Font[]) fontInfos.get(0);
            TypefaceCreator creator = TypefaceCreatorHolder.creator;

            Trace.beginSection("TypefaceCompat.createFromFontInfo");
            try {
                typeface = TypefaceCreatorHolder.creator.createFromFontInfos(context, fonts, ttcIndex);
            } finally {
                Trace.endSection();

            }

            if (typeface != null) {
                cache.put(identifier, typeface);
                return new FontLoader.FontResult(typeface);
            }

            return new FontLoader.FontResult(-3);
        } finally {
            Trace.endSection();
        }
    }

    public static final class FontResult {
        /**
         * The Typeface constructor always sets this to 0. The int constructor stores whatever code
         * it is given and leaves the typeface null.
         */
        public final int resultCode;
        public final Typeface typeface;

        public FontResult(int value) {
            this.typeface = null;
            this.resultCode = value;
        }

        public FontResult(Typeface typeface) {
            this.typeface = typeface;
            this.resultCode = 0;
        }
    }
}
