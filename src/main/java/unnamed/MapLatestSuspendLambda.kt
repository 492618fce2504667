package unnamed

import kotlinx.coroutines.flow.FlowCollector

/** Выдаёт в коллектор результат [transform] для полученного значения. */
fun <T, R> mapLatestSuspend(transform: suspend (value: T) -> R): suspend FlowCollector<R>.(value: T) -> Unit =
    { value ->
        emit(transform(value))
    }
