/*
 * A RecyclerView adapter that shows ApiItem entries, each as a name and a logo image loaded with
 * Glide from the item's image value. Each row tap goes to the OnItemClickListener as the row's
 * position, and the caller maps that index back into its own list.
 */
package com.jalritra.dukandiet.beginner;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.jalritra.dukandiet.R;

import model.ApiItem;

import java.util.ArrayList;

public class ApiAdapter extends RecyclerView.Adapter<ApiAdapter.ApiViewHolder> {
    /**
     * The caller's list is held by reference. getItemCount reads its current size, so the caller
     * must notify the adapter when that list changes.
     */
    private ArrayList<ApiItem> items;
    Context context;
    OnItemClickListener listener;

    public ApiAdapter(Context context, ArrayList<ApiItem> items, OnItemClickListener listener) {
        this.items = items;
        this.context = context;
        this.listener = listener;
    }

    public class ApiViewHolder extends RecyclerView.ViewHolder {
        ImageView logoImage;
        TextView nameText;

        public ApiViewHolder(View itemView) {
            super(itemView);
            logoImage = itemView.findViewById(R.id.imgLogo);
            nameText = itemView.findViewById(R.id.txtName);
        }
    }

    @Override
    public ApiViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.api_adapter, parent, false);
        return new ApiViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ApiViewHolder holder, final int position) {
        holder.nameText.setText(items.get(position).getName());
        // Glide is bound to the context from the constructor, so image loads follow that context's
        // lifecycle.
        Glide.with(context).load(items.get(position).getImage()).into(holder.logoImage);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is the one captured when the row was bound. The listener gets it as
                // an index into items.
                listener.onItemClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public interface OnItemClickListener {
        void onItemClick(int pos);
    }
}
