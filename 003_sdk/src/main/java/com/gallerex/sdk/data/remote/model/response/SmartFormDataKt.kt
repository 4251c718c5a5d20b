/*
 * True only for CURRENT_COUNTRY or CURRENT_IP_ADDRESS; Java callers reach it through class
 * SmartFormDataKt.
 */
@file:JvmName("SmartFormDataKt")

package com.gallerex.sdk.data.remote.model.response

fun ComponentType.isEnvironmentCapture(): Boolean =
    this == ComponentType.CURRENT_COUNTRY || this == ComponentType.CURRENT_IP_ADDRESS
