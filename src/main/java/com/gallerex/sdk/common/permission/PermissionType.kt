package com.gallerex.sdk.common.permission

/**
 * The only runtime permissions a gate asks for. Any other device permission needs a new entry
 * here.
 */
enum class PermissionType { CAMERA, MICROPHONE }
