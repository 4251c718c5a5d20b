/*
 * Holds a shown text and swaps it only after a different value repeats for 400 ms. The first value
 * or a forced value is taken at once, and reset restores that initial state.
 */
package com.gallerex.sdk.common.capture

internal class TextDebouncer {
  private val debounceMs = 400L
  private var text: String? = null
  private var pending: TextCandidate? = null
  private var hasText = false

  fun debounce(text: String?, force: Boolean, nowMs: Long): String? {
    if (force || !hasText) {
      this.text = text
      pending = null
      hasText = text != null
      return text
    }
    if (text == this.text) {
      pending = null
      return this.text
    }
    // A new or changed candidate restarts the wait. For example, "AB" at 1000 ms and again at 1400
    // ms replaces the text.
    val candidate = pending
    if (candidate == null || candidate.text != text) {
      pending = TextCandidate(text, nowMs)
      return this.text
    }
    if (nowMs - candidate.timeMs >= debounceMs) {
      this.text = text
      pending = null
      hasText = text != null
    }
    return this.text
  }

  fun reset() {
    text = null
    pending = null
    hasText = false
  }

}
