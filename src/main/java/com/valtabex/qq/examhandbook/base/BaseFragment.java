/*
 * Gives every tab the same start-up order as the screens get: inflate the layout from initLayout,
 * bind views to it, create the loading dialog on the host activity, then call initView before the
 * view is returned.
 */
package com.valtabex.qq.examhandbook.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.valtabex.qq.examhandbook.R;
import com.valtabex.qq.examhandbook.ui.widgets.CustomDialogOne;

/**
 * Base of the tabs: inflates the layout, binds the views, creates the loading dialog, then
 * hands over to initView.
 */
public abstract class BaseFragment extends Fragment {

    public CustomDialogOne mCustomDialogOne;

    public abstract int initLayout();

    public abstract void initView(View view, Bundle savedInstanceState);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        View view = inflater.inflate(initLayout(), container, false);
        ButterKnife.bind(this, view);
        mCustomDialogOne = new CustomDialogOne(getActivity(), R.style.CustomDialogOne);
        initView(view, savedInstanceState);
        return view;
    }

    public void loadImage(String url, ImageView imageView) {
        Glide.with(this).load(url).into(imageView);
    }
}
