package unnamed;

import kotlin.jvm.functions.Function0;

/** The app's name for a function of no argument: Kotlin's Function0, so lambdas and function types pass both ways. */
public interface NoArgFunction<R> extends Function0<R> {
}
