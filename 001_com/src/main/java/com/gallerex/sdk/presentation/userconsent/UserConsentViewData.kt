/*
 * Text for the consent screen. Every field is optional and defaults to null.
 */
package com.gallerex.sdk.presentation.userconsent

data class UserConsentViewData(
    val defaultString: String? = null,
    val customTitle: String? = null,
    val customMessage: String? = null
)
