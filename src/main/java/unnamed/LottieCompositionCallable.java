/*
 * Runs one of three background tasks, chosen by taskType. Task 0 loads an animation composition:
 * it builds the shared fetcher and file cache on first use, tries a cached file under the cache
 * key, falls back to a network fetch, and stores any success in the shared composition cache. Task
 * 1 delegates to CompositionParser.fetchComposition. Other values read from the work database,
 * adding rows to the caller's list and returning a second query's result. Failures are returned
 * inside a LottieResult instead of being thrown.
 */
package unnamed;

import android.content.Context;
import android.util.Pair;

import androidx.work.impl.WorkDatabase;

import io.sentry.instrumentation.file.SentryFileInputStream;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.Serializable;
import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.concurrent.Callable;
import java.util.zip.GZIPInputStream;
import java.util.zip.ZipInputStream;

/**
 * The fields are untyped and their meaning depends on taskType: context, url and cache key for
 * tasks 0 and 1, or database, output list and id otherwise.
 */
public final class LottieCompositionCallable implements Callable {
    public final byte taskType;
    public final Object primary;
    public final String secondary;
    public final Serializable object;

    /**
     * Sets taskType to 2, so call takes the default database branch.
     */
    public LottieCompositionCallable(WorkDatabase3 workDatabase3, ArrayList arrayList, String str) {
        this.taskType = (byte) 2;
        this.primary = workDatabase3;
        this.object = arrayList;
        this.secondary = str;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        LottieResult<AnimationContext> lottieResult;
        AnimationContext animationContext;
        int i = 0;
        switch (this.taskType) {
            case 0:
                Context context = (Context) this.primary;
                String str = this.secondary;
                String str2 = (String) this.object;
                // Lazily creates the shared fetcher and its file cache
                ConfigProvider sharedInstance = LottieGlobals.configProvider;
                // Double-checked locking: the field is read again inside the lock, so racing
                // threads create only one ConfigProvider. The same pattern guards AppUtils.
                if (sharedInstance == null) {
                    synchronized (ConfigProvider.class) {
                        sharedInstance = LottieGlobals.configProvider;
                        if (sharedInstance == null) {
                            // The cache provider is given the application context, not the passed
                            // context.
                            Context applicationContext = context.getApplicationContext();
                            AppUtils cache = LottieGlobals.appUtils;
                            if (cache == null) {
                                synchronized (AppUtils.class) {
                                    cache = LottieGlobals.appUtils;
                                    if (cache == null) {
                                        cache = new AppUtils(new ContextCacheProvider(applicationContext));
                                        LottieGlobals.appUtils = cache;
                                    }
                                }
                            }
                            sharedInstance = new ConfigProvider(cache, new ColorSpaceConstants(), (byte) 0);
                            LottieGlobals.configProvider = sharedInstance;
                        }
                    }
                }
                AnimationContext composition = null;
                // With a null cache key, the file cache is skipped, the network is always used,
                // and the result is not stored in the composition cache.
                if (str2 != null) {
                    AppUtils appUtils = (AppUtils) sharedInstance.appUtils;
                    Pair pairCacheResult = null;
                    try {
                        // A FileNotFoundException is swallowed, so a missing cached file falls
                        // through to the network fetch.
                        File cachedFile = appUtils.findCachedFile(str);
                        if (cachedFile != null) {
                            FileInputStream cachedStream = SentryFileInputStream.Factory.create(new FileInputStream(cachedFile), cachedFile);
                            // The file suffix picks the format, and any name not ending in .zip or
                            // .gz is read as JSON.
                            CacheFileType cacheFileType = cachedFile.getAbsolutePath().endsWith(".zip")
                                    ? CacheFileType.ZIP : cachedFile.getAbsolutePath().endsWith(".gz")
                                    ? CacheFileType.GZIP : CacheFileType.JSON;
                            cachedFile.getAbsolutePath();
                            LottieLog.trace();
                            pairCacheResult = new Pair<>(cacheFileType, cachedStream);
                        }
                    } catch (FileNotFoundException unused) {
                    }
                    if (pairCacheResult != null) {
                        CacheFileType cacheFileType2 = (CacheFileType) pairCacheResult.first;
                        InputStream inputStream = (InputStream) pairCacheResult.second;
                        // Ordinal 1 parses a zip archive. Ordinal 2 wraps the stream in
                        // GZIPInputStream, whose header read can throw IOException; that becomes a
                        // failed result. Any other ordinal is parsed as plain JSON.
                        switch (cacheFileType2.ordinal()) {
                            case 1:
                                lottieResult = CompositionParser.parseZipStream(context, new ZipInputStream(inputStream), str2);
                                break;
                            case 2:
                                try {
                                    lottieResult = CompositionParser.parseStream(new GZIPInputStream(inputStream), str2);
                                } catch (IOException e) {
                                    lottieResult = new LottieResult<>(e);
                                }
                                break;
                            default:
                                lottieResult = CompositionParser.parseStream(inputStream, str2);
                                break;
                        }
                        AnimationContext value = lottieResult.value;
                        // A failed parse leaves composition null, so a corrupt cache entry also
                        // leads to a network fetch.
                        if (value != null) {
                            composition = value;
                        }
                    }
                }
                if (composition != null) {
                    lottieResult = new LottieResult<>(composition);
                } else {
                    LottieLog.trace();
                    LottieLog.trace();
                    LottieFetchResult lottieFetchResultFetch = null;
                    try {
                        lottieFetchResultFetch = ColorSpaceConstants.fetch(str);
                        HttpURLConnection connection = lottieFetchResultFetch.connection;
                        try {
                            // Only 2xx codes count as success; for example, 304/100 is 3. An
                            // IOException while reading the code leaves i at 0.
                            if (connection.getResponseCode() / 100 == 2) {
                                i = 1;
                            }
                        } catch (IOException unused2) {
                        }
                        if (i != 0) {
                            lottieResult = sharedInstance.parseResponse(context, str, connection.getInputStream(), connection.getContentType(), str2);
                            AnimationContext value2 = lottieResult.value;
                            LottieLog.trace();
                        } else {
                            // A non-2xx response becomes a failed result carrying the fetch's
                            // error message.
                            lottieResult = new LottieResult<>(new IllegalArgumentException(lottieFetchResultFetch.getErrorMessage()));
                        }
                    } catch (Exception e2) {
                        // Any exception, including one from the fetch itself, is captured as a
                        // failed result.
                        lottieResult = new LottieResult<>(e2);
                    } finally {
                        // The fetch is closed in finally on every path, and a close failure is
                        // only logged without changing the result.
                        if (lottieFetchResultFetch != null) {
                            try {
                                lottieFetchResultFetch.close();
                            } catch (IOException e3) {
                                LottieLog.warning("LottieFetchResult close failed ", e3);
                            }
                        }
                    }
                }
                // Successful results are stored under the cache key, including those that came
                // from the file cache.
                if (str2 != null && (animationContext = lottieResult.value) != null) {
                    CompositionCache.shared.cache.put(str2, animationContext);
                }
                return lottieResult;
            case 1:
                // Task 1 passes context, url and cache key straight to the parser.
                return CompositionParser.fetchComposition((Context) this.primary, this.secondary, (String) this.object);
            default:
                WorkDatabase3 workDatabase3 = (WorkDatabase3) this.primary;
                ArrayList arrayList = (ArrayList) this.object;
                String str3 = this.secondary;
                WorkDatabase workDatabase = workDatabase3.database;
                // The caller's list is mutated, so it receives these rows in addition to the
                // returned value.
                arrayList.addAll(workDatabase.x().a(str3));
                return workDatabase.w().j(str3);
        }
    }

    /**
     * Used for tasks 0 and 1. Any other taskType takes the default branch, where casting the
     * Context to WorkDatabase3 fails.
     */
    public LottieCompositionCallable(Context context, String url, String cacheKey, byte taskType) {
        this.taskType = taskType;
        this.primary = context;
        this.secondary = url;
        this.object = cacheKey;
    }
}
