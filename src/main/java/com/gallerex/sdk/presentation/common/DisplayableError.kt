package com.gallerex.sdk.presentation.common

import com.gallerex.sdk.common.data.GalleRexErrorCode

/** Fields of [ErrorState]/[ScreenError] as Kotlin properties, so Kotlin subclasses can override them. */
interface ErrorFields {
    val errorCode: GalleRexErrorCode
    val errorMessage: String
    /**
     * True unless overridden; DisplayableError takes it as a constructor argument.
     */
    val isDisplayableToUser: Boolean get() = true
}

/** An error that may be kept from the user; the flow then ends with its code. */
abstract class DisplayableError(
    override val errorCode: GalleRexErrorCode = GalleRexErrorCode.Unknown,
    override val isDisplayableToUser: Boolean,
) : ScreenError()
