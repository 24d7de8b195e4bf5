/*
 * Repair-list screen. It sets its layout, binds the title, toolbar and pull-to-load recycler view,
 * and implements CallBack<DeviceEnity> so it can be handed to DeviceReportModel requests and
 * receive their tagged results.
 */
package com.weltador.jqbmanager.device;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.weltador.jqbmanager.R;
import com.weltador.jqbmanager.base.BaseActivity;
import com.weltador.jqbmanager.base.CallBack;
import com.weltador.jqbmanager.bean.DeviceEnity;
import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;

public class Device_Repair_List_Activity extends BaseActivity implements CallBack<DeviceEnity> {


    @BindView(R.id.mTitle)
    TextView mTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.mRecycle)
    PullLoadMoreRecyclerView mRecycle;

    @Override
    protected void initView() {
        // The view ids bound below must exist in this layout, or the required-view lookup fails
        // when binding.
        setContentView(R.layout.device_repair_list_activity_layout);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding looks up views in the window's current content, so it has to run after the
        // layout has been set.
        ButterKnife.bind(this);
    }

    @Override
    public void run(DeviceEnity data, String tag) {

    }
}
