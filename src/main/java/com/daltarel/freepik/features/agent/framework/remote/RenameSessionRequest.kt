/*
 * Request body carrying the new title string used to rename a session.
 */
package com.daltarel.freepik.features.agent.framework.remote

data class RenameSessionRequest(val title: String)
