package com.daltarel.freepik.features.agent.presentation.ui

import android.net.Uri
import com.daltarel.freepik.features.brandkit.framework.remote.model.TemporalUploadUrlRequestScheme
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.asRequestBody
import unnamed.AgentCreation
import unnamed.registerAgentAsset

/**
 * Uploads an image picked on the device as a reference of the next message: asks the agent
 * service for a temporary upload URL, puts the file there and turns it into an agent asset. The
 * loading item that stands for the picked uri is replaced by the asset, or marked failed.
 */
internal class UploadLocalReferenceTask(
    private val vm: AgentViewModel,
    private val uri: Uri,
    private val identifier: String,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val asset = withContext(vm.ioDispatcher) {
            agentCall {
                val file = uri.path?.let(::File)?.takeIf { it.canRead() } ?: throw java.io.IOException("unreadable $uri")
                val mimeType = if (file.extension.equals("png", true)) "image/png" else "image/jpeg"
                val api = vm.bannedChecker.pikasoApi
                val target = api.getTemporalUploadUrl(TemporalUploadUrlRequestScheme(mimeType))
                val uploadUrl = target.uploadUrl ?: throw java.io.IOException("no upload url")
                val put = Request.Builder().url(uploadUrl).put(file.asRequestBody(mimeType.toMediaType())).build()
                OkHttpClient().newCall(put).execute().use { if (!it.isSuccessful) throw java.io.IOException("upload ${it.code}") }
                registerAgentAsset(api, target.path.orEmpty(), file.name).data ?: throw java.io.IOException("no asset")
            }
        }
        val items = vm.creationItems.value
        // The pick may have been removed while it uploaded.
        if (items.none { it.id == identifier }) return
        val replacement = when (asset) {
            is unnamed.ResultWrapper.Success -> AgentCreation(
                id = asset.data.identifier ?: identifier,
                thumbnailUrl = asset.data.thumbUrl ?: asset.data.url ?: identifier,
                mediaUrl = asset.data.url,
                url = asset.data.url,
                isDone = true,
            )
            is unnamed.ResultWrapper.Failure -> AgentCreation(identifier, identifier, null, isFailed = true)
        }
        vm.setAttachments(items.map { if (it.id == identifier) replacement else it })
    }
}
