/*
 * Binds one row per test-drive appointment and switches the row between two modes using the
 * adapter-wide status set through setTestDriveStatus. In mode 1, the row shows either an
 * assign-driver button when no driver is set, or the driver's name with a change button. In any
 * other mode those controls are hidden and the drive end time is shown. Because status is read
 * during each bind, it must be set before the list is bound or refreshed, since the setter itself
 * does not redraw rows already on screen.
 */
package com.bradetro.yuanleliving.page.mine.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bradetro.yuanleliving.R;
import com.bradetro.yuanleliving.data.Resp.mine.RespTestDrive;
import com.bradetro.yuanleliving.utils.image.ImageLoader;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

/**
 * 预约试驾列表
 */
public class UserOrderTestDriveListAdapter extends BaseQuickAdapter<RespTestDrive, BaseViewHolder> {

    private Context mContext;
    private List<RespTestDrive> list;

    /**
     * This value is shared by every row. It starts at 0, which takes the non-1 branch until
     * setTestDriveStatus is called.
     */
    private int status;

    public void setTestDriveStatus(int status) {
        this.status = status;
    }

    public UserOrderTestDriveListAdapter(Context context, List<RespTestDrive> data) {
        super(R.layout.item_order_test_drive_list, data);
        this.mContext = context;
        this.list = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, RespTestDrive item) {

        helper.getView(R.id.layout_root);
        ImageView img_goods = helper.getView(R.id.img_goods);
        TextView tv_car_type = helper.getView(R.id.tv_car_type);
        TextView tv_order_user_mobile = helper.getView(R.id.tv_order_user_mobile);
        TextView tv_order_user_name = helper.getView(R.id.tv_order_user_name);
        TextView tv_is_door = helper.getView(R.id.tv_is_door);
        TextView tv_order_time = helper.getView(R.id.tv_order_time);
        TextView btn_distribute_driver = helper.getView(R.id.btn_distribute_driver);
        TextView tv_driver = helper.getView(R.id.tv_driver);
        TextView btn_change = helper.getView(R.id.btn_change);
        TextView tv_drive_time = helper.getView(R.id.tv_drive_time);


        ImageLoader.loadImg(mContext, img_goods, item.getImg(), R.mipmap.icon_login_car);
        tv_car_type.setText("试驾车型：" + item.getCar_name());

        tv_order_user_mobile.setText("联系方式：" + item.getMobile());
        tv_order_user_name.setText("预约人：" + item.getNickname());

        if (item.getIs_door() == 1) {
            tv_is_door.setText("上门试驾：是");
        } else {
            tv_is_door.setText("上门试驾：否");
        }
        tv_order_time.setText("预约时间:" + item.getAdd_time());

        if (status == 1) {
            tv_drive_time.setVisibility(View.GONE);

            // A drive_member of 0 is treated as no driver assigned, so only the assign button
            // shows. Any other value shows the driver's name and the change button.
            if (item.getDrive_member() == 0) {
                tv_driver.setVisibility(View.GONE);

                btn_distribute_driver.setVisibility(View.VISIBLE);
                btn_change.setVisibility(View.GONE);
            } else {
                btn_distribute_driver.setVisibility(View.GONE);

                tv_driver.setText("试驾员:" + item.getDrive_member_name());
                tv_driver.setVisibility(View.VISIBLE);
                btn_change.setVisibility(View.VISIBLE);
            }
        } else {
            // All three driver controls are hidden explicitly, because a recycled row may come
            // from a mode-1 bind.
            btn_distribute_driver.setVisibility(View.GONE);
            tv_driver.setVisibility(View.GONE);
            btn_change.setVisibility(View.GONE);
            tv_drive_time.setText("试驾时间：" + item.getEnd_time());
            tv_drive_time.setVisibility(View.VISIBLE);
        }
    }
}
