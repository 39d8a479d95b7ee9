package com.fentevel.rope_skipping.base.presenter;

/**
 * Fragment presenter的基类
 */
public abstract class BaseFragmentPresenter {
}
