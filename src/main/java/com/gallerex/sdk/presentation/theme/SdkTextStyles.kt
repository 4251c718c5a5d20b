package com.gallerex.sdk.presentation.theme

import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable

/** Text styles of the session typography, by the roles screens ask for. */
class SdkTextStyles(spec: ResolvedTypographySpec) {
    /**
     * Each style is converted once per instance, and appTypography builds a new instance on every
     * read.
     */
    val header = spec.header.toTextStyle()
    val title = spec.title.toTextStyle()
    val bodyHeader = spec.bodyHeader.toTextStyle()
    val body = spec.body.toTextStyle()
    val body1 = spec.body1.toTextStyle()
    val bodySmall = spec.bodySmall.toTextStyle()
    val instructions = spec.instructions.toTextStyle()
    val button = spec.button.toTextStyle()

    /**
     * The names below all share the eight base styles, so changing a base style changes every
     * alias of it. messageStyle follows title, not body.
     */
    val heading = header
    val topBarTitle = header
    val titleStyle = title
    val subtitle = bodyHeader
    val cardHeader = bodyHeader
    val fieldTitle = bodyHeader
    val stepNumber = bodyHeader
    val alertDialogTitleStyle = bodyHeader
    val smallSubTitleStyle = bodyHeader
    val bodyStyle = body
    val bodyMedium = body
    val dialogBody = body
    val label = body
    val link = body
    val smallBodyStyle = bodySmall
    val caption = bodySmall
    val footer = bodySmall
    val textSmall = bodySmall
    val errorText = bodySmall
    val instructionsStyle = instructions
    val instructionStyle = instructions
    val messageStyle = title
}

/** Text styles of the current composition (from [LocalTypography]). */
val MaterialTheme.appTypography: SdkTextStyles
    /**
     * Each read converts all eight styles again.
     */
    @Composable @ReadOnlyComposable get() = SdkTextStyles(LocalTypography.current)

val MaterialTheme.AppTypography: SdkTextStyles
    @JvmName("appTypographyStyles") @Composable @ReadOnlyComposable get() = appTypography

@Composable
@ReadOnlyComposable
fun appTypography(theme: MaterialTheme = MaterialTheme): SdkTextStyles = theme.appTypography

@Composable
@ReadOnlyComposable
fun getLocalSdkTypography(theme: MaterialTheme = MaterialTheme): SdkTextStyles = theme.appTypography

/**
 * The JvmName avoids a JVM signature clash with getLocalSdkTypography(MaterialTheme).
 */
@JvmName("localSdkTypographyOf")
@Composable
@ReadOnlyComposable
fun MaterialTheme.getLocalSdkTypography(): SdkTextStyles = appTypography
