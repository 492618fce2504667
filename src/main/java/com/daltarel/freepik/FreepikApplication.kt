package com.daltarel.freepik

import androidx.lifecycle.ProcessLifecycleOwner
import androidx.work.Configuration
import androidx.work.WorkerFactory
import coil.ImageLoader
import coil.ImageLoaderFactory
import com.daltarel.freepik.framework.di.ApiKeyProvider
import unnamed.AppInfo
import unnamed.GeneratedComponentApplication
import unnamed.RecaptchaV3Handler
import unnamed.SessionLifecycleObserver

/**
 * The application. Its base builds the dependency graph and fills the fields below before
 * super.onCreate() (DependencyGraph.initialize); WorkManager and Coil then take their factory and
 * loader from here, and the session observer follows the activities and the process lifecycle.
 */
class FreepikApplication : GeneratedComponentApplication(), Configuration.Provider, ImageLoaderFactory {

    lateinit var workerFactory: WorkerFactory
    lateinit var imageLoader: ImageLoader
    internal lateinit var initializer: SessionLifecycleObserver
    lateinit var apiKeyProvider: ApiKeyProvider
    lateinit var appInfo: AppInfo
    lateinit var recaptchaHandler: RecaptchaV3Handler

    override val workManagerConfiguration: Configuration
        get() = Configuration.Builder().setWorkerFactory(workerFactory).build()

    override fun newImageLoader(): ImageLoader = imageLoader

    override fun onCreate() {
        super.onCreate()
        registerActivityLifecycleCallbacks(initializer)
        ProcessLifecycleOwner.get().lifecycle.addObserver(initializer)
    }
}
