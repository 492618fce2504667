/*
 * Wraps the CreationScheme carried in a job payload's creation field.
 */
package com.daltarel.freepik.features.create.framework.remote.models

import com.daltarel.freepik.features.collections.framework.remote.schemes.CreationScheme

data class JobDataScheme (
    val creation: CreationScheme
)
