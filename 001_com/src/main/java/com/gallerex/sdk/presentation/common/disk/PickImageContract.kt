/*
 * Opens the system content picker for one local file whose type is an image, a PDF or a Word
 * document, and returns its URI, or null when the user cancels.
 */
package com.gallerex.sdk.presentation.common.disk

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.activity.result.contract.ActivityResultContract

class PickImageContract : ActivityResultContract<Unit, Uri?>() {
  override fun createIntent(context: Context, input: Unit): Intent =
      Intent(Intent.ACTION_GET_CONTENT)
          .apply {
            // The wildcard type lets the picker accept the concrete list passed through
            // EXTRA_MIME_TYPES.
            type = "*/*"
            putExtra(
                Intent.EXTRA_MIME_TYPES,
                arrayOf(
                    "image/*",
                    "application/pdf",
                    "application/msword",
                    "application/vnd.openxmlformats-officedocument.wordprocessingml.document",
                ),
            )
            // Selection is limited to a single file on the device, so parseResult only needs to
            // read intent.data.
            putExtra(Intent.EXTRA_ALLOW_MULTIPLE, false)
            putExtra(Intent.EXTRA_LOCAL_ONLY, true)
          }

  override fun parseResult(resultCode: Int, intent: Intent?) =
      if (resultCode == Activity.RESULT_OK) intent?.data else null
}
