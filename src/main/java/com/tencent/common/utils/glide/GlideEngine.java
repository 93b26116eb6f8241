/*
 * Implements PictureSelector's ImageEngine with Glide as one shared instance obtained through
 * createGlideEngine. Grid and folder thumbnails are decoded at fixed small sizes with a
 * placeholder, and GIFs are loaded as animated images. The preview methods decode a full bitmap
 * and hand it to showBitmap, which picks the plain ImageView or the SubsamplingScaleImageView from
 * the bitmap's proportions. Only the preview variant with a callback reports the start and end of
 * loading.
 */
package com.tencent.common.utils.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.bumptech.glide.request.target.ImageViewTarget;
import com.luck.picture.lib.R;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.listener.OnImageCompleteCallback;
import com.luck.picture.lib.tools.MediaUtils;
import com.luck.picture.lib.widget.longimage.ImageSource;
import com.luck.picture.lib.widget.longimage.ImageViewState;
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView;

/**
 * PictureSelector的图片加载引擎，用Glide加载相册网格、文件夹封面、预览大图（长图交给
 * SubsamplingScaleImageView）和GIF。
 */
public class GlideEngine implements ImageEngine {

    private static GlideEngine instance;

    private GlideEngine() {
    }

    /**
     * Creates the engine on the first call; later calls return the same object.
     */
    public static GlideEngine createGlideEngine() {
        if (instance == null) {
            synchronized (GlideEngine.class) {
                if (instance == null) {
                    instance = new GlideEngine();
                }
            }
        }
        return instance;
    }

    /**
     * 加载图片
     */
    @Override
    public void loadImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }

    /**
     * 预览大图，长图用SubsamplingScaleImageView显示，并通知加载开始和结束。
     */
    @Override
    public void loadImage(@NonNull Context context, @NonNull String url, @NonNull final ImageView imageView,
                          final SubsamplingScaleImageView longImageView, final OnImageCompleteCallback callback) {
        // Loading asBitmap rather than as a drawable is what gives showBitmap the width and height
        // it needs for the long-image test.
        Glide.with(context).asBitmap().load(url).into(new ImageViewTarget<Bitmap>(imageView) {
            @Override
            public void onLoadStarted(@Nullable Drawable placeholder) {
                // Glide's ImageViewTarget clears the view with a null resource inside
                // super.onLoadStarted, which reaches setResource and hides the indicator. Calling
                // super first lets onShowLoading run last, so the indicator stays visible.
                super.onLoadStarted(placeholder);
                if (callback != null) {
                    callback.onShowLoading();
                }
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                super.onLoadFailed(errorDrawable);
                if (callback != null) {
                    callback.onHideLoading();
                }
            }

            @Override
            protected void setResource(@Nullable Bitmap resource) {
                if (callback != null) {
                    callback.onHideLoading();
                }
                showBitmap(resource, imageView, longImageView);
            }
        });
    }

    /**
     * 预览大图（无加载回调），长图用SubsamplingScaleImageView显示。
     */
    @Override
    public void loadImage(@NonNull Context context, @NonNull String url, @NonNull final ImageView imageView,
                          final SubsamplingScaleImageView longImageView) {
        Glide.with(context).asBitmap().load(url).into(new ImageViewTarget<Bitmap>(imageView) {
            @Override
            protected void setResource(@Nullable Bitmap resource) {
                showBitmap(resource, imageView, longImageView);
            }
        });
    }

    /**
     * Null bitmaps, which Glide passes while a load starts, fails or is cleared, return before any
     * visibility change. A long image is only assumed when a SubsamplingScaleImageView was
     * supplied, so with a null longImageView every bitmap goes to the plain ImageView. Exactly one
     * of the two views ends up visible.
     */
    private static void showBitmap(Bitmap resource, ImageView imageView, SubsamplingScaleImageView longImageView) {
        if (resource == null) {
            return;
        }
        boolean isLongImg = longImageView != null
                && MediaUtils.isLongImg(resource.getWidth(), resource.getHeight());
        if (longImageView != null) {
            longImageView.setVisibility(isLongImg ? View.VISIBLE : View.GONE);
        }
        imageView.setVisibility(isLongImg ? View.GONE : View.VISIBLE);
        if (isLongImg) {
            // Zoom, quick scale and a 100 ms double-tap zoom are enabled. CENTER_CROP as the
            // minimum scale type means the image cannot be zoomed out below the scale that fills
            // the view.
            longImageView.setQuickScaleEnabled(true);
            longImageView.setZoomEnabled(true);
            longImageView.setDoubleTapZoomDuration(100);
            longImageView.setMinimumScaleType(SubsamplingScaleImageView.SCALE_TYPE_CENTER_CROP);
            longImageView.setDoubleTapZoomStyle(SubsamplingScaleImageView.ZOOM_FOCUS_CENTER);
            // cachedBitmap marks the bitmap as owned elsewhere (here by Glide), so the view does
            // not recycle it. The ImageViewState passed in starts at scale 0 and center (0,0).
            longImageView.setImage(ImageSource.cachedBitmap(resource),
                    new ImageViewState(0, new PointF(0, 0), 0));
        } else {
            imageView.setImageBitmap(resource);
        }
    }

    /**
     * 相册目录封面，圆角8px。
     */
    @Override
    public void loadFolderImage(@NonNull final Context context, @NonNull String url, @NonNull final ImageView imageView) {
        // The cover is requested at 180×180 and sizeMultiplier 0.5 halves that, so Glide decodes
        // about 90×90 pixels before center-cropping.
        Glide.with(context)
                .asBitmap()
                .load(url)
                .override(180, 180)
                .centerCrop()
                .sizeMultiplier(0.5f)
                .placeholder(R.drawable.picture_image_placeholder)
                .into(new BitmapImageViewTarget(imageView) {
                    @Override
                    protected void setResource(Bitmap resource) {
                        RoundedBitmapDrawable circularBitmapDrawable =
                                RoundedBitmapDrawableFactory.create(context.getResources(), resource);
                        // The radius is 8 in the bitmap's own pixels, not in dp.
                        circularBitmapDrawable.setCornerRadius(8);
                        imageView.setImageDrawable(circularBitmapDrawable);
                    }
                });
    }

    /**
     * 加载GIF
     */
    @Override
    public void loadAsGifImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView) {
        Glide.with(context).asGif().load(url).into(imageView);
    }

    /**
     * 相册网格图片
     */
    @Override
    public void loadGridImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView) {
        // Grid cells decode at 200×200 with center crop, which bounds the memory per cell whatever
        // the size of the original photo.
        Glide.with(context)
                .load(url)
                .override(200, 200)
                .centerCrop()
                .placeholder(R.drawable.picture_image_placeholder)
                .into(imageView);
    }
}
