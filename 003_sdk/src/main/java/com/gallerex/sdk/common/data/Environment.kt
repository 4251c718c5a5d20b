package com.gallerex.sdk.common.data

/**
 * Indicates the environment that the SDK will connect to.
 */
enum class Environment {
    /**
     * Picks which backend the SDK talks to; renaming a constant changes its name() and any value
     * stored from it.
     */
    LIVE,
    TEST,
    PREVIEW
}
