package unnamed;

import kotlin.jvm.functions.Function1;

/** The app's name for a function of one argument: Kotlin's Function1, so lambdas and function types pass both ways. */
public interface OneArgFunction<P, R> extends Function1<P, R> {
}
