/*
 * Loads a typeface for a list of font items, either asynchronously or by blocking, and reports the
 * outcome to a callback as well as through the return value. Both modes first check FontLoader's
 * typeface cache under a key built from the style and the items. The async mode merges requests
 * that share a key in FontLoader's pending map and runs one load on FontLoader's thread pool. The
 * blocking mode accepts only one item and loads it on the calling thread or on the pool with a
 * timeout.
 */
package unnamed;

import android.content.Context;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public final class FontRequestWorker {
    public static class FontResultCallback {
        public void onRequestFailed(int reason) {
            throw null;
        }

        public void onRequestSucceeded(Typeface typeface) {
            throw null;
        }
    }

    public static final class FontFileInfo {
        public final Uri uri;
        public final int index;
        public final int weight;
        public final boolean italic;
        public final String variationSettings;
        public final int resultCode;

        /**
         * Builds a systemfont URI with the given name as authority, with index 0, weight 400, not
         * italic and result code 0.
         */
        public FontFileInfo(String systemFontName, String variationSettings) {
            this.uri = new Uri.Builder().scheme("systemfont").authority(systemFontName).build();
            this.index = 0;
            this.weight = 400;
            this.italic = false;
            this.variationSettings = variationSettings;
            this.resultCode = 0;
        }

        public FontFileInfo(
                Uri uri,
                int index,
                int weight,
                boolean italic,
                String variationSettings,
                int resultCode) {
            // Throws NullPointerException on a null URI, before any field is set.
            Objects.requireNonNull(uri);
            this.uri = uri;
            this.index = index;
            this.weight = weight;
            this.italic = italic;
            this.variationSettings = variationSettings;
            this.resultCode = resultCode;
        }
    }

    public static final class FontFamilyResult {
        public final List<FontFileInfo[]> fonts;
        public final boolean success;

        @Deprecated
        public FontFamilyResult() {
            this.success = true;
            this.fonts = Collections.singletonList(null);
        }

        /**
         * A result built from a list always has success false.
         */
        public FontFamilyResult(ArrayList fontList) {
            this.success = false;
            this.fonts = fontList;
        }
    }

    public static Typeface requestFont(
            Context context,
            List<FontItem> list,
            int style,
            boolean isBlocking,
            int timeoutMillis,
            Handler handler,
            FontResultCallback fontResultCallback) {
        // Callbacks are delivered through an executor built around the supplied handler.
        HandlerExecutor executor = new HandlerExecutor(handler, (byte) 2);
        CallbackHolder callbackHolder = new CallbackHolder(fontResultCallback, executor);
        if (!isBlocking) {
            String cacheKey = FontLoader.buildCacheKey(style, list);
            Typeface typeface = FontLoader.typefaceCache.get(cacheKey);
            // On a cache hit the success callback is posted and the typeface is also returned at
            // once.
            if (typeface != null) {
                executor.execute(new CallbackRunnable(fontResultCallback, typeface));
                return typeface;
            }
            ErrorWrappingConsumer errorWrappingConsumer =
                    new ErrorWrappingConsumer(callbackHolder);
            synchronized (FontLoader.lock) {
                IndexMapBase<String, ArrayList<Consumer3<FontLoader.FontResult>>>
                        indexMapBase = FontLoader.pendingRequests;
                ArrayList<Consumer3<FontLoader.FontResult>> pending =
                        indexMapBase.get(cacheKey);
                // A load for this key is already running, so this caller's consumer joins the
                // waiting list and returns null; one load then serves every waiter.
                if (pending != null) {
                    pending.add(errorWrappingConsumer);
                    return null;
                }
                ArrayList<Consumer3<FontLoader.FontResult>> newPending = new ArrayList<>();
                newPending.add(errorWrappingConsumer);
                // The first caller for a key creates the list under the lock, so a concurrent
                // caller with the same key takes the branch above.
                indexMapBase.put(cacheKey, newPending);
            }
            ThreadPoolExecutor threadPoolExecutor = FontLoader.fontExecutor;
            AsyncLoader asyncLoader =
                    new AsyncLoader(cacheKey, context, list, style);
            PendingRequestRemover pendingRequestRemover =
                    new PendingRequestRemover(cacheKey);
            Handler callbackHandler =
                    Looper.myLooper() == null
                            ? new Handler(Looper.getMainLooper())
                            : new Handler();
            AsyncResultPoster asyncResultPoster = new AsyncResultPoster();
            asyncResultPoster.supplier = asyncLoader;
            asyncResultPoster.consumer = pendingRequestRemover;
            asyncResultPoster.handler = callbackHandler;
            // Returns null right after scheduling; the typeface then reaches the caller only
            // through the callback.
            threadPoolExecutor.execute(asyncResultPoster);
            return null;
        }
        if (list.size() > 1) {
            // More than one item with blocking is rejected, and null is returned.
            Checks.fail(
                    "Fallbacks with blocking fetches are not supported for performance reasons");
            return null;
        }
        // An empty list throws IndexOutOfBoundsException here.
        FontItem fontItem = list.get(0);
        Objects.requireNonNull(fontItem);
        String cacheKey =
                FontLoader.buildCacheKey(style, Collections.singletonList(fontItem));
        Typeface cachedTypeface = FontLoader.typefaceCache.get(cacheKey);
        if (cachedTypeface != null) {
            executor.execute(new CallbackRunnable(fontResultCallback, cachedTypeface));
            return cachedTypeface;
        }
        // A timeout of -1 loads on the calling thread with no time limit and no thread pool.
        if (timeoutMillis == -1) {
            FontLoader.FontResult result =
                    FontLoader.loadFontFamily(
                            cacheKey,
                            context,
                            Collections.singletonList(fontItem),
                            style);
            callbackHolder.deliver(result);
            return result.typeface;
        }
        FontRequestRunnable fontRequestRunnable =
                new FontRequestRunnable(cacheKey, context, fontItem, style);
        try {
            Future future = FontLoader.fontExecutor.submit(fontRequestRunnable);
            Object value;
            try {
                // For example, with timeoutMillis 500 and a load that takes longer,
                // TimeoutException becomes InterruptedException("timeout"), which the outer catch
                // turns into failure code -3 and a null return.
                value = future.get(timeoutMillis, TimeUnit.MILLISECONDS);
            } catch (ExecutionException e) {
                // A load that threw is wrapped in RuntimeException, which the outer catch does not
                // handle, so it escapes and the callback is not told.
                throw new RuntimeException(e);
            } catch (InterruptedException e) {
                throw e;
            } catch (TimeoutException e) {
                throw new InterruptedException("timeout");
            }
            FontLoader.FontResult result = (FontLoader.FontResult) value;
            callbackHolder.deliver(result);
            return result.typeface;
        } catch (InterruptedException e) {
            // Both a timeout and a real interrupt end here and report failure code -3.
            callbackHolder.executor.execute(
                    new FailureCallbackRunnable(callbackHolder.callback, -3));
            return null;
        }
    }
}
