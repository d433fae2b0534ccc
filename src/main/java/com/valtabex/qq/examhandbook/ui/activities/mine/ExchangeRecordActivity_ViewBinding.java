/*
 * Connects ExchangeRecordActivity's bound fields and back-button click to its layout. The
 * constructor finds the title, record list and refresh layout by id, and gives the back button a
 * debouncing listener that calls the no-argument onViewClicked. unbind clears those fields and
 * that listener, and a second call throws.
 */
package com.valtabex.qq.examhandbook.ui.activities.mine;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valtabex.qq.examhandbook.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ExchangeRecordActivity_ViewBinding implements Unbinder {
  private ExchangeRecordActivity target;

  private View ivBackView;

  public ExchangeRecordActivity_ViewBinding(ExchangeRecordActivity target) {
    // Searches the activity's whole window, starting from its decor view.
    this(target, target.getWindow().getDecorView());
  }

  public ExchangeRecordActivity_ViewBinding(final ExchangeRecordActivity target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mRvExchangeRecord = Utils.findRequiredViewAsType(source, R.id.rv_exchange_record, "field 'mRvExchangeRecord'", RecyclerView.class);
    target.smartLayout = Utils.findRequiredViewAsType(source, R.id.smartLayout, "field 'smartLayout'", SmartRefreshLayout.class);
    // Only the back button's view is kept, because it is the only one whose listener unbind must
    // remove.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ExchangeRecordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mRvExchangeRecord = null;
    target.smartLayout = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
