// Stand-in for the MNImageBrowser library (not served by any registry): how the browser loads an image.
package com.maning.imagebrowserlibrary;

import android.content.Context;
import android.widget.ImageView;

public interface ImageEngine {

    void loadImage(Context context, String url, ImageView imageView);
}
