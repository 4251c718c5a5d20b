/*
 * Single route for the image-quality zoom screen. Its route string appends the shared
 * image-quality argument's path, and that argument's named form is its only navigation argument.
 */
package com.gallerex.sdk.navigation;

import kotlin.collections.CollectionsKt;

public final class ImageQualityCheckerZoomScreen extends NavigationRoute {
    public static final ImageQualityCheckerZoomScreen INSTANCE;

    static {
        INSTANCE = new ImageQualityCheckerZoomScreen();
    }

    public ImageQualityCheckerZoomScreen() {
        super("image_quality_checker_zoom_screen" + ImageQualityArgsHolder.getImageQualityArgs().getPath(), CollectionsKt.listOf(ImageQualityArgsHolder.getImageQualityArgs().namedNavArg));
    }
}
