/*
 * Asks a camera app to save a JPEG into the app's external cache directory, exposed through a
 * FileProvider URI. That URI is recorded in the shared state in DiskUtils before the intent is
 * returned. When the camera reports success, parseResult prefers a URI returned by the camera and
 * otherwise falls back to the recorded one.
 */
package com.gallerex.sdk.presentation.common.disk

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Parcelable
import android.provider.MediaStore
import androidx.activity.result.contract.ActivityResultContract
import androidx.core.content.FileProvider
import java.io.File

class CameraCaptureContract : ActivityResultContract<Unit, Uri?>() {
  override fun createIntent(context: Context, input: Unit): Intent {
    val filename = "cc_" + System.currentTimeMillis() + ".jpg"
    // The URI is stored before the intent is built because parseResult may have nothing else to
    // return, and the authority must match a provider declared as the package name plus
    // ".fileprovider".
    setImageUri(
        FileProvider.getUriForFile(
            context,
            context.packageName + ".fileprovider",
            File(context.externalCacheDir, filename)))
    return Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, getImageUri())
  }

  override fun parseResult(resultCode: Int, intent: Intent?): Uri? =
      if (resultCode == Activity.RESULT_OK) {
        // Camera apps may return no data; fall back to the URI handed over as output
        intent?.data
            ?: intent?.extras
                ?.let {
                  // From API 33 the typed getParcelable is used; older versions read an untyped
                  // Parcelable and keep it only if it is a Uri.
                  if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                      it.getParcelable("output", Uri::class.java)
                  else it.getParcelable<Parcelable>("output") as? Uri
                }
                ?: getImageUri()
      } else {
        // A cancelled or failed capture yields null, even though a file URI was already recorded
        // for it.
        null
      }
}
