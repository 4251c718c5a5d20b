package com.gallerex.sdk.presentation.otp

enum class ContactType { EMAIL, PHONE }

/**
 * OtpType and OtpChannel are the same enum as ContactType and can be used interchangeably.
 */
typealias OtpType = ContactType

typealias OtpChannel = ContactType
