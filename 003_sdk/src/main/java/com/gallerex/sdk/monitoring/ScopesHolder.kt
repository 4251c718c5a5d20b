package com.gallerex.sdk.monitoring

import io.sentry.Scopes

/**
 * Holds the Sentry Scopes instance for the SDK.
 */
internal class ScopesHolder(val scopes: Scopes)
