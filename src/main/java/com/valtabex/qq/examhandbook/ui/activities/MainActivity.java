package com.valtabex.qq.examhandbook.ui.activities;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.valtabex.qq.examhandbook.R;
import com.valtabex.qq.examhandbook.base.BaseActivity;
import com.valtabex.qq.examhandbook.ui.fragments.MessageFragment;
import com.valtabex.qq.examhandbook.ui.fragments.MineFragment;

/**
 * The start: holds the message and "mine" tabs in one container and switches them with
 * hide/show, so MineFragment gets onHiddenChanged.
 */
public class MainActivity extends BaseActivity {

    private final Fragment mMessageFragment = new MessageFragment();
    private final Fragment mMineFragment = new MineFragment();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        getSupportFragmentManager().beginTransaction()
                .add(R.id.fl_container, mMessageFragment)
                .add(R.id.fl_container, mMineFragment)
                .hide(mMineFragment)
                .commit();
        findViewById(R.id.btn_message).setOnClickListener(v -> showTab(mMessageFragment, mMineFragment));
        findViewById(R.id.btn_mine).setOnClickListener(v -> showTab(mMineFragment, mMessageFragment));
    }

    private void showTab(Fragment shown, Fragment hidden) {
        getSupportFragmentManager().beginTransaction().hide(hidden).show(shown).commit();
    }
}
