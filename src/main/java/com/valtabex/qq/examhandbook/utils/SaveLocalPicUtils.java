package com.valtabex.qq.examhandbook.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class SaveLocalPicUtils {

    /**
     * Writes what the image view shows to a PNG file in the app's pictures folder.
     */
    public static void saveImage(Context context, ImageView imageView) {
        Bitmap bitmap = getBitmapFromRootView(imageView);
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        File file = new File(dir, "pic_" + System.currentTimeMillis() + ".png");
        try (FileOutputStream fos = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
            ToastUtil.showToast("图片已保存至" + file.getAbsolutePath());
        } catch (IOException e) {
            ToastUtil.showToast("保存失败");
        }
    }

    /**
     * Draws the view, at its laid-out size, into a new bitmap.
     */
    public static Bitmap getBitmapFromRootView(View view) {
        Bitmap bitmap = Bitmap.createBitmap(Math.max(view.getWidth(), 1), Math.max(view.getHeight(), 1),
                Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }
}
