/*
 * Fragment holding four NavButtonShared tabs that switch fragments in the activity's container.
 * init sets up each button with a title and a fragment class, then finds fragments the
 * FragmentManager still holds under each tab's tag, links them back to their buttons, detaches
 * them, and selects the first tab. doSelect detaches the old tab's fragment, then either attaches
 * the new tab's existing fragment or instantiates and adds it. Each tab therefore keeps one
 * fragment instance, whose view is destroyed on detach and rebuilt on attach.
 */
package com.weltador.jqbmanager.ui;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import com.weltador.jqbmanager.R;
import com.weltador.jqbmanager.base.BaseFragment;
import com.weltador.jqbmanager.fragment.FuncationsFragment;
import com.weltador.jqbmanager.fragment.MessageFragment;
import com.weltador.jqbmanager.fragment.SearchFragment;
import com.weltador.jqbmanager.index.CarIndex_Fragment;

/**
 * Bottom tab bar of Car_Index_Activity. Each tab's fragment is added once to the host's
 * mFram_content, then detached and reattached on switches.
 */
public class NavFragment extends BaseFragment implements View.OnClickListener {

    /**
     * null until the first doSelect, so the first selection has nothing to detach.
     */
    private NavButtonShared mCurrentNav = null;

    @Override
    protected int setView() {
        return R.layout.nav_fragment_layout;
    }

    @Override
    protected void initview() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void init(View view) {
        int color = getResources().getColor(R.color.title_check);
        NavButtonShared navIndex = view.findViewById(R.id.nav_index);
        navIndex.init(R.drawable.item_view_yello, R.drawable.shape_popup_view, 0, color, "首页", CarIndex_Fragment.class, R.layout.item_sharedcar_bar);
        ((NavButtonShared) view.findViewById(R.id.nav_funcation)).init(R.drawable.item_view_yello, R.drawable.shape_popup_view, 0, color, "功能", FuncationsFragment.class, R.layout.item_sharedcar_bar);
        ((NavButtonShared) view.findViewById(R.id.nav_message)).init(R.drawable.item_view_yello, R.drawable.shape_popup_view, 0, color, "消息", MessageFragment.class, R.layout.item_sharedcar_bar);
        ((NavButtonShared) view.findViewById(R.id.nav_mine)).init(R.drawable.item_view_yello, R.drawable.shape_popup_view, 0, color, "我的", SearchFragment.class, R.layout.item_sharedcar_bar);
        // Fragments the system restored after recreation come back attached. They are detached
        // here so that only the selected tab's fragment is shown.
        FragmentTransaction restoreFt = getFragmentManager().beginTransaction();
        for (int id : new int[]{R.id.nav_index, R.id.nav_funcation, R.id.nav_message, R.id.nav_mine}) {
            NavButtonShared nav = view.findViewById(id);
            nav.setOnClickListener(this);
            // The lookup uses the class-name tag that doSelect gave each fragment when it added
            // it.
            Fragment restored = getFragmentManager().findFragmentByTag(nav.getTag());
            if (restored != null) {
                nav.setFragment(restored);
                restoreFt.detach(restored);
            }
        }
        // commit only schedules the transaction, so this one and the one doSelect commits next
        // both run later, in order.
        restoreFt.commit();
        // The first tab is selected even after recreation, because mCurrentNav starts out null in
        // the new instance.
        doSelect(navIndex);
    }

    @Override
    public void onClick(View v) {
        doSelect((NavButtonShared) v);
    }

    private void doSelect(NavButtonShared newNav) {
        // Clicking the tab that is already selected does nothing.
        if (mCurrentNav == newNav) {
            return;
        }
        FragmentTransaction ft = getFragmentManager().beginTransaction();
        if (mCurrentNav != null) {
            if (mCurrentNav.getFragment() != null) {
                // Detaching keeps the fragment in the manager but destroys its view, so a later
                // attach reuses the same instance.
                ft.detach(mCurrentNav.getFragment());
            }
            mCurrentNav.setSelected(false);
        }
        if (newNav.getFragment() == null) {
            // No arguments are passed, and instantiate needs the class to have a public
            // no-argument constructor.
            Fragment fragment = Fragment.instantiate(getActivity(), newNav.getClx().getName(), null);
            // Adding with the same tag that init looks up lets a recreated fragment be reused
            // instead of duplicated.
            ft.add(R.id.mFram_content, fragment, newNav.getTag());
            newNav.setFragment(fragment);
        } else {
            ft.attach(newNav.getFragment());
        }
        newNav.setSelected(true);
        ft.commit();
        // Updated right after commit, while the transaction itself runs later on the main thread.
        mCurrentNav = newNav;
    }
}
