/*
 * Request body carrying a single pinned flag for a session.
 */
package com.daltarel.freepik.features.agent.framework.remote

data class PinSessionRequest(val pinned: Boolean)
