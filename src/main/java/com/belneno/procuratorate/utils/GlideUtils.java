package com.belneno.procuratorate.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.belneno.procuratorate.R;

/**
 * Image loading with Glide. An empty or failing source shows a default image: a grey disc for
 * head images, the default cover for the others.
 */
public class GlideUtils {

    /**
     * Loads a head image cropped to a circle. model is a URL or a drawable resource id.
     */
    public static void loadCirclePicture(Context context, Object model, ImageView imageView) {
        Glide.with(context)
                .load(model)
                .apply(RequestOptions.circleCropTransform()
                        .placeholder(R.drawable.glide_default_head)
                        .error(R.drawable.glide_default_head))
                .into(imageView);
    }

    /**
     * Loads a picture centre-cropped with rounded corners of radiusPx pixels.
     */
    public static void loadRadiusPicture(Context context, String url, ImageView imageView, int radiusPx) {
        Glide.with(context)
                .load(url)
                .apply(new RequestOptions()
                        .transform(new CenterCrop(), new RoundedCorners(Math.max(radiusPx, 1)))
                        .placeholder(R.mipmap.default_cover_img)
                        .error(R.mipmap.default_cover_img))
                .into(imageView);
    }

    /**
     * Loads a picture as it is; the view's scale type decides how it fits.
     */
    public static void loadPhotoUrl(Context context, String url, ImageView imageView) {
        Glide.with(context)
                .load(url)
                .apply(new RequestOptions()
                        .placeholder(R.mipmap.default_cover_img)
                        .error(R.mipmap.default_cover_img))
                .into(imageView);
    }
}
