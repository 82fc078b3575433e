/*
 * Shows a set of car media either as one video player or as a three-column image grid, chosen by
 * renderUI. The grid and the full-screen viewer opened by a tap both read the shared mList, and
 * the viewer loads each item's image through Glide at original size.
 */
package com.bradetro.yuanleliving.components;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ConvertUtils;
import com.bradetro.yuanleliving.R;
import com.bradetro.yuanleliving.data.Resp.cartype.RespCarImages;
import com.bradetro.yuanleliving.utils.image.ImageLoader;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.XPopupImageLoader;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class MediaMoreView extends FrameLayout {

    private View mViewVideo;
    private MediaVideoView mVideoPlayer;
    private RecyclerView mRvImgList;
    private ImageAdapter mAdapter;
    /**
     * renderUI refills this list in place and then notifies the adapter that was built on it.
     */
    private List<RespCarImages> mList;

    public MediaMoreView(Context context) {
        this(context, null);
    }

    public MediaMoreView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MediaMoreView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.view_media_more, this, true);
        initViews();
    }

    private void initViews() {
        mViewVideo = findViewById(R.id.view_video);
        mVideoPlayer = findViewById(R.id.video_player);
        mRvImgList = findViewById(R.id.rv_img_list);

        // The grid does not scroll on its own, so vertical scrolling is left to the surrounding
        // views.
        mRvImgList.setLayoutManager(new GridLayoutManager(getContext(), 3) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        mList = new ArrayList<>();
        mAdapter = new ImageAdapter(mList);
        mRvImgList.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Type 2 makes the viewer keep its source view in step with the image being paged to.
            onImgClick(view, 2, mList, position);
        });
    }

    /**
     * @param list     数据源
     * @param type     文件类型  1-视频 0-图片，其它值时隐藏
     * @param position 数据位置
     */
    public void renderUI(List<RespCarImages> list, int type, int position) {
        try {
            // Any other type, or a null or empty list, hides both areas and leaves the previous
            // mList in place.
            if ((type != 0 && type != 1) || list == null || list.size() <= 0) {
                mViewVideo.setVisibility(GONE);
                mRvImgList.setVisibility(GONE);
                return;
            }
            mList.clear();
            mList.addAll(list);
            if (1 == type) {
                mViewVideo.setVisibility(VISIBLE);
                mRvImgList.setVisibility(GONE);
                // Only the first item's img is played, and position is handed to the player
                // unchanged.
                mVideoPlayer.init(list.get(0).getImg(), position);
            } else {
                mViewVideo.setVisibility(GONE);
                mRvImgList.setVisibility(VISIBLE);
                mAdapter.notifyDataSetChanged();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The list items go to the viewer as its uri objects, so each must be a RespCarImages for the
     * loader's cast to work.
     */
    private void onImgClick(View iv, int type, List list, int position) {
        new XPopup.Builder(getContext())
                .asImageViewer(((ImageView) iv), position, list, (popupView, pos) -> {
                    if (type == 0) {
                        return;
                    } else if (type == 1) {
                        return;
                    } else if (type == 2) {
                        try {
                            // Looks up the grid cell at the viewer's current page by child index.
                            // A failure here is printed and the viewer carries on.
                            popupView.updateSrcView(((ImageView) mRvImgList.getChildAt(pos)));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }, new SmartGlideImageLoader())
                .show();
    }

    private static class ImageAdapter extends BaseQuickAdapter<RespCarImages, BaseViewHolder> {

        public ImageAdapter(List<RespCarImages> list) {
            super(R.layout.item_media_more_img, list);
        }

        @Override
        protected void convert(BaseViewHolder helper, RespCarImages item) {
            ImageView iv = helper.getView(R.id.iv_img);

            // Loads into the cell with a 4 dp corner radius, showing the default mipmap until the
            // image arrives.
            ImageLoader.loadCornerImg(
                    getContext(),
                    iv,
                    item.getImg(),
                    R.mipmap.img_default,
                    ConvertUtils.dp2px(4)
            );
        }
    }


    /**
     * Loader used by the full-screen viewer. It expects each uri to be a RespCarImages.
     */
    private static class SmartGlideImageLoader implements XPopupImageLoader {
        @Override
        public void loadImage(int position, @NonNull Object uri, @NonNull ImageView imageView) {
            RespCarImages item = (RespCarImages) uri;
            // SIZE_ORIGINAL keeps Glide from downscaling to the view, so zooming shows full
            // resolution.
            Glide.with(imageView)
                    .load(item.getImg())
                    .apply(new RequestOptions()
                            .placeholder(R.mipmap.img_default)
                            .override(Target.SIZE_ORIGINAL))
                    .into(imageView);
        }

        @Override
        public File getImageFile(@NonNull Context context, @NonNull Object uri) {
            try {
                RespCarImages item = (RespCarImages) uri;
                // get blocks the calling thread until Glide has the file. Any failure, including a
                // bad cast, ends in null.
                return Glide.with(context)
                        .downloadOnly()
                        .load(item.getImg())
                        .submit()
                        .get();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }
    }
}
