/*
 * Response holding session summaries and a cursor string, both optional and null by default.
 */
package com.daltarel.freepik.features.agent.framework.remote

data class ListSessionsResponseScheme(val sessions: List<SessionSummaryScheme>? = null,
                                      val nextCursor: String? = null)
