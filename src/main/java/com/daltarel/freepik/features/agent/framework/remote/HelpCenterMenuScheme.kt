/*
 * Help-center menu root; articles() concatenates each root node's articles, or returns empty when
 * data or nodes is null.
 */
package com.daltarel.freepik.features.agent.framework.remote

import unnamed.HelpCenterArticle

data class HelpCenterMenuScheme(
    val data: HelpCenterMenuDataScheme? = null,
) {
    fun articles(): List<HelpCenterArticle> =
        (data?.nodes ?: emptyList()).flatMap { node -> node.articles() }
}
