package com.gallerex.sdk.domain.model

/** The client token's `environment` claim. */
enum class Environment { LIVE, SANDBOX }

/**
 * Only another name for Environment.
 */
typealias Environment2 = Environment
