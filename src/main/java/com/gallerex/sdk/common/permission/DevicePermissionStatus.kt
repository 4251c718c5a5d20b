package com.gallerex.sdk.common.permission

/**
 * The two denied states are split by whether asking again can still show the system prompt.
 */
enum class DevicePermissionStatus { GRANTED, DENIED_CAN_REPROMPT, PERMANENTLY_DENIED, NOT_DETERMINED }
