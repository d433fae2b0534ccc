// Stand-in for the Banner 1.x library (not served by any registry): shows one image of the list
// at a time through the loader, turns to the next every delay when auto-play is on, and a tap
// calls OnBannerClick with the shown position.
package com.youth.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class Banner extends FrameLayout {

    /**
     * A single ImageView takes the place of the library's swipeable pager, so pages cannot be
     * swiped and no indicator is drawn.
     */
    private final ImageView imageView;
    private final Runnable turn = this::turn;
    private ImageLoader imageLoader;
    private List<?> images = new ArrayList<>();
    private boolean autoPlay;
    private int delayTime = 2000;
    private OnBannerListener listener;
    private int position;

    public Banner(Context context) {
        this(context, null);
    }

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(imageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        imageView.setOnClickListener(v -> {
            if (listener != null) {
                listener.OnBannerClick(position);
            }
        });
    }

    public Banner setImageLoader(ImageLoader imageLoader) {
        this.imageLoader = imageLoader;
        return this;
    }

    public Banner setImages(List<?> images) {
        this.images = images;
        return this;
    }

    public Banner isAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
        return this;
    }

    public Banner setDelayTime(int delayTime) {
        this.delayTime = delayTime;
        return this;
    }

    public Banner setOnBannerListener(OnBannerListener listener) {
        this.listener = listener;
        return this;
    }

    public Banner start() {
        removeCallbacks(turn);
        position = 0;
        show();
        return this;
    }

    private void show() {
        if (!images.isEmpty()) {
            imageLoader.displayImage(getContext(), images.get(position), imageView);
        }
        if (autoPlay && images.size() > 1) {
            postDelayed(turn, delayTime);
        }
    }

    private void turn() {
        position = (position + 1) % images.size();
        show();
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(turn);
        super.onDetachedFromWindow();
    }
}
