/*
 * Holds the observable state of a download screen: a userState adapted from the session's user
 * flow, plus MutableLiveData fields for progress, file details, status, pause and cancel flags,
 * and queue counts. Each MutableLiveData starts with no value, so observers receive nothing until
 * something assigns it. Property initializers and init blocks run top to bottom, so the session
 * refresh happens before userState is built.
 */
package com.daltarel.freepik.features.download.presentation.ui

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import core.BaseViewModel
import data.DataRepository
import downloads.DownloadCallback
import downloads.DownloadFileManager
import downloads.DownloadPaths
import downloads.DownloadsRepository
import downloads.FileStorage
import kotlinx.coroutines.launch
import license.LicenseChecker
import navigation.Navigator
import notifications.NotificationsManager
import session.UserSession

/**
 * imageRepository and userRepository share the DataRepository type, so passing them in the wrong
 * order still compiles.
 */
class DownloadingViewModel(
    private val navigator: Navigator,
    private val downloadsRepository: DownloadsRepository,
    private val fileStorage: FileStorage,
    val downloadPaths: DownloadPaths,
    val downloadCallback: DownloadCallback,
    val downloadFileManager: DownloadFileManager,
    val notificationsManager: NotificationsManager,
    private val userSession: UserSession,
    private val imageRepository: DataRepository,
    private val licenseChecker: LicenseChecker,
    private val userRepository: DataRepository
) : BaseViewModel() {
    val isDownloading = MutableLiveData<Boolean>()

    init {
        // Runs after isDownloading is created but before userState wraps the session's user flow.
        userSession.refresh()
    }

    /**
     * asLiveData collects the flow only while an observer is active and stops collecting a short
     * while after the last one is removed.
     */
    val userState = userSession.user.asLiveData()

    /**
     * Progress and size are stored as Int, while fileSize is a String, so the two sizes are not
     * interchangeable.
     */
    val progress = MutableLiveData<Int>()
    val totalSize = MutableLiveData<Int>()
    val fileName = MutableLiveData<String>()
    val fileUrl = MutableLiveData<String>()
    val filePath = MutableLiveData<String>()
    val statusCode = MutableLiveData<Int>()
    val errorMessage = MutableLiveData<String>()
    val mimeType = MutableLiveData<String>()
    val fileSize = MutableLiveData<String>()
    val retryCount = MutableLiveData<Int>()
    val downloadId = MutableLiveData<String>()

    /**
     * Pause and cancel are separate flags, so both can be set at the same time.
     */
    val isPaused = MutableLiveData<Boolean>()
    val isCancelled = MutableLiveData<Boolean>()
    val queuedCount = MutableLiveData<Int>()
    val completedCount = MutableLiveData<Int>()
    val failedCount = MutableLiveData<Int>()

    init {
        viewModelScope.launch {
        }
    }
}
