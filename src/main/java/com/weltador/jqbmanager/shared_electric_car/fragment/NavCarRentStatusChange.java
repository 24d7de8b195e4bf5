/*
 * Hosts two tabs, waiting for rent and already rented, each a NavButtonShared tied to a fragment
 * class and shown in one container. initview first removes other fragments from the fragment
 * manager, sets up both tabs, and selects the first. Switching tabs detaches the old tab's
 * fragment and attaches the new one, creating it on first use and caching it in its button. Later
 * switches therefore reuse one instance per tab. mCurrentNav records the selected tab so
 * reselecting it does nothing.
 */
package com.weltador.jqbmanager.shared_electric_car.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.weltador.jqbmanager.R;
import com.weltador.jqbmanager.base.BaseFragment;
import com.weltador.jqbmanager.ui.NavButtonShared;

import java.util.List;

/**
 * 待租赁 / 已经租赁 切换页
 */

public class NavCarRentStatusChange extends BaseFragment {
    private FragmentManager mFragmentManager;
    /**
     * Set in initview before the first doSelect, since doTabChanged adds new tab fragments into
     * this container.
     */
    private int mContainerId;   //需要加载的fragment的容器
    private Context mContext;   //上下文引用
    @BindView(R.id.nav_wait_rent)
    NavButtonShared navWaitRent;
    @BindView(R.id.nav_un_rent)
    NavButtonShared navUnRent;
    Unbinder unbinder;
    /**
     * Null until the first selection; doSelect treats null as no previous tab to hide.
     */
    private NavButtonShared mCurrentNav = null; //当前显示的页

    @Override
    protected int setView() {
        return R.layout.shared_car_status_change_title_bar;
    }

    @Override
    protected void init(View view) {
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initview() {
        mContainerId = R.id.mFram_action_change_bar;
        // Removes fragments already in the manager before any tab fragment is added, so the tabs
        // start with no stale fragment in the container.
        clearOldFragment();
        navWaitRent.init(R.drawable.item_view_yello, R.drawable.shape_popup_view, 0, getResources().getColor(R.color.title_check), "待租赁",
                SharedCar_JiHuo.class, R.layout.item_sharedcar_bar);
        navUnRent.init(R.drawable.item_view_yello, R.drawable.shape_popup_view, 0, getResources().getColor(R.color.title_check), "已经租赁",
                SharedCar_Settlement.class, R.layout.item_sharedcar_bar);
        // Selecting the first tab here creates its fragment and marks it selected; the second
        // tab's fragment is not created until it is chosen.
        doSelect(navWaitRent);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    private void clearOldFragment() {
        FragmentTransaction transaction = getFragmentManager().beginTransaction();
        List<Fragment> fragments = getFragmentManager().getFragments();
        if (null == transaction || null == fragments || 0 == fragments.size())
            return;
        boolean isNeedCommit = false;
        for (Fragment fragment : fragments) {
            // Skips this fragment itself and null entries that getFragments can hold, so the host
            // is never removed.
            if (!(fragment == this) && null != fragment) {
                transaction.remove(fragment);
                isNeedCommit = true;
            }
        }
        if (isNeedCommit) {
            // commitNow applies the removals synchronously, so they are done before doSelect
            // starts its own transaction; nothing is committed when no fragment was removed.
            transaction.commitNow();
        }
    }

    /**
     * 选中当前项， 和处理上一项
     *
     * @param nav 新选中的tab项
     */
    private void doSelect(NavButtonShared nav) {
        NavButtonShared oldNav = null;
        if (null != mCurrentNav) {
            oldNav = mCurrentNav;
            // Choosing the tab already shown returns before any transaction is built.
            if (oldNav == nav) {
                return;
            }
        }
        doTabChanged(oldNav, nav, mContainerId);
        // Recorded after the transaction is queued; doTabChanged commits asynchronously, so the
        // fragment switch may still be pending here.
        mCurrentNav = nav;
    }

    /**
     * 切换tab
     *
     * @param oldNav 上一个tab项
     * @param nav    新的tab项
     */
    private void doTabChanged(NavButtonShared oldNav, NavButtonShared nav, int resId) {

        FragmentTransaction ft = getFragmentManager().beginTransaction();

        if (null != oldNav) {
            if (null != oldNav.getFragment()) {
                // Detaching destroys the fragment's view but keeps the instance in the manager, so
                // attaching it later restores it without a new instance.
                ft.detach(oldNav.getFragment());
            }
            // 显示更改样式
            oldNav.setSelected(false);
        }
        if (null != nav) {
            if (null == nav.getFragment()) {
                // 如果没有，就new一个，并且缓存到当前的nav里
                Fragment fragment = Fragment.instantiate(getActivity(), nav.getClx().getName(), null);
                ft.add(resId, fragment, nav.getTag());
                nav.setFragment(fragment);
            } else {
                ft.attach(nav.getFragment());
            }
            // 显示更改样式
            nav.setSelected(true);
        }
        ft.commit();
    }

    /**
     * Does the same removal as the no-argument version, but on the FragmentManager passed in
     * instead of getFragmentManager().
     */
    private void clearOldFragment(FragmentManager manager) {
        FragmentTransaction ft = manager.beginTransaction();
        List<Fragment> fragments = manager.getFragments();
        if (null == ft || null == fragments || 0 == fragments.size())
            return;
        boolean isNeedCommit = false;
        for (Fragment fragment : fragments) {
            if (!(fragment == this) && null != fragment) {
                ft.remove(fragment);
                isNeedCommit = true;
            }
        }
        if (isNeedCommit)
            ft.commitNow();
    }
}
