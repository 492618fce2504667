/*
 * Wraps a list of use-case schemes under a single data field.
 */
package com.daltarel.freepik.features.resources.framework.local.model

import com.daltarel.freepik.features.home.framework.remote.UseCaseScheme

data class ResourceUsesWrapperScheme(val data: List<UseCaseScheme>)
