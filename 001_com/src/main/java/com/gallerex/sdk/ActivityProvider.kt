package com.gallerex.sdk

import androidx.activity.ComponentActivity

/**
 * Function type to provide an Activity context
 */
internal fun ActivityProvider(activity: ComponentActivity): () -> ComponentActivity = { activity }
