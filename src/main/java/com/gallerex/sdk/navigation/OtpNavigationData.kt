package com.gallerex.sdk.navigation

/**
 * OtpNavigationData and OTPNavigationData are one type.
 */
typealias OtpNavigationData = OTPNavigationData
