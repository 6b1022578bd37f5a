/*
 * Feeds a list of GuideBean into a RecyclerView, using the platform's two-line list row. The list
 * is kept by reference, so rows reflect whatever it holds when RecyclerView next binds; an empty
 * list shows no rows.
 */
package com.hc.pettranslation.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.hc.pettranslation.bean.GuideBean;

import java.util.List;

public class GuideAdapter extends RecyclerView.Adapter<GuideAdapter.ViewHolder> {

    private final List<GuideBean> list;
    private final Context context;

    public GuideAdapter(List<GuideBean> list, Context context) {
        this.list = list;
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The row is inflated with the adapter's own context and with attachToRoot false, because
        // RecyclerView attaches the row itself.
        return new ViewHolder(LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_2, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        GuideBean bean = list.get(position);
        holder.tvTitle.setText(bean.getTitle());
        holder.tvAnswer.setText(bean.getAnswer());
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Looks up text1 and text2 once per row view, so binding a row only sets its text.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvTitle;
        TextView tvAnswer;

        ViewHolder(View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(android.R.id.text1);
            tvAnswer = itemView.findViewById(android.R.id.text2);
        }
    }
}
