/*
 * Prepares source files for a brand kit from a list of content URIs. Each URI is copied to a local
 * file. Archives are expanded into a cache directory, and other files become single entries with a
 * name, MIME type and size. The collected entries then lose hidden names, keep only allowed or
 * font types, and are cut to the remaining slots. The result counts the visible entries left out,
 * carries the chosen ones, and flags whether any archive failed to read.
 */
package unnamed

import android.net.Uri
import com.daltarel.freepik.features.brandkit.framework.local.BrandKitZipExpander
import io.sentry.instrumentation.file.SentryFileInputStream
import timber.log.Timber
import java.io.File
import java.io.FileInputStream
import kotlin.coroutines.jvm.internal.DebugMetadata
import kotlin.coroutines.jvm.internal.SuspendLambda

@Suppress("UNCHECKED_CAST")
@DebugMetadata(
    c = "com.daltarel.freepik.features.brandkit.domain.usecase.PrepareBrandKitSourceFilesUseCase\$invoke\$2",
    f = "PrepareBrandKitSourceFilesUseCase.kt",
    l = [],
    m = "invokeSuspend",
    v = 2
)
class PrepareBrandKitSourceFilesInvoke(
    @JvmField val `$uris`: List<Uri>,
    @JvmField val `$remainingSlots`: Int,
    @JvmField val `this$0`: PrepareBrandKitSourceFilesUseCase,
    continuation: Continuation<in PrepareBrandKitSourceFilesInvoke>?
) : SuspendLambda(2, continuation as Continuation<Any?>?), Function2<Any?, Any?, Any?> {
    private var `L$0`: Any? = null
    var label = 0

    /**
     * Builds a fresh instance for each run with the same captured URIs, slot count and use case,
     * and keeps the scope argument in L$0.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val lambda = PrepareBrandKitSourceFilesInvoke(
            `$uris`,
            `$remainingSlots`,
            `this$0`,
            completion as Continuation<in PrepareBrandKitSourceFilesInvoke>
        )
        lambda.`L$0` = value
        return lambda as Continuation<Unit>
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Each invocation starts a new instance at label 0 and runs its body at once.
        return (create(p1 as CoroutineScopeProvider, p2 as Continuation<*>) as PrepareBrandKitSourceFilesInvoke).invokeSuspend(Unit)
    }

    override fun invokeSuspend(o: Any?): Any? {
        val scope = `L$0` as CoroutineScopeProvider?
        if (label == 0) {
            val files: ArrayList<Any?> = AppInitializer.requireNonNullList(o)
            val uris: Iterable<Uri> = `$uris`
            val useCase = `this$0`
            val minimumSlots = 0
            var hadZipError = false
            for (uri in uris) {
                val fileCopier = useCase.fileCopier
                val context = useCase.context
                // A URI that cannot be copied yields null and is skipped without counting as an
                // error.
                val file = fileCopier.copyToFile(uri)
                if (file == null) {
                    continue
                }
                val contentResolver = context.contentResolver
                val name = ContentResolverUtils.queryDisplayName(contentResolver, uri)
                var type: Any?
                try {
                    type = context.contentResolver.getType(uri)
                } catch (e: Throwable) {
                    type = Result.Failure(e)
                }
                if (type is Result.Failure) {
                    type = null
                }
                val mimeType = type as String?
                if (MimeTypes.isArchive(name, mimeType)) {
                    var outcome: Any?
                    try {
                        // System.nanoTime gives each archive its own cache folder name.
                        val target = File(context.cacheDir, "brand-kit-zip-" + System.nanoTime())
                        val expansionState = BrandKitZipExpander.ExpansionState()
                        // The counters start at zero entries and zero bytes for this archive.
                        expansionState.entryCount = 0
                        expansionState.byteCount = 0L
                        val stream = SentryFileInputStream.Factory.create(FileInputStream(file), file)
                        // On failure, the stream is closed with the error attached and the error
                        // is rethrown to the outer catch; on success, it is closed normally.
                        val expanded = try {
                            BrandKitZipExpander.expandZip(stream, target, 0, expansionState)
                        } catch (e: Throwable) {
                            Closeables.closeFinally(stream, e)
                            throw e
                        }
                        stream.close()
                        outcome = expanded
                    } catch (e: Throwable) {
                        outcome = Result.Failure(e)
                    }
                    if (outcome !is Result.Failure) {
                        CollectionAddHelper.addAll(outcome as List<*>, files)
                    }
                    val error = Result.exceptionOrNull(outcome)
                    // A failed archive adds nothing, is logged and sets hadZipError; the loop then
                    // moves on to the next URI.
                    if (error != null) {
                        val message = StringUtils.concat("Examplecorp debug - brand kit zip could not be read: ", error.message)
                        val logTree = LogTrees.instance
                        Timber.h(error, message)
                        hadZipError = true
                    }
                    continue
                }
                // A non-archive file keeps its display name, gets a MIME type resolved from the
                // name and the reported type, and records the copied file's length in bytes.
                files.add(ArchiveEntry(file, name, MimeTypes.getMimeType(name, mimeType), file.length()))
            }
            // Hidden entries (names starting with a dot) are dropped.
            val visible = ArrayList<Any?>()
            for (item in files) {
                val entry = item as ArchiveEntry
                val entryName = entry.name
                if (!entryName.startsWith(".")) {
                    visible.add(item)
                }
            }
            val supported = ArrayList<Any?>()
            for (item in visible) {
                val entry = item as ArchiveEntry
                val entryName = entry.name
                val entryMimeType = entry.mimeType
                // An entry passes if any one of four checks matches: its MIME type is in the
                // allowed or font list, or its extension is in the allowed or font extension set.
                if (!CollectionUtils2.contains(MimeTypes.allowedMimeTypes as Iterable<*>, entryMimeType)
                    && !CollectionUtils2.contains(MimeTypes.fontMimeTypes as Iterable<*>, entryMimeType)
                    && !MimeTypes.allowedExtensions.contains(MimeTypes.getExtension(entryName))
                    && !MimeTypes.fontExtensions.contains(MimeTypes.getExtension(entryName))
                ) {
                    continue
                }
                supported.add(item)
            }
            val remainingSlots = `$remainingSlots`
            // A negative slot count becomes 0, so nothing is selected; with 10 supported entries
            // and 3 slots, the first 3 are kept.
            val selected = CollectionUtils2.take(supported, if (remainingSlots >= 0) remainingSlots else minimumSlots)
            // The first value counts visible entries that were not selected, unsupported ones
            // included; with 12 visible, 10 supported and 3 slots, it is 9.
            return DownloadStatusResult(visible.size - selected.size, selected, hadZipError)
        }
        // Any label other than 0 is refused.
        Exceptions.illegalState("call to 'resume' before 'invoke' with coroutine")
        return null
    }
}
