package unnamed

import com.google.gson.Gson

// The library parts R8 merged into DelegatingHolder: a compose spring spec array, a velocity
// tracker, a Gson holder and a camera encoder callback (obfuscated library types). The app only
// builds the holder around an EditModelRepository (DelegatingHolder.kt); these parts are kept here,
// out of the build, under their own name.
class DelegatingHolderLibraryMerge : lx, p65 {
    @JvmField
    val delegate: Any

    constructor(delegate: Any) {
        this.delegate = delegate
    }

    /**
     * Builds one jj4 per index of visibilityThreshold, all sharing the same dampingRatio and
     * stiffness.
     */
    constructor(dampingRatio: Float, stiffness: Float, visibilityThreshold: kx) : this(
        Array<jj4>(visibilityThreshold.b()) { i ->
        jj4(dampingRatio, stiffness, visibilityThreshold.a(i))
    })

    /**
     * Kind 4 delegates to hk7; any other byte delegates to a Gson instance.
     */
    constructor(kind: Byte) : this(
        when(kind) {
            4.toByte() ->  hk7()
            else ->  Gson()
        }
    )

    /**
     * Valid only for holders built with the dampingRatio constructor; otherwise the cast throws.
     */
    override fun get(index: Int): bj4 = (delegate as Array<jj4>)[index]

    /**
     * Requires a holder built with kind 4, since the delegate is cast to hk7.
     */
    fun computeVelocity(maximumVelocity: Long): Long {
        val velocityTracker = this.delegate as hk7

        if (!(
            mrc.b(maximumVelocity) > 0f &&
                mrc.c(maximumVelocity) > 0f
        )) {
            ep6.b(
                "maximumVelocity should be a positive value. You specified=" +
                    mrc.g(maximumVelocity)
            )
        }

        val maxVelocityX = velocityTracker.a.c(
            mrc.b(maximumVelocity)
        )
        val maxVelocityY = velocityTracker.b.c(
            mrc.c(maximumVelocity)
        )
        return lg9.b(maxVelocityX, maxVelocityY)
    }

    override fun onSuccess(result: Any?) {
    val pack = result as h04?
    }

    override fun onFailure(error: Throwable) {
        sg7.g("VideoEncoderSession", "VideoEncoder configuration failed.", error)
    val pack = delegate as xwc
        pack.b()
    }
}
