/*
 * RecyclerView adapter for the substitute-car orders of one vehicle. The licence and VIN given to
 * the constructor appear on every row, and the rest of each row comes from its
 * SubstitutionCarBean. Taps on the row body and on the swipe button both go to the single ToDetail
 * listener; if none is set, taps do nothing. Each row's next status is worked out from its current
 * one at bind time, and the adapter only reports that wanted status, never changing an order
 * itself.
 */
package com.velranor.app.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.velranor.app.R;
import com.velranor.app.entity.SubstitutionCarBean;

import java.util.List;

/**
 * 备用车订单列表。左滑露出的按钮确认当前一步：车单待确认时确认借车，还车待确认时确认还车
 */
public class SubstitutionCarAdapter extends RecyclerView.Adapter<SubstitutionCarAdapter.ViewHolder> {

    /** 订单状态 */
    public static final String LEND_WAIT = "12881001";
    /**
     * Statuses are compared as strings, so these must match the order's ORDER_STATUS text exactly;
     * statusText and onBindViewHolder both depend on them.
     */
    public static final String LEND_CONFIRMED = "12881002";
    public static final String RETURN_WAIT = "12881003";
    public static final String RETURN_CONFIRMED = "12881004";
    public static final String CANCELLED = "12881005";

    public interface ToDetail {
        void goDetail(String dealerCode, String orderNo, String orderId);

        /**
         * Receives the order id and the status the order should move to, which is LEND_CONFIRMED
         * or RETURN_CONFIRMED.
         */
        void toRefresh(String orderId, String status);
    }

    private final Context context;
    private final String license;
    private final String vin;
    private final List<SubstitutionCarBean> data;
    /**
     * When this is false, the confirm button is never shown, whatever the status.
     */
    private final boolean showMenu;
    private ToDetail toDetail;

    public SubstitutionCarAdapter(Context context, String license, String vin, List<SubstitutionCarBean> data, boolean showMenu) {
        this.context = context;
        this.license = license;
        this.vin = vin;
        this.data = data;
        this.showMenu = showMenu;
    }

    public void setToDetail(ToDetail toDetail) {
        this.toDetail = toDetail;
    }

    /**
     * Maps a status code to its label; it is public static, so other pages can use it too.
     */
    public static String statusText(String status) {
        if (LEND_WAIT.equals(status)) {
            return "车单待确认";
        } else if (LEND_CONFIRMED.equals(status)) {
            return "车单已确认";
        } else if (RETURN_WAIT.equals(status)) {
            return "还车待确认";
        } else if (RETURN_CONFIRMED.equals(status)) {
            return "还车已确认";
        } else if (CANCELLED.equals(status)) {
            return "车单已取消";
        }
        // Null or unknown codes give an empty label rather than the raw code.
        return "";
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_substitution_car, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final SubstitutionCarBean item = data.get(position);
        holder.tvOrderNo.setText(item.getORDER_NO());
        // With no licence only the VIN shows. Otherwise the row shows the licence, two spaces and
        // the VIN; for example, license "L1" and vin "V1" show "L1  V1".
        holder.tvCar.setText(TextUtils.isEmpty(license) ? vin : license + "  " + vin);
        holder.tvDealer.setText(item.getASC_SHORT_NAME());
        holder.tvTime.setText(item.getCREATED_AT());
        holder.tvStatus.setText(statusText(item.getORDER_STATUS()));
        // item is final, so each click listener keeps its own row's bean. Binding a recycled
        // holder replaces both listeners.
        holder.content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (toDetail != null) {
                    toDetail.goDetail(item.getDEALER_CODE(), item.getORDER_NO(), item.getORDER_ID());
                }
            }
        });
        // Only two statuses have a next step: LEND_WAIT moves to LEND_CONFIRMED and RETURN_WAIT to
        // RETURN_CONFIRMED. Any other status gives null.
        final String next = LEND_WAIT.equals(item.getORDER_STATUS()) ? LEND_CONFIRMED
                : RETURN_WAIT.equals(item.getORDER_STATUS()) ? RETURN_CONFIRMED : null;
        // Both conditions must hold. The listener below is set even when the button is hidden, but
        // a GONE view gets no taps.
        holder.tvMenu.setVisibility(showMenu && next != null ? View.VISIBLE : View.GONE);
        // The label uses the same status test as next, and on hidden buttons it does not matter.
        holder.tvMenu.setText(LEND_WAIT.equals(item.getORDER_STATUS()) ? "确认借车" : "确认还车");
        holder.tvMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (toDetail != null) {
                    toDetail.toRefresh(item.getORDER_ID(), next);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Looks up each child once per holder, so binding a row does no view searches.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        View content;
        TextView tvOrderNo, tvCar, tvDealer, tvTime, tvStatus, tvMenu;

        ViewHolder(View itemView) {
            super(itemView);
            content = itemView.findViewById(R.id.ll_item_content);
            tvOrderNo = (TextView) itemView.findViewById(R.id.tv_item_order_no);
            tvCar = (TextView) itemView.findViewById(R.id.tv_item_car);
            tvDealer = (TextView) itemView.findViewById(R.id.tv_item_dealer);
            tvTime = (TextView) itemView.findViewById(R.id.tv_item_time);
            tvStatus = (TextView) itemView.findViewById(R.id.tv_item_status);
            tvMenu = (TextView) itemView.findViewById(R.id.tv_item_menu);
        }
    }
}
