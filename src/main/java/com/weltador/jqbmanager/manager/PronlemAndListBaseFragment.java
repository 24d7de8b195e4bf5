/*
 * Hosts two tabs, each a NavButtonShared tied to a fragment class, and swaps the matching fragment
 * into one container when a tab is clicked. initview sets up both buttons and selects the
 * pending-fault tab first. Clicks go through onViewClicked to doSelect, which keeps the current
 * tab in mCurrentNav and passes the old and new tab to doTabChanged. That method detaches the old
 * tab's fragment and then attaches, reuses or creates the new one, all in a single transaction on
 * this fragment's manager. ButterKnife binds the buttons in onCreateView and unbinds them in
 * onDestroyView.
 */
package com.weltador.jqbmanager.manager;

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

public class PronlemAndListBaseFragment extends BaseFragment implements View.OnClickListener {
    @BindView(R.id.car_list)
    NavButtonShared carList;
    @BindView(R.id.car_map)
    NavButtonShared carMap;
    Unbinder unbinder;
    /**
     * The tab shown now; it is null until the first doSelect, so that first switch has nothing to
     * detach.
     */
    private NavButtonShared mCurrentNav = null;
    private Intent mIntent;
    private int mContainerId;
    private String online;
    private Context mContext;
    private FragmentManager mFragmentManager;
    @Override
    protected int setView() {
        return R.layout.problem_and_list_for_manager;
    }

    @Override
    protected void init(View view) {

    }

    @Override
    protected void initview() {

        mIntent = getActivity().getIntent();
        // Must be set before doSelect below, because doTabChanged adds newly created fragments
        // into this container id.
        mContainerId = R.id.mFram_content_status_car;
        carList.init(R.drawable.item_view_yello, R.drawable.shape_popup_view, 0, getResources().getColor(R.color.title_check),
                "待处理故障列表", Problem_WaitingList_Fragment.class, R.layout.item_sharedcar_bar);
        carMap.init(R.drawable.item_view_yello, R.drawable.shape_popup_view, 0, getResources().getColor(R.color.title_check),
                "游客历史上报列表",Problem_GuestList_Fragment.class, R.layout.item_sharedcar_bar);
        // Shows the first tab at startup; carMap stays unselected until it is clicked.
        doSelect(carList);

    }

    @Override
    protected void initData() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds against the view that super.onCreateView returned, so the @BindView ids must exist
        // in that view.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls carList and carMap and removes their click listeners; calling unbind a second time
        // would throw.
        unbinder.unbind();
    }

    @Override
    public void onClick(View v) {

    }

    @OnClick({R.id.car_list, R.id.car_map})
    public void onViewClicked(View view) {
        // Both bound ids are NavButtonShared, so this check only guards the cast.
        if (view instanceof NavButtonShared) {
            doSelect((NavButtonShared) view);
        }
    }

    private void doSelect(NavButtonShared nav) {
        NavButtonShared oldNav = null;
        if (mCurrentNav != null) {
            oldNav = mCurrentNav;
            // Clicking the tab that is already selected returns here, so its fragment is not
            // detached and reattached and no empty transaction is committed.
            if (oldNav == nav) {
                return;
            }
        }
        doTabChanged(oldNav, nav, mContainerId);
        mCurrentNav = nav;
    }

    private void clearOldFragment(FragmentManager fm) {
        FragmentTransaction trans = fm.beginTransaction();
        List<Fragment> fragmentList = fm.getFragments();
        if (trans == null || fragmentList == null || fragmentList.size() == 0) {
            return;
        }
        boolean isNeedCommit = false;//是否需要commit
        for (Fragment frag : fragmentList) {
            if (frag != this) {
                if (frag != null) {
                    trans.remove(frag);
                    isNeedCommit = true;
                }
            }
        }
        if (isNeedCommit) {
            trans.commitNow();
        }
    }

    /**
     * 切换tab
     *
     * @param oldNav 前一个view
     * @param newNav 当前tab的view
     */
    private void doTabChanged(NavButtonShared oldNav, NavButtonShared newNav, int containerId) {
        FragmentManager fm = getFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        if (oldNav != null) {
            // detach keeps the fragment in the manager but tears down its view, so the instance
            // and its state are still there when the tab is selected again.
            if (oldNav.getFragment() != null) {
                ft.detach(oldNav.getFragment());
            }
            oldNav.setSelected(false);
        }
        if (newNav != null) {
            // A tab fragment restored with the activity is reused, not added a second time.
            if (newNav.getFragment() == null) {
                newNav.setFragment(fm.findFragmentByTag(newNav.getTag()));
            }
            if (newNav.getFragment() == null) {
                // Created from the tab's class name with null arguments, so the tab fragments
                // receive no arguments bundle.
                Fragment newFragment = Fragment.instantiate(getActivity(), newNav.getClx().getName(), null);
                ft.add(containerId, newFragment, newNav.getTag());
                newNav.setFragment(newFragment);
            } else {
                ft.attach(newNav.getFragment());
            }
            newNav.setSelected(true);
        }
        // commit is asynchronous: the swap runs on a later main-thread pass, while doSelect
        // updates mCurrentNav straight away.
        ft.commit();
    }
}
