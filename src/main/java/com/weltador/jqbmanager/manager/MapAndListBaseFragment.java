/*
 * Switches one container between a list fragment and a map fragment with two tab buttons. initview
 * sets up each NavButtonShared with drawables, a colour, a label, the fragment class it shows and
 * an item layout, then selects the list tab. Clicks go through onViewClicked to doSelect, which
 * ignores reselecting the current tab and otherwise calls doTabChanged. doTabChanged detaches the
 * old tab's fragment and adds or reattaches the new one in a single transaction. Butter Knife
 * binds the buttons in onCreateView and unbinds them in onDestroyView.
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

public class MapAndListBaseFragment extends BaseFragment implements View.OnClickListener {


    @BindView(R.id.car_list)
    NavButtonShared carList;
    @BindView(R.id.car_map)
    NavButtonShared carMap;
    Unbinder unbinder;
    private Intent mIntent;
    private NavButtonShared mCurrentNav = null;
    private int mContainerId;
    private FragmentManager mFragmentManager;
    private String online;
    private Context mContext;


    @Override
    protected void init(View view) {

    }

    @Override
    protected void initview() {
        mIntent = getActivity().getIntent();
        mContainerId=R.id.mFram_content_status_car;
        // The button's class argument is instantiated by name in doTabChanged, so it must be a
        // Fragment subclass that can be created with no arguments.
        carList.init(R.drawable.item_view_yello, R.drawable.shape_popup_view, 0, getResources().getColor(R.color.title_check),
                "列表视图", Car_List_Fragment.class, R.layout.item_sharedcar_bar);
        carMap.init(R.drawable.item_view_yello, R.drawable.shape_popup_view, 0,  getResources().getColor(R.color.title_check),
                "地图视图", Car_Map_Fragment.class, R.layout.item_sharedcar_bar);
        // With mCurrentNav still null, this first selection has no old tab, so only the list
        // fragment is added.
        doSelect(carList);
    }

    @Override
    protected void initData() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected int setView() {
        return R.layout.map_and_list_for_manager;
    }

    @Override
    public void onClick(View v) {

    }

    @OnClick({R.id.car_list, R.id.car_map})
    public void onViewClicked(View view) {
        if (view instanceof NavButtonShared) {
            doSelect((NavButtonShared) view);
        }
    }
    /**
     * mCurrentNav is updated only after the transaction is built, so a click on the tab already
     * shown changes nothing.
     */
    private void doSelect(NavButtonShared newNav) {
        NavButtonShared oldNav = null;
        if (mCurrentNav != null) {
            oldNav = mCurrentNav;
            if (oldNav == newNav) {
                return;
            }
        }
        doTabChanged(oldNav, newNav, mContainerId);
        mCurrentNav = newNav;
    }

    private void doTabChanged(NavButtonShared oldNav, NavButtonShared newNav, int containerId) {
        // Uses the host's fragment manager, so tag lookups and the container id refer to that
        // manager.
        FragmentTransaction ft = getFragmentManager().beginTransaction();
        if (oldNav != null) {
            if (oldNav.getFragment() != null) {
                // Detach keeps the fragment instance and its state in the manager, so reselecting
                // the tab reattaches it instead of creating a new one.
                ft.detach(oldNav.getFragment());
            }
            oldNav.setSelected(false);
        }
        if (newNav != null) {
            // A tab fragment restored with the activity is reused, not added a second time.
            if (newNav.getFragment() == null) {
                newNav.setFragment(getFragmentManager().findFragmentByTag(newNav.getTag()));
            }
            // Create the tab's fragment on first selection, otherwise reattach it
            if (newNav.getFragment() == null) {
                Fragment fragment = Fragment.instantiate(getActivity(), newNav.getClx().getName(), null);
                ft.add(containerId, fragment, newNav.getTag());
                newNav.setFragment(fragment);
            } else {
                ft.attach(newNav.getFragment());
            }

            newNav.setSelected(true);
        }
        ft.commit();
    }

    /**
     * Removes every fragment in the given manager except this one and null entries, and applies
     * the removal immediately with commitNow; it commits only if something was removed.
     */
    private void clearOldFragment(FragmentManager fragmentManager) {
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        List<Fragment> fragments = fragmentManager.getFragments();

        if (fragmentTransaction == null || fragments == null || fragments.size() == 0) {
            return;
        }

        boolean hasFragment = false;
        for (Fragment fragment : fragments) {
            if (fragment == this || fragment == null) {
                continue;
            }
            fragmentTransaction.remove(fragment);
            hasFragment = true;
        }

        if (hasFragment) {
            fragmentTransaction.commitNow();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound buttons and their click listeners after the view is gone.
        unbinder.unbind();
    }

}
