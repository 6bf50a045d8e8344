// Stand-in for the Kuaishou ad SDK: only the members the plug-in uses; answers from the request, no network.
package com.kwad.sdk.api;

/** One image of a native ad's material. */
public class KsImage {
    private final String imageUrl;
    private final int width;
    private final int height;

    KsImage(String imageUrl, int width, int height) {
        this.imageUrl = imageUrl;
        this.width = width;
        this.height = height;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
