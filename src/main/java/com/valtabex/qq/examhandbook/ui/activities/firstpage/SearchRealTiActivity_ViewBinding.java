/*
 * Binds the views of a search screen to fields of a SearchRealTiActivity and routes clicks on two
 * of them to its onViewClicked method, then undoes all of that in unbind. The constructor looks up
 * each view by id inside a source view, casts it to the field's type and stores it on the target.
 * It also keeps the two clickable views in its own fields so unbind can detach their listeners.
 * Construction must come first, and unbind works once, because it clears the target reference and
 * a second call throws.
 */
package com.valtabex.qq.examhandbook.ui.activities.firstpage;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valtabex.qq.examhandbook.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SearchRealTiActivity_ViewBinding implements Unbinder {
    /**
     * The activity whose fields receive the views. unbind sets it to null, which also serves as
     * the marker that bindings are already cleared.
     */
    private SearchRealTiActivity target;

    /**
     * Held only so unbind can remove the close icon's listener; the next field does the same for
     * the cancel text.
     */
    private View view7f0a0238;
    private View view7f0a065b;

    public SearchRealTiActivity_ViewBinding(SearchRealTiActivity target) {
        // Searches the activity's whole window decor view, so the content layout must already be
        // set or the required lookups below fail.
        this(target, target.getWindow().getDecorView());
    }

    public SearchRealTiActivity_ViewBinding(final SearchRealTiActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws if the id is missing or the view has another type; the
        // quoted text names the field in that error message.
        target.mEdtSearchContent = Utils.findRequiredViewAsType(source, R.id.edt_search_content, "field 'mEdtSearchContent'", EditText.class);
        // The close icon is fetched as a plain view and then cast, because the same object is both
        // stored on the activity and given a click listener.
        view = Utils.findRequiredView(source, R.id.iv_close, "field 'mIvClose' and method 'onViewClicked'");
        target.mIvClose = Utils.castView(view, R.id.iv_close, "field 'mIvClose'", ImageView.class);
        view7f0a0238 = view;
        // ButterKnife's debouncing listener ignores a repeat click that arrives before the main
        // thread re-enables clicking, then forwards to onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'mTvCancel' and method 'onViewClicked'");
        target.mTvCancel = Utils.castView(view, R.id.tv_cancel, "field 'mTvCancel'", TextView.class);
        view7f0a065b = view;
        // Both listeners call the same onViewClicked, so that method has to tell the close icon
        // and the cancel text apart by the view it receives.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The remaining views are bound to fields only, with no listener attached.
        target.mRvSearchResultClassify = Utils.findRequiredViewAsType(source, R.id.rv_search_result_classify, "field 'mRvSearchResultClassify'", RecyclerView.class);
        target.mRvHaveSearchReal = Utils.findRequiredViewAsType(source, R.id.rv_have_search_real, "field 'mRvHaveSearchReal'", RecyclerView.class);
        target.smartLayout = Utils.findRequiredViewAsType(source, R.id.smartLayout, "field 'smartLayout'", SmartRefreshLayout.class);
        target.mTvCurrentSearch = Utils.findRequiredViewAsType(source, R.id.tv_current_search, "field 'mTvCurrentSearch'", TextView.class);
        target.mRvHistory = Utils.findRequiredViewAsType(source, R.id.rv_history, "field 'mRvHistory'", RecyclerView.class);
        target.mLlCurrentSearch = Utils.findRequiredViewAsType(source, R.id.ll_current_search, "field 'mLlCurrentSearch'", LinearLayout.class);
        target.mTvLike = Utils.findRequiredViewAsType(source, R.id.tv_like, "field 'mTvLike'", TextView.class);
        target.mRvYouLike = Utils.findRequiredViewAsType(source, R.id.rv_you_like, "field 'mRvYouLike'", RecyclerView.class);
        target.mIvAdvertise = Utils.findRequiredViewAsType(source, R.id.iv_advertise, "field 'mIvAdvertise'", ImageView.class);
        target.mIvDeleteAdvertise = Utils.findRequiredViewAsType(source, R.id.iv_delete_advertise, "field 'mIvDeleteAdvertise'", ImageView.class);
        target.mCvAdvertise = Utils.findRequiredViewAsType(source, R.id.cv_advertise, "field 'mCvAdvertise'", CardView.class);
        target.mRvRecommendJg = Utils.findRequiredViewAsType(source, R.id.rv_recommend_jg, "field 'mRvRecommendJg'", RecyclerView.class);
        target.nsv_search_main = Utils.findRequiredViewAsType(source, R.id.nsv_search_main, "field 'nsv_search_main'", NestedScrollView.class);
        target.mLlSearchResult = Utils.findRequiredViewAsType(source, R.id.ll_search_result, "field 'mLlSearchResult'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        SearchRealTiActivity target = this.target;
        // A second unbind call fails here, so each binding can be released only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After these fields are nulled, the activity no longer holds its views, and any later use
        // of them throws NullPointerException.
        target.mEdtSearchContent = null;
        target.mIvClose = null;
        target.mTvCancel = null;
        target.mRvSearchResultClassify = null;
        target.mRvHaveSearchReal = null;
        target.smartLayout = null;
        target.mTvCurrentSearch = null;
        target.mRvHistory = null;
        target.mLlCurrentSearch = null;
        target.mTvLike = null;
        target.mRvYouLike = null;
        target.mIvAdvertise = null;
        target.mIvDeleteAdvertise = null;
        target.mCvAdvertise = null;
        target.mRvRecommendJg = null;
        target.nsv_search_main = null;
        target.mLlSearchResult = null;

        // Listeners are removed before the references are dropped, so the views stop calling back
        // into the unbound activity.
        view7f0a0238.setOnClickListener(null);
        view7f0a0238 = null;
        view7f0a065b.setOnClickListener(null);
        view7f0a065b = null;
    }
}
