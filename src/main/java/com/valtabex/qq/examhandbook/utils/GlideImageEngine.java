/*
 * Implements the image browser's ImageEngine by passing each URL to Glide, which loads it into the
 * given view.
 */
package com.valtabex.qq.examhandbook.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.maning.imagebrowserlibrary.ImageEngine;

/**
 * Loads the image browser's images with Glide.
 */
public class GlideImageEngine implements ImageEngine {

    @Override
    public void loadImage(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }
}
