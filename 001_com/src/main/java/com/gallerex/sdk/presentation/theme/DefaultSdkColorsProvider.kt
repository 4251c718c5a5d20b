package com.gallerex.sdk.presentation.theme

/** Default factory for the SDK colors composition local; returns the [ThemeColors] instance. */
internal class DefaultSdkColorsProvider : () -> ThemeColors {
    /**
     * Always returns the same shared ThemeColors object, so every composition without a provider
     * sees identical colors.
     */
    override fun invoke(): ThemeColors = ThemeColors

    companion object {
        /**
         * One shared factory instance is handed to LocalSdkColors as its default.
         */
        val defaultInstance = DefaultSdkColorsProvider()
    }
}
