package com.daltarel.freepik.features.ctv.framework.remote.scheme

data class EditVideoResponseScheme(
    val success: Boolean,
    val creation: EditVideoCreationScheme?
)
