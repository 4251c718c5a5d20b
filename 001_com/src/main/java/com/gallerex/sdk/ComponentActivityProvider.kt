/*
 * Returns a lambda that yields the same activity instance on every call.
 */
package com.gallerex.sdk

import androidx.activity.ComponentActivity

internal fun ComponentActivityProvider(activity: ComponentActivity): () -> ComponentActivity {
    return { activity }
}
