package unnamed

import java.lang.reflect.Type
import retrofit2.CallAdapter
import retrofit2.Retrofit

/**
 * Call-adapter factory each rest client adds. The services declare plain bodies and
 * retrofit2.Response, which Retrofit's own adapters serve, so it adapts no return type.
 */
class ResultCallAdapterFactory(val errorHandler: NetworkErrorHandler) : CallAdapter.Factory() {
    override fun get(returnType: Type, annotations: Array<out Annotation>, retrofit: Retrofit): CallAdapter<*, *>? = null
}
