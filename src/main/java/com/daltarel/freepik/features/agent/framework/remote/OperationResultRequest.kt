/*
 * Request body carrying an operation result as an arbitrary string-keyed map.
 */
package com.daltarel.freepik.features.agent.framework.remote

data class OperationResultRequest(val result: Map<String, Any>)
