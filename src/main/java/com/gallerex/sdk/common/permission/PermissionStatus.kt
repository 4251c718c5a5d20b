package com.gallerex.sdk.common.permission

/** Which permission gate a camera view asks for. */
enum class PermissionStatus { Default, Capture }
