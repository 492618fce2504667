/*
 * Carries the state of CreationUploader.uploadImage across suspensions in its fields, including
 * the last result and a label. Each resume stores the result, sets label's sign bit and re-enters
 * uploadImage with null and this object.
 */
package unnamed

@j43(
    c = "com.daltarel.freepik.features.mycreations.domain.usecases.UploadCreationUseCase",
    f = "UploadCreationUseCase.kt",
    l = [55, 63],
    m = "invoke",
    v = 2,
)
class UploadCreationUseCaseContinuation(
    private val `this$0`: CreationUploader,
    completion: xh2?,
) : xh2(completion) {

    var l0: Any? = null
    var l1: Any? = null
    var l2: Any? = null
    var l3: Any? = null
    var result: Any? = null
    var label: Int = 0

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        label = label or Integer.MIN_VALUE
        return `this$0`.uploadImage(null, this)
    }
}
