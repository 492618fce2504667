package com.daltarel.freepik.features.profile.domain.model

/**
 * Clase que gestiona si el usuario actual tiene contenido premium disponible
 *
 * @param freepik: Determina si el usuario puede o no usar recursos premium (true) o gratuitos (false)
 * @param flaticon: Determina si el usuario puede o no usar recursos premium (true) o gratuitos (false)
 */
data class PremiumInfo(
    val freepik: Boolean,
    val flaticon: Boolean,
)
