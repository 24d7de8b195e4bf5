/*
 * Hosts two tab buttons that swap which child fragment fills one container view. initview gives
 * each button a label and a fragment class, then selects the first. Later clicks reach
 * onViewClicked through the ButterKnife binding and go to doSelect. mCurrentNav records the
 * selected button, and doSelect hands the old and new buttons to doTabChanged. doTabChanged
 * detaches the old fragment and attaches or creates the new one in a single transaction, and each
 * button keeps its own fragment instance so switching back reuses it.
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

/**
 * 类描述：车辆-
 */

public class ChangeCarBaseFragment extends BaseFragment {

    @BindView(R.id.car_rent_yes)
    NavButtonShared carRentYes;
    @BindView(R.id.car_rent_no)
    NavButtonShared carRentNo;
    /**
     * Set in onCreateView and released in onDestroyView, so onCreateView must have run before
     * onDestroyView calls unbind on it.
     */
    Unbinder unbinder;

    private String online;
    private Context mContext;
    private FragmentManager mFragmentManager;
    private int mContainerId;
    private Intent mIntent;

    @Override
    protected int setView() {
        return R.layout.change_car_base_fragment_layout;

    }

    @Override
    protected void init(View view) {

    }

    @Override
    protected void initData() {

    }
    /**
     * 切换按钮
     */
    private NavButtonShared mCurrentNav = null;

    @Override
    protected void initview() {
        mIntent = getActivity().getIntent();
        mContainerId = R.id.mFram_content_status_car;
        carRentYes.init(R.drawable.item_view_yello, R.drawable.shape_popup_view, 0, getResources().getColor(R.color.title_check), "可租赁", Car_Rent_Yes_Fragment.class, R.layout.item_sharedcar_bar);
        carRentNo.init(R.drawable.item_view_yello, R.drawable.shape_popup_view, 0, getResources().getColor(R.color.title_check), "不可租赁", Car_Rent_No_Fragment.class, R.layout.item_sharedcar_bar);
        // With mCurrentNav still null, this only adds the first tab's fragment; the second tab's
        // fragment is not created until that tab is first chosen.
        doSelect(carRentYes);
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View mRoot = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, mRoot);
        return mRoot;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound fields and click listeners; the binding throws IllegalStateException if
        // unbind runs a second time.
        unbinder.unbind();
    }



    @OnClick({R.id.car_rent_yes, R.id.car_rent_no})
    public void onViewClicked(View view) {
        if (view instanceof NavButtonShared) {
            doSelect((NavButtonShared) view);
        }
    }
    private void doSelect(NavButtonShared newNav) {
        NavButtonShared oldNav = null;
        if (mCurrentNav != null) {
            oldNav = mCurrentNav;
            // Reselecting the current tab returns before any transaction starts, so its fragment
            // is not detached and reattached.
            if (oldNav == newNav) {
                // 当前选中已经选中
                return;
            }
        }
        doTabChanged(oldNav, newNav, mContainerId);
        // Updated after the switch is requested. Example: with yes selected, a click on no runs
        // doTabChanged(yes, no) and then sets mCurrentNav to no. Clicking yes again detaches no
        // and reattaches the cached yes fragment.
        mCurrentNav = newNav;
    }


    private void doTabChanged(NavButtonShared oldTab, NavButtonShared newTab, int containerId) {
        // fragment切换
        FragmentTransaction ft = getFragmentManager().beginTransaction();
        if (oldTab != null) {
            if (oldTab.getFragment() != null) {
                // Detach destroys the fragment's view but keeps the instance in the manager, so a
                // later attach can show it again with its state.
                ft.detach(oldTab.getFragment());
            }
            oldTab.setSelected(false);
        }
        if (newTab != null) {
            // A tab fragment restored with the activity is reused, not added a second time.
            if (newTab.getFragment() == null) {
                newTab.setFragment(getFragmentManager().findFragmentByTag(newTab.getTag()));
            }
            if (newTab.getFragment() == null) {
                Fragment fragment = Fragment.instantiate(getActivity(), newTab.getClx().getName(),
                        null);
                // Adding under the button's tag is what lets the tag lookup above find this
                // fragment again later.
                ft.add(containerId, fragment, newTab.getTag());
                newTab.setFragment(fragment);
            } else {
                ft.attach(newTab.getFragment());
            }
            newTab.setSelected(true);
        }
        // commit is asynchronous: the swap happens when the manager runs its pending transactions,
        // while the selected states above change at once.
        ft.commit();
    }

    private void clearOldFragment(FragmentManager fm) {
        FragmentTransaction ft = fm.beginTransaction();
        List<Fragment> fragments = fm.getFragments();
        if (ft == null || fragments == null || fragments.size() == 0) {
            return;
        }
        boolean shouldCommit = false;
        for (Fragment fragment : fragments) {
            if (fragment != this && fragment != null) {
                ft.remove(fragment);
                shouldCommit = true;
            }
        }
        if (shouldCommit) {
            ft.commitNow();
        }
    }
}
