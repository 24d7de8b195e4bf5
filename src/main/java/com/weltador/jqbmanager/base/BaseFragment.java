/*
 * Base for fragments hosted by a BaseActivity. onCreateView inflates the layout id from setView,
 * binds ButterKnife to that view and calls initview, and onViewCreated then calls init with the
 * view. Data loading goes through lazyLoad, which setUserVisibleHint calls whenever the fragment
 * becomes visible.
 */
package com.weltador.jqbmanager.base;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * @Description: Fragment基类
 */
public abstract class BaseFragment extends Fragment {
    protected BaseActivity mActivity;//父Activity
    private View rootView;//缓存Fragment view
    private boolean isVisible;////是否可见状态
    private boolean isInitView;//标志位，View已经初始化完成。
    private boolean isFirstLoad;//是否第一次加载
    private Unbinder unbinder;

    //*********************** 以下为 Fragment 生命周期 ************************************
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The cast throws ClassCastException if the host activity does not extend BaseActivity.
        mActivity = (BaseActivity) activity;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view to the
        // container itself.
        rootView = inflater.inflate(setView(),container, false);
        ButterKnife.bind(this, rootView);
        initview();
        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        init(view);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            isVisible = true;
            // A visibility change only attempts a load. lazyLoad still checks the other two flags.
            lazyLoad();
        } else {
            isVisible = false;
        }
    }

    /**
     * 懒加载Fragment数据
     */
    protected void lazyLoad() {
        // Returns unless isFirstLoad, isInitView and isVisible are all true, so initData needs all
        // three set first.
        if (!isFirstLoad || !isInitView || !isVisible) {
            return;
        }
        initData();
        //数据加载完毕,恢复标记,防止重复加载
        isFirstLoad = false;
    }

    protected abstract void init(View view);

    /**
     * 布局文件
     * @return
     */
    protected abstract int setView();

    //初始化数据
    protected abstract void initData();

    protected abstract void initview();

}
