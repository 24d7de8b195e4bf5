/*
 * Returns fragment_message as its layout from setView. Its initData, init and initview hooks are
 * all empty, so it adds no behavior of its own.
 */
package com.weltador.jqbmanager.fragment;

import android.view.View;

import com.weltador.jqbmanager.R;
import com.weltador.jqbmanager.base.BaseFragment;

public class MessageFragment  extends BaseFragment{

    @Override
    protected void initData() {

    }

    @Override
    protected void init(View view) {

    }

    @Override
    protected int setView() {
        return R.layout.fragment_message;
    }

    @Override
    protected void initview() {

    }
}
