/*
 * Binds one row per customer record, showing the avatar, name, level and mobile, plus a status
 * label with a matching timestamp picked from the record's status code 1 to 4. Status 2 shows the
 * visit time, while 1, 3 and 4 all show the registration time. The value passed to setStatus is
 * stored on the adapter, but each row's text comes from the record's own status.
 */
package com.bradetro.yuanleliving.page.mine.adapter;

import android.content.Context;
import android.widget.TextView;

import com.bradetro.yuanleliving.R;
import com.bradetro.yuanleliving.components.CircleImageView;
import com.bradetro.yuanleliving.data.Resp.mine.RespCustomer;
import com.bradetro.yuanleliving.utils.image.ImageLoader;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

/**
 * 会员系统
 */
public class UserCustomerListAdapter extends BaseQuickAdapter<RespCustomer, BaseViewHolder> {

    private Context mContext;
    private List<RespCustomer> list;

    private int status;

    public void setStatus(int status) {
        this.status = status;
    }

    public UserCustomerListAdapter(Context context, List<RespCustomer> data) {
        super(R.layout.item_user_customer_list, data);
        this.mContext = context;
        this.list = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, RespCustomer item) {

        helper.getView(R.id.layout_root);
        CircleImageView img_user_avatar = helper.getView(R.id.img_user_avatar);
        TextView tv_user_name = helper.getView(R.id.tv_user_name);
        TextView tv_user_level = helper.getView(R.id.tv_user_level);
        TextView tv_user_mobile = helper.getView(R.id.tv_user_mobile);
        TextView tv_status = helper.getView(R.id.tv_status);
        TextView tv_time = helper.getView(R.id.tv_time);

        ImageLoader.loadImg(mContext, img_user_avatar, item.getImg(), R.mipmap.icon_user_avatar);
        tv_user_name.setText(item.getCustomer_name());
        // The empty-string append makes the level display as text. Without it, an int level would
        // be taken as a resource id.
        tv_user_level.setText(item.getLevel() + "");
        tv_user_mobile.setText(item.getCustomer_mobile());

        // A status outside 1 to 4 hits no case. tv_status and tv_time then keep the text of
        // whichever record the recycled row held before.
        switch (item.getStatus()) {
            case 1://已登记
                tv_status.setText("已登记");
                tv_time.setText("登记时间: " + item.getTime());
                break;
            case 2://已到访
                tv_status.setText("已到访");
                tv_time.setText("到访时间: " + item.getVisit_time());
                break;
            case 3://交定金
                tv_status.setText("交定金");
                tv_time.setText("登记时间: " + item.getTime());
                break;
            case 4://已成交
                tv_status.setText("已成交");
                tv_time.setText("登记时间: " + item.getTime());
                break;
        }
    }
}
