/*
 * initData takes the item and zone ids and their display names from the launching intent and sets
 * both date fields to today. It then starts the zone-list request through Indexmpl with this
 * activity as the callback, and loads the report right after starting that request. run fills
 * parkList and items from the reply. The pickers in onViewClicked read those two lists, so until
 * run is called they open with empty lists. Every URL is built in loadReport from itemId and the
 * current text of the two date fields.
 */
package com.weltador.jqbmanager.report;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.jzxiang.pickerview.TimePickerDialog;
import com.jzxiang.pickerview.data.Type;
import com.jzxiang.pickerview.listener.OnDateSetListener;
import com.weltador.jqbmanager.R;
import com.weltador.jqbmanager.base.BaseActivity;
import com.weltador.jqbmanager.base.CallBack;
import com.weltador.jqbmanager.bean.ParkListEmity;
import com.weltador.jqbmanager.index.Indexmpl;
import com.weltador.jqbmanager.shared_electric_car.bean.IndexEmity;
import com.weltador.jqbmanager.shared_electric_car.bean.ItemEmity;
import com.weltador.jqbmanager.utils.CONFIG;
import com.weltador.jqbmanager.utils.WEB;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * H5 report of one project item between two dates, shown in a WebView. Park, item and dates can
 * be changed; each change reloads the page.
 */
public class Report_H5_Activity extends BaseActivity implements CallBack<IndexEmity> {

    @BindView(R.id.mTitle)
    TextView mTitle;
    @BindView(R.id.mRite_Title_Menu)
    TextView mRiteTitleMenu;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_park)
    TextView tvPark;
    @BindView(R.id.tv_item_project)
    TextView tvItemProject;
    @BindView(R.id.ll_notice_park)
    LinearLayout llNoticePark;
    @BindView(R.id.mWeb)
    WebView mWeb;
    @BindView(R.id.tv_start)
    EditText tvStart;
    @BindView(R.id.tv_end)
    EditText tvEnd;
    @BindView(R.id.ll_time_control)
    LinearLayout llTimeControl;
    @BindView(R.id.right_title)
    TextView rightTitle;

    /**
     * The current selection starts as the intent extras itemid and zoneid and changes when a park
     * or an item is picked. itemId goes into the report URL, and zoneId decides which zone's items
     * run keeps.
     */
    private String itemId, zoneId;
    /**
     * Starts as an empty list rather than null, so the park picker can build its labels before run
     * has stored any zones.
     */
    private List<ParkListEmity> parkList = new ArrayList<>();
    /**
     * Items of the selected zone, which the item picker lists. It becomes null if a zone's
     * getItems returns null, and both item-picker paths check for that.
     */
    private List<ItemEmity> items = new ArrayList<>();

    @Override
    protected void initView() {
        setContentView(R.layout.report_h5_activity);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        toolbar.setNavigationIcon(R.mipmap.back_left);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mTitle.setText(getIntent().getStringExtra("itemname"));
        itemId = getIntent().getStringExtra("itemid");
        zoneId = getIntent().getStringExtra("zoneid");
        tvPark.setText(getIntent().getStringExtra("zonename"));
        tvItemProject.setText(getIntent().getStringExtra("itemzone"));
        // Both dates start as today in the yyyy-MM-dd pattern, the same pattern the date picker
        // writes back into the fields.
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        tvStart.setText(today);
        tvEnd.setText(today);
        // This activity is passed as the callback, so the reply arrives in run. The report load on
        // the next line does not depend on that reply.
        new Indexmpl().getMainInfo(this, this);
        loadReport();
    }

    /**
     * Rebuilds the whole URL on each call from BaseUrl, itemId, the current text of tvStart and
     * tvEnd, and the stored token, then hands it to WEB to load into mWeb. Values are joined as
     * they stand. An empty itemId, left after picking a zone with no items, gives "itemId=" with
     * nothing after it.
     */
    private void loadReport() {
        new WEB().load(mWeb, CONFIG.get("BaseUrl") + "?g=Api&m=Devicerent&a=h5report&itemId=" + itemId
                + "&beginTime=" + tvStart.getText() + "&endTime=" + tvEnd.getText() + "&token=" + CONFIG.getString("token"));
    }

    /**
     * Zones and their items, for the park and item pickers; the current zone's items are kept.
     */
    @Override
    public void run(IndexEmity emity, String msg) {
        // Replaces the zone list as a whole. items is replaced only when a zone id matches, so an
        // unknown zoneId leaves the previous items in place.
        parkList = emity.getBody().getItemList();
        for (ParkListEmity park : parkList) {
            // equals is called on each zone's id, with zoneId as the argument. If several zones
            // match, the last match wins.
            if (park.getZoneId().equals(zoneId)) {
                items = park.getItems();
            }
        }
    }

    @OnClick({R.id.tv_park, R.id.tv_item_project, R.id.tv_start, R.id.tv_end})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_park:
                // Labels are built from parkList in the same order, so the chosen index options1
                // maps straight back to parkList.get(options1).
                List<String> zones = new ArrayList<>();
                for (ParkListEmity park : parkList) {
                    zones.add(park.getZoneName());
                }
                pick("请选择乐园", zones, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int options2, int options3, View v) {
                        // Returns early on an empty list, where get(options1) would throw.
                        if (parkList.isEmpty()) {
                            return;
                        }
                        zoneId = parkList.get(options1).getZoneId();
                        tvPark.setText(parkList.get(options1).getZoneName());
                        items = parkList.get(options1).getItems();
                        // A new zone resets the item to its first entry. For example, a zone whose
                        // items are A and B sets itemId to A's id and shows A's name. With no
                        // items, itemId and the label become empty strings and the report is still
                        // reloaded.
                        boolean empty = items == null || items.isEmpty();
                        itemId = empty ? "" : items.get(0).getItemId();
                        tvItemProject.setText(empty ? "" : items.get(0).getItemName());
                        loadReport();
                    }
                });
                break;
            case R.id.tv_item_project:
                List<String> names = new ArrayList<>();
                // A null items list is treated as an empty one, so the picker still opens.
                for (ItemEmity item : items != null ? items : new ArrayList<ItemEmity>()) {
                    names.add(item.getItemName());
                }
                pick("请选择项目", names, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int options2, int options3, View v) {
                        // Uses the same index mapping as the park picker, since the names were
                        // built from items in order. It returns early when the list is empty or
                        // null.
                        if (items == null || items.isEmpty()) {
                            return;
                        }
                        itemId = items.get(options1).getItemId();
                        tvItemProject.setText(items.get(options1).getItemName());
                        loadReport();
                    }
                });
                break;
            case R.id.tv_start:
            case R.id.tv_end:
                // Start and end share one handler. The tapped field itself is kept as the target,
                // so the chosen date is written to whichever field opened the dialog.
                final EditText target = (EditText) view;
                new TimePickerDialog.Builder()
                        .setCallBack(new OnDateSetListener() {
                            @Override
                            public void onDateSet(TimePickerDialog timePickerView, long millseconds) {
                                // The picked milliseconds are formatted with the same yyyy-MM-dd
                                // pattern initData uses, and the report reloads at once.
                                target.setText(new SimpleDateFormat("yyyy-MM-dd").format(new Date(millseconds)));
                                loadReport();
                            }
                        })
                        .setTitleStringId("选择日期")
                        .setType(Type.YEAR_MONTH_DAY)
                        .build()
                        .show(getSupportFragmentManager(), "");
                break;
        }
    }

    /**
     * Shared picker setup. It builds a single-column options picker with the given title and
     * labels and shows it; the listener receives the chosen index as options1.
     */
    private void pick(String title, List<String> list, OnOptionsSelectListener listener) {
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, listener).build();
        pvOptions.setTitleText(title);
        pvOptions.setPicker(list);
        pvOptions.show();
    }
}
