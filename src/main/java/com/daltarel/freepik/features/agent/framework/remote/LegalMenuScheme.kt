/*
 * Holds the top-level legal menu nodes; pages() joins their pages in order and is empty when data
 * is null.
 */
package com.daltarel.freepik.features.agent.framework.remote

import unnamed.LegalPage

data class LegalMenuScheme(val data: List<LegalMenuNodeScheme>? = null) {
    fun pages(): List<LegalPage> = data.orEmpty().flatMap { it.pages() }
}
