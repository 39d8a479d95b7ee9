package com.fentevel.rope_skipping.modules.main;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fentevel.rope_skipping.R;

public class StyleSettingActivity_ViewBinding implements Unbinder {
  private StyleSettingActivity target;

  @UiThread
  public StyleSettingActivity_ViewBinding(StyleSettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StyleSettingActivity_ViewBinding(StyleSettingActivity target, View source) {
    this.target = target;

    target.topToolbar = Utils.findRequiredViewAsType(source, R.id.top_toolbar, "field 'topToolbar'", Toolbar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'tvTitle'", TextView.class);
    target.rbDark = Utils.findRequiredViewAsType(source, R.id.rb_dark, "field 'rbDark'", RadioButton.class);
    target.rbLight = Utils.findRequiredViewAsType(source, R.id.rb_light, "field 'rbLight'", RadioButton.class);
    target.rbFollow = Utils.findRequiredViewAsType(source, R.id.rb_follow, "field 'rbFollow'", RadioButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StyleSettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topToolbar = null;
    target.tvTitle = null;
    target.rbDark = null;
    target.rbLight = null;
    target.rbFollow = null;
  }
}
