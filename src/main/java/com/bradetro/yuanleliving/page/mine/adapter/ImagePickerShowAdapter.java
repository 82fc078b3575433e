/*
 * Shows picked photos in a RecyclerView, followed by an "add" tile while fewer than maxImgCount
 * photos are present. The tile is a null element at the end of mData, and isAdded records whether
 * that null is there. setImages adds it, getImages strips it, and the delete handler restores it.
 * Each row is bound by SelectedPicViewHolder. The add tile reports position -1 to onItemClick.
 * Photo rows load through Glide and, in edit mode, show a delete button that removes the photo and
 * then passes it to the listener's delete callback.
 */
package com.bradetro.yuanleliving.page.mine.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bradetro.yuanleliving.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.huantansheng.easyphotos.models.album.entity.Photo;

import java.util.ArrayList;
import java.util.List;

public class ImagePickerShowAdapter extends RecyclerView.Adapter<ImagePickerShowAdapter.SelectedPicViewHolder> {

    /**
     * When true, the last element of mData is the null placeholder for the add tile and is not a
     * real photo.
     */
    private boolean isAdded;
    private Context mContext;
    private LayoutInflater mInflater;
    private int maxImgCount;
    private List<Photo> mData;
    private boolean isEdit;

    private OnRecyclerViewItemClickListener listener;

    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, int position);
        void delete(Photo photo);
    }
    /**
     * The incoming list is copied, so later changes to the caller's list do not reach the adapter.
     * Example: with maxImgCount 9, three photos give getItemCount 3, which is below 9, so a null
     * is appended and four rows show. Nine photos give no add tile.
     */
    public void setImages(List<Photo> data) {
        mData = new ArrayList<>(data);
        if (getItemCount() < maxImgCount) {
            mData.add(null);
            isAdded = true;
        } else {
            isAdded = false;
        }
        notifyDataSetChanged();
    }

    public List<Photo> getImages() {
        if (isAdded)  {
            // Returns a new list without the trailing null. When there is no placeholder, mData
            // itself is returned.
            return new ArrayList<>(mData.subList(0, mData.size()-1));
        }
        return mData;
    }

    /**
     * isEdit is read only in bind, so a change shows only after rows are bound again, for example
     * after notifyDataSetChanged.
     */
    public void isEdit(boolean isEdit) {
        this.isEdit = isEdit;
    }

    public ImagePickerShowAdapter(Context mContext, List<Photo> mPhotos, int maxImgCount) {
        this.mContext = mContext;
        this.maxImgCount = maxImgCount;
        this.mInflater = LayoutInflater.from(mContext);
        // setImages compares against maxImgCount, so that field must be assigned before this call.
        setImages(mPhotos);
    }

    @Override
    public SelectedPicViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new SelectedPicViewHolder(mInflater.inflate(R.layout.list_item_image, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(SelectedPicViewHolder holder, int position) {
        holder.bind(position);
        // Marks the holder not recyclable, so RecyclerView does not put it in its reuse pool.
        holder.setIsRecyclable(false);
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public class SelectedPicViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener  {
        private int clickPosition;
        private ImageView iv_img;
        private ImageView iv_del;

        public SelectedPicViewHolder(View itemView) {
            super(itemView);
            iv_img = (ImageView) itemView.findViewById(R.id.iv_img);
            iv_del = (ImageView) itemView.findViewById(R.id.img_delete);

        }

        public void bind(int position) {
            itemView.setOnClickListener(this);
            final Photo item = mData.get(position);
            // The last row is the add tile only while the placeholder exists. Its click reports
            // -1, and its delete button is hidden.
            if (isAdded && position == getItemCount() - 1) {
                iv_img.setImageResource(R.mipmap.icon_add_pic);
                iv_del.setVisibility(View.GONE);
                clickPosition = -1;
            } else {
                RequestOptions options = new RequestOptions()
                        .centerCrop()
                        .placeholder(R.mipmap.icon_add_pic)
                        .error(R.mipmap.icon_add_pic);
                Glide.with(mContext)
                        .asBitmap()
                        .load(item.path)
                        .apply(options)
                        .into(iv_img);
                clickPosition = position;
                if(isEdit)
                    iv_del.setVisibility(View.VISIBLE);
                else
                    iv_del.setVisibility(View.GONE);
            }
            // The listener is also attached on the add tile, but there its button is GONE and
            // cannot be pressed.
            iv_del.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Removing a photo always frees a slot, so the placeholder is appended if it
                    // was missing. Example: with maxImgCount 9 and nine photos (isAdded false), a
                    // delete leaves eight photos plus the add tile, which is nine rows.
                    mData.remove(position);
                    if (!isAdded) {
                        mData.add(null);
                        isAdded = true;
                    }
                    notifyDataSetChanged();
                    // The listener receives the removed Photo only after mData is updated and the
                    // adapter notified.
                    if(listener != null)
                        listener.delete(item);
                }
            });
        }

        @Override
        public void onClick(View view) {
            if (listener != null) {
                listener.onItemClick(view, clickPosition);
            }
        }
    }
}
