package com.fentevel.rope_skipping.modules.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fentevel.rope_skipping.R;

public class MineFragment_ViewBinding implements Unbinder {
  private MineFragment target;

  private View view7f0900fe;

  private View view7f0900f7;

  private View view7f0900f6;

  private View view7f090104;

  private View view7f0900e5;

  @UiThread
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    View view;
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
    target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickname'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ly_person_info, "method 'toPersonInfo'");
    view7f0900fe = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toPersonInfo();
      }
    });
    view = Utils.findRequiredView(source, R.id.ly_language, "method 'toChoseLanguage'");
    view7f0900f7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toChoseLanguage();
      }
    });
    view = Utils.findRequiredView(source, R.id.ly_interface_style, "method 'toInterfaceStyle'");
    view7f0900f6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toInterfaceStyle();
      }
    });
    view = Utils.findRequiredView(source, R.id.ly_use_help, "method 'toUseHelp'");
    view7f090104 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toUseHelp();
      }
    });
    view = Utils.findRequiredView(source, R.id.ly_about, "method 'toAbout'");
    view7f0900e5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toAbout();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MineFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHead = null;
    target.tvNickname = null;

    view7f0900fe.setOnClickListener(null);
    view7f0900fe = null;
    view7f0900f7.setOnClickListener(null);
    view7f0900f7 = null;
    view7f0900f6.setOnClickListener(null);
    view7f0900f6 = null;
    view7f090104.setOnClickListener(null);
    view7f090104 = null;
    view7f0900e5.setOnClickListener(null);
    view7f0900e5 = null;
  }
}
