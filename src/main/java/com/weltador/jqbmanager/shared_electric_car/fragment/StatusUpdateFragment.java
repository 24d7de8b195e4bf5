/*
 * Tab host for the rental status screen: two NavButtonShared tabs, rent and unrent, each swap
 * their own fragment into mFram_update_content. initview clears other fragments from the same
 * manager, sets up both buttons with their fragment classes and selects the rent tab; later clicks
 * reach doSelect through onViewClicked. Tab fragments live in getFragmentManager(), not a child
 * manager, and each button keeps its fragment so it is reattached rather than recreated.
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

/**
 * 共享电动车
 * 租凭管理状态更新
 */
public class StatusUpdateFragment extends BaseFragment {

    private Context mContext;
    /**
     * Set in onCreateView and released in onDestroyView; between those calls the tab fields are
     * bound.
     */
    Unbinder unbinder;


    @Override
    protected int setView() {
        return R.layout.status_update_fragment;
    }



    @Override
    protected void init(View v) {

    }



    @Override
    protected void initData() {
        
    }

    private FragmentManager mFragmentManager;
    @BindView(R.id.mRent)
    NavButtonShared mRent;
    @BindView(R.id.mUnrent)
    NavButtonShared mUnrent;

    private  int mContainerId;
    /**
     * Tab whose fragment is attached; null until the first doSelect.
     */
    private  NavButtonShared mCurrentNav = null;

    @Override
    protected void initview() {
        mContainerId = R.id.mFram_update_content;


        // Queued ahead of the first tab's add, so fragments already in this manager are removed
        // before it appears.
        clearOldFragment();
        // Each button is given the fragment class it shows; doTabChanged instantiates that class
        // on its first selection.
        mUnrent.init(R.drawable.item_view_yello,R.drawable.shape_popup_view, 0, getResources().getColor(R.color.title_check),
                "不可租赁" ,Nav_UnRent_Fragment.class, R.layout.item_sharedcar_bar);

        mRent.init(R.drawable.item_view_yello,R.drawable.shape_popup_view, 0, getResources().getColor(R.color.title_check),
                "可租赁" ,NavWaitRent_Fragment.class, R.layout.item_sharedcar_bar);
        doSelect(mRent);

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

    /**
     * The instanceof check guards the cast for both tab ids.
     */
    @OnClick({R.id.mRent, R.id.mUnrent})
    public void onViewClicked(View view) {
        if (view instanceof NavButtonShared){
            doSelect((NavButtonShared) view);
        }
    }
    /**
     * Removes every fragment in the fragment manager except this one. The removal is committed
     * before the tab fragment's transaction, so it runs first, and it is skipped
     * when nothing was removed.
     */
    private void clearOldFragment() {

        FragmentTransaction  ft = getFragmentManager().beginTransaction();
        List<Fragment> fragments = getFragmentManager().getFragments();
        if (ft==null || fragments==null || fragments.size()==0){
            return;
        }

        boolean flag = false;
        for (Fragment fragment :
                fragments) {
            if (fragment!=this && fragment!=null){
                ft.remove(fragment);
                flag = true;
            }
        }

        if (flag){
            ft.commit();
        }
    }
    /**
     * Same removal over a given manager, but commitNow applies it before returning.
     */
    private void clearOldFragment(FragmentManager fragmentManager) {

        FragmentTransaction  ft = fragmentManager.beginTransaction();
        List<Fragment> fragments = fragmentManager.getFragments();
        if (ft==null || fragments==null || fragments.size()==0){
            return;
        }

        boolean flag = false;
        for (Fragment fragment :
                fragments) {
            if (fragment!=this && fragment!=null){
                ft.remove(fragment);
                flag = true;
            }
        }

        if (flag){
            ft.commitNow();
        }
    }

    /**
     * Reselecting the current tab returns with no transaction. Example: doSelect(mRent) adds the
     * rent fragment; clicking mUnrent detaches it and adds the unrent one; clicking mRent again
     * detaches unrent and reattaches the kept rent fragment.
     */
    private void doSelect(NavButtonShared nav) {
      NavButtonShared oldNav =null;
        if (mCurrentNav!=null){
            if (mCurrentNav == nav)
                return;

            oldNav = mCurrentNav;
        }
        doTabChanged(oldNav, nav, mContainerId);
        mCurrentNav = nav;

    }




    /**
     * Detaching instead of removing keeps the old fragment instance, held by its button, for
     * reattachment; a new one is built only when the button holds none, by class name, and added
     * under the button's tag. Detach and add or attach share one transaction, so the swap lands
     * together.
     */
    private void doTabChanged(NavButtonShared oldNav, NavButtonShared newNav, int containerId) {

        FragmentManager fragmentManager = getFragmentManager();
        FragmentTransaction  ft = fragmentManager.beginTransaction();
        // 先脱离旧的fragment
        if (oldNav != null) {
            Fragment  fragment = oldNav.getFragment();
            if (fragment != null) {
                ft.detach(fragment);
            }
            oldNav.setSelected(false);
        }
        if (newNav != null) {
            //  查找是否存在此fragment
            Fragment fragment = null;
            if (newNav.getFragment() == null) {
                fragment = Fragment.instantiate(getActivity(), newNav.getClx().getName(), null);
           ft.add(containerId, fragment, newNav.getTag());
                newNav.setFragment(fragment);

            } else {

              ft.attach(newNav.getFragment());
            }

            newNav.setSelected(true);
        }
        // This commit is asynchronous.
        ft.commit();
    }

}
