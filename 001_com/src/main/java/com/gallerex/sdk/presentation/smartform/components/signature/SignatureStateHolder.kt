/*
 * Keeps the signature pad's mode, typed text, drawn strokes and content flag in state flows, and
 * reports the active mode's content to onValueChanged as a bitmap encoded by toPngBase64, or as an
 * empty string. A drag calls startStroke once, addPoint for each move, then endStroke, which
 * exports the drawing at the canvas size. Typed text is rendered only through
 * renderTypedSignatureIfReady. The constructor picks the starting mode from the cached form value.
 */
package com.gallerex.sdk.presentation.smartform.components.signature

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Typeface
import com.gallerex.sdk.data.util.toPngBase64
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.IntSize
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Manages signature state and reports the signature as an encoded bitmap.
 */
internal class SignatureStateHolder(
    private val encoder: StrokeStyle,
    val onValueChanged: TextChangeHandler,
    initialValue: String
) {

    val modeFlow = MutableStateFlow(SignatureMode.DRAW)
    val mode: StateFlow<SignatureMode> = modeFlow.asStateFlow()

    val typedTextFlow = MutableStateFlow("")
    val typedText: StateFlow<String> = typedTextFlow.asStateFlow()

    val strokesFlow = MutableStateFlow<List<Stroke>>(emptyList())
    val strokes: StateFlow<List<Stroke>> = strokesFlow.asStateFlow()

    val exportedImageFlow = MutableStateFlow<String?>(null)
    val exportedImage: StateFlow<String?> = exportedImageFlow.asStateFlow()

    /**
     * Derived from mode, strokes and typed text, so updateHasContent must run after any of them
     * changes.
     */
    private val hasContentFlow = MutableStateFlow(false)
    val hasContent: StateFlow<Boolean> = hasContentFlow.asStateFlow()

    var strokeBuffer = mutableListOf<Stroke>()

    init {
        // An empty value starts in DRAW mode. A value of up to 1,024 characters is taken as typed
        // text in TYPE mode. A 2,000-character value also starts in DRAW mode but clears the
        // cached value.
        val initialState = when {
            initialValue.isEmpty() -> InitialModeResolution(
                mode = SignatureMode.DRAW,
                typedText = "",
                clearCachedValue = false
            )

            initialValue.length > 1_024 -> InitialModeResolution(
                mode = SignatureMode.DRAW,
                typedText = "",
                clearCachedValue = true
            )

            else -> InitialModeResolution(
                mode = SignatureMode.TYPE,
                typedText = initialValue,
                clearCachedValue = false
            )
        }

        // Mode is set before updateHasContent because that method reads it.
        modeFlow.value = initialState.mode
        typedTextFlow.value = initialState.typedText
        updateHasContent()

        // Reports an empty value from the constructor, so onValueChanged must already work when
        // the holder is created.
        if (initialState.clearCachedValue) {
            onValueChanged("")
        }
    }

    /**
     * Draws the strokes into a bitmap of the given size and reports the encoded result.
     */
    fun exportSignature(width: Int, height: Int) {
        if (modeFlow.value != SignatureMode.DRAW) {
            return
        }

        val currentStrokes = strokesFlow.value
        // With no strokes, an empty value is reported instead of a blank bitmap.
        if (currentStrokes.isEmpty()) {
            onValueChanged("")
            return
        }

        // A zero or negative size reports an empty value, even when strokes exist.
        val base64 = if (width > 0 && height > 0) {
            val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)
            val paint = Paint().apply {
                color = encoder.color
                isAntiAlias = true
                style = Paint.Style.STROKE
                strokeWidth = encoder.strokeWidth
                strokeCap = Paint.Cap.ROUND
                strokeJoin = Paint.Join.ROUND
            }
            currentStrokes.forEach { stroke ->
                val path = Path()
                val points = stroke.points
                if (points.isNotEmpty()) {
                    path.moveTo(points.first().x, points.first().y)
                    if (points.size == 1) {
                        // A single point still gets a segment so it is drawn as a dot
                        path.lineTo(points.first().x, points.first().y)
                    } else {
                        for (index in 1 until points.size) {
                            path.lineTo(points[index].x, points[index].y)
                        }
                    }
                }
                // A stroke with no points gives an empty path, which draws nothing.
                canvas.drawPath(path, paint)
            }
            bitmap.toPngBase64()
        } else {
            ""
        }
        onValueChanged(base64)
    }

    /**
     * Draws the typed text into a bitmap of the given size and reports the encoded result.
     */
    fun renderTypedSignatureIfReady(width: Int, height: Int) {
        if (modeFlow.value != SignatureMode.TYPE) {
            return
        }

        val text = typedTextFlow.value
        // Unlike exportSignature, nothing is reported here, so the last reported value stays in
        // place.
        if (text.isEmpty() || width <= 0 || height <= 0) {
            return
        }

        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        val paint = Paint().apply {
            color = encoder.color
            isAntiAlias = true
            typeface = Typeface.create("cursive", Typeface.NORMAL)
            // The text size scales with height; for example, a height of 180 gives about 28 px.
            textSize = height * 0.15555556f
        }
        val descent = paint.descent()
        // The ascent is negative, so subtracting half of ascent plus descent centres the glyphs
        // vertically on the midline. The x position is 5% of the width, which is 20 for a width of
        // 400.
        canvas.drawText(text, width * 0.05f, height / 2.0f - (paint.ascent() + descent) / 2.0f, paint)
        onValueChanged(bitmap.toPngBase64())
    }

    /** Starts a drawn stroke at [offset]. */
    fun startStroke(offset: Offset) {
        // The stroke starts as a single point, so if the stroke is never extended, export draws it
        // as a dot.
        strokesFlow.value = strokesFlow.value + Stroke(listOf(StrokePoint(offset.x, offset.y)))
        updateHasContent()
    }

    /** Extends the stroke being drawn to [offset]. */
    fun addPoint(offset: Offset) {
        val strokes = strokesFlow.value
        // A move with no started stroke is ignored. Otherwise the last stroke is replaced by an
        // extended copy in a new list, so the flow emits. hasContent is not updated here because
        // the list stays non-empty.
        if (strokes.isEmpty()) return
        strokesFlow.value = strokes.dropLast(1) + Stroke(strokes.last().points + StrokePoint(offset.x, offset.y))
    }

    /** Ends the stroke and reports the drawing, exported at the canvas [size]. */
    fun endStroke(size: IntSize) = exportSignature(size.width, size.height)

    /** Drops the strokes and typed text; the caller resets the form value. */
    fun clear() {
        // Only local state is reset; nothing is reported to onValueChanged here.
        strokesFlow.value = emptyList()
        typedTextFlow.value = ""
        updateHasContent()
    }

    fun updateHasContent() {
        val drawHasContent = strokesFlow.value.isNotEmpty()
        val typedHasContent = typedTextFlow.value.isNotEmpty()
        // Only the active mode's content counts, so typed text alone shows no content in DRAW
        // mode.
        hasContentFlow.value = when (modeFlow.value) {
            SignatureMode.DRAW -> drawHasContent
            SignatureMode.TYPE -> typedHasContent
        }
    }
}
