/*
 * Supplies a fragment's Context on demand; requireContext throws if the fragment is not attached
 * when invoked.
 */
package com.gallerex.sdk

import android.content.Context
import androidx.fragment.app.Fragment

internal class FragmentContextProvider(
    private val fragment: Fragment
) : () -> Context {
    override fun invoke(): Context = fragment.requireContext()
}
