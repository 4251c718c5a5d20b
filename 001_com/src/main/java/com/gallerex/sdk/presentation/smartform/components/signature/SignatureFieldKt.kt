/*
 * Renders a Compose signature input where the user either draws on a canvas or types a name in a
 * cursive text field, switching between the two with a tab bar. All state lives in a
 * SignatureStateHolder. The field collects its mode, strokes, exported image and typed text flows,
 * and sends drags, text edits, tab picks and clears back to it. The canvas size is recorded on
 * layout into a shared array, so the registered exporter and the submit finalizer can both export
 * the drawn strokes at that size. Two DisposableEffects register those callbacks with the holder
 * while the field is in composition and clear them on dispose. Each stroke's points are drawn as a
 * round-capped polyline.
 */
package com.gallerex.sdk.presentation.smartform.components.signature

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke as DrawStroke
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.gallerex.sdk.R
import com.gallerex.sdk.presentation.common.composable.CommonTexts
import com.gallerex.sdk.presentation.common.utils.AppShapes
import com.gallerex.sdk.presentation.smartform.components.SmartFormFieldHeader
import com.gallerex.sdk.presentation.theme.AppTypography
import com.gallerex.sdk.presentation.theme.ThemeColors2
import com.gallerex.sdk.presentation.theme.getLocalSdkColors

/**
 * Stacks, from top to bottom, the header, the tab bar, the current mode's input, a clear button
 * and the optional error text. currentValue is read only when the holder is created, so later
 * changes to it do not reset the field.
 */
@Composable
internal fun SignatureField(
    modifier: Modifier = Modifier,
    title: String,
    description: String?,
    required: Boolean,
    currentValue: String,
    isError: Boolean,
    errorText: String? = null,
    onValueChange: (String) -> Unit,
    onExport: (String?) -> Unit,
    onFinalize: () -> Unit,
) {
    val latestOnValueChange by rememberUpdatedState(onValueChange)
    val density = LocalDensity.current
    // Converted once per density so the 3.dp line keeps the same physical width; at a density of
    // 2.0 this gives 6 px.
    val strokeWidth = remember(density) { with(density) { 3.dp.toPx() } }
    val colorScheme = getLocalSdkColors(MaterialTheme)
    val strokeColor = colorScheme.textColor
    val style = remember(strokeWidth) { StrokeStyle(strokeWidth) }
    // Keyed on style, which is keyed on strokeWidth, so a density change builds a new holder;
    // otherwise the same holder survives recompositions.
    val stateHolder = remember(style) {
        // The lambda reads latestOnValueChange when it is called, so the long-lived holder reaches
        // the caller's newest onValueChange rather than the one present at creation.
        SignatureStateHolder(style, { value -> latestOnValueChange(value) }, currentValue)
    }
    val mode by stateHolder.mode.collectAsState()
    val strokes by stateHolder.strokes.collectAsState()
    val exportedImage by stateHolder.exportedImage.collectAsState()
    val typedText by stateHolder.typedText.collectAsState()

    // Tracks the canvas dimensions so the strokes can be exported at the canvas
    // size. Stored in a single-element array so it can be mutated from within
    // the `onSizeChanged` callback without triggering recompositions.
    val canvasSize = remember { arrayOf(IntSize.Zero) }

    // The exporter reads canvasSize[0] when it runs, not when it is registered, so it uses the
    // last measured canvas size. Passing null on dispose drops it when the field leaves
    // composition or the holder changes.
    DisposableEffect(stateHolder) {
        stateHolder.registerExporter { stateHolder.exportDrawnStrokes(canvasSize[0]) }
        onDispose {
            stateHolder.registerExporter(null)
        }
    }

    RegisterSubmitFinalizer(
        stateHolder = stateHolder,
        canvasSize = canvasSize,
        onExport = onExport,
        onFinalize = onFinalize
    )

    Column(
        modifier = modifier
            .fillMaxWidth()
            .testTag("SignatureField")
    ) {
        SmartFormFieldHeader(
            title = title,
            description = description,
            required = required
        )
        SignatureTabBar(
            selected = mode,
            onSelect = stateHolder::setMode
        )
        Box(
            modifier = Modifier
                .padding(top = AppShapes.spacing(8))
        ) {
            // DRAW shows the canvas and TYPE shows the text field; any other mode shows no input.
            when (mode) {
                SignatureMode.DRAW -> {
                    // The size callback writes into the shared array, and ending a drag passes
                    // that size to endStroke, so finishing a stroke sees the current canvas
                    // dimensions.
                    SignatureCanvas(
                        strokes = strokes,
                        currentStroke = exportedImage,
                        strokeColor = strokeColor,
                        strokeWidth = strokeWidth,
                        isError = isError,
                        onSizeChanged = { size -> canvasSize[0] = size },
                        onDragStart = stateHolder::startStroke,
                        onDrag = stateHolder::addPoint,
                        onDragEnd = { stateHolder.endStroke(canvasSize[0]) }
                    )
                }

                SignatureMode.TYPE -> {
                    SignatureTypeInput(
                        value = typedText,
                        isError = isError,
                        onValueChange = stateHolder::updateTypedText
                    )
                }

                else -> {}
            }
        }

        ClearButton(
            onClick = stateHolder::clear,
            modifier = Modifier.padding(top = AppShapes.spacing(8))
        )

        // Error text appears only while isError is set; the canvas or text field border also
        // switches to the error colour.
        if (isError) {
            SignatureErrorText(
                title = title,
                message = errorText
            )
        }
    }
}

/**
 * Registers a finalizer that first hands the exported strokes, possibly null, to onExport and only
 * then calls onFinalize. rememberUpdatedState lets the effect, keyed only on the holder, call the
 * newest callbacks without registering again.
 */
@Composable
private fun RegisterSubmitFinalizer(
    stateHolder: SignatureStateHolder,
    canvasSize: Array<IntSize>,
    onExport: (String?) -> Unit,
    onFinalize: () -> Unit
) {
    val latestOnExport by rememberUpdatedState(onExport)
    val latestOnFinalize by rememberUpdatedState(onFinalize)
    DisposableEffect(stateHolder) {
        stateHolder.registerSubmitFinalizer {
            latestOnExport(stateHolder.exportDrawnStrokes(canvasSize[0]))
            latestOnFinalize()
        }
        onDispose {
            stateHolder.registerSubmitFinalizer(null)
        }
    }
}

@Composable
private fun SignatureErrorText(title: String, message: String?) {
    // Uses the caller's message when one is given; otherwise it joins the title and the shared
    // mandatory-field string with a space, so a title of "Signature" gives "Signature " followed
    // by that string.
    CommonTexts.SmallBodyText(
        modifier = Modifier
            .padding(
                horizontal = AppShapes.spacing(5),
                vertical = AppShapes.spacing(5)
            ),
        text = message ?: "$title ${stringResource(R.string.cc_smart_form_error_common_mandatory)}",
        color = getLocalSdkColors(MaterialTheme).messageColor()
    )
}

/**
 * Two-tab selector for the signature widget: the selected tab is drawn as a
 * pill on a translucent border-coloured track.
 */
@Composable
private fun SignatureTabBar(
    selected: SignatureMode,
    onSelect: (SignatureMode) -> Unit
) {
    val colorScheme = getLocalSdkColors(MaterialTheme)
    val selectedColor = colorScheme.selectedBackground
    val selectedTextColor = colorScheme.textColor
    // The track is the border colour at 30% alpha; unselected tabs are transparent, so the track
    // shows through them.
    val trackColor = colorScheme.borderColor.copy(alpha = 0.3f)

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(44.dp)
            .clip(AppShapes.shapes().large)
            .background(trackColor)
            .padding(AppShapes.spacing(4)),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Both items take weight 1f, so the two tabs split the row's width equally after its inner
        // padding.
        SignatureTabBarItem(
            label = stringResource(R.string.cc_signature_tab_draw),
            selected = selected == SignatureMode.DRAW,
            selectedBackground = selectedColor,
            textColor = selectedTextColor,
            tabTag = "SignatureTabDraw",
            onClick = { onSelect(SignatureMode.DRAW) },
            modifier = Modifier.weight(1f)
        )
        SignatureTabBarItem(
            label = stringResource(R.string.cc_signature_tab_type),
            selected = selected == SignatureMode.TYPE,
            selectedBackground = selectedColor,
            textColor = selectedTextColor,
            tabTag = "SignatureTabType",
            onClick = { onSelect(SignatureMode.TYPE) },
            modifier = Modifier.weight(1f)
        )
    }
}

/**
 * A tab fills the row's height and is clipped to the same large shape as the track, so a selected
 * background forms a pill inside it.
 */
@Composable
private fun SignatureTabBarItem(
    label: String,
    selected: Boolean,
    selectedBackground: Color,
    textColor: Color,
    tabTag: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    val background = if (selected) selectedBackground else ThemeColors2.transparent
    Box(
        modifier = modifier
            .fillMaxHeight()
            .clip(AppShapes.shapes().large)
            .background(background)
            .clickable(onClick = onClick)
            .testTag(tabTag),
        contentAlignment = Alignment.Center
    ) {
        Text(
            text = label,
            color = textColor,
            style = AppTypography.typographyOf(MaterialTheme).body
        )
    }
}

@Composable
private fun SignatureCanvas(
    strokes: List<Stroke>,
    currentStroke: Stroke?,
    strokeColor: Color,
    strokeWidth: Float,
    isError: Boolean,
    onSizeChanged: (IntSize) -> Unit,
    onDragStart: (Offset) -> Unit,
    onDrag: (Offset) -> Unit,
    onDragEnd: () -> Unit
) {
    // Only the border reacts to the error state; the fill stays the border colour at 15% alpha.
    val borderColor = if (isError) {
        getLocalSdkColors(MaterialTheme).errorColor
    } else {
        getLocalSdkColors(MaterialTheme).borderColor
    }
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(180.dp)
            .clip(AppShapes.shapes().medium)
            .background(getLocalSdkColors(MaterialTheme).borderColor.copy(alpha = 0.15f))
            .border(1.dp, borderColor, AppShapes.shapes().medium)
    ) {
        // pointerInput is keyed on Unit, so the drag detector starts once and is not restarted on
        // recomposition. Strokes are drawn in list order with currentStroke last, so it paints on
        // top of the others.
        Canvas(
            modifier = Modifier
                .fillMaxSize()
                .testTag("SignatureCanvas")
                .onSizeChanged(onSizeChanged)
                .pointerInput(Unit) {
                    // onDrag forwards the pointer's position in canvas coordinates, not the drag
                    // delta, so the holder receives absolute points, as it does from onDragStart.
                    detectDragGestures(
                        onDragStart = onDragStart,
                        onDragEnd = onDragEnd,
                        onDrag = { change, _ -> onDrag(change.position) }
                    )
                }
        ) {
            (strokes + listOfNotNull(currentStroke)).forEach { stroke ->
                drawSignaturePath(stroke, strokeColor, strokeWidth)
            }
        }
    }
}

@Composable
private fun SignatureTypeInput(
    value: String,
    isError: Boolean,
    onValueChange: (String) -> Unit
) {
    val scheme = getLocalSdkColors(MaterialTheme)
    // Cursive 28sp text stands in for a handwritten signature, and the same style is passed to the
    // placeholder.
    val signatureFontSize = 28.sp
    val textStyle = TextStyle(
        color = scheme.textColor,
        fontSize = signatureFontSize,
        fontFamily = FontFamily.Cursive
    )
    val medium = AppShapes.shapes().medium
    val fill = scheme.borderColor.copy(alpha = 0.15f)
    // singleLine keeps the typed name on one line inside the fixed 180dp box. Every edit goes
    // straight to onValueChange, which SignatureField wires to the holder's updateTypedText.
    OutlinedTextField(
        value = value,
        onValueChange = onValueChange,
        modifier = Modifier
            .fillMaxWidth()
            .height(180.dp)
            .testTag("SignatureTypeInput")
            .clip(medium),
        textStyle = textStyle,
        placeholder = { TypeInputContent(textStyle, scheme) },
        isError = isError,
        singleLine = true,
        shape = medium,
        colors = TextFieldDefaults.outlinedTextFieldColors(
            textColor = scheme.textColor,
            backgroundColor = fill,
            cursorColor = scheme.accentColor,
            focusedBorderColor = scheme.accentColor,
            unfocusedBorderColor = scheme.borderColor,
            errorBorderColor = scheme.errorColor
        )
    )
}

/**
 * The whole full-width row, vertical padding included, is the tap target, and its label is drawn
 * in the error colour.
 */
@Composable
private fun ClearButton(onClick: () -> Unit, modifier: Modifier = Modifier) {
    Box(
        modifier = modifier
            .fillMaxWidth()
            .testTag("SignatureClearButton")
            .clickable(onClick = onClick)
            .padding(vertical = AppShapes.spacing(8)),
        contentAlignment = Alignment.Center
    ) {
        val typography = AppTypography.typographyOf(MaterialTheme)

        Text(
            text = stringResource(R.string.cc_signature_clear),
            color = getLocalSdkColors(MaterialTheme).errorColor,
            style = typography.body
        )
    }
}

/**
 * Inlined into the Canvas draw block; the suppression silences the compiler warning about inlining
 * a function that takes no lambda parameters.
 */
@Suppress("NOTHING_TO_INLINE")
private inline fun DrawScope.drawSignaturePath(
    stroke: Stroke,
    color: Color,
    widthPx: Float
) {
    val points = stroke.points
    // A stroke with no points draws nothing.
    if (points.isEmpty()) return

    // Builds an open polyline with a moveTo to the first point and one lineTo for each later
    // point, so 3 points give 2 segments.
    val path = Path().apply {
        moveTo(points.first().x, points.first().y)
        for (i in 1 until points.size) {
            lineTo(points[i].x, points[i].y)
        }
        if (points.size == 1) {
            // Single tap: a zero-length segment so the round cap draws a dot.
            lineTo(points.first().x, points.first().y)
        }
    }
    // Round caps and joins smooth the corners between segments and round the stroke ends, which is
    // what turns a single tap into a dot. The width is the pixel value converted in
    // SignatureField.
    drawPath(
        path = path,
        color = color,
        style = DrawStroke(width = widthPx, cap = StrokeCap.Round, join = StrokeJoin.Round)
    )
}
