/*
 * An empty activity: initView and initData do nothing, so no layout is set.
 */
package com.weltador.jqbmanager.order;

import android.os.Bundle;

import com.weltador.jqbmanager.base.BaseActivity;

public class Search_Car_And_Order_Activity extends BaseActivity {
    @Override
    protected void initView() {

    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }
}
