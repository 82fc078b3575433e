/*
 * Binds test-drive car types with their assigned driver: car image, "试驾车型:" plus the car name, and
 * a driver line. A missing nickname means no driver is assigned, so the row shows "无" and a button
 * to add one. Otherwise it names the driver and offers to change them.
 */
package com.bradetro.yuanleliving.page.mine.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bradetro.yuanleliving.R;
import com.bradetro.yuanleliving.data.Resp.mine.RespTestDrive;
import com.bradetro.yuanleliving.utils.image.ImageLoader;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class TestDriveCarTypeAdapter extends BaseQuickAdapter<RespTestDrive, BaseViewHolder> {

    /**
     * Context used by the image loader in convert.
     */
    private Context mContext;
    private List<RespTestDrive> list;


    public TestDriveCarTypeAdapter(Context context, List<RespTestDrive> mlist) {
        super(R.layout.item_test_drive_car_type, mlist);
        this.mContext = context;
        this.list = mlist;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, RespTestDrive item) {

        View layoutRoot = baseViewHolder.getView(R.id.layout_root);
        ImageView imgGoods = baseViewHolder.getView(R.id.img_goods);
        TextView tvCarType = baseViewHolder.getView(R.id.tv_car_type);
        TextView tvTestDriver = baseViewHolder.getView(R.id.tv_test_driver);
        // Only the button's text is set here; no click listener is attached in convert.
        TextView btnBtn = baseViewHolder.getView(R.id.btn_btn);

        ImageLoader.loadImg(mContext,imgGoods, item.getImg(), R.mipmap.icon_login_car);
        tvCarType.setText("试驾车型:"+item.getCar_name());
        // TextUtils.isEmpty treats both null and "" as no driver. Each branch sets both texts, so
        // recycled rows show nothing from a previous car.
        if (TextUtils.isEmpty(item.getNickname())){
            tvTestDriver.setText("试驾员:无");
            btnBtn.setText("添加试驾员");
        }else {
            tvTestDriver.setText("试驾员:"+item.getNickname());
            btnBtn.setText("更换试驾员");
        }
    }

}
