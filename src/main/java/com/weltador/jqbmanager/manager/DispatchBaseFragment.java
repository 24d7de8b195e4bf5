/*
 * Hosts a list tab and a map tab that swap which child fragment fills one container view. initview
 * gives each button a label and a fragment class, then selects the list tab. Clicks reach
 * onViewClicked through the ButterKnife binding and go through doSelect to doTabChanged.
 * doTabChanged detaches the old tab's fragment and attaches or creates the new one in one
 * transaction. mCurrentNav holds the selected button, and each button caches the fragment it shows
 * so switching back reuses it.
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

public class DispatchBaseFragment extends BaseFragment {

    @BindView(R.id.car_list)
    NavButtonShared carList;
    @BindView(R.id.car_map)
    NavButtonShared carMap;
    /**
     * Assigned in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;

    private String online;
    private Context mContext;
    private FragmentManager mFragmentManager;
    private int mContainerId;
    private Intent mIntent;

    @Override
    protected int setView() {
        return R.layout.dispatch_base_fragment_layout;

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
        carList.init(R.drawable.item_view_yello, R.drawable.shape_popup_view, 0, getResources().getColor(R.color.title_check), "列表视图", Car_List_Fragment.class, R.layout.item_sharedcar_bar);
        carMap.init(R.drawable.item_view_yello, R.drawable.shape_popup_view, 0, getResources().getColor(R.color.title_check), "地图视图", Car_Map_Fragment.class, R.layout.item_sharedcar_bar);
        // Only the list fragment is created here; the map fragment is created the first time its
        // tab is chosen.
        doSelect(carList);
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
        // Clears the bound fields and listeners; a second unbind throws IllegalStateException.
        unbinder.unbind();
    }

    @OnClick({R.id.car_list, R.id.car_map})
    public void onViewClicked(View view) {
        if (view instanceof NavButtonShared) {
            doSelect((NavButtonShared) view);
        }
    }

    private void doSelect(NavButtonShared newNav) {
        NavButtonShared oldNav = null;
        if (mCurrentNav != null) {
            oldNav = mCurrentNav;
            // Choosing the tab that is already selected returns without starting a transaction.
            if (oldNav == newNav) {
                return;
            }
        }
        doTabChanged(oldNav, newNav, mContainerId);
        // Set after the switch is requested. Example: list selected, map clicked runs
        // doTabChanged(list, map), then mCurrentNav becomes map.
        mCurrentNav = newNav;
    }

    private void doTabChanged(NavButtonShared oldTab, NavButtonShared newTab, int containerId) {
        FragmentTransaction ft = getFragmentManager().beginTransaction();
        if (oldTab != null) {
            if (oldTab.getFragment() != null) {
                // Detach drops the fragment's view but keeps the instance, so attach can show it
                // again later.
                ft.detach(oldTab.getFragment());
            }
            oldTab.setSelected(false);
        }
        if (newTab != null) {
            // Only the fragment cached on the button is checked here; without one, a new instance
            // is always created and added under the button's tag.
            if (newTab.getFragment() == null) {
                Fragment fragment = Fragment.instantiate(getActivity(), newTab.getClx().getName(),
                        null);
                ft.add(containerId, fragment, newTab.getTag());
                newTab.setFragment(fragment);
            } else {
                ft.attach(newTab.getFragment());
            }
            newTab.setSelected(true);
        }
        // commit schedules the transaction, so the fragments change later, while setSelected above
        // takes effect at once.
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
