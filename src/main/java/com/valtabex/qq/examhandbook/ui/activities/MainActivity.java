/*
 * Sets up a two-tab screen whose fragments are added once and found again by tag, and two buttons
 * then swap which one is visible. Both fragments stay added for the activity's life, so switching
 * tabs never recreates them.
 */
package com.valtabex.qq.examhandbook.ui.activities;

import android.os.Bundle;
import android.view.View;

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

    private Fragment mMessageFragment;
    private Fragment mMineFragment;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // After a recreation the fragment manager has put both tabs back, each shown or hidden
        mMessageFragment = getSupportFragmentManager().findFragmentByTag("message");
        mMineFragment = getSupportFragmentManager().findFragmentByTag("mine");
        // Testing only the message tag relies on both tabs being added together in one
        // transaction, so either both are found or neither is.
        if (mMessageFragment == null) {
            mMessageFragment = new MessageFragment();
            mMineFragment = new MineFragment();
            // The start state is message shown and mine hidden. The hide is part of the same
            // commit, so mine is not visible at first.
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fl_container, mMessageFragment, "message")
                    .add(R.id.fl_container, mMineFragment, "mine")
                    .hide(mMineFragment)
                    .commit();
        }
        // The listeners read the fields when clicked, so they use whichever instances init settled
        // on, new or restored.
        findViewById(R.id.btn_message).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showTab(mMessageFragment, mMineFragment);
            }
        });
        findViewById(R.id.btn_mine).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showTab(mMineFragment, mMessageFragment);
            }
        });
    }

    /**
     * Hides one tab and shows the other in a single transaction, so they switch together. Tapping
     * the active tab re-hides the hidden tab and re-shows the shown one, which leaves the screen
     * as it was.
     */
    private void showTab(Fragment shown, Fragment hidden) {
        getSupportFragmentManager().beginTransaction().hide(hidden).show(shown).commit();
    }
}
