package com.fentevel.rope_skipping.base.activity;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.ButterKnife;

import com.fentevel.rope_skipping.base.presenter.BaseActivityPresenter;
import com.fentevel.rope_skipping.common.utils.SharedPreferencesUtil;

import java.util.Locale;

/**
 * 页面基类：设置布局，绑定ButterKnife，使用用户选择的语言
 * 视图不解绑，子类的onDestroy中仍可使用
 */
public abstract class AbsBaseActivity extends AppCompatActivity {
    protected abstract int getLayoutId();

    protected abstract BaseActivityPresenter createPresenter();

    protected abstract boolean isDarkMode();

    @Override
    protected void attachBaseContext(Context newBase) {
        SharedPreferencesUtil.init(newBase);
        // 0 跟随系统，1 中文，2 英文
        int language = SharedPreferencesUtil.queryIntValue("language_index");
        if (language != 0) {
            Configuration config = new Configuration(newBase.getResources().getConfiguration());
            config.setLocale(language == 1 ? Locale.CHINESE : Locale.ENGLISH);
            newBase = newBase.createConfigurationContext(config);
        }
        super.attachBaseContext(newBase);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        ButterKnife.bind(this);
    }

    @Override
    public void setSupportActionBar(Toolbar toolbar) {
        super.setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
