/*
 * Fills FreeTrainFinishActivity's toolbar, title, lyBg and the five result TextViews tvCount,
 * tvConsume, tvTime, tvSpeed and tvCreateTime from the inflated layout. Clicks on the ok button go
 * to onCLick. The button is held in viewOk only so unbind can detach its listener. unbind then
 * nulls all eight fields and throws if run again.
 */
package com.fentevel.rope_skipping.modules.train;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fentevel.rope_skipping.R;

public class FreeTrainFinishActivity_ViewBinding implements Unbinder {
  private FreeTrainFinishActivity target;

  private View viewOk;

  public FreeTrainFinishActivity_ViewBinding(final FreeTrainFinishActivity target, View source) {
    this.target = target;

    View view;
    target.topToolbar = Utils.findRequiredViewAsType(source, R.id.top_toolbar, "field 'topToolbar'", Toolbar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'tvTitle'", TextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.tvConsume = Utils.findRequiredViewAsType(source, R.id.tv_consume, "field 'tvConsume'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvSpeed = Utils.findRequiredViewAsType(source, R.id.tv_speed, "field 'tvSpeed'", TextView.class);
    target.tvCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_create_time, "field 'tvCreateTime'", TextView.class);
    target.lyBg = Utils.findRequiredViewAsType(source, R.id.ly_bg, "field 'lyBg'", LinearLayout.class);
    // The ok button is looked up only for its listener; no field on the activity holds it.
    view = Utils.findRequiredView(source, R.id.btn_ok, "method 'onCLick'");
    viewOk = view;
    // The debouncing listener drops repeated taps that arrive together, so a quick double tap does
    // not call onCLick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCLick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FreeTrainFinishActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topToolbar = null;
    target.tvTitle = null;
    target.tvCount = null;
    target.tvConsume = null;
    target.tvTime = null;
    target.tvSpeed = null;
    target.tvCreateTime = null;
    target.lyBg = null;

    // Removing the listener also drops the reference to the activity that the anonymous listener
    // holds through target.
    viewOk.setOnClickListener(null);
    viewOk = null;
  }
}
