/*
 * Loads images with Glide with animation turned off, in three forms: no placeholders, one drawable
 * for both loading and error, or separate drawables.
 */
package com.config.utils.loadimage;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * 用Glide加载网络图片
 */
public class LoadImageGlide implements ImageIf {

    @Override
    public void loadImageDefault(Context context, ImageView viewById, String imgUrl, int defaultImgRs) {
        // The same drawable serves as both the error image and the loading placeholder.
        loadImageDefault(context, viewById, imgUrl, defaultImgRs, defaultImgRs);
    }

    @Override
    public void loadImageDefault(Context context, ImageView viewById, String imgUrl) {
        // With no placeholder or error drawable, the view keeps its current image until the load
        // finishes.
        Glide.with(context).load(imgUrl).dontAnimate().into(viewById);
    }

    @Override
    public void loadImageDefault(Context context, ImageView viewById, String imgUrl, int errImgRs, int loadImgRs) {
        // CircleImageView不支持渐变动画
        Glide.with(context).load(imgUrl).placeholder(loadImgRs).error(errImgRs).dontAnimate().into(viewById);
    }
}
