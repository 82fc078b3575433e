/*
 * Binds each RespGoods game record to a season competition row: banner image, title, activity
 * period and status text. The status text comes from getStatus, while its colour is chosen
 * separately from getNow_status. The period text is built in a StringBuffer field that each bind
 * replaces.
 */
package com.bradetro.yuanleliving.page.mine.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bradetro.yuanleliving.R;
import com.bradetro.yuanleliving.data.Resp.mine.RespGame;
import com.bradetro.yuanleliving.utils.image.ImageLoader;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

/**
 * 赛季大赛
 */
public class SeasonoCompetitionListAdapter extends BaseQuickAdapter<RespGame, BaseViewHolder> {

    /**
     * Context for image loading and colour lookups in convert.
     */
    private Context mContext;
    /**
     * Same list reference given to the base class; convert does not read it.
     */
    private List<RespGame> list;


    public SeasonoCompetitionListAdapter(Context context, List<RespGame> mlist) {
        super(R.layout.item_season_competition_list, mlist);
        this.mContext = context;
        this.list = mlist;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, RespGame item) {

        View layoutRoot = baseViewHolder.getView(R.id.layout_root);
        TextView tvTitle = baseViewHolder.getView(R.id.tv_title);
        ImageView img = baseViewHolder.getView(R.id.img);
        TextView tvTime = baseViewHolder.getView(R.id.tv_time);
        TextView tvStatus = baseViewHolder.getView(R.id.tv_status);

        ImageLoader.loadImg(mContext,img,item.getImg(),R.mipmap.img_default_rect_big);
        tvTitle.setText(item.getTitle());
        // A new buffer per bind gives "活动时间：start至end", e.g. start "2020-01-01" and end
        // "2020-02-01" read "活动时间：2020-01-01至2020-02-01".
        stringBuffer = new StringBuffer();
        stringBuffer.append("活动时间：");
        stringBuffer.append(item.getStart_time());
        stringBuffer.append("至");
        stringBuffer.append(item.getEnd_time());
        tvTime.setText(stringBuffer);
        tvStatus.setText(item.getStatus());
        // Known values 0, 1 and 2 give red, blue and grey; any other value sets no colour, so the
        // text keeps whatever colour this recycled view had last.
        switch (item.getNow_status()){
            case 0:
                tvStatus.setTextColor(mContext.getResources().getColor(R.color.bgColor_red));
                break;
            case 1:
                tvStatus.setTextColor(mContext.getResources().getColor(R.color.textcolor_377cff));
                break;
            case 2:
                tvStatus.setTextColor(mContext.getResources().getColor(R.color.textcolor_gray_99));
                break;
        }

    }

   /**
    * Holds only the text of the current bind; it is replaced at each convert call, so its contents
    * matter only within one call.
    */
   private StringBuffer stringBuffer;
}
