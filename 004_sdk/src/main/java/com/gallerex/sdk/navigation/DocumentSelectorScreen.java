/*
 * Singleton capture route named document_selector_screen with DocumentRequestHolder's suffix
 * appended once at class initialization.
 */
package com.gallerex.sdk.navigation;

public final class DocumentSelectorScreen extends CaptureRoute {
    public static final DocumentSelectorScreen instance = new DocumentSelectorScreen();

    public DocumentSelectorScreen() {
        super("document_selector_screen" + DocumentRequestHolder.getInstance().routeSuffix());
    }
}
