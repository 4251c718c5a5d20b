package com.gallerex.sdk.presentation.smartform.components.signature

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.drawscope.Stroke as DrawStroke
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import com.gallerex.sdk.R
import com.gallerex.sdk.presentation.common.utils.AppShapes
import com.gallerex.sdk.presentation.smartform.components.SmartFormFieldHeader
import com.gallerex.sdk.presentation.theme.sdkColors

/** Signature pad: each finished stroke reports the drawing as a PNG (base64) through [onSignatureChange]. */
@Composable
internal fun SignatureFieldContent(
    title: String,
    subtitle: String?,
    required: Boolean,
    value: String,
    isError: Boolean,
    onSignatureChange: (String) -> Unit,
    onClear: () -> Unit,
    onSignatureStart: () -> Unit
) {
    // The holder lives across recompositions, so it reads the latest callback through this state
    // instead of the first one.
    val latestOnChange = rememberUpdatedState(onSignatureChange)
    // Read inside the gesture loop, which restarts only when the holder changes, so it must track
    // the latest callback.
    val latestOnStart by rememberUpdatedState(onSignatureStart)
    val strokeWidth = with(LocalDensity.current) { 3.dp.toPx() }
    // Keyed only on stroke width, so a new value from the caller does not reset the drawing. A
    // density change rebuilds the holder from value.
    val holder = remember(strokeWidth) { SignatureStateHolder(StrokeStyle(strokeWidth), TextChangeHandler(latestOnChange), value) }
    val strokes by holder.strokes.collectAsState()
    // A plain array, not state, so size updates cause no recomposition. endStroke reads the latest
    // size when a stroke ends.
    val canvasSize = remember { arrayOf(IntSize.Zero) }
    val color = MaterialTheme.sdkColors.bodyText
    Column(Modifier.fillMaxWidth().testTag("SignatureField")) {
        SmartFormFieldHeader(title = title, subtitle = subtitle, isRequired = required)
        Canvas(
            Modifier
                .fillMaxWidth()
                .height(180.dp)
                .border(1.dp, if (isError) MaterialTheme.sdkColors.errorBorder else MaterialTheme.sdkColors.border, AppShapes.shapes.medium)
                .testTag("SignatureCanvas")
                .onSizeChanged { canvasSize[0] = it }
                .pointerInput(holder) {
                    // Keyed on holder, so the gesture detector restarts only when the holder is
                    // rebuilt.
                    detectDragGestures(
                        onDragStart = { latestOnStart(); holder.startStroke(it) },
                        onDragEnd = { holder.endStroke(canvasSize[0]) },
                        onDrag = { change, _ -> holder.addPoint(change.position) }
                    )
                }
        ) {
            // Empty strokes are skipped because first() would throw on them.
            strokes.filter { it.points.isNotEmpty() }.forEach { stroke ->
                val path = Path().apply {
                    moveTo(stroke.points.first().x, stroke.points.first().y)
                    // A single point gets a zero-length segment so the round cap draws a dot.
                    stroke.points.drop(if (stroke.points.size == 1) 0 else 1).forEach { lineTo(it.x, it.y) }
                }
                drawPath(path, color, style = DrawStroke(strokeWidth, cap = StrokeCap.Round, join = StrokeJoin.Round))
            }
        }
        // The holder is cleared before onClear notifies the caller.
        Text(
            stringResource(R.string.cc_signature_clear),
            Modifier
                .clickable { holder.clear(); onClear() }
                .padding(vertical = AppShapes.spacing(8))
                .testTag("SignatureClearButton"),
            color = MaterialTheme.sdkColors.errorText
        )
    }
}
