/*
 * Returns the fragment it was built with on every call.
 */
package unnamed

class ViewModelOwnerSupplier(private val owner: VideoGeneratedFragment) : Function0<VideoGeneratedFragment> {
    override fun invoke(): VideoGeneratedFragment {
        return owner
    }
}
