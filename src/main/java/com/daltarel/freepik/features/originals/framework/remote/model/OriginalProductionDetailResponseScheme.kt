package com.daltarel.freepik.features.originals.framework.remote.model

import unnamed.ub7

/** Envelope of one series' detail; data is null when the key is missing. */
data class OriginalProductionDetailResponseScheme(
    @ub7(name = "data") val data: OriginalProductionDetailScheme? = null,
)
