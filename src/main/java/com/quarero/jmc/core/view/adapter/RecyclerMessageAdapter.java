/*
 * A RecyclerView adapter for the message list. It works on the caller's list in place. Each row
 * shows a read or unread icon, title, content and time, plus a check box that is visible only
 * while the static MessageCenterActivity.isEditMode is true. Taps, long presses and check changes
 * go to three listeners that the caller sets. Each reports the holder's current adapter position,
 * so the caller looks the item up again with getItem.
 */
package com.quarero.jmc.core.view.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.quarero.jmc.core.R;
import com.quarero.jmc.core.model.entity.SelectBasicMessage;
import com.quarero.jmc.core.view.activity.MessageCenterActivity;

import java.util.List;

/**
 * 车辆消息列表：编辑模式下每行显示选择框
 */
public class RecyclerMessageAdapter extends RecyclerView.Adapter<RecyclerMessageAdapter.ViewHolder> {

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public interface OnItemLongClickListener {
        void onItemLongClick(View view, int position);
    }

    public interface OnItemSelectListener {
        void onItemSelect(boolean isChecked, int position);
    }

    /**
     * Shared with the caller, so removeItem changes the caller's list too.
     */
    private List<SelectBasicMessage> list;
    private OnItemClickListener onItemClickListener;
    private OnItemLongClickListener onItemLongClickListener;
    private OnItemSelectListener onItemSelectListener;

    public RecyclerMessageAdapter(List<SelectBasicMessage> list) {
        this.list = list;
    }

    /**
     * All three listeners must be set before rows can be tapped. The bound handlers call them
     * without a null check.
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener listener) {
        this.onItemLongClickListener = listener;
    }

    public void setOnItemSelectListener(OnItemSelectListener listener) {
        this.onItemSelectListener = listener;
    }

    public SelectBasicMessage getItem(int position) {
        return list.get(position);
    }

    /**
     * position must be within 0 to size()-1. notifyItemRemoved makes only that row animate out and
     * shifts the rows after it.
     */
    public void removeItem(int position) {
        list.remove(position);
        notifyItemRemoved(position);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.tima_layout_item_message, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        SelectBasicMessage message = list.get(position);
        // A true isMessageStatus shows the read icon, and false shows the unread one.
        holder.ivIcon.setImageResource(message.isMessageStatus() ? R.mipmap.icon_msg_read : R.mipmap.icon_msg_unread);
        holder.tvTitle.setText(message.getTitle());
        holder.tvContent.setText(message.getContent());
        holder.tvTime.setText(message.getCreateTime());
        // The mode is read only while binding. After isEditMode changes, the rows must be bound
        // again (for example by notifyDataSetChanged) before the check boxes appear or hide.
        holder.cbSelect.setVisibility(MessageCenterActivity.isEditMode ? View.VISIBLE : View.GONE);
        // A recycled holder still has the previous row's listener. Without clearing it first, the
        // setChecked below would report a change for the wrong message.
        holder.cbSelect.setOnCheckedChangeListener(null);
        // The check state is rebuilt from message.isSelected on every bind. The select listener
        // must update isSelected, or a check is lost once the row scrolls away.
        holder.cbSelect.setChecked(message.isSelected);
        holder.cbSelect.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // getAdapterPosition is read at click time rather than captured at bind time, so
                // it stays right after removals. It can be RecyclerView.NO_POSITION (-1) while a
                // layout update is pending.
                onItemSelectListener.onItemSelect(isChecked, holder.getAdapterPosition());
            }
        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClickListener.onItemClick(v, holder.getAdapterPosition());
            }
        });
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                onItemLongClickListener.onItemLongClick(v, holder.getAdapterPosition());
                // Returning true consumes the long press, so a click is not also delivered for the
                // same touch.
                return true;
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivIcon;
        TextView tvTitle;
        TextView tvContent;
        TextView tvTime;
        CheckBox cbSelect;

        ViewHolder(View itemView) {
            super(itemView);
            ivIcon = (ImageView) itemView.findViewById(R.id.iv_msg_item_icon);
            tvTitle = (TextView) itemView.findViewById(R.id.tv_msg_item_title);
            tvContent = (TextView) itemView.findViewById(R.id.tv_msg_item_content);
            tvTime = (TextView) itemView.findViewById(R.id.tv_msg_item_time);
            cbSelect = (CheckBox) itemView.findViewById(R.id.cb_msg_item);
        }
    }
}
