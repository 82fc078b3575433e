/*
 * Paged list screen of car types built on BaseListFragment. onLoad asks the car list API for one
 * page, merges the result through handlePageSuccess, and then reports success or failure to the
 * base class along with whether the list is empty. Tapping an item's root or its test-drive area
 * opens the car type details route with that item's car_id. The title bar hides its back icon and
 * shows a fixed title.
 */
package com.bradetro.yuanleliving.page.cartype;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bradetro.yuanleliving.R;
import com.bradetro.yuanleliving.base.BaseListFragment;
import com.bradetro.yuanleliving.components.SpaceItemDecorationT;
import com.bradetro.yuanleliving.data.Resp.mall.RespGoods;
import com.bradetro.yuanleliving.data.network.ApiManager;
import com.bradetro.yuanleliving.data.network.callback.SimpleNetCallback;
import com.bradetro.yuanleliving.data.network.error.HttpException;
import com.bradetro.yuanleliving.page.cartype.adapter.CarTypeListAdapter;
import com.bradetro.yuanleliving.utils.ToastUtils;
import com.bradetro.yuanleliving.utils.Util;

import java.util.HashMap;
import java.util.Map;

public class CarTypeFragment extends BaseListFragment<RespGoods> {
    /**
     * Rebuilt on every load, so each request carries only the current page number under "p".
     */
    private Map<String, Object> params = new HashMap<>();
    /**
     * Holds the item tapped most recently; it is set before the click's view id is checked.
     */
    private RespGoods mRespGoods;

    @Override
    protected void initialize() {
        super.initialize();
        setTitleBackIconVisibility(View.GONE);
        setTitleText("创业车型");
    }


    @Override
    protected void initRecyclerView() {
        // The adapter is given mList itself, the same list whose emptiness is checked after each
        // load.
        mAdapter = new CarTypeListAdapter(mContext, mList);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(mContext);
        mRvList.setLayoutManager(mLayoutManager);
        mRvList.addItemDecoration(new SpaceItemDecorationT(Util.dip2px(getActivity(), 10f)));

        // Child click events fire only for views registered by id here, so the listener below sees
        // only these two ids.
        mAdapter.addChildClickViewIds(R.id.layout_root, R.id.layout_test_drive);
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            mRespGoods = mList.get(position);
            int i = view.getId();
            // Both areas lead to the same details page, so a tap anywhere on the card or its
            // test-drive area opens the details.
            if (i == R.id.layout_root || i == R.id.layout_test_drive) {
                if (mRespGoods != null) {
                    // 跳转详情
                    ARouter.getInstance().build("/cartype/CarTypeDetailsActivity3")
                            .withInt("car_id", mRespGoods.getCar_id())
                            .navigation();
                }
            }
        });

    }

    @Override
    public void onLoad(int page) {
        super.onLoad(page);
        params = new HashMap<>();
        params.put("p", page);

        mNetBuilder.request(ApiManager.getInstance().getCarList(params),
                respPageList -> {
                    handlePageSuccess(page, respPageList.getList());
                    // Emptiness is read from mList after handlePageSuccess runs for this page.
                    onDataSuccess(mList.isEmpty(), 0, "");

                }, new SimpleNetCallback() {
                    @Override
                    public void onRequestFail(HttpException e) {
                        super.onRequestFail(e);
                        // On failure, the base class is told whether anything is already listed,
                        // and the server's message is shown as a toast.
                        onDataFail(e, mList.isEmpty());
                        ToastUtils.toastText(e.getErrMsg());
                    }
                });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_car_type;
    }
}
