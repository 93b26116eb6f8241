/*
 * Stand-in for Umeng share's UMImage (com.umeng.socialize.media), which no registry serves: an image
 * given by URL/path, kept as its url, or by bitmap, which is not kept.
 */
package com.umeng.socialize.media;

import android.content.Context;
import android.graphics.Bitmap;

public class UMImage extends BaseMediaObject {

    public UMImage(Context context, String url) {
        this.url = url;
    }

    public UMImage(Context context, Bitmap bitmap) {
    }
}
