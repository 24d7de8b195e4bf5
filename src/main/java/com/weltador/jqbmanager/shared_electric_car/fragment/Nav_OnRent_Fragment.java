/*
 * Inflates layout_nav_on_rent_fragment through BaseFragment and binds mOnRentList to it. Its setup
 * hooks are empty, so nothing here gives the list a layout manager or an adapter.
 */
package com.weltador.jqbmanager.shared_electric_car.fragment;

import android.content.Intent;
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
import com.weltador.jqbmanager.ui.CustomProgress;

public class Nav_OnRent_Fragment extends BaseFragment {
    private Intent mIntent;
    /**
     * Declared but never assigned or read in the code shown here.
     */
    private String itemId, itemName;


    Unbinder unbinder;
    @BindView(R.id.mOnRentList)
    RecyclerView mOnRentList;
    private CustomProgress mDialog;

    @Override
    protected int setView() {
        return R.layout.layout_nav_on_rent_fragment;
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

    /**
     * Binding after super.onCreateView requires the returned view to contain R.id.mOnRentList.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the binding and nulls mOnRentList. It depends on onCreateView having run, since
        // unbinder is set only there.
        unbinder.unbind();
    }
}
