/*
 * Configures Glide for the app by overriding the two `AppGlideModule` hooks that Glide calls while
 * building its instance. `registerComponents` routes every `GlideUrl` load through one OkHttp
 * client. `applyOptions` enlarges the memory caches, sets a disk cache and sets default request
 * options.
 */
package com.daltarel.freepik.core.services.glide

import android.content.Context
import com.bumptech.glide.Glide
import com.bumptech.glide.GlideBuilder
import com.bumptech.glide.Registry
import com.bumptech.glide.annotation.GlideModule
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.load.engine.bitmap_recycle.LruBitmapPool
import com.bumptech.glide.load.engine.cache.InternalCacheDiskCacheFactory
import com.bumptech.glide.load.engine.cache.LruResourceCache
import com.bumptech.glide.load.engine.cache.MemorySizeCalculator
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.module.AppGlideModule
import com.bumptech.glide.request.RequestOptions
import okhttp3.OkHttpClient
import okhttp3.Protocol
import unnamed.ImageLoadInterceptor
import unnamed.gg3
import unnamed.ll3
import java.io.InputStream
import java.util.concurrent.TimeUnit

@GlideModule
class FreepikGlideModule : AppGlideModule() {
    override fun registerComponents(context: Context, glide: Glide, registry: Registry) {
        // Lists HTTP/2 first with HTTP/1.1 as fallback, since OkHttp requires HTTP/1.1 in this
        // list. The 15-second ping checks idle HTTP/2 connections.
        val httpClient = OkHttpClient.Builder()
            .protocols(listOf(Protocol.HTTP_2, Protocol.HTTP_1_1))
            .pingInterval(15, TimeUnit.SECONDS)
            .retryOnConnectionFailure(true)
            .addInterceptor(ImageLoadInterceptor())
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(30, TimeUnit.SECONDS)
            .build()
        // `replace` drops Glide's default loaders for `GlideUrl` to `InputStream`, so only this
        // client fetches URLs.
        registry.replace(
            GlideUrl::class.java,
            InputStream::class.java,
            OkHttpUrlLoader.Factory(httpClient)
        )
    }

    override fun applyOptions(context: Context, builder: GlideBuilder) {
        val memoryCalculator = MemorySizeCalculator.Builder(context)
            .build()
        // Scales the device-derived sizes by 1.25; for example, a computed 40 MB memory cache
        // becomes 50 MB.
        val bitmapPoolSize = (memoryCalculator.bitmapPoolSize * 1.25f).toInt()
        val memoryCacheSize = (memoryCalculator.memoryCacheSize * 1.25f).toInt()

        // 419,430,400 bytes, within `Int` range, kept in the app's internal cache directory.
        val diskCacheSizeBytes = 1024 * 1024 * 400 // 400 MB

        builder.apply {
            setBitmapPool(LruBitmapPool(bitmapPoolSize.toLong()))
            setMemoryCache(LruResourceCache(memoryCacheSize.toLong()))
            setDiskCache(InternalCacheDiskCacheFactory(context, diskCacheSizeBytes.toLong()))

            // These become the defaults for each request. `PREFER_ARGB_8888` decodes at 4 bytes
            // per pixel.
            val options = RequestOptions()
                .diskCacheStrategy(gg3.d)
                .downsample(ll3.a)
                .format(DecodeFormat.PREFER_ARGB_8888)

            setDefaultRequestOptions(options)
        }
    }
}
