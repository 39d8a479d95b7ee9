package com.fentevel.rope_skipping.base.presenter;

/**
 * 页面presenter的基类
 */
public abstract class BaseActivityPresenter {
}
