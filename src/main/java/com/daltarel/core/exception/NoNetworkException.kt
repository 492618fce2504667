/*
 * Declares an exception type that carries no message, cause or extra fields.
 */
package com.daltarel.core.exception

class NoNetworkException : Exception()
