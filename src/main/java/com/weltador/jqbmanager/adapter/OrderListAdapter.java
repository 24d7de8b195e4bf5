/*
 * Binds a list of OderListBean orders to ListView rows using the holder pattern. A row view is
 * inflated once, its eight TextViews are cached in an MHolder stored as the view's tag, and
 * recycled views reuse that holder on later getView calls. Each bind writes the id, pay time,
 * goods name, name, quantity, create time and phone, then maps the status string to a label and a
 * colour.
 */
package com.weltador.jqbmanager.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.weltador.jqbmanager.R;
import com.weltador.jqbmanager.bean.OderListBean;

import java.util.List;

public class OrderListAdapter extends BaseAdapter {

    private List<OderListBean> listBeans;
    private Context mContext;

    public OrderListAdapter(Context context, List<OderListBean> listBeans) {
        this.mContext = context;
        this.listBeans = listBeans;
    }

    @Override
    public int getCount() {
        return listBeans.size();
    }

    @Override
    public Object getItem(int position) {
        return listBeans.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Row ids are simply the positions, so they shift whenever items are inserted or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // Only a newly inflated view gets a holder. A recycled convertView is expected to already
        // carry the MHolder tag set below.
        if (convertView == null) {
            MHolder holder = new MHolder();
            // The row is inflated with a null parent, so the ListView does not apply the layout
            // params declared on the row root.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_oderlist, null, false);
            holder.mOname = (TextView) convertView.findViewById(R.id.mOname);
            holder.mCreateTime = (TextView) convertView.findViewById(R.id.mCreateTime);
            holder.mNum = (TextView) convertView.findViewById(R.id.mNum);
            holder.mOId = (TextView) convertView.findViewById(R.id.mOId);
            holder.mOPName = (TextView) convertView.findViewById(R.id.mOPName);
            holder.mPayTime = (TextView) convertView.findViewById(R.id.mPayTime);
            holder.mStatus = (TextView) convertView.findViewById(R.id.mStatus);
            holder.mPhone = (TextView) convertView.findViewById(R.id.mPhone);
            convertView.setTag(holder);
        }
        // Both the fresh and the recycled path read the holder from the tag, so the binding below
        // runs the same way in either case.
        MHolder holder = (MHolder) convertView.getTag();

        // The id and the name are shown after fixed label prefixes. The other fields are set
        // without a prefix.
        holder.mOId.setText("订单编号: "+listBeans.get(position).getId());
        holder.mPayTime.setText(listBeans.get(position).getPay_time());
        holder.mOPName.setText(listBeans.get(position).getGoodsName());
        holder.mOname.setText("姓名:"+listBeans.get(position).getName());
        holder.mNum.setText(listBeans.get(position).getNum());
        holder.mCreateTime.setText(listBeans.get(position).getCreate_time());
        holder.mPhone.setText(listBeans.get(position).getPhone());

        // Status codes without a label show an empty status
        switch (listBeans.get(position).getStatus()) {
            // A null status makes the String switch throw NullPointerException before any case is
            // checked. A status such as "4" falls through to the default case.
            case "0":
                holder.mStatus.setText("未支付");
                holder.mStatus.setTextColor(Color.CYAN);
                break;
            case "1":
                holder.mStatus.setText("已支付");
                holder.mStatus.setTextColor(Color.BLUE);
                break;
            case "2":
                holder.mStatus.setText("游客退款");
                holder.mStatus.setTextColor(Color.RED);
                break;
            case "3":
                holder.mStatus.setText("租赁失败退款");
                holder.mStatus.setTextColor(Color.RED);
                break;
            case "5":
                holder.mStatus.setText("工作人员已强制退款");
                holder.mStatus.setTextColor(Color.RED);
                break;
            default:
                // The text colour stays whatever an earlier bind of this recycled view set, which
                // is not visible while the text is empty.
                holder.mStatus.setText("");
                break;

        }

        return convertView;
    }

    /**
     * This holder stores the row's TextViews in the view's tag, so findViewById runs only once per
     * inflated row.
     */
    class MHolder {
        TextView mOId;
        TextView mPayTime;
        TextView mOPName;
        TextView mOname;
        TextView mPhone;
        TextView mNum;
        TextView mCreateTime;
        TextView mStatus;
    }
}
