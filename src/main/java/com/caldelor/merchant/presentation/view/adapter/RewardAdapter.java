/*
 * Shows each RewordDto as two list_divide_item rows: an even position carries the referral reward,
 * and the following odd position carries the trade reward of the same record. Both rows share the
 * record's finished time and order id. The list is set through setRewardList, and rows reuse a
 * RewardViewHolder from the view tag.
 */
package com.caldelor.merchant.presentation.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.caldelor.merchant.R;
import com.caldelor.merchant.presentation.model.RewordDto;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class RewardAdapter extends BaseAdapter {

    private List<RewordDto> rewards;
    private Context context;


    public void setRewardList(List<RewordDto> rewards) {
        this.rewards = rewards;
    }

    public RewardAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        // Two rows per record, so 3 records give 6 rows; a null list gives 0.
        return rewards == null ? 0 : rewards.size() * 2;
    }

    @Override
    public Object getItem(int position) {
        // Integer division maps both rows of a pair to one record; for example, positions 4 and 5
        // both give record 2.
        return rewards.get(position / 2);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        RewardViewHolder viewHolder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(this.context).inflate(R.layout.list_divide_item, parent, false);
            viewHolder = new RewardViewHolder();
            viewHolder.timeView = (TextView) convertView.findViewById(R.id.time);
            viewHolder.typeView = (TextView) convertView.findViewById(R.id.item_no);
            viewHolder.amountView = (TextView) convertView.findViewById(R.id.amount);
            viewHolder.orderView = (TextView) convertView.findViewById(R.id.request_id);

            convertView.setTag(viewHolder);
        } else {
            viewHolder = (RewardViewHolder) convertView.getTag();
        }

        RewordDto dto = rewards.get(position / 2);

        if (position % 2 == 0) {
            //推荐奖励
            viewHolder.typeView.setText("推荐奖励");
            String amount = formatAmount(dto.getSpreadRaward());
            viewHolder.amountView.setText(amount + "元");
        } else {
            //交易奖励
            viewHolder.typeView.setText("交易奖励");
            String amount = formatAmount(dto.getTradeRaward());
            viewHolder.amountView.setText(amount + "元");
        }

        String time = formatTime(dto.getFinishedTime());

        viewHolder.timeView.setText(time);


        viewHolder.orderView.setText("订单号：" + dto.getOrderId());

        return convertView;
    }

    /**
     * Formats epoch milliseconds as a dotted date and time in the default zone, building a new
     * formatter on each call.
     */
    private String formatTime(long time) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy.MM.dd HH:mm:ss");
        return sdf.format(new Date(time));
    }

    private String formatAmount(double amount) {
        // Positive amounts get a leading plus, while zero and negative amounts print as they are:
        // 3.5 gives "+3.5", 0.0 gives "0.0" and -2.0 gives "-2.0".
        return amount > 0 ? "+" + amount : "" + amount;
    }
}
