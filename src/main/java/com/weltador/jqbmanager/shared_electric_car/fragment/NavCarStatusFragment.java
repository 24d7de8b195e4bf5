/*
 * Shows a four-tab bar of NavButtonShared buttons and swaps one child fragment per tab into the
 * mFram_content_status_car container. initview clears other fragments from this fragment's
 * manager, configures each button with a label and fragment class, then selects the first tab.
 * Later taps reach onViewClicked through the ButterKnife binding and go to doSelect. doSelect
 * tracks the shown button in mCurrentNav and passes the old and new buttons to doTabChanged, which
 * detaches the old tab's fragment and adds or reattaches the new one in one transaction.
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

public class NavCarStatusFragment extends BaseFragment implements View.OnClickListener {


    @BindView(R.id.nav_OreadyRent)
    NavButtonShared navOreadyRent;
    @BindView(R.id.nav_OnRent)
    NavButtonShared navOnRent;
    @BindView(R.id.nav_OutRent)
    NavButtonShared navOutRent;
    @BindView(R.id.nav_Fault)
    NavButtonShared navFault;
    private Context mContext;
    private FragmentManager mFragmentManager;
    /**
     * Container view id that tab fragments are added to; it must be set before the first doSelect,
     * which passes it to doTabChanged.
     */
    private int mContainerId;
    /**
     * Button whose fragment is shown. It is null until the first doSelect, which is how doSelect
     * knows there is nothing to detach.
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
        mContainerId= R.id.mFram_content_status_car;
        // Removes every other fragment in the same manager first, so fragments left over
        // from an earlier view don't overlap the first tab added below.
        clearOldFragment();
        // Each button is configured before doSelect runs, because doTabChanged reads the fragment
        // class and tag back from the button.
        navOreadyRent.init(R.drawable.item_view_yello,
                R.drawable.shape_popup_view,
                0,
                getResources().getColor(R.color.title_check),
                "已租",
                NavCarOreadyRent_Fragment.class,
                R.layout.item_sharedcar_bar);
        navOnRent.init(R.drawable.item_view_yello,
                R.drawable.shape_popup_view,
                0,
                getResources().getColor(R.color.title_check),
                "待租",
                NavWaitRent_Fragment.class,
                R.layout.item_sharedcar_bar);
        navOutRent.init(R.drawable.item_view_yello,
                R.drawable.shape_popup_view,
                0,
                getResources().getColor(R.color.title_check),
                "非租",
                Nav_UnRent_Fragment.class,
                R.layout.item_sharedcar_bar);
        navFault.init(R.drawable.item_view_yello,
                R.drawable.shape_popup_view,
                0,
                getResources().getColor(R.color.title_check),
                "故障",
                Nav_Fault_Fragment.class,
                R.layout.item_sharedcar_bar);
        // Selecting while mCurrentNav is still null only adds this tab's fragment and detaches
        // nothing.
        doSelect(navOreadyRent);


    }

    @Override
    protected int setView() {
        return R.layout.shared_car_status_title_bar;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // The button fields stay null until this bind, and initview dereferences them.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbind nulls the button fields and clears their listeners; a second call throws.
        unbinder.unbind();
    }

    private void clearOldFragment() {
        android.support.v4.app.FragmentTransaction ft = getFragmentManager().beginTransaction();
        List<Fragment> allFragments = getFragmentManager().getFragments();
        // Nothing is committed when the manager holds no fragments or only this one.
        if (ft != null && allFragments != null && allFragments.size() != 0) {
            boolean ischange = false;
            for (android.support.v4.app.Fragment fragment : allFragments) {
                if (fragment != this && fragment != null) {
                    ft.remove(fragment);
                    ischange = true;
                }
            }
            if (ischange) {
                // Committed before the add that doSelect commits, so the removals run first.
                ft.commit();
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
            // Tapping the tab already shown returns early, so its fragment isn't detached and
            // reattached.
            if (mCurrentNav == item) {
                return;
            }
            lastSelect = mCurrentNav;
        }
        doTabChanged(lastSelect, item, mContainerId);
        // Recorded after doTabChanged so the next selection detaches this tab's fragment.
        mCurrentNav = item;
    }

    private void doTabChanged(NavButtonShared lastSelect, NavButtonShared currentSelect, int layoutID) {
        FragmentTransaction ft = getFragmentManager().beginTransaction();
        if (lastSelect != null) {
            if (lastSelect.getFragment() != null) {
                // Detach keeps the fragment instance in the manager and destroys only its view, so
                // a later attach brings back the same object.
                ft.detach(lastSelect.getFragment());
            }
            lastSelect.setSelected(false);
        }
        if (currentSelect != null) {
            if (currentSelect.getFragment() == null) {
                // First visit to a tab builds the fragment by class name with no arguments and
                // stores it on the button. Example: the first tap on the fault tab creates its
                // fragment; leaving and returning attaches that same instance instead of creating
                // another.
                Fragment f = Fragment.instantiate(getActivity(), currentSelect.getClx().getName(), null);
                ft.add(layoutID, f, currentSelect.getTag());
                currentSelect.setFragment(f);
            } else {
                ft.attach(currentSelect.getFragment());
            }
            currentSelect.setSelected(true);
        }
        // The detach and the add or attach are applied together when the manager runs this
        // transaction.
        ft.commit();
    }

    @Override
    public void onClick(View v) {

    }


    @OnClick({R.id.nav_OnRent,R.id.nav_OreadyRent,R.id.nav_OutRent,R.id.nav_Fault})
    public void onViewClicked(View view) {
        // Clicked views that aren't NavButtonShared are ignored.
        if (view instanceof NavButtonShared) {
            NavButtonShared item = (NavButtonShared) view;
            doSelect(item);
        }

    }

}
