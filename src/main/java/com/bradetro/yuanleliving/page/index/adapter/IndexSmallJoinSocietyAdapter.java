/*
 * Feeds a looping carousel of RespSociety items: the reported count is Integer.MAX_VALUE and each
 * position is wrapped onto the list with a modulo, so the items repeat with no end. Each bound row
 * loads a rounded image and the title, and a tap reports the raw adapter position to the
 * OnItemViewClickEvent if one is set. Because that position is not wrapped, a listener must take
 * position % list.size() to find the item.
 */
package com.bradetro.yuanleliving.page.index.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bradetro.yuanleliving.R;
import com.bradetro.yuanleliving.data.Resp.index.RespSociety;
import com.bradetro.yuanleliving.page.callbacks.OnItemViewClickEvent;
import com.bradetro.yuanleliving.utils.Util;
import com.bradetro.yuanleliving.utils.image.ImageLoader;

import java.util.List;

public class IndexSmallJoinSocietyAdapter extends RecyclerView.Adapter<IndexSmallJoinSocietyAdapter.BaseViewHolder> {

    private Context mContext;
    private List<RespSociety> list;
    private OnItemViewClickEvent onItemViewClickEvent;

    /**
     * The listener can be set or replaced at any time, since each click reads the field when it
     * happens; while it is null, taps do nothing.
     */
    public void setOnItemViewClickEvent(OnItemViewClickEvent onItemViewClickEvent) {
        this.onItemViewClickEvent = onItemViewClickEvent;
    }

    public IndexSmallJoinSocietyAdapter(Context mContext, List<RespSociety> list) {
        this.mContext = mContext;
        this.list = list;
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Rows are inflated into the RecyclerView with attachToRoot false, so the RecyclerView
        // adds them itself.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_index_small_join_society_list, viewGroup, false);
        return new BaseViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder baseViewHolder, int position) {
        // The guard skips binding when the list is null or empty, which also avoids a modulo by
        // zero; such rows keep whatever they last showed.
        if(list != null && list.size() > 0){
            // Wraps the endless position onto the list: with 3 items, position 7 gives index 7 % 3
            // = 1.
            RespSociety item = list.get(position % list.size());
            ImageLoader.loadCornerImg(mContext,baseViewHolder.img_img,
                    item.getImg(),R.mipmap.img_default_society, Util.dip2px(mContext,5));
            baseViewHolder.tv_title.setText(item.getTitle());
            // A new listener is set on each bind, replacing the one from the holder's previous
            // position.
            baseViewHolder.layout_root.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(onItemViewClickEvent != null){
                        // The raw position is passed on, so with 3 items a tap on position 7
                        // reports 7, not 1.
                        onItemViewClickEvent.clickEvent(position);
                    }
                }
            });

        }
    }


    @Override
    public int getItemCount() {
        // The huge count is what makes the list scroll without end; onBindViewHolder maps every
        // position back into the real list.
        return Integer.MAX_VALUE;
    }

    /**
     * Finds the row's three views once when the holder is created, so binds reuse them without
     * further lookups.
     */
    class BaseViewHolder extends RecyclerView.ViewHolder {
        LinearLayout layout_root;
        ImageView img_img;
        TextView tv_title;

        public BaseViewHolder(@NonNull View itemView) {
            super(itemView);
            layout_root = itemView.findViewById(R.id.layout_root);
            img_img = itemView.findViewById(R.id.img_img);
            tv_title = itemView.findViewById(R.id.tv_title);
        }
    }
}
