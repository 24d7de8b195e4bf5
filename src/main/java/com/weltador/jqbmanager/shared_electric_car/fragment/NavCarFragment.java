/*
 * Fragment that shows one of up to four child fragments in one container, chosen by
 * NavButtonShared tabs. initview reads the "online" string extra from the hosting activity's
 * intent. A value of "1" hides navJihuo and starts on navJiesuan; any other value shows all four
 * tabs and starts on navJihuo. Other fragments in the same manager are cleared before the first
 * tab shows. doSelect tracks the current tab, and doTabChanged detaches the old fragment and adds
 * or reattaches the new one.
 */
package com.weltador.jqbmanager.shared_electric_car.fragment;

import android.content.Context;
import android.content.Intent;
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

public class NavCarFragment extends BaseFragment implements View.OnClickListener {


    @BindView(R.id.nav_Jihuo)
    NavButtonShared navJihuo;
    @BindView(R.id.nav_Jiesuan)
    NavButtonShared navJiesuan;
    @BindView(R.id.nav_all)
    NavButtonShared navAll;
    @BindView(R.id.nav_refund)
    NavButtonShared navRefund;
    Unbinder unbinder;
    private int mContainerId;
    private FragmentManager mFragmentManager;
    private Context mContext;
    /**
     * Raw "online" extra; its value decides which tabs are set up and which one opens first.
     */
    private String online;

private Intent mIntent;
    @Override
    protected int setView() {
        return R.layout.shared_car_oderlist_title_bar;
    }

    @Override
    protected void init(View v) {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initview() {
        //从所在Activity的Intent中读取参数
        mIntent = getActivity().getIntent();
        // initview needs the intent to carry this extra, since equals is called on it directly
        // below.
        online = mIntent.getStringExtra("online");
        mContainerId = R.id.mFram_content_car;
        // Runs before the first tab is added, so the removal is committed ahead of it.
        clearOldFragment();
        // With "1", navJihuo is hidden and never gets an init call, so only three tabs act and
        // navJiesuan opens first.
        if (online.equals("1")) {
            navJihuo.setVisibility(View.GONE);
            // The tabs share the same drawables, text colour and item layout; only the label and
            // fragment class differ.
            navJiesuan.init(R.drawable.item_view_yello,R.drawable.shape_popup_view,0,getResources().getColor(R.color.title_check),"结算", SharedCar_Settlement.class,R.layout.item_sharedcar_bar);
            navRefund.init(R.drawable.item_view_yello,R.drawable.shape_popup_view,0,getResources().getColor(R.color.title_check),"待退款", SharedCar_Refund_fragment.class,R.layout.item_sharedcar_bar);
            navAll.init(R.drawable.item_view_yello,R.drawable.shape_popup_view,0,getResources().getColor(R.color.title_check),"已完成", SharedCar_All.class,R.layout.item_sharedcar_bar);
            doSelect(navJiesuan);
        } else if ( online.equals("0")){
            //给navigationbar赋值
            navJihuo.setVisibility(View.VISIBLE);
            // "0" and every value other than "1" run the same setup here and in the else branch:
            // all four tabs are visible and navJihuo opens first. For example, "2" acts like "0".
            navJihuo.init(R.drawable.item_view_yello,R.drawable.shape_popup_view,0,getResources().getColor(R.color.title_check),"激活", SharedCar_JiHuo.class,R.layout.item_sharedcar_bar);
            navJiesuan.init(R.drawable.item_view_yello,R.drawable.shape_popup_view,0,getResources().getColor(R.color.title_check),"结算", SharedCar_Settlement.class,R.layout.item_sharedcar_bar);
            navRefund.init(R.drawable.item_view_yello,R.drawable.shape_popup_view,0,getResources().getColor(R.color.title_check),"待退款", SharedCar_Refund_fragment.class,R.layout.item_sharedcar_bar);
            navAll.init(R.drawable.item_view_yello,R.drawable.shape_popup_view,0,getResources().getColor(R.color.title_check),"已完成", SharedCar_All.class,R.layout.item_sharedcar_bar);
            doSelect(navJihuo);
        }else {
            navJihuo.setVisibility(View.VISIBLE);
            navJihuo.init(R.drawable.item_view_yello,R.drawable.shape_popup_view,0,getResources().getColor(R.color.title_check),"激活", SharedCar_JiHuo.class,R.layout.item_sharedcar_bar);
            navJiesuan.init(R.drawable.item_view_yello,R.drawable.shape_popup_view,0,getResources().getColor(R.color.title_check),"结算", SharedCar_Settlement.class,R.layout.item_sharedcar_bar);
            navRefund.init(R.drawable.item_view_yello,R.drawable.shape_popup_view,0,getResources().getColor(R.color.title_check),"待退款", SharedCar_Refund_fragment.class,R.layout.item_sharedcar_bar);
            navAll.init(R.drawable.item_view_yello,R.drawable.shape_popup_view,0,getResources().getColor(R.color.title_check),"已完成", SharedCar_All.class,R.layout.item_sharedcar_bar);
            doSelect(navJihuo);
        }

    }
    /**
     * Removes every fragment held by the same manager as this one, except this fragment. commit
     * queues the removal before the tab transaction is queued. An empty list, or one holding only
     * this fragment, commits nothing.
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
            // Stays false when the manager holds only this fragment or nulls, so nothing is
            // committed then.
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
     * Holds the tab currently shown. It is null before the first doSelect, which then passes no
     * old tab to doTabChanged.
     */
    private NavButtonShared mCurrentNav = null;

    /**
     * Re-selecting the current tab returns before any transaction, so repeated taps on it do
     * nothing.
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
     * One transaction per switch. detach keeps the old instance, and the new tab reattaches its
     * cached fragment or, on first use, adds a new one under its tag and caches it. Example with
     * "0": navJihuo is added; a tap on navAll detaches navJihuo and adds navAll; a tap on navJihuo
     * detaches navAll and reattaches the same navJihuo instance.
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
                // instantiate creates the class by name with no arguments, so each tab class needs
                // a public no-argument constructor.
                Fragment fragment = Fragment.instantiate(getActivity(), newTab.getClx()
                        .getName(), null);
                transaction.add(container, fragment, newTab.getTag());
                newTab.setFragment(fragment);
            } else {
                transaction.attach(newTab.getFragment());
            }
            newTab.setSelected(true);
        }
        // commit queues the transaction. The tabs' selected state and cached fragment change at
        // once; the views change later.
        transaction.commit();
    }




    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the four tab fields and their click handlers. onDestroyView uses unbinder, so this
        // must run first.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    /**
     * Filters the same way as clearOldFragment(), but on the manager passed in. commitNow applies
     * the removal before returning rather than queueing it.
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
        // Clears the tab fields and click listeners. A second call throws, since the binder drops
        // its target.
        unbinder.unbind();
    }

    @OnClick({ R.id.nav_Jihuo, R.id.nav_Jiesuan, R.id.nav_all, R.id.nav_refund})
    public void onViewClicked(View view) {
        if (view instanceof NavButtonShared) {
            doSelect((NavButtonShared) view);
        }
    }

    @Override
    public void onClick(View view) {

    }
}
