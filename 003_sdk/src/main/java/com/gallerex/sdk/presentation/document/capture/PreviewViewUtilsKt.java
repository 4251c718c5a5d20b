/*
 * Copies the current CameraX PreviewView image into a bitmap the caller supplies. It does this by
 * finding the first TextureView in the preview's view tree.
 */
package com.gallerex.sdk.presentation.document.capture;

import android.graphics.Bitmap;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;

import androidx.camera.view.PreviewView;

import java.util.Iterator;

import kotlin.sequences.SequencesKt;

public abstract class PreviewViewUtilsKt {
    // Depth-first search for the first TextureView in the view hierarchy.
    public static final TextureView findTextureView(View view) {
        if (view instanceof TextureView) {
            return (TextureView) view;
        } else if (view instanceof ViewGroup) {
            // Children are visited in the order ChildViewsSequence yields them, and each child's
            // whole subtree is searched before the next child. The first TextureView found in that
            // order is returned, and views that are neither TextureView nor ViewGroup yield null.
            Iterator children = SequencesKt.sequence(new ChildViewsSequence((ViewGroup) view, null)).iterator();

            View child;
            TextureView found;
            do {
                if (!children.hasNext()) {
                    return null;
                }

                child = (View) children.next();
                found = findTextureView(child);
            } while (found == null);

            return found;
        } else {
            return null;
        }
    }

    public static final boolean copyToBitmap(PreviewView previewView, Bitmap bitmap) {
        TextureView textureView = findTextureView((View) previewView);
        // If no TextureView is found, or its surface is not yet available, the method returns
        // false and leaves the bitmap untouched. Otherwise getBitmap draws the current frame
        // scaled to the bitmap's own dimensions.
        if (textureView != null && textureView.isAvailable()) {
            textureView.getBitmap(bitmap);
            return true;
        } else {
            return false;
        }
    }
}
