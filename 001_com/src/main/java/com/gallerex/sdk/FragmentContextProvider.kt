/*
 * Defers the context lookup until called; requireContext throws if the fragment is not attached
 * then.
 */
package com.gallerex.sdk

import android.content.Context

import androidx.fragment.app.Fragment

internal fun FragmentContextProvider(fragment: Fragment): () -> Context {
    return { fragment.requireContext() }
}
