/*
 * Holds the URI of the latest camera output in a process-wide variable. CameraCaptureContract
 * writes it when it builds an intent and reads it back when it parses the result. Composable
 * helpers register the pick and capture launchers. The two decode functions load a bitmap from a
 * content URI and pass it through scaleToDisplay with the current display metrics.
 */
package com.gallerex.sdk.presentation.common.disk

import android.content.Context
import android.graphics.Bitmap
import android.graphics.ImageDecoder
import android.graphics.pdf.PdfRenderer
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.compose.runtime.Composable
import com.gallerex.sdk.data.util.scaleToDisplay

import kotlin.io.use

// Output location of the most recent camera capture
private var imageUri: Uri? = null

/**
 * Null until a camera intent sets the URI in this process, so also when the process was killed
 * while the camera app was open.
 */
internal fun getImageUri(): Uri? {
  return imageUri
}

internal fun setImageUri(uri: Uri) {
  // Each call replaces the previous value, so only the most recent capture's URI is kept.
  imageUri = uri
}

@Composable
fun pickImageFromDisk(onResult: (Uri?) -> Unit) =
    rememberLauncherForActivityResult(PickImageContract(), onResult = onResult)

@Composable
fun takePicture(onResult: (Uri?) -> Unit) =
    rememberLauncherForActivityResult(CameraCaptureContract(), onResult = onResult)

/**
 * Below API 28 the bitmap comes from MediaStore; from API 28 it comes from ImageDecoder. Either
 * result then goes to scaleToDisplay.
 */
fun decodeScaledBitmap(context: Context, uri: Uri) =
    (Bitmap::scaleToDisplay)(
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
          MediaStore.Images.Media.getBitmap(context.contentResolver, uri)
        } else {
          val source = ImageDecoder.createSource(context.contentResolver, uri)
          ImageDecoder.decodeBitmap(source)
        },
        context.resources.displayMetrics)

internal fun decodeBitmapOrRenderPdf(context: Context, uri: Uri) =
    (Bitmap::scaleToDisplay)(
        if (context.contentResolver.getType(uri) == "application/pdf") {
          // Only the first page of a PDF is rendered
          context.contentResolver.openFileDescriptor(uri, "r")?.use { descriptor ->
            PdfRenderer(descriptor).use { renderer ->
              try {
                // On a PDF with no pages openPage throws; the catch turns that into null, which
                // then becomes the IllegalArgumentException below. A null file descriptor ends the
                // same way.
                val page = renderer.openPage(0)
                // The bitmap takes the page's size in points, so a 612 by 792 page renders into a
                // 612 by 792 bitmap.
                val bitmap = Bitmap.createBitmap(page.width, page.height, Bitmap.Config.ARGB_8888)
                page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY)
                // The page is closed before the renderer is closed by use, since PdfRenderer
                // allows only one open page at a time.
                page.close()
                bitmap
              } catch (e: Exception) {
                null
              }
            }
          }
              ?: throw IllegalArgumentException("Failed to render PDF")
        } else {
          if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            MediaStore.Images.Media.getBitmap(context.contentResolver, uri)
          } else {
            ImageDecoder.createSource(context.contentResolver, uri).let {
              ImageDecoder.decodeBitmap(it)
            }
          }
        },
        context.resources.displayMetrics)
