/*
 * Shows an item's check-in records in a SmartTable and lets the user filter them by month.
 * initData reads the item id and name from the launching intent, sets up the table and its five
 * columns, and requests the list with an empty month. Tapping the right-hand menu requests the
 * available months. The "month" reply fills motnList and opens a picker, and picking a month
 * requests the list again for that month. Both replies arrive through run, which branches on the
 * tag string the model passes.
 */
package com.weltador.jqbmanager.work;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectChangeListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bin.david.form.core.SmartTable;
import com.bin.david.form.data.column.Column;
import com.bin.david.form.data.table.TableData;
import com.weltador.jqbmanager.R;
import com.weltador.jqbmanager.base.BaseActivity;
import com.weltador.jqbmanager.base.CallBack;
import com.weltador.jqbmanager.bean.WorkEnity;
import com.weltador.jqbmanager.bean.WorkMonthEnity;
import com.weltador.jqbmanager.ui.CustomProgress;

import java.util.ArrayList;
import java.util.List;

public class WorkList_Activity extends BaseActivity implements CallBack<WorkEnity>{

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.mCheckList)
    SmartTable mCheckList;
    @BindView(R.id.mTitle)
    TextView mTitle;
    @BindView(R.id.right_title)
    TextView rightTitle;
    @BindView(R.id.mRite_Title_Menu)
    TextView mRiteTitleMenu;
    private CustomProgress mDialog;
    private WorkModellmpl workModellmpl;
    private Intent mInt;
    private String itemID;
    private String itemName;
    private String mMonth;
    /**
     * Month strings from the last "month" reply. The list is cleared and refilled on each reply
     * and handed to the picker, which reads the chosen entry back from it by index.
     */
    private List<String> motnList;
    /**
     * Holds the same object as this, so anonymous listeners can pass the activity on as the
     * CallBack.
     */
    private CallBack<WorkEnity> listener;
    /**
     * The columns are built once in initData and reused for every table refresh, so each new
     * TableData keeps the same headers and order.
     */
    Column<String> checkTimeColumn;
    Column<String> typeColumn ;
    Column<String> sumNumColumn ;
    Column<String> usableNumColumn;
    Column<String> failureNumColumn;

    @Override
    protected void initView() {
        setContentView(R.layout.check_list_for_work_activity);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        mInt=getIntent();
        listener=this;
        // Both extras are null when absent. itemID is passed unchanged to every request this
        // screen sends.
        itemID=mInt.getStringExtra("itemid");
        itemName=mInt.getStringExtra("itemname");
        toolbar.setNavigationIcon(R.mipmap.back_left);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        mRiteTitleMenu.setText("筛选");
        mRiteTitleMenu.setVisibility(View.VISIBLE);

        mTitle.setText(itemName);

        int screen_width = getWindowManager().getDefaultDisplay().getWidth();
        // A minimum width equal to the screen's width stretches the five columns to fill it when
        // their content is narrower.
        mCheckList.getConfig().setMinTableWidth(screen_width);
        mCheckList.getConfig().setShowTableTitle(false);
        mCheckList.getConfig().setShowXSequence(false);
        mCheckList.getConfig().setShowYSequence(false);

        mDialog = CustomProgress.show(this, "", false, null);
        mDialog.dismiss();

         workModellmpl=new WorkModellmpl();
         // The second argument names the field read from each record in the list, so it must match
         // the record class's field name.
         checkTimeColumn = new Column<>("打卡时间", "checkTime");
         typeColumn = new Column<>("1上班/2下班", "type");
         sumNumColumn = new Column<>("总设备数量", "sumNum");
         usableNumColumn = new Column<>("可用设备数量", "usableNum");
         failureNumColumn = new Column<>("故障设备数量", "failureNum");
         mRiteTitleMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.e("itemID","itemID "+itemID);
                // The month reply comes back to run with tag "month", which opens the picker.
                workModellmpl.workMonth(WorkList_Activity.this,itemID,listener);
            }
        });
          // Created here, before the menu can send any month request, so run always has a list to
          // refill.
          motnList=new ArrayList<>();
         // The first load passes an empty month rather than a picked one. The reply lands in run
         // with tag "worklist".
         workModellmpl.workList(this,itemID,"",this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife fills the @BindView fields from this activity's content view, so the binding
        // must happen after the layout is set.
        ButterKnife.bind(this);
    }

    /**
     * Opens a one-wheel picker over the month strings. Nothing is shown when the list is null or
     * empty, for example when the server returns no months.
     */
    private void showBottomDialog_park(final List<String> list) {
        if (list == null || list.size() == 0) {
            return;
        }
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // options1 is the index of the chosen row. The list must still hold the entries it
                // had when the picker was built.
                mMonth=list.get(options1);
                workModellmpl.workList(WorkList_Activity.this,itemID,mMonth,listener);
            }
        }).setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {
            @Override
            public void onOptionsSelectChanged(int options1, int options2, int options3) {

            }
        })
                .setContentTextSize(18)
                .setLineSpacingMultiplier(2.5f)
                .build();
        pvOptions.setTitleText("请选择日期");
        pvOptions.setPicker(list);
        // Starts the wheel on the first month.
        pvOptions.setSelectOptions(0);
        pvOptions.show();

    }

    @Override
    public void run(WorkEnity result, String tag) {

        // Tags are matched exactly against the strings the model passes: "worklist" from workList
        // and "month" from workMonth. Any other tag is ignored.
        if (tag.equals("worklist")) {
            Log.e("getCheckList","getCheckList  === "+result.getBody().getCheckList());
            // A new TableData replaces the previous rows. Its empty title is not drawn, because
            // setShowTableTitle(false) was set in initData.
            TableData tbdatas= new TableData<>("",result.getBody().getCheckList(),
                    checkTimeColumn,typeColumn, sumNumColumn,usableNumColumn,failureNumColumn);
            mCheckList.setTableData(tbdatas);
            mCheckList.invalidate();
        }  else if(tag.equals("month")){
            if(motnList!=null){
                motnList.clear();
            }
            for(int i=0;i<result.getBody().getCheckMonth().size();i++) {
                // Each element of getCheckMonth is cast to WorkMonthEnity, so an element of any
                // other type throws ClassCastException here.
                motnList.add(((WorkMonthEnity) result.getBody().getCheckMonth().get(i)).getMonth());
            }
            showBottomDialog_park(motnList);
        }

    }
}
