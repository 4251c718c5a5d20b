/*
 * SdkThemeBehavior's creator restores these by constant name, so renaming one breaks reading
 * parceled values.
 */
package com.gallerex.sdk.presentation.theme

enum class UIInterfaceStyle {
    DARK,
    LIGHT,
    INHERITED
}
