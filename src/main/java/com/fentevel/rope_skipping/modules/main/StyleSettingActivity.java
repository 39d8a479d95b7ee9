package com.fentevel.rope_skipping.modules.main;

import android.content.res.Configuration;
import android.os.Bundle;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.fentevel.rope_skipping.R;
import com.fentevel.rope_skipping.base.activity.AbsBaseActivity;
import com.fentevel.rope_skipping.base.presenter.BaseActivityPresenter;
import com.fentevel.rope_skipping.common.utils.LogUtil;
import com.fentevel.rope_skipping.common.utils.SharedPreferencesUtil;

import skin.support.SkinCompatManager;

public class StyleSettingActivity extends AbsBaseActivity {

    @BindView(R.id.top_toolbar)
    Toolbar topToolbar;
    @BindView(R.id.top_title)
    TextView tvTitle;
    @BindView(R.id.rb_follow)
    RadioButton rbFollow;
    @BindView(R.id.rb_dark)
    RadioButton rbDark;
    @BindView(R.id.rb_light)
    RadioButton rbLight;

    @Override
    protected BaseActivityPresenter createPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_style_setting;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        int styleIndex = SharedPreferencesUtil.queryIntValue("style_index");
        rbFollow.setChecked(styleIndex == 0);
        rbFollow.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener()
        {

            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b)
            {
                if (b){
                    SharedPreferencesUtil.keepShared("style_index", 0);
                    rbDark.setChecked(false);
                    rbLight.setChecked(false);

                    if ((getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES) {
                        LogUtil.d("系统为深色模式");
                        SkinCompatManager.getInstance().loadSkin("black", null, 1);
                    } else {
                        LogUtil.d("系统为浅色模式");
                        SkinCompatManager.getInstance().restoreDefaultTheme();
                    }
                }
            }
        });
        rbDark.setChecked(styleIndex == 1);
        rbDark.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener()
        {

            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b)
            {
                if (b){
                    SharedPreferencesUtil.keepShared("style_index",1);
                    rbFollow.setChecked(false);
                    rbLight.setChecked(false);
                    SkinCompatManager.getInstance().loadSkin("black", null, 1);
                }
            }
        });
        rbLight.setChecked(styleIndex == 2);
        rbLight.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener()
        {

            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b)
            {
                if (b){
                    SharedPreferencesUtil.keepShared("style_index", 2);
                    SharedPreferencesUtil.keepShared("style_follow", false);
                    rbFollow.setChecked(false);
                    rbDark.setChecked(false);
                    SkinCompatManager.getInstance().restoreDefaultTheme();
                }
            }
        });
    }

    @Override
    protected boolean isDarkMode() {
        return false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private void initView() {
        setSupportActionBar(topToolbar);
        tvTitle.setTextColor(getResources().getColor(android.R.color.white));
        tvTitle.setText(getString(R.string.text_interface_style));
    }
}
