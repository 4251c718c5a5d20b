/*
 * A payload-too-large error, which passes not-displayable to DisplayableError.
 */
package com.gallerex.sdk.presentation.common

data class SizeError(
    override val errorMessage: String,
) : DisplayableError(isDisplayableToUser = false)
