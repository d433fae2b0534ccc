package com.valtabex.qq.examhandbook.constants;

import android.app.Application;
import android.content.Context;

/**
 * The application: keeps the application context for code that has no other.
 */
public class MyApplication extends Application {

    private static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }

    public static int getPxFromDp(int dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
