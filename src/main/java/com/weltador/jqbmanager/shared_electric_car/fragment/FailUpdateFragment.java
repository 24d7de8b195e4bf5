/*
 * Two-tab fragment that shows one child fragment inside a single container, switched by the mRent
 * and mFail buttons. initview clears other fragments from the manager holding this fragment, sets
 * up both tabs and then selects mRent. doSelect records the current tab in mCurrentNav and passes
 * the old and new tabs to doTabChanged. doTabChanged detaches the old fragment and either adds a
 * new one or reattaches the cached one. ButterKnife fills the views in onCreateView and releases
 * them in onDestroyView.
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
import butterknife.OnClick;
import butterknife.Unbinder;

import com.weltador.jqbmanager.R;
import com.weltador.jqbmanager.base.BaseFragment;
import com.weltador.jqbmanager.ui.NavButtonShared;

import java.util.List;

public class FailUpdateFragment extends BaseFragment {


    @BindView(R.id.mRent)
    NavButtonShared mRent;
    @BindView(R.id.mFail)
    NavButtonShared mFail;
    Unbinder unbinder;
    private int mContainerId;
    private FragmentManager mFragmentManager;
    private Context mContext;



    /**
     * Holds the tab currently shown. It is null until the first doSelect, so that first call
     * passes no old tab.
     */
    private NavButtonShared mCurrentNav = null;

    @Override
    protected int setView() {
        return R.layout.fail_update_fragment;
    }

    @Override
    protected void init(View v) {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initview() {

        mContainerId = R.id.mFram_fauil_update_content;
        // Old fragments are removed in a transaction committed first, so the tab fragment added
        // next does not sit beside stale ones.
        clearOldFragment();
        mFail.init(R.drawable.item_view_yello, R.drawable.shape_popup_view, 0, getResources().getColor(R.color.title_check), "故障", Nav_Fault_Fragment.class, R.layout.item_sharedcar_bar);
        mRent.init(R.drawable.item_view_yello, R.drawable.shape_popup_view, 0, getResources().getColor(R.color.title_check), "可租赁", NavWaitRent_Fragment.class, R.layout.item_sharedcar_bar);
        // mCurrentNav is still null here, so doTabChanged only adds the first fragment and
        // detaches nothing.
        doSelect(mRent);

    }
    /**
     * Removes every fragment held by the same manager as this one, except this fragment itself.
     * commit queues the removal ahead of the tab transaction. An empty list, or nothing but this
     * fragment, commits nothing.
     */
    private void clearOldFragment() {
        /**
         * 每次切换时都检查一下当前是否存在之前的旧碎片，如果有，则将它们清除掉：
         * 先去掉旧的并commit，然后再添加新的事务。
         */
        //获取Fragment事务
        FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
        //获取当前管理器中的所有Fragment
        List<Fragment> fragmentList = getFragmentManager().getFragments();
        //判断Fragment事务以及Fragment集合不为null或空
        if (fragmentTransaction != null && fragmentList != null && fragmentList.size() != 0) {
            // Stays false when every entry is this fragment or null, so no empty transaction is
            // committed.
            boolean mIsReady = false;
            //遍历Fragment集合
            for (Fragment item : fragmentList) {
                //当Fragment不是当前自己以及不为空时则移除该Fragment
                if (item != this && item != null) {
                    fragmentTransaction.remove(item);
                    //设置为true
                    mIsReady = true;
                }
            }
            //当mIsReady等于true时需要提交事务
            if (mIsReady) {
                fragmentTransaction.commit();
            }
        }
    }


    /**
     * Selecting the tab already shown returns at once, so a repeated click builds no transaction.
     * Otherwise the previous tab, or null on the first call, is passed as the one to hide.
     */
    private void doSelect(NavButtonShared tab) {
        NavButtonShared last = null;
        if (mCurrentNav != null) {
            if (mCurrentNav == tab) {
                return;
            }
            last = mCurrentNav;
        }
        doTabChanged(last, tab, mContainerId);
        mCurrentNav = tab;
    }

    /**
     * Builds one transaction. detach keeps the old fragment instance, and the new tab reattaches
     * its cached fragment or, on first use, adds a new instance under its tag. Example: mRent is
     * added first; a tap on mFail detaches mRent and adds mFail; a tap on mRent detaches mFail and
     * reattaches the same mRent instance.
     */
    private void doTabChanged(NavButtonShared oldTab, NavButtonShared newTab, int container) {
        FragmentManager fm = getFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();

        if (oldTab != null) {
            if (oldTab.getFragment() != null) {
                transaction.detach(oldTab.getFragment());
            }
            oldTab.setSelected(false);
        }
        if (newTab != null) {
            if (newTab.getFragment() == null) {
                // Fragment.instantiate creates the class by name with no arguments, so each tab's
                // fragment class needs a public no-argument constructor.
                Fragment fragment = Fragment.instantiate(getActivity(), newTab.getClx()
                        .getName(), null);
                transaction.add(container, fragment, newTab.getTag());
                newTab.setFragment(fragment);
            } else {
                transaction.attach(newTab.getFragment());
            }
            newTab.setSelected(true);
        }
        // commit only queues the change, so the tabs' selected state is already updated when the
        // fragment views switch later.
        transaction.commit();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds mRent, mFail and their click handlers to the view from the base class.
        // onDestroyView relies on unbinder being set here.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }
    /**
     * Does the same removal as clearOldFragment(), but on the manager passed in. commitNow applies
     * the removal before returning instead of queueing it.
     */
    private void clearOldFragment(FragmentManager mFragmentManager) {
        //获取Fragment事务
        FragmentTransaction fragmentTransaction = mFragmentManager.beginTransaction();
        //获取当前管理器中的所有Fragment
        List<Fragment> fragmentList = mFragmentManager.getFragments();
        //判断Fragment事务以及Fragment集合不为null或空
        if (fragmentTransaction != null && fragmentList != null && fragmentList.size() != 0) {
            boolean mIsReady = false;
            //遍历Fragment集合
            for (Fragment item : fragmentList) {
                //当Fragment不是当前自己以及不为空时则移除该Fragment
                if (item != this && item != null) {
                    fragmentTransaction.remove(item);
                    //设置为true
                    mIsReady = true;
                }
            }
            //当mIsReady等于true时需要提交事务
            if (mIsReady) {
                fragmentTransaction.commitNow();
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick({R.id.mRent, R.id.mFail})
    public void onViewClicked(View view) {
        if (view instanceof NavButtonShared) {
            doSelect((NavButtonShared) view);
        }
    }

}
