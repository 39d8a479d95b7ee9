/*
 * Fills FreeTrainSettingActivity's seven bound views from the inflated layout: toolbar, title, the
 * three number fields, the music switch and the second music radio button. There are no click
 * handlers, since the activity reads their state itself on pause. unbind nulls all seven fields
 * and throws if called again.
 */
package com.fentevel.rope_skipping.modules.train;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fentevel.rope_skipping.R;

public class FreeTrainSettingActivity_ViewBinding implements Unbinder {
  private FreeTrainSettingActivity target;

  public FreeTrainSettingActivity_ViewBinding(FreeTrainSettingActivity target, View source) {
    // Kept only so unbind can clear the activity's fields.
    this.target = target;

    target.topToolbar = Utils.findRequiredViewAsType(source, R.id.top_toolbar, "field 'topToolbar'", Toolbar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'tvTitle'", TextView.class);
    target.etDownTime = Utils.findRequiredViewAsType(source, R.id.et_down_time, "field 'etDownTime'", EditText.class);
    target.etCountTarget = Utils.findRequiredViewAsType(source, R.id.et_count_target, "field 'etCountTarget'", EditText.class);
    target.etTimeTarget = Utils.findRequiredViewAsType(source, R.id.et_time_target, "field 'etTimeTarget'", EditText.class);
    // Looked up as CompoundButton, so any checkable button subclass, such as a Switch or CheckBox,
    // satisfies this id.
    target.swMusic = Utils.findRequiredViewAsType(source, R.id.sw_music, "field 'swMusic'", CompoundButton.class);
    target.rbMusic2 = Utils.findRequiredViewAsType(source, R.id.rb_music_2, "field 'rbMusic2'", RadioButton.class);
  }

  @Override
  public void unbind() {
    FreeTrainSettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topToolbar = null;
    target.tvTitle = null;
    target.etDownTime = null;
    target.etCountTarget = null;
    target.etTimeTarget = null;
    target.swMusic = null;
    target.rbMusic2 = null;
  }
}
