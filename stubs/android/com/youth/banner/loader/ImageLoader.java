/*
 * Stand-in for Banner 1.x's ImageLoader (com.youth.banner.loader), which no registry serves: the
 * abstract image loading hook.
 */
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

public abstract class ImageLoader {
    public abstract void displayImage(Context context, Object path, ImageView imageView);
}
