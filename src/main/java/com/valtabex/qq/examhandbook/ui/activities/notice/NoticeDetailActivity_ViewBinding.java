/*
 * Connects NoticeDetailActivity to its layout. The constructor looks up every bound view by id
 * under the given root, checks its type, and stores it in the activity's fields. It also attaches
 * click listeners to three views, all of which forward to onViewClicked. unbind reverses this by
 * clearing the activity's fields and those listeners, and it can succeed only once per binding.
 */
package com.valtabex.qq.examhandbook.ui.activities.notice;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.shape.ShapeRelativeLayout;
import com.allen.library.shape.ShapeTextView;
import com.valtabex.qq.examhandbook.R;
import com.iarcuschin.simpleratingbar.SimpleRatingBar;

public class NoticeDetailActivity_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind. A null value marks the binding as already released.
   */
  private NoticeDetailActivity target;

  /**
   * The three clickable views are kept only so that unbind can remove their listeners.
   */
  private View srlAdvertiseClickView;

  private View ivBackView;

  private View tvShareDetailView;

  /**
   * Uses the window's decor view as the root, so any view in the activity's window can be found.
   */
  public NoticeDetailActivity_ViewBinding(NoticeDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NoticeDetailActivity_ViewBinding(final NoticeDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has another type. The quoted text names
    // the field in that error message.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mLlAddWeb = Utils.findRequiredViewAsType(source, R.id.ll_add_web, "field 'mLlAddWeb'", LinearLayout.class);
    target.mTvReadNums = Utils.findRequiredViewAsType(source, R.id.tv_read_nums, "field 'mTvReadNums'", TextView.class);
    target.mRvAttachment = Utils.findRequiredViewAsType(source, R.id.rv_attachment, "field 'mRvAttachment'", RecyclerView.class);
    target.mRvCorrelationCourse = Utils.findRequiredViewAsType(source, R.id.rv_correlation_course, "field 'mRvCorrelationCourse'", RecyclerView.class);
    target.rv_summary_list = Utils.findRequiredViewAsType(source, R.id.rv_summary_list, "field 'rv_summary_list'", RecyclerView.class);
    target.rl_summary = Utils.findRequiredViewAsType(source, R.id.rl_summary, "field 'rl_summary'", RelativeLayout.class);
    target.mTvNoticeTitle = Utils.findRequiredViewAsType(source, R.id.tv_notice_title, "field 'mTvNoticeTitle'", TextView.class);
    target.mTvPublishData = Utils.findRequiredViewAsType(source, R.id.tv_publish_data, "field 'mTvPublishData'", TextView.class);
    target.tv_fj_text = Utils.findRequiredViewAsType(source, R.id.tv_fj_text, "field 'tv_fj_text'", TextView.class);
    target.mStvNoticeClassify = Utils.findRequiredViewAsType(source, R.id.stv_notice_classify, "field 'mStvNoticeClassify'", ShapeTextView.class);
    // srl_advertise is both a field and a click source. It is found untyped first and cast for the
    // field, and the untyped reference is kept for the listener and for unbind.
    view = Utils.findRequiredView(source, R.id.srl_advertise, "field 'srl_advertise' and method 'onViewClicked'");
    target.srl_advertise = Utils.castView(view, R.id.srl_advertise, "field 'srl_advertise'", ShapeRelativeLayout.class);
    srlAdvertiseClickView = view;
    // DebouncingOnClickListener ignores clicks that arrive before it re-enables itself after a
    // previous one, so quick repeated taps reach onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mTvJgName = Utils.findRequiredViewAsType(source, R.id.tv_jg_name, "field 'mTvJgName'", TextView.class);
    target.mSrbStar = Utils.findRequiredViewAsType(source, R.id.srb_star, "field 'mSrbStar'", SimpleRatingBar.class);
    target.mTvJgScore = Utils.findRequiredViewAsType(source, R.id.tv_jg_score, "field 'mTvJgScore'", TextView.class);
    target.mJgAddress = Utils.findRequiredViewAsType(source, R.id.jg_address, "field 'mJgAddress'", TextView.class);
    target.mTvDistance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'mTvDistance'", TextView.class);
    target.mCbLike = Utils.findRequiredViewAsType(source, R.id.cb_like, "field 'mCbLike'", CheckBox.class);
    target.tv_value = Utils.findRequiredViewAsType(source, R.id.tv_value, "field 'tv_value'", TextView.class);
    target.rl_xg_goods = Utils.findRequiredViewAsType(source, R.id.rl_xg_goods, "field 'rl_xg_goods'", RelativeLayout.class);
    // iv_back and tv_share_detail have no field in the activity. They are looked up only to attach
    // the listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_share_detail, "method 'onViewClicked'");
    tvShareDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    NoticeDetailActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point, every bound field in the activity reads null, so any later access must
    // expect that.
    target.mTvTitle = null;
    target.mLlAddWeb = null;
    target.mTvReadNums = null;
    target.mRvAttachment = null;
    target.mRvCorrelationCourse = null;
    target.rv_summary_list = null;
    target.rl_summary = null;
    target.mTvNoticeTitle = null;
    target.mTvPublishData = null;
    target.tv_fj_text = null;
    target.mStvNoticeClassify = null;
    target.srl_advertise = null;
    target.mTvJgName = null;
    target.mSrbStar = null;
    target.mTvJgScore = null;
    target.mJgAddress = null;
    target.mTvDistance = null;
    target.mCbLike = null;
    target.tv_value = null;
    target.rl_xg_goods = null;

    // Removing the listeners means the views no longer hold the anonymous listeners, which
    // reference the activity.
    srlAdvertiseClickView.setOnClickListener(null);
    srlAdvertiseClickView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvShareDetailView.setOnClickListener(null);
    tvShareDetailView = null;
  }
}
