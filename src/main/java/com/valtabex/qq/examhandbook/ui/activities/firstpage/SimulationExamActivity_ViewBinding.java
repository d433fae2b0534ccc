/*
 * Connects views of an exam-paper list screen to fields of a SimulationExamActivity and sends
 * clicks on four views to its single onViewClicked method, then reverses that in unbind. The
 * two-argument constructor resolves each id inside a source view, casts it and assigns it to the
 * target. Clickable views are also kept locally so their listeners can be removed later. The back
 * button gets a listener but no field on the activity, and unbind may run only once after
 * construction.
 */
package com.valtabex.qq.examhandbook.ui.activities.firstpage;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valtabex.qq.examhandbook.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SimulationExamActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; a null value means the bindings are already gone.
     */
    private SimulationExamActivity target;

    /**
     * One holder per clickable view, in binding order: advertisement, upload, search and back.
     * Only unbind reads them.
     */
    private View view7f0a01d8;
    private View view7f0a081a;
    private View view7f0a07c4;
    private View view7f0a022d;

    public SimulationExamActivity_ViewBinding(SimulationExamActivity target) {
        // Binds against the window decor view, so the activity's layout must be set before this
        // runs.
        this(target, target.getWindow().getDecorView());
    }

    public SimulationExamActivity_ViewBinding(final SimulationExamActivity target, View source) {
        this.target = target;

        View view;
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mStvProvince = Utils.findRequiredViewAsType(source, R.id.stv_province, "field 'mStvProvince'", TextView.class);
        target.mStvCity = Utils.findRequiredViewAsType(source, R.id.stv_city, "field 'mStvCity'", TextView.class);
        // The view at this id is cast to CheckBox, so the layout must hold a CheckBox there or
        // binding throws.
        target.mTvAllYear = Utils.findRequiredViewAsType(source, R.id.tv_all_year, "field 'mTvAllYear'", CheckBox.class);
        target.mRvExamPaper = Utils.findRequiredViewAsType(source, R.id.rv_exam_paper, "field 'mRvExamPaper'", RecyclerView.class);
        target.smartLayout = Utils.findRequiredViewAsType(source, R.id.smartLayout, "field 'smartLayout'", SmartRefreshLayout.class);
        target.ll_top = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'll_top'", RelativeLayout.class);
        // A clickable view is found as a plain view first, so the same object can be cast into its
        // field and also get a listener.
        view = Utils.findRequiredView(source, R.id.ifv_advertise, "field 'ifv_advertise' and method 'onViewClicked'");
        target.ifv_advertise = Utils.castView(view, R.id.ifv_advertise, "field 'ifv_advertise'", ImageFilterView.class);
        view7f0a01d8 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_upload_ti, "field 'tv_upload_ti' and method 'onViewClicked'");
        target.tv_upload_ti = Utils.castView(view, R.id.tv_upload_ti, "field 'tv_upload_ti'", ImageView.class);
        view7f0a081a = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Same pattern for the search view: it is cast to ImageView, stored, and handed to the
        // shared click handler.
        view = Utils.findRequiredView(source, R.id.tv_search, "field 'tv_search' and method 'onViewClicked'");
        target.tv_search = Utils.castView(view, R.id.tv_search, "field 'tv_search'", ImageView.class);
        view7f0a07c4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Only the click matters here, so the back view is neither cast nor stored on the
        // activity, and the description mentions just the method.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        view7f0a022d = view;
        // All four listeners call the same onViewClicked, which must branch on the id of the view
        // passed in.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        SimulationExamActivity target = this.target;
        // Calling unbind twice throws at this point, so the activity must release bindings only
        // once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The back button has no field on the activity, so only ten fields are cleared here.
        target.mTvTitle = null;
        target.mStvProvince = null;
        target.mStvCity = null;
        target.mTvAllYear = null;
        target.mRvExamPaper = null;
        target.smartLayout = null;
        target.ll_top = null;
        target.ifv_advertise = null;
        target.tv_upload_ti = null;
        target.tv_search = null;

        // Each of the four held views loses its listener, so later clicks do nothing instead of
        // reaching the unbound activity.
        view7f0a01d8.setOnClickListener(null);
        view7f0a01d8 = null;
        view7f0a081a.setOnClickListener(null);
        view7f0a081a = null;
        view7f0a07c4.setOnClickListener(null);
        view7f0a07c4 = null;
        view7f0a022d.setOnClickListener(null);
        view7f0a022d = null;
    }
}
