package com.gallerex.sdk.presentation.video

/** Orders pairs by their second value read as a Long. */
internal object PairSecondComparator : (Pair<*, *>, Pair<*, *>) -> Int {
    override operator fun invoke(pair: Pair<*, *>, pair2: Pair<*, *>): Int {
        // Both seconds must be Numbers, or the cast throws. Values are widened to Long, so 3 and
        // 3.9 compare equal.
        return (pair.second as Number).toLong().compareTo((pair2.second as Number).toLong())
    }
}
