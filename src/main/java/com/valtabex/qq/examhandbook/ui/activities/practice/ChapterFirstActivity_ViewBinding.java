/*
 * Connects ChapterFirstActivity's view fields and click handler to its layout, and disconnects
 * them again. The constructor looks up each view by id, assigns the twelve annotated fields, and
 * gives eleven views a debounced click listener that forwards to onViewClicked. Each of those
 * eleven clickable views is also kept in a private field so unbind can detach its listener. unbind
 * nulls the activity's fields and the listeners, and can succeed only once per instance.
 */
package com.valtabex.qq.examhandbook.ui.activities.practice;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.utils.widget.ImageFilterView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.shape.ShapeTextView;
import com.valtabex.qq.examhandbook.R;

public class ChapterFirstActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null to detect a second call.
   */
  private ChapterFirstActivity target;

  /**
   * The clickable views are held here rather than read back from the activity, because unbind
   * clears the activity's fields before it removes the listeners.
   */
  private View ivAdvertiseView;

  private View cbOnlyLookKgView;

  private View stvStartPracticeView;

  private View stvContinuePracticeView;

  private View stvAgainPracticeView;

  private View ivBackView;

  private View ivDeleteAdvertiseView;

  private View rlChapterWrongsView;

  private View llSjlxView;

  private View llWdscView;

  private View llWdbjView;

  /**
   * Uses the window's decor view as the search root, so the activity's layout must already be set
   * when this runs.
   */
  public ChapterFirstActivity_ViewBinding(ChapterFirstActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * findRequiredView throws IllegalStateException naming the field or method when the id is
   * absent, and castView throws when the view has another type. A layout change therefore fails at
   * bind time rather than at first use.
   */
  public ChapterFirstActivity_ViewBinding(final ChapterFirstActivity target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mIfvHead = Utils.findRequiredViewAsType(source, R.id.ifv_head, "field 'mIfvHead'", ImageFilterView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvAllQuestions = Utils.findRequiredViewAsType(source, R.id.tv_all_questions, "field 'mTvAllQuestions'", TextView.class);
    target.mTvDoneQuestions = Utils.findRequiredViewAsType(source, R.id.tv_done_questions, "field 'mTvDoneQuestions'", TextView.class);
    target.tv_wrong_questions = Utils.findRequiredViewAsType(source, R.id.tv_wrong_questions, "field 'tv_wrong_questions'", TextView.class);
    // The description names both the field and onViewClicked because this one view serves both
    // bindings.
    view = Utils.findRequiredView(source, R.id.iv_advertise, "field 'mIvAdvertise' and method 'onViewClicked'");
    target.mIvAdvertise = Utils.castView(view, R.id.iv_advertise, "field 'mIvAdvertise'", ImageView.class);
    ivAdvertiseView = view;
    // DebouncingOnClickListener drops clicks on every debounced view until the main thread runs
    // its re-enable post. This guard is separate from CommonUtils.isFastDoubleClick in the
    // activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mCvAdvertise = Utils.findRequiredViewAsType(source, R.id.cv_advertise, "field 'mCvAdvertise'", CardView.class);
    view = Utils.findRequiredView(source, R.id.cb_only_look_kg, "field 'cb_only_look_kg' and method 'onViewClicked'");
    target.cb_only_look_kg = Utils.castView(view, R.id.cb_only_look_kg, "field 'cb_only_look_kg'", CheckBox.class);
    cbOnlyLookKgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.stv_start_practice, "field 'stv_start_practice' and method 'onViewClicked'");
    target.stv_start_practice = Utils.castView(view, R.id.stv_start_practice, "field 'stv_start_practice'", ShapeTextView.class);
    stvStartPracticeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.stv_continue_practice, "field 'stv_continue_practice' and method 'onViewClicked'");
    target.stv_continue_practice = Utils.castView(view, R.id.stv_continue_practice, "field 'stv_continue_practice'", ShapeTextView.class);
    stvContinuePracticeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.stv_again_practice, "field 'stv_again_practice' and method 'onViewClicked'");
    target.stv_again_practice = Utils.castView(view, R.id.stv_again_practice, "field 'stv_again_practice'", ShapeTextView.class);
    stvAgainPracticeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // iv_back and the views after it have no activity field; only the click listener is bound.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_delete_advertise, "method 'onViewClicked'");
    ivDeleteAdvertiseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_chapter_wrongs, "method 'onViewClicked'");
    rlChapterWrongsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_sjlx, "method 'onViewClicked'");
    llSjlxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_wdsc, "method 'onViewClicked'");
    llWdscView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_wdbj, "method 'onViewClicked'");
    llWdbjView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // target is read into a local first so the field can be nulled at once, which makes any second
    // call throw.
    ChapterFirstActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the activity's references to the layout views so they are not used after unbinding.
    target.mTvTitle = null;
    target.mIfvHead = null;
    target.mTvName = null;
    target.mTvAllQuestions = null;
    target.mTvDoneQuestions = null;
    target.tv_wrong_questions = null;
    target.mIvAdvertise = null;
    target.mCvAdvertise = null;
    target.cb_only_look_kg = null;
    target.stv_start_practice = null;
    target.stv_continue_practice = null;
    target.stv_again_practice = null;

    // Removing each listener breaks the view-to-activity link that the anonymous listeners hold
    // through target.
    ivAdvertiseView.setOnClickListener(null);
    ivAdvertiseView = null;
    cbOnlyLookKgView.setOnClickListener(null);
    cbOnlyLookKgView = null;
    stvStartPracticeView.setOnClickListener(null);
    stvStartPracticeView = null;
    stvContinuePracticeView.setOnClickListener(null);
    stvContinuePracticeView = null;
    stvAgainPracticeView.setOnClickListener(null);
    stvAgainPracticeView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivDeleteAdvertiseView.setOnClickListener(null);
    ivDeleteAdvertiseView = null;
    rlChapterWrongsView.setOnClickListener(null);
    rlChapterWrongsView = null;
    llSjlxView.setOnClickListener(null);
    llSjlxView = null;
    llWdscView.setOnClickListener(null);
    llWdscView = null;
    llWdbjView.setOnClickListener(null);
    llWdbjView = null;
  }
}
