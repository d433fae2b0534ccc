/*
 * Connects a BusinessManagerActivity to its layout. The constructor sets the activity's title
 * field and gives each of seven views its own debouncing listener that forwards to onViewClicked.
 * It keeps references to those seven views so that unbind can detach the listeners again. The
 * layout must already be in place when the binding is built, and unbind may run only once.
 */
package com.valtabex.qq.examhandbook.ui.activities.mine;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valtabex.qq.examhandbook.R;

/**
 * Binds BusinessManagerActivity's title; every clickable view routes to onViewClicked, which
 * switches on the view id.
 */
public class BusinessManagerActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; null marks the bindings as cleared.
   */
  private BusinessManagerActivity target;

  /**
   * The clickable views are held here only so that unbind can remove their listeners.
   */
  private View ivBackView;

  private View tvGlxxView;

  private View tvXfglView;

  private View tvPjglView;

  private View tvJhmglView;

  private View tvEwmView;

  private View tvFxzyView;

  /**
   * Searches the window's decor view, so the activity's content view must be set first or the
   * required lookups fail.
   */
  public BusinessManagerActivity_ViewBinding(BusinessManagerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BusinessManagerActivity_ViewBinding(final BusinessManagerActivity target, View source) {
    this.target = target;

    View view;
    // Fails with an exception if tv_title is missing or is not a TextView; the quoted text names
    // the field in that message.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    // Each of the seven views gets a new listener instance. DebouncingOnClickListener passes a
    // click on to doClick only when it is not too soon after the last one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_glxx, "method 'onViewClicked'");
    tvGlxxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_xfgl, "method 'onViewClicked'");
    tvXfglView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pjgl, "method 'onViewClicked'");
    tvPjglView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_jhmgl, "method 'onViewClicked'");
    tvJhmglView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ewm, "method 'onViewClicked'");
    tvEwmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_fxzy, "method 'onViewClicked'");
    tvFxzyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BusinessManagerActivity target = this.target;
    // A second call to unbind throws here instead of clearing the bindings twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;

    // Removing each listener drops the view's link to target, since every listener calls
    // target.onViewClicked.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvGlxxView.setOnClickListener(null);
    tvGlxxView = null;
    tvXfglView.setOnClickListener(null);
    tvXfglView = null;
    tvPjglView.setOnClickListener(null);
    tvPjglView = null;
    tvJhmglView.setOnClickListener(null);
    tvJhmglView = null;
    tvEwmView.setOnClickListener(null);
    tvEwmView = null;
    tvFxzyView.setOnClickListener(null);
    tvFxzyView = null;
  }
}
