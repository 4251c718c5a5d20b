/*
 * Builds the zoom screen route by appending ZoomScreenProvider's holder path to a fixed prefix,
 * and declares that holder's named argument as its only argument.
 */
package com.gallerex.sdk.navigation;

import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.NotNull;

public final class ImageQualityCheckerZoomScreen extends NamedScreen {

    @NotNull
    public static final ImageQualityCheckerZoomScreen Instance = new ImageQualityCheckerZoomScreen();

    public ImageQualityCheckerZoomScreen() {
        super("image_quality_checker_zoom_screen" + ZoomScreenProvider.getHolder().getPath(), CollectionsKt.listOf(ZoomScreenProvider.getHolder().getNamedNavArg()));
    }
}
