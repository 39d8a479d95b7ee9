/*
 * Edits the stored user's nickname and weight. onCreate loads the UserInfo from UserManager into
 * the two fields, and save validates the weight, writes both values back through the same object
 * and closes the screen. The weight must parse to a positive float; anything else shows a toast
 * and leaves the stored record untouched.
 */
package com.fentevel.rope_skipping.modules.main;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.fentevel.rope_skipping.R;
import com.fentevel.rope_skipping.base.activity.AbsBaseActivity;
import com.fentevel.rope_skipping.base.presenter.BaseActivityPresenter;
import com.fentevel.rope_skipping.common.event.NewRopeDataChangeEvent;
import com.fentevel.rope_skipping.common.manager.UserManager;
import com.fentevel.rope_skipping.entity.UserInfo;

import org.greenrobot.eventbus.EventBus;

/**
 * 个人信息：昵称和体重（kg），体重用于计算卡路里
 */
public class PersonInfoActivity extends AbsBaseActivity {

    @BindView(R.id.top_toolbar)
    Toolbar topToolbar;
    @BindView(R.id.top_title)
    TextView tvTitle;
    @BindView(R.id.et_nickname)
    EditText etNickname;
    @BindView(R.id.et_weight)
    EditText etWeight;

    /**
     * The record loaded in onCreate; save changes and persists this same instance.
     */
    private UserInfo userInfo;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_person_info;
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
        tvTitle.setText(getString(R.string.text_person_info));
        userInfo = UserManager.getDbUserInfo();
        etNickname.setText(userInfo.getNickname());
        etWeight.setText("" + userInfo.getWeight());
    }

    @OnClick(R.id.btn_save)
    void save() {
        float weight;
        // Unparseable text, such as an empty field, falls to 0, so the one positive check below
        // rejects bad formats as well as values like 0 or -5.
        try {
            weight = Float.parseFloat(etWeight.getText().toString().trim());
        } catch (NumberFormatException e) {
            weight = 0;
        }
        if (weight <= 0) {
            Toast.makeText(this, R.string.text_input_weight, Toast.LENGTH_SHORT).show();
            return;
        }
        // The nickname is trimmed but not checked, so an empty nickname is saved as it is.
        userInfo.setNickname(etNickname.getText().toString().trim());
        userInfo.setWeight(weight);
        UserManager.saveUserInfo(userInfo);
        // 首页的卡路里随体重更新
        EventBus.getDefault().post(new NewRopeDataChangeEvent());
        finish();
    }
}
