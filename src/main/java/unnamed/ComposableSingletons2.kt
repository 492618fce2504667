/*
 * Holds the close icon content as a shared composable lambda.
 */
package unnamed

val closeIconLambda = ComposableContent(984817901, CloseIconContent, false)
