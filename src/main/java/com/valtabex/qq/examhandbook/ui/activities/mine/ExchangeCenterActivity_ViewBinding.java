/*
 * Connects ExchangeCenterActivity's @BindView fields and @OnClick method to the views of its
 * layout. The constructor looks up each view by id in the source view and stores it in the
 * activity's field. It gives the back button, the commit button and the right title text a
 * debouncing listener that forwards the clicked view to onViewClicked. unbind reverses this by
 * clearing the fields and listeners, and it may run only once.
 */
package com.valtabex.qq.examhandbook.ui.activities.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.shape.ShapeTextView;
import com.valtabex.qq.examhandbook.R;

public class ExchangeCenterActivity_ViewBinding implements Unbinder {
  private ExchangeCenterActivity target;

  private View tvRightView;

  private View stvCommitView;

  private View ivBackView;

  /**
   * Uses the window's decor view as the source, so the whole activity layout is searched.
   */
  public ExchangeCenterActivity_ViewBinding(ExchangeCenterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ExchangeCenterActivity_ViewBinding(final ExchangeCenterActivity target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    // The right title text is both a bound field and a click target, so one required lookup serves
    // both, and the view is kept so unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'mTvRight' and method 'onViewClicked'");
    target.mTvRight = Utils.castView(view, R.id.tv_right, "field 'mTvRight'", TextView.class);
    tvRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mEdtInputCode = Utils.findRequiredViewAsType(source, R.id.edt_input_code, "field 'mEdtInputCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.stv_commit, "field 'stv_commit' and method 'onViewClicked'");
    target.stv_commit = Utils.castView(view, R.id.stv_commit, "field 'stv_commit'", ShapeTextView.class);
    stvCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ExchangeCenterActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mTvRight = null;
    target.mEdtInputCode = null;
    target.stv_commit = null;

    tvRightView.setOnClickListener(null);
    tvRightView = null;
    stvCommitView.setOnClickListener(null);
    stvCommitView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
