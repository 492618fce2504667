/*
 * Supplies an adapter only for parameterized NetworkCall types and returns null for every other
 * type. It gets the next adapter from the client and wraps it, with the response type and
 * converter factory, in a ResultCallAdapter.
 */
package unnamed

import java.lang.annotation.Annotation
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

class CallAdapterFactory(val converterFactory: ResponseConverterFactory) : ServiceCallAdapter.Factory() {
    override fun get(type: Type, annotations: Array<Annotation>, retrofit: RetrofitClient): ServiceCallAdapter<*, *>? {
        if (TypeUtils.rawType(type) != NetworkCall::class.java) return null
        if (type !is ParameterizedType) return null
        // Takes the upper bound of the first type argument, so NetworkCall<User> gives User.
        val responseType = TypeUtils.parameterUpperBound(0, type)

        val kTypeProjection = retrofit.nextCallAdapter(this, type, annotations)

        return ResultCallAdapter<Any>(
            responseType = responseType!!,
            kTypeProjection = kTypeProjection,
            converterFactory = converterFactory
        )
    }
}
