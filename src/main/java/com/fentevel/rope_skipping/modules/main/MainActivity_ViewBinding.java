/*
 * Wires MainActivity's two tab TextViews to their layout views and sends clicks on both to the
 * same onTabClick handler. Each view is kept so unbind can detach its listener later. The
 * constructor needs an inflated layout holding both ids, and unbind clears the fields and
 * listeners once.
 */
package com.fentevel.rope_skipping.modules.main;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fentevel.rope_skipping.R;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  /**
   * Kept only so unbind can remove the click listener set on this view.
   */
  private View viewTabTrain;

  private View viewTabMine;

  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_tab_train, "field 'tvTabTrain' and method 'onTabClick'");
    target.tvTabTrain = Utils.castView(view, R.id.tv_tab_train, "field 'tvTabTrain'", TextView.class);
    viewTabTrain = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTabClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tab_mine, "field 'tvTabMine' and method 'onTabClick'");
    target.tvTabMine = Utils.castView(view, R.id.tv_tab_mine, "field 'tvTabMine'", TextView.class);
    viewTabMine = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTabClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // A second unbind finds target already null and throws, so each binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTabTrain = null;
    target.tvTabMine = null;

    viewTabTrain.setOnClickListener(null);
    viewTabTrain = null;
    viewTabMine.setOnClickListener(null);
    viewTabMine = null;
  }
}
