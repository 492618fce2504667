/*
 * Lazily walks a file tree depth-first, using a stack of per-directory states that each hand out
 * their own directory and its listed children one at a time. computeNext asks gotoNext for the
 * next file; gotoNext pushes a new state when a child is a subdirectory and pops a state once it
 * is exhausted. Because order is fixed to BOTTOM_UP, every directory is returned after its
 * contents.
 */
package unnamed

import java.io.File
import java.util.ArrayDeque

/**
 * Lazily walks the file tree rooted at [root], visiting directories in [order].
 * A plain file yields only itself.
 */
public class FileWalk(private val root: File) : StringIterable<File> {
    /**
     * Fixed at BOTTOM_UP, so createNode never builds a TopDownDirectoryState here.
     */
    private val order: WalkDirection = WalkDirection.BOTTOM_UP


    /**
     * Each call starts a new walk with its own stack, so directories are listed again.
     */
    override fun iterator(): Iterator<File> = FileWalkIterator()

    private inner class FileWalkIterator : ComputingIterator<File>() {
        private val stack: ArrayDeque<WalkState> = ArrayDeque()

        init {
            if (root.isDirectory) {
                stack.push(createNode(root))
            } else if (root.isFile) {
                stack.push(SingleFileWalkState(root))
            } else {
                // A root that is neither a directory nor a file, such as a missing path, yields
                // nothing; this is the same state value computeNext sets when gotoNext finds no
                // file.
                state = 2
            }
        }

        override fun computeNext() {
            val next = gotoNext()
            if (next != null) {
                nextValue = next
                state = 1
            } else state = 2
        }

        private fun gotoNext(): File? {
            while (true) {
                var topState = stack.peek() ?: return null
                val file = topState.nextFile()
                if (file == null) {
                    // The state is exhausted, so drop it and resume the parent's listing.
                    stack.pop()
                } else if (file == topState.file || !file.isDirectory || stack.size >= Int.MAX_VALUE) {
                    return file
                } else {
                    stack.push(createNode(file))
                }
            }
        }

        private fun createNode(
            file: File
        ): DirectoryWalkState = when (order) {
            WalkDirection.BOTTOM_UP -> BottomUpDirectoryState(file)
            WalkDirection.TOP_DOWN -> TopDownDirectoryState(file)
        }

        private inner class SingleFileWalkState(file: File) : WalkState(file) {
            private var visited = false
            override fun nextFile(): File? = if (visited) null else {
                visited = true
                file
            }
        }

        // Yields the directory's children first, then the directory itself.
        private inner class BottomUpDirectoryState(file: File) : DirectoryWalkState(file) {
            private var visited = false
            private var children: Array<File?>? = null
            private var childIndex = 0
            private var childrenLoaded = false

            override fun nextFile(): File? {
                // childrenLoaded becomes true only when listFiles returned null, so an unreadable
                // directory is not listed again and just yields itself.
                if (!childrenLoaded && children == null) {
                    children = file.listFiles()
                    childrenLoaded = children == null
                }
                if (children != null && childIndex < children!!.size) return children!![childIndex++]
                if (!visited) {
                    visited = true
                    return file
                }
                return null
            }
        }
        // Yields the directory itself first, then its children.
        private inner class TopDownDirectoryState(file: File) : DirectoryWalkState(file) {
            private var visited = false
            private var children: Array<File?>? = null
            private var childIndex = 0

            override fun nextFile(): File? {
                if (!visited) {
                    visited = true
                    return file
                }
                if (children == null || childIndex < children!!.size) {
                    if (children == null) {
                        children = file.listFiles()
                        // An unreadable or empty directory ends right after yielding itself.
                        if (children == null || children!!.isEmpty()) return null
                    }
                    return children!![childIndex++]
                }
                return null
            }
        }
    }

    private abstract class WalkState(val file: File) {
        abstract fun nextFile(): File?
    }
    private abstract class DirectoryWalkState(file: File) : WalkState(file)
}
