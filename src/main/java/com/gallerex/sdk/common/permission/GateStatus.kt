package com.gallerex.sdk.common.permission

/**
 * Ordinals follow declaration order, so inserting an entry shifts every later ordinal.
 */
enum class GateStatus { IDLE, CHECKING, PRIMER, REQUESTING, ACTIVE, DENIED, GONE, COMPLETE }
