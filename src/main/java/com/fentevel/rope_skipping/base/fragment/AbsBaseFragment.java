package com.fentevel.rope_skipping.base.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.fentevel.rope_skipping.base.presenter.BaseFragmentPresenter;

/**
 * Fragment基类：加载布局并绑定ButterKnife
 */
public abstract class AbsBaseFragment extends Fragment {
    private Unbinder unbinder;

    protected abstract int initLayoutID();

    protected abstract BaseFragmentPresenter createPresenter();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(initLayoutID(), container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    public Activity getAct() {
        return getActivity();
    }
}
