/*
 * Returns a lambda that resolves the fragment's context on each call and throws when it is
 * unattached.
 */
package com.gallerex.sdk

import android.content.Context

import androidx.fragment.app.Fragment

internal fun FragmentContextResolver(fragment: Fragment): () -> Context {
    return { fragment.requireContext() }
}
