/*
 * Binds MainPageSimulateActivity's views by id into its fields and routes the five clickable views
 * to its onViewClicked. The constructor looks every view up with required lookups and attaches
 * debouncing click listeners, keeping the clickable views so unbind can detach them. unbind is
 * meant to run once: it clears the target reference first, nulls the activity's view fields, then
 * removes every listener.
 */
package com.valtabex.qq.examhandbook.ui.activities.simulate;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.shape.ShapeTextView;
import com.valtabex.qq.examhandbook.R;

/**
 * @ClassName MainPageSimulateActivity_ViewBinding
 * @Description MainPageSimulateActivity_ViewBinding
 */
public class MainPageSimulateActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which also serves as the marker that bindings have been cleared.
     */
    private MainPageSimulateActivity target;

    /**
     * Clickable views are kept here only so unbind can remove their listeners.
     */
    private View rlAdvertiseView;
    private View stvWaitExamView;
    private View ivBackView;
    private View ivShareView;
    private View closeAdvertiseView;

    public MainPageSimulateActivity_ViewBinding(MainPageSimulateActivity target) {
        // Uses the window's decor view as the lookup root, so ids are searched across the whole
        // activity window.
        this(target, target.getWindow().getDecorView());
    }

    public MainPageSimulateActivity_ViewBinding(final MainPageSimulateActivity target, View source) {
        this.target = target;

        // Required lookups fail with an error naming the described field when the id is missing or
        // the view has the wrong type.
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mTvSignPeople = Utils.findRequiredViewAsType(source, R.id.tv_sign_people, "field 'mTvSignPeople'", TextView.class);
        target.mTvExamTime = Utils.findRequiredViewAsType(source, R.id.tv_exam_time, "field 'mTvExamTime'", TextView.class);
        target.mTvExamDesc = Utils.findRequiredViewAsType(source, R.id.tv_exam_desc, "field 'mTvExamDesc'", TextView.class);
        target.mIfvAdvertise = Utils.findRequiredViewAsType(source, R.id.ifv_advertise, "field 'mIfvAdvertise'", ImageFilterView.class);
        // rl_advertise is both a field and a click target, so it is found first and then cast for
        // the field.
        View view = Utils.findRequiredView(source, R.id.rl_advertise, "field 'mRlAdvertise' and method 'onViewClicked'");
        target.mRlAdvertise = Utils.castView(view, R.id.rl_advertise, "field 'mRlAdvertise'", RelativeLayout.class);
        rlAdvertiseView = view;
        // Every click listener forwards to the same onViewClicked, which switches on the view id;
        // the debouncing base class drops rapid repeat clicks.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.ll_add_web=Utils.findRequiredViewAsType(source, R.id.ll_add_web, "field 'll_add_web'", LinearLayout.class);
        target.tv_exam_status = Utils.findRequiredViewAsType(source, R.id.tv_exam_status, "field 'tv_exam_status'", TextView.class);
        view = Utils.findRequiredView(source, R.id.stv_wait_exam, "field 'stv_wait_exam' and method 'onViewClicked'");
        target.stv_wait_exam = Utils.castView(view, R.id.stv_wait_exam, "field 'stv_wait_exam'", ShapeTextView.class);
        stvWaitExamView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.rl_bottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'rl_bottom'", RelativeLayout.class);
        target.nsv_main=Utils.findRequiredViewAsType(source, R.id.nsv_main, "field 'nsv_main'", NestedScrollView.class);
        // Back, share and close-advertisement are click-only and have no matching field in the
        // activity.
        view= Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        ivBackView=view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view= Utils.findRequiredView(source, R.id.iv_share, "method 'onViewClicked'");
        ivShareView=view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view= Utils.findRequiredView(source, R.id.close_advertise, "method 'onViewClicked'");
        closeAdvertiseView=view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        MainPageSimulateActivity target = this.target;
        // A second unbind call fails here because the target was already cleared.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields, so even an exception further down leaves the binding marked
        // as released.
        this.target = null;

        // Nulling the fields lets the activity drop its references to the view hierarchy.
        target.mTvTitle = null;
        target.mTvSignPeople = null;
        target.mTvExamTime = null;
        target.mTvExamDesc = null;
        target.mIfvAdvertise = null;
        target.mRlAdvertise = null;
        target.ll_add_web=null;
        target.tv_exam_status=null;
        target.stv_wait_exam=null;
        target.rl_bottom=null;
        target.nsv_main=null;

        // Listeners are removed because each anonymous listener captures the activity as target.
        rlAdvertiseView.setOnClickListener(null);
        rlAdvertiseView = null;
        stvWaitExamView.setOnClickListener(null);
        stvWaitExamView = null;
        ivBackView.setOnClickListener(null);
        ivBackView = null;
        ivShareView.setOnClickListener(null);
        ivShareView = null;
        closeAdvertiseView.setOnClickListener(null);
        closeAdvertiseView = null;
    }
}
