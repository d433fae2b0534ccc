/*
 * Gives every screen one fixed start-up order in onCreate: the subclass layout is set, ButterKnife
 * binds its views, the loading dialog is created, and only then does init run, so init can use
 * bound views and mCustomDialogOne. The IWXAPI handle exists only after wxInit, and EventBus
 * delivery starts only after registerEvent.
 */
package com.valtabex.qq.examhandbook.base;

import android.os.Bundle;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.valtabex.qq.examhandbook.R;
import com.valtabex.qq.examhandbook.constants.ConstantInfo;
import com.valtabex.qq.examhandbook.ui.widgets.CustomDialogOne;
import com.valtabex.qq.examhandbook.utils.EventMessage;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Base of the screens: sets the layout, binds the views, creates the loading dialog, then
 * hands over to init.
 */
public abstract class BaseActivity extends AppCompatActivity {

    public CustomDialogOne mCustomDialogOne;
    protected IWXAPI iwxapi;

    protected abstract int getLayoutId();

    protected abstract void init(Bundle savedInstanceState);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        // Binding must follow setContentView, because the views to bind exist only once the layout
        // is set.
        ButterKnife.bind(this);
        mCustomDialogOne = new CustomDialogOne(this, R.style.CustomDialogOne);
        init(savedInstanceState);
    }

    public void loadImage(String url, ImageView imageView) {
        Glide.with(this).load(url).into(imageView);
    }

    public void wxInit() {
        iwxapi = WXAPIFactory.createWXAPI(this, ConstantInfo.APP_ID, true);
        iwxapi.registerApp(ConstantInfo.APP_ID);
    }

    public void registerEvent() {
        // The isRegistered check makes repeated calls harmless, since EventBus rejects a second
        // register of the same object.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    public void unRegisterEvent() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Subscribe
    public void onMessageEvent(EventMessage message) {
    }
}
