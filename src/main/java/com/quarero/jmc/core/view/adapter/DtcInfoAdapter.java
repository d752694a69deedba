/*
 * A RecyclerView adapter that shows each Dtc's code and description in one row. It keeps the
 * caller's list by reference, so the caller must notify the adapter after changing that list.
 */
package com.quarero.jmc.core.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quarero.jmc.core.R;
import com.quarero.jmc.core.model.entity.EcuStatusVal;

import java.util.List;

/**
 * 故障码列表：故障码和说明
 */
public class DtcInfoAdapter extends RecyclerView.Adapter<DtcInfoAdapter.ViewHolder> {
    private Context context;
    private List<EcuStatusVal.EcuData.Dtc> list;

    public DtcInfoAdapter(Context context, List<EcuStatusVal.EcuData.Dtc> list) {
        this.context = context;
        // The list is stored, not copied. It must not be null, because getItemCount calls size()
        // on it.
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to parent itself. Passing parent
        // still lets the row use the parent's layout params.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.tima_layout_item_dtc_info, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        EcuStatusVal.EcuData.Dtc dtc = list.get(position);
        holder.tvCode.setText(dtc.getDtcCode());
        holder.tvDesc.setText(dtc.getDtcDesc());
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Looks up both text views once per row view, so binding a reused row only sets text.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvCode;
        TextView tvDesc;

        ViewHolder(View itemView) {
            super(itemView);
            tvCode = (TextView) itemView.findViewById(R.id.tv_dtc_code);
            tvDesc = (TextView) itemView.findViewById(R.id.tv_dtc_desc);
        }
    }
}
