/*
 * Shows the user's cars as a paged list and lets the user pick, set as default, edit, delete or
 * add a car. The base list activity calls onLoad with a page number; the response is passed to
 * handlePageSuccess and the list's emptiness to onDataSuccess or onDataFail. Delete and
 * set-default requests post a RespFlushData of type "flush" on the EventBus and restart the
 * refresh layout. The subscriber at the end starts the same refresh when any "flush" event arrives
 * on the main thread. Picking a row posts the car id wrapped in a RespFlushData and closes the
 * screen.
 */
package com.bradetro.yuanleliving.page.index.activity;

import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bradetro.yuanleliving.R;
import com.bradetro.yuanleliving.base.BaseListActivity;
import com.bradetro.yuanleliving.components.SpaceItemDecorationT;
import com.bradetro.yuanleliving.data.Resp.flush.RespFlushData;
import com.bradetro.yuanleliving.data.Resp.index.RespUserCar;
import com.bradetro.yuanleliving.data.Resp.mall.RespPageList;
import com.bradetro.yuanleliving.data.network.ApiManager;
import com.bradetro.yuanleliving.data.network.callback.SimpleNetCallback;
import com.bradetro.yuanleliving.data.network.error.HttpException;
import com.bradetro.yuanleliving.page.index.adapter.UserCarGarageListAdapter;
import com.bradetro.yuanleliving.utils.ToastUtils;
import com.bradetro.yuanleliving.utils.Util;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class UserCarGarageListActivity extends BaseListActivity<RespUserCar> {

    /**
     * Each request replaces this with a fresh map, so a request carries only its own key ("id" or
     * "p") and nothing from an earlier call.
     */
    private Map<String, Object> params = new HashMap<>();
    private RespPageList mRespPageList;
    /**
     * Holds the adapter position of the last tapped child view, and every branch of the click
     * listener sets it before reading mList.
     */
    private int clickPos;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_car_garage_list;
    }

    @Override
    protected void initialize() {
        super.initialize();
        setTitleText("我的车库");
    }

    @Override
    protected void initRecyclerView() {
        // mList itself is handed to the adapter as its row data, so the rows show what
        // handlePageSuccess puts into that list.
        mAdapter = new UserCarGarageListAdapter(mContext,mList);
        // The 10 dp gap between rows is converted to pixels for the screen density.
        mRvList.addItemDecoration(new SpaceItemDecorationT(Util.dip2px(mContext, 10)));
        mRvList.setLayoutManager(new LinearLayoutManager(mContext));
        // Only these four child ids report taps to the listener below, and taps on other child
        // views are not delivered.
        mAdapter.addChildClickViewIds(R.id.layout_root,R.id.img_default,
                R.id.btn_edit,R.id.btn_delete);
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                // A tap on the row picks this car by posting its id in a RespFlushData, then
                // finishes the activity.
                case R.id.layout_root :
                    clickPos = position;
                    EventBus.getDefault().post(new RespFlushData(mList.get(clickPos).getId()));
                    finish();
                    break;
                case R.id.img_default :
                    clickPos = position;
                    setDefault(mList.get(clickPos).getId());
                    break;
                case R.id.btn_edit :
                    clickPos = position;
                    // Opens the edit screen by its route path and passes the car id under the key
                    // "id".
                    ARouter.getInstance().build("/index/EditUserCarActivity")
                            .withString("id",mList.get(clickPos).getId())
                            .navigation();
                    break;
                case R.id.btn_delete :
                    clickPos = position;
                    delUserCar(mList.get(clickPos).getId());
                    break;
            }
        });
    }

    /**
     * Sends a delete request for one car id, and on success broadcasts "flush" and restarts the
     * refresh so the list is reloaded without the car; on failure the server's error text is
     * toasted and mList is left as it was.
     */
    private void delUserCar(String id){
        params = new HashMap<>();
        params.put("id",id);
        mNetBuilder
                .request(ApiManager.getInstance().delUserCar(params),
                        (result) -> {
                            EventBus.getDefault().post(new RespFlushData("flush"));
                            mRefreshLayout.autoRefresh();
                        }, new SimpleNetCallback() {
                            @Override
                            public void onRequestFail(HttpException e) {
                                super.onRequestFail(e);
                                ToastUtils.toastText(e.getErrMsg());
                            }
                        });
    }

    /**
     * Same flow as delUserCar but calls the set-default endpoint, so after success the reloaded
     * list shows the new default car.
     */
    private void setDefault(String id){
        params = new HashMap<>();
        params.put("id",id);
        mNetBuilder
                .request(ApiManager.getInstance().setDefault(params),
                        (result) -> {
                            EventBus.getDefault().post(new RespFlushData("flush"));
                            mRefreshLayout.autoRefresh();
                        }, new SimpleNetCallback() {
                            @Override
                            public void onRequestFail(HttpException e) {
                                super.onRequestFail(e);
                                ToastUtils.toastText(e.getErrMsg());
                            }
                        });
    }

    @Override
    public void onLoad(int page) {
        super.onLoad(page);
        params = new HashMap<>();
        params.put("p",page);
        mNetBuilder
                .request(ApiManager.getInstance().getUserCarGarageList(params),
                        (result) -> {
                            handlePageSuccess(page,result.getList());
                            // Emptiness is checked after handlePageSuccess has applied the page,
                            // so it reflects the list the user now sees.
                            onDataSuccess(mList.isEmpty());
                        }, new SimpleNetCallback() {
                            @Override
                            public void onRequestFail(HttpException e) {
                                super.onRequestFail(e);
                                ToastUtils.toastText(e.getErrMsg());
                                // On failure the base class also gets the error and whether mList
                                // is empty.
                                onDataFail(e,mList.isEmpty());
                            }
                        });

    }


    @OnClick({R.id.btn_add})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_add :
                ARouter.getInstance().build("/index/AddUserCarActivity").navigation();
                break;
        }
    }

    /**
     * Accepts any posted object, but only a RespFlushData whose type equals "flush" starts a
     * refresh; TextUtils.equals returns false for a null type instead of throwing, and the MAIN
     * thread mode lets the refresh touch views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(Object eventObj) {
        if (eventObj instanceof RespFlushData) {
            RespFlushData eventData = (RespFlushData)eventObj;
            if (eventData != null) {
                if (TextUtils.equals(eventData.type, "flush")) {
                    mRefreshLayout.autoRefresh();
                }
            }

        }
    }
}
