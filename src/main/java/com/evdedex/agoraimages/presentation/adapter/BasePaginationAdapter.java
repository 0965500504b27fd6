/*
 * Base RecyclerView adapter that adds a loading footer row. onCreateViewHolder inflates the footer
 * layout only for VIEW_TYPE_FOOTER. onBindViewHolder shows or hides that row from the
 * mShowFooterView flag. Once hideFooterView clears the flag, the footer collapses with GONE the
 * next time it is bound.
 */
package com.evdedex.agoraimages.presentation.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evdedex.agoraimages.R;

public abstract class BasePaginationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    protected boolean mShowFooterView = true;
    public static final int VIEW_TYPE_FOOTER = 1001;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder != null) {
            if (holder instanceof LoadingViewHolder) {
                ((LoadingViewHolder) holder).itemView.setVisibility(mShowFooterView ? View.VISIBLE : View.GONE);
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Only the footer type is built here; subclasses handle their own view types.
        if (viewType == VIEW_TYPE_FOOTER) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_holder_loading_footer, parent, false);
            return new LoadingViewHolder(view);
        }
        // Any view type other than the footer falls through to null.
        return null;
    }

    protected class LoadingViewHolder extends RecyclerView.ViewHolder {

        LoadingViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    public void hideFooterView() {
        mShowFooterView = false;
    }

}
