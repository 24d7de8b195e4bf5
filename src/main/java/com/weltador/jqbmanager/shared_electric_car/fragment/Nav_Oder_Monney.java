/*
 * Fragment that gets its layout from setView and binds its RecyclerView with ButterKnife once the
 * base class has inflated the view. Its init, initData and initview hooks are empty.
 */
package com.weltador.jqbmanager.shared_electric_car.fragment;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.weltador.jqbmanager.R;
import com.weltador.jqbmanager.base.BaseFragment;

/**
 * Holds a list bound to mRecycle; nothing in the app shows it.
 */
public class Nav_Oder_Monney extends BaseFragment {

    /**
     * Set in onCreateView and released in onDestroyView, so the two calls must come in that order.
     */
    Unbinder unbinder;
    @BindView(R.id.mRecycle)
    RecyclerView mRecycle;

    @Override
    protected int setView() {
        return R.layout.layout_nav_oder_monney;
    }

    @Override
    protected void init(View view) {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initview() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding runs on the view the superclass returns, so mRecycle is set only after
        // super.onCreateView has run.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the bound view references so the fragment stops pointing at the destroyed view.
        // This relies on onCreateView having assigned unbinder.
        unbinder.unbind();
    }
}
