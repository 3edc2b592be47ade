/*
 * Binds a list of ArianaLyricsList rows to views inflated from R.layout.item, showing each song's
 * title beside a play icon loaded through Glide. The list is held by reference. GrandeLyricsAdpt
 * passes in its own list, later adds rows to it and then calls notifyDataSetChanged. Every element
 * must be an ArianaLyricsList, because binding casts it.
 */
package com.fenvimex.degree.attorney.arianagrande.arianalirikandadapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenvimex.degree.attorney.arianagrande.R;
import com.fenvimex.degree.attorney.arianagrande.arianamodullist.ArianaLyricsList;
import com.bumptech.glide.Glide;

import java.util.List;

public class ArianaAdapterLirik extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    Context context;
    /**
     * Kept as the caller's list, not copied, so rows the owning screen adds later show up once it
     * notifies the adapter.
     */
    List<Object> arianalistmusica;

    public ArianaAdapterLirik(Context context, List<Object> arianalistmusica)  {
        this.context=context;
        this.arianalistmusica = arianalistmusica;
    }
    public class MenuItemViewHolder extends RecyclerView.ViewHolder {

        TextView arianapageTitle;
        ImageView arianaimView;
        MenuItemViewHolder(View view){
            super(view);
            arianapageTitle = itemView.findViewById(R.id.yang);
            arianaimView=itemView.findViewById(R.id.didaun);
        }
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false gives the row its layout params while leaving
        // RecyclerView to attach it.
        View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.item,parent,false);
        return new MenuItemViewHolder(view);
    }
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Only MenuItemViewHolder is ever created, so this cast holds for every position.
        MenuItemViewHolder itemHolder = (MenuItemViewHolder) holder;
        ArianaLyricsList listarianaSong = (ArianaLyricsList) arianalistmusica.get(position);

        itemHolder.arianapageTitle.setText(listarianaSong.getTitle());
     // The same fixed drawable goes into every row; only the title differs by position.
     Glide.with(context).load(R.drawable.playicon).into(itemHolder.arianaimView);
    }

   @Override
    public int getItemCount() {
        // The count follows the shared list, so it is zero until the owning screen adds rows.
        return arianalistmusica.size();
   }
}
