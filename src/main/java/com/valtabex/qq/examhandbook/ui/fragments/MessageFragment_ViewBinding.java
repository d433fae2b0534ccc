/*
 * Connects MessageFragment's annotated fields to views found in the source layout and forwards
 * clicks on five of them to onViewClicked. The constructor looks up each view, checks its type and
 * stores it in the target. Each clickable view is also kept in one of the view fields here. unbind
 * later nulls the target's fields and removes those listeners, and it may run only once per
 * binding.
 */
package com.valtabex.qq.examhandbook.ui.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.shape.ShapeLinearLayout;
import com.valtabex.qq.examhandbook.R;

public class MessageFragment_ViewBinding implements Unbinder {
	/**
	 * Set in the constructor and cleared by unbind; a null here marks a binding that has already
	 * been undone.
	 */
	private MessageFragment target;

	/**
	 * Kept only so that unbind can detach the listener from this view after the target's fields
	 * are cleared.
	 */
	private View view7f0a0308;

	private View view7f0a0311;

	private View view7f0a0335;

	private View view7f0a0336;

	private View view7f0a0238;

	public MessageFragment_ViewBinding(final MessageFragment target, View source) {
		this.target = target;

		View view;
		// findRequiredView throws an exception naming this field and method if the layout lacks
		// the id, so every id bound here has to exist in the inflated layout.
		view = Utils.findRequiredView(source, R.id.ll_plwd, "field 'mLlPlwd' and method 'onViewClicked'");
		target.mLlPlwd = Utils.castView(view, R.id.ll_plwd, "field 'mLlPlwd'", LinearLayout.class);
		view7f0a0308 = view;
		// The debouncing listener ignores a click that follows another too closely, so a quick
		// double tap does not start two activities.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.ll_sajy, "field 'mLlSajy' and method 'onViewClicked'");
		target.mLlSajy = Utils.castView(view, R.id.ll_sajy, "field 'mLlSajy'", LinearLayout.class);
		view7f0a0311 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.ll_zlsc, "field 'mLlZlsc' and method 'onViewClicked'");
		target.mLlZlsc = Utils.castView(view, R.id.ll_zlsc, "field 'mLlZlsc'", LinearLayout.class);
		view7f0a0335 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.ll_zms, "field 'mLlZms' and method 'onViewClicked'");
		target.mLlZms = Utils.castView(view, R.id.ll_zms, "field 'mLlZms'", LinearLayout.class);
		view7f0a0336 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		// The list, the three text views and the card take no clicks, so they are bound by type
		// alone and get no stored view field.
		target.mRvMessageList = Utils.findRequiredViewAsType(source, R.id.rv_message_list, "field 'mRvMessageList'", RecyclerView.class);
		view = Utils.findRequiredView(source, R.id.iv_close, "field 'mIvClose' and method 'onViewClicked'");
		target.mIvClose = Utils.castView(view, R.id.iv_close, "field 'mIvClose'", ImageView.class);
		view7f0a0238 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		target.tv_advertise_title = Utils.findRequiredViewAsType(source, R.id.tv_advertise_title, "field 'tv_advertise_title'", TextView.class);
		target.tv_state = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tv_state'", TextView.class);
		target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
		target.sll_exam_info = Utils.findRequiredViewAsType(source, R.id.sll_exam_info, "field 'sll_exam_info'", ShapeLinearLayout.class);
	}

	@Override
	public void unbind() {
		MessageFragment target = this.target;
		// A second unbind on the same binding throws instead of running twice.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.mLlPlwd = null;
		target.mLlSajy = null;
		target.mLlZlsc = null;
		target.mLlZms = null;
		target.mRvMessageList = null;
		target.mIvClose = null;
		target.tv_advertise_title = null;
		target.tv_state = null;
		target.tv_time = null;
		target.sll_exam_info = null;

		// Listeners are removed through the stored views rather than the target's fields, which
		// are already null at this point.
		view7f0a0308.setOnClickListener(null);
		view7f0a0308 = null;
		view7f0a0311.setOnClickListener(null);
		view7f0a0311 = null;
		view7f0a0335.setOnClickListener(null);
		view7f0a0335 = null;
		view7f0a0336.setOnClickListener(null);
		view7f0a0336 = null;
		view7f0a0238.setOnClickListener(null);
		view7f0a0238 = null;
	}
}
