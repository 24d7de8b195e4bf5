/*
 * Uses the same tab mechanism as the car status bar, but with one button, navMulticode, whose
 * fragment is shown in the mFram_content_status_car container. initview removes other fragments
 * from this fragment's manager and configures the button. It then selects the button, and doSelect
 * and doTabChanged add the button's fragment once and keep it on the button. Clicks arrive through
 * the ButterKnife binding at onViewClicked.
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

public class NavDeviceStatusFragment extends BaseFragment {


    @BindView(R.id.nav_Multicode)
    NavButtonShared navMulticode;
    private Context mContext;
    private FragmentManager mFragmentManager;
    /**
     * Container id for the tab fragment; set in initview before doSelect reads it.
     */
    private int mContainerId;
    /**
     * Null until the first doSelect; afterwards it always holds navMulticode.
     */
    private NavButtonShared mCurrentNav = null;
    Unbinder unbinder;

    @Override
    protected void init(View view) {

    }

    @Override
    protected void initData() {


    }

    @Override
    protected void initview() {
        mContainerId = R.id.mFram_content_status_car;
        // This version uses commitNow, so the removals finish before doSelect queues its add.
        clearOldFragment();
        navMulticode.init(R.drawable.item_view_yello,
                R.drawable.shape_popup_view,
                0,
                getResources().getColor(R.color.title_check),
                "单码设备",
                DeviceStatusFragment_MultiCode.class,
                R.layout.item_sharedcar_bar);
        // The first selection only adds the fragment, since there is no previous tab to detach.
        doSelect(navMulticode);


    }

    @Override
    protected int setView() {
        return R.layout.device_status_title_bar;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // navMulticode stays null until this bind, and initview dereferences it.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // A second unbind throws, because the binding clears its target on the first call.
        unbinder.unbind();
    }


    @OnClick(R.id.nav_Multicode)
    public void onViewClicked(View view) {
        // With only one button, every tap after the first hits the early return in doSelect,
        // because mCurrentNav already equals it.
        if (view instanceof NavButtonShared) {
            NavButtonShared item = (NavButtonShared) view;
            doSelect(item);
        }

    }

    private void clearOldFragment() {
        android.support.v4.app.FragmentTransaction ft = getFragmentManager().beginTransaction();
        List<Fragment> allFragments = getFragmentManager().getFragments();
        // Nothing is committed when the manager has no fragments or only this one.
        if (ft != null && allFragments != null && allFragments.size() != 0) {
            boolean ischange = false;
            for (android.support.v4.app.Fragment fragment : allFragments) {
                if (fragment != this && fragment != null) {
                    ft.remove(fragment);
                    ischange = true;
                }
            }
            if (ischange) {
                ft.commitNow();
            }
        }
    }
    private void clearOldFragment(FragmentManager fm) {
        FragmentTransaction ft = fm.beginTransaction();
        List<Fragment> all = fm.getFragments();
        if (ft == null || all == null || all.size() == 0) {
            return;
        }
        boolean ischange = false;
        for (Fragment fragment : all) {
            if (fragment != this && fragment != null) {
                ft.remove(fragment);
                ischange = true;
            }
        }
        if (ischange) {
            ft.commitNow();
        }
    }
    private void doSelect(NavButtonShared item) {
        NavButtonShared lastSelect = null;
        if (mCurrentNav != null) {
            // A repeated selection of the shown button leaves the transaction untouched.
            if (mCurrentNav == item) {
                return;
            }
            lastSelect = mCurrentNav;
        }
        doTabChanged(lastSelect, item, mContainerId);
        mCurrentNav = item;
    }

    private void doTabChanged(NavButtonShared lastSelect, NavButtonShared currentSelect, int layoutID) {
        FragmentTransaction ft = getFragmentManager().beginTransaction();
        if (lastSelect != null) {
            if (lastSelect.getFragment() != null) {
                // Detach keeps the instance so a later attach reuses it.
                ft.detach(lastSelect.getFragment());
            }
            lastSelect.setSelected(false);
        }
        if (currentSelect != null) {
            if (currentSelect.getFragment() == null) {
                // Built once by class name with no arguments and stored on the button for reuse.
                Fragment f = Fragment.instantiate(getActivity(), currentSelect.getClx().getName(), null);
                ft.add(layoutID, f, currentSelect.getTag());
                currentSelect.setFragment(f);
            } else {
                ft.attach(currentSelect.getFragment());
            }
            currentSelect.setSelected(true);
        }
        // The detach and the add or attach are applied together when this transaction runs.
        ft.commit();
    }

}
