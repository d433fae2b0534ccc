/*
 * Takes a fragment and the root view of its layout, finds each listed id in that root, and assigns
 * the view to the fragment's matching field, cast to that field's type. Twenty-two of the views
 * also get a click listener that passes the tapped view to the fragment's onViewClicked, and each
 * of those views is kept in a field of this object. The constructor must run once the layout
 * exists. unbind is then called once, when the views go away: it empties the fragment's view
 * fields and detaches every listener, and a second call throws.
 */
package com.valtabex.qq.examhandbook.ui.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.utils.widget.ImageFilterView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.shape.ShapeTextView;
import com.valtabex.qq.examhandbook.R;

/**
 * Binds the "mine" tab's views and routes the clicks that onViewClicked handles to it.
 */
public class MineFragment_ViewBinding implements Unbinder {
	/**
	 * The fragment being filled; unbind sets it to null, which is how a repeated unbind is
	 * detected.
	 */
	private MineFragment target;

	/**
	 * This field and the twenty-one like it below each hold one clickable view found in the
	 * constructor, kept only so unbind can remove its listener; the fragment's fields can't serve
	 * for this, as fourteen of these views, such as iv_ewm, have no field there.
	 */
	private View view7f0a0651;

	private View view7f0a0762;

	private View view7f0a076f;

	private View view7f0a067c;

	private View view7f0a06f1;

	private View view7f0a0648;

	private View view7f0a0410;

	private View view7f0a03e6;

	private View view7f0a024c;

	private View view7f0a067a;

	private View view7f0a0273;

	private View view7f0a06b0;

	private View view7f0a06c3;

	private View view7f0a0742;

	private View view7f0a0743;

	private View view7f0a074c;

	private View view7f0a0748;

	private View view7f0a06ca;

	private View view7f0a07fa;

	private View view7f0a07d5;

	private View view7f0a0745;

	private View view7f0a074b;

	/**
	 * source must contain every id named below: each lookup is required, so a missing id makes the
	 * call throw, with the quoted text naming the field or method that needed it; a view of the
	 * wrong class fails the cast the same way.
	 */
	public MineFragment_ViewBinding(final MineFragment target, View source) {
		this.target = target;

		// Reused for each clickable view, so one reference can be cast to the fragment's field,
		// saved for unbind and given its listener.
		View view;
		target.mIfvUserIcon = Utils.findRequiredViewAsType(source, R.id.ifv_user_icon, "field 'mIfvUserIcon'", ImageFilterView.class);
		// Found as a plain View and cast on the next line, because the same view is also saved and
		// given a listener.
		view = Utils.findRequiredView(source, R.id.tv_business_manager, "field 'tv_business_manager' and method 'onViewClicked'");
		target.tv_business_manager = Utils.castView(view, R.id.tv_business_manager, "field 'tv_business_manager'", TextView.class);
		// Saved here for unbind; the fragment's field holds the same view, cast to TextView.
		view7f0a0651 = view;
		// ButterKnife's debouncing listener calls doClick only for a click that is not a quick
		// repeat, so a double tap does not run onViewClicked twice.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				// All twenty-two listeners call this same method with the tapped view, so
				// onViewClicked must tell them apart, for example by the view's id.
				target.onViewClicked(p0);
			}
		});
		// Views that take no clicks are found and cast in one step and are not kept by this
		// object.
		target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
		target.mTvId = Utils.findRequiredViewAsType(source, R.id.tv_id, "field 'mTvId'", TextView.class);
		// The quoted text names the field mTvNumberId for the id tv_number_id; it only appears in
		// the error thrown when the view is missing.
		view = Utils.findRequiredView(source, R.id.tv_number_id, "field 'mTvNumberId' and method 'onViewClicked'");
		target.mTvNumberId = Utils.castView(view, R.id.tv_number_id, "field 'mTvNumberId'", TextView.class);
		view7f0a0762 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.tv_open_vip, "field 'tv_open_vip' and method 'onViewClicked'");
		target.tv_open_vip = Utils.castView(view, R.id.tv_open_vip, "field 'tv_open_vip'", ShapeTextView.class);
		view7f0a076f = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		target.rl_have_open_vip = Utils.findRequiredViewAsType(source, R.id.rl_have_open_vip, "field 'rl_have_open_vip'", RelativeLayout.class);
		target.rl_no_open_vip = Utils.findRequiredViewAsType(source, R.id.rl_no_open_vip, "field 'rl_no_open_vip'", RelativeLayout.class);
		target.mTvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'mTvEndTime'", TextView.class);
		target.iv_mine_advertise = Utils.findRequiredViewAsType(source, R.id.iv_mine_advertise, "field 'iv_mine_advertise'", ImageView.class);
		target.mIfvAdvertiseTwo = Utils.findRequiredViewAsType(source, R.id.ifv_advertise_two, "field 'mIfvAdvertiseTwo'", ImageFilterView.class);
		view = Utils.findRequiredView(source, R.id.tv_contract_us, "field 'tv_contract_us' and method 'onViewClicked'");
		target.tv_contract_us = Utils.castView(view, R.id.tv_contract_us, "field 'tv_contract_us'", TextView.class);
		view7f0a067c = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		// Kept as a plain View, so no cast is made and a view of any class with this id fits.
		target.v_kf = Utils.findRequiredView(source, R.id.v_kf, "field 'v_kf'");
		target.tv_empty_one = Utils.findRequiredViewAsType(source, R.id.tv_empty_one, "field 'tv_empty_one'", TextView.class);
		target.tv_empty_two = Utils.findRequiredViewAsType(source, R.id.tv_empty_two, "field 'tv_empty_two'", TextView.class);
		view = Utils.findRequiredView(source, R.id.tv_jg_collect, "field 'tv_jg_collect' and method 'onViewClicked'");
		target.tv_jg_collect = Utils.castView(view, R.id.tv_jg_collect, "field 'tv_jg_collect'", TextView.class);
		view7f0a06f1 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		target.cv_advertise = Utils.findRequiredViewAsType(source, R.id.cv_advertise, "field 'cv_advertise'", CardView.class);
		target.mIfvAdvertiseOne = Utils.findRequiredViewAsType(source, R.id.ifv_advertise_one, "field 'mIfvAdvertiseOne'", ImageFilterView.class);
		view = Utils.findRequiredView(source, R.id.tv_bind_jg, "field 'tv_bind_jg' and method 'onViewClicked'");
		target.tv_bind_jg = Utils.castView(view, R.id.tv_bind_jg, "field 'tv_bind_jg'", TextView.class);
		view7f0a0648 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		target.rl_advertise = Utils.findRequiredViewAsType(source, R.id.rl_advertise, "field 'rl_advertise'", RelativeLayout.class);
		view = Utils.findRequiredView(source, R.id.rl_provide_real, "field 'rl_provide_real' and method 'onViewClicked'");
		target.rl_provide_real = Utils.castView(view, R.id.rl_provide_real, "field 'rl_provide_real'", RelativeLayout.class);
		view7f0a0410 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.rl_click_person, "field 'rl_click_person' and method 'onViewClicked'");
		target.rl_click_person = Utils.castView(view, R.id.rl_click_person, "field 'rl_click_person'", RelativeLayout.class);
		view7f0a03e6 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		// For this view and the ones after it only the click is bound: the fragment has no field
		// for them, so the saved field is the only reference this object keeps.
		view = Utils.findRequiredView(source, R.id.iv_ewm, "method 'onViewClicked'");
		view7f0a024c = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.tv_continue_vip, "method 'onViewClicked'");
		view7f0a067a = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.iv_scan, "method 'onViewClicked'");
		view7f0a0273 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.tv_exchange_center, "method 'onViewClicked'");
		view7f0a06b0 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.tv_feedback, "method 'onViewClicked'");
		view7f0a06c3 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.tv_my_coupon, "method 'onViewClicked'");
		view7f0a0742 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.tv_my_course, "method 'onViewClicked'");
		view7f0a0743 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.tv_my_special, "method 'onViewClicked'");
		view7f0a074c = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.tv_my_order, "method 'onViewClicked'");
		view7f0a0748 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.tv_help_center, "method 'onViewClicked'");
		view7f0a06ca = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.tv_system_set, "method 'onViewClicked'");
		view7f0a07fa = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.tv_share_app, "method 'onViewClicked'");
		view7f0a07d5 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.tv_my_experience, "method 'onViewClicked'");
		view7f0a0745 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.tv_my_rank, "method 'onViewClicked'");
		view7f0a074b = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
	}

	/**
	 * Reads target into a local and clears the field before anything else, so a second call finds
	 * null and throws instead of running again.
	 */
	@Override
	public void unbind() {
		MineFragment target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		// Clears each fragment field the constructor set; a field added there must be cleared here
		// too, or the fragment keeps the old view after its layout is gone.
		target.mIfvUserIcon = null;
		target.tv_business_manager = null;
		target.mTvName = null;
		target.mTvId = null;
		target.mTvNumberId = null;
		target.tv_open_vip = null;
		target.rl_have_open_vip = null;
		target.rl_no_open_vip = null;
		target.mTvEndTime = null;
		target.iv_mine_advertise = null;
		target.mIfvAdvertiseTwo = null;
		target.tv_contract_us = null;
		target.v_kf = null;
		target.tv_empty_one = null;
		target.tv_empty_two = null;
		target.tv_jg_collect = null;
		target.cv_advertise = null;
		target.mIfvAdvertiseOne = null;
		target.tv_bind_jg = null;
		target.rl_advertise = null;
		target.rl_provide_real = null;
		target.rl_click_person = null;

		// The listeners capture target, so detaching them stops the views from keeping the
		// fragment reachable; each saved field is then dropped as well.
		view7f0a0651.setOnClickListener(null);
		view7f0a0651 = null;
		view7f0a0762.setOnClickListener(null);
		view7f0a0762 = null;
		view7f0a076f.setOnClickListener(null);
		view7f0a076f = null;
		view7f0a067c.setOnClickListener(null);
		view7f0a067c = null;
		view7f0a06f1.setOnClickListener(null);
		view7f0a06f1 = null;
		view7f0a0648.setOnClickListener(null);
		view7f0a0648 = null;
		view7f0a0410.setOnClickListener(null);
		view7f0a0410 = null;
		view7f0a03e6.setOnClickListener(null);
		view7f0a03e6 = null;
		view7f0a024c.setOnClickListener(null);
		view7f0a024c = null;
		view7f0a067a.setOnClickListener(null);
		view7f0a067a = null;
		view7f0a0273.setOnClickListener(null);
		view7f0a0273 = null;
		view7f0a06b0.setOnClickListener(null);
		view7f0a06b0 = null;
		view7f0a06c3.setOnClickListener(null);
		view7f0a06c3 = null;
		view7f0a0742.setOnClickListener(null);
		view7f0a0742 = null;
		view7f0a0743.setOnClickListener(null);
		view7f0a0743 = null;
		view7f0a074c.setOnClickListener(null);
		view7f0a074c = null;
		view7f0a0748.setOnClickListener(null);
		view7f0a0748 = null;
		view7f0a06ca.setOnClickListener(null);
		view7f0a06ca = null;
		view7f0a07fa.setOnClickListener(null);
		view7f0a07fa = null;
		view7f0a07d5.setOnClickListener(null);
		view7f0a07d5 = null;
		view7f0a0745.setOnClickListener(null);
		view7f0a0745 = null;
		view7f0a074b.setOnClickListener(null);
		view7f0a074b = null;
	}
}
