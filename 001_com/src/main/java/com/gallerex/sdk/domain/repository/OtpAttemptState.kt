/*
 * Pairs the last normalized phone number with its attempt count.
 */
package com.gallerex.sdk.domain.repository

data class OtpAttemptState(val lastNormalizedPhone: String, val lastAttempt: Int)
