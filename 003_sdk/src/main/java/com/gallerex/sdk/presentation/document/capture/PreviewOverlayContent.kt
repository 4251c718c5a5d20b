/*
 * Recomposes FocusSamplingEffect with the stored camera flag, preview view and sample handler,
 * passing the saved change flags with their lowest bit set.
 */
package com.gallerex.sdk.presentation.document.capture

import androidx.camera.view.PreviewView
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

class PreviewOverlayContent(
  private val frontCamera: Boolean,
  private val previewView: PreviewView?,
  private val onSample: FocusSampleHandler,
  private val changed: Int
) : (Composer, Int) -> Unit {
  override fun invoke(composer: Composer, i: Int) {
    FocusSamplingEffect(frontCamera, previewView, onSample, composer, updateChangedFlags(changed or 1))
  }
}
