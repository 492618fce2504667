/*
 * Adds a filter listener to a FileWatcher shared per canonical directory under FileWatcher.lock,
 * sends one initial Unit, then keeps the channel open until closing disposes the registration.
 */
package unnamed

import java.io.File

suspend fun ChannelScope.observeFile(
    file: File
) {
    // Notifica al canal cuando cambia el archivo observado
    val listener: (String?) -> Unit = { changedName -> if (changedName == file.name) trySend(Unit) }
    val parentDir = file.parentFile
    val dirPath = parentDir.canonicalFile.path

    synchronized(FileWatcher.lock) {
        val watcher = FileWatcher.watchers.getOrPut(dirPath) { FileWatcher(dirPath) }
        watcher.listeners.add(listener)
        // Only the first listener for a directory starts the watcher.
        if (watcher.listeners.size == 1) {
            watcher.startWatching()
        }
    }

    val disposable = ObserverDisposable(dirPath, listener)
    send(Unit)
    awaitClose {
        disposable.dispose()
    }
}
