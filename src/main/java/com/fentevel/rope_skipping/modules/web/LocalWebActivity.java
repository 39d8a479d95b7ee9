/*
 * Shows a page packaged in the app's assets in a WebView under a toolbar title. Callers use open
 * to pass the title and asset file name as intent extras, and onCreate reads them back under the
 * same keys.
 */
package com.fentevel.rope_skipping.modules.web;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.fentevel.rope_skipping.R;
import com.fentevel.rope_skipping.base.activity.AbsBaseActivity;
import com.fentevel.rope_skipping.base.presenter.BaseActivityPresenter;

/**
 * 显示assets中的网页，如隐私政策、用户协议
 */
public class LocalWebActivity extends AbsBaseActivity {

    @BindView(R.id.top_toolbar)
    Toolbar topToolbar;
    @BindView(R.id.top_title)
    TextView tvTitle;
    @BindView(R.id.web_view)
    WebView webView;

    /**
     * assetName is a path relative to the assets folder; onCreate appends it to the asset URL
     * prefix.
     */
    public static void open(Context context, String title, String assetName) {
        Intent intent = new Intent(context, LocalWebActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("assetName", assetName);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_local_web;
    }

    @Override
    protected BaseActivityPresenter createPresenter() {
        return null;
    }

    @Override
    protected boolean isDarkMode() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setSupportActionBar(topToolbar);
        tvTitle.setTextColor(getResources().getColor(android.R.color.white));
        tvTitle.setText(getIntent().getStringExtra("title"));
        // Without the extra, string concatenation appends the text "null", so open is the way this
        // screen expects to be started.
        webView.loadUrl("file:///android_asset/" + getIntent().getStringExtra("assetName"));
    }
}
