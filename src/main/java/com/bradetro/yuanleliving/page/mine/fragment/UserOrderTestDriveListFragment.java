/*
 * Shows a paged list of test-drive appointments filtered by the status passed to newInstance, and
 * lets the user assign a driver to one of them. Pull-to-refresh, load-more and a posted "flush"
 * event all reload through getTestDriveList, which replaces or extends testDriveList, the list the
 * adapter was built over. Tapping change or distribute on an item records that appointment's id,
 * loads the first driver page and opens a sheet dialog. The dialog's own refresh and load-more
 * reuse getTestDriverList. Confirming a driver posts the assignment and then refreshes the main
 * list.
 */
package com.bradetro.yuanleliving.page.mine.fragment;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bradetro.yuanleliving.R;
import com.bradetro.yuanleliving.base.BaseFragment;
import com.bradetro.yuanleliving.components.SpaceItemDecorationT;
import com.bradetro.yuanleliving.components.UISheetDialog;
import com.bradetro.yuanleliving.data.Resp.flush.RespFlushData;
import com.bradetro.yuanleliving.data.Resp.mall.RespPageList;
import com.bradetro.yuanleliving.data.Resp.mine.RespTestDrive;
import com.bradetro.yuanleliving.data.Resp.mine.RespTestDriver;
import com.bradetro.yuanleliving.data.network.ApiManager;
import com.bradetro.yuanleliving.data.network.callback.SimpleNetCallback;
import com.bradetro.yuanleliving.data.network.error.HttpException;
import com.bradetro.yuanleliving.page.callbacks.OnItemViewClickMixEvent;
import com.bradetro.yuanleliving.page.mine.adapter.UserOrderTestDriveListAdapter;
import com.bradetro.yuanleliving.utils.ToastUtils;
import com.bradetro.yuanleliving.utils.Util;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class UserOrderTestDriveListFragment extends BaseFragment {
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.rv_list)
    RecyclerView mRvList;
    /**
     * Refresh layout inside the driver dialog, handed over by the dialog's refresh or load-more
     * event; it stays null until the first such event.
     */
    private SmartRefreshLayout mDialogRefreshLayout;
    /**
     * Non-null while the driver dialog is open; getTestDriverList opens a dialog only when this is
     * null, so later driver pages do not stack a second dialog.
     */
    private UISheetDialog selectDriverDialog;

    private UserOrderTestDriveListAdapter mAdapter;
    private RespPageList mRespPageList;
    private RespPageList mDialogRespPageList;
    /**
     * Adapter's backing list; position in a click maps straight into it.
     */
    private List<RespTestDrive> testDriveList = new ArrayList<>();
    private RespTestDrive mRespTestDrive;
    private RespTestDriver mRespTestDriver;

    /**
     * Next appointment page to request, starting at 1; load-more raises it before the request and
     * a failed load-more lowers it again.
     */
    private int page = 1;
    /**
     * Rebuilt by each request method, so keys from one call never leak into another.
     */
    private Map<String, Object> params = new HashMap<>();
    /**
     * Appointment chosen for driver assignment; set on the change or distribute click and sent
     * when a driver is confirmed.
     */
    private int id;
    private int status;
    /**
     * Driver page to request, reset to 1 for each new assignment and set by the dialog on refresh
     * or load-more.
     */
    private int driverPage = 1;
    /**
     * Driver list handed to the dialog; cleared on driver page 1 and extended on later pages.
     */
    private List<RespTestDriver> testDriverList = new ArrayList<>();

    public static UserOrderTestDriveListFragment newInstance(int status) {
        UserOrderTestDriveListFragment fragment = new UserOrderTestDriveListFragment();
        Bundle args = new Bundle();
        // Keeping status in the arguments lets it survive fragment re-creation; onCreate reads it
        // back.
        args.putInt("status", status);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_user_order_list;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Without arguments status keeps its default of 0.
            status = getArguments().getInt("status");
        }
    }

    @Override
    protected void initialize() {
        super.initialize();
        // Registration lets the @Subscribe method below receive posted events.
        registerEventBus();
        mAdapter = new UserOrderTestDriveListAdapter(getActivity(), testDriveList);
        mAdapter.setTestDriveStatus(status);
        mRvList.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRvList.addItemDecoration(new SpaceItemDecorationT(Util.dip2px(getActivity(), 10)));
        mRvList.setAdapter(mAdapter);
        // Only these three child views report taps to the listener below.
        mAdapter.addChildClickViewIds(R.id.layout_root, R.id.btn_distribute_driver, R.id.btn_change);
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            mRespTestDrive = testDriveList.get(position);
            int itemId = view.getId();
            if (itemId == R.id.btn_change || itemId == R.id.btn_distribute_driver) {
                if (mRespTestDrive != null) {
                    id = mRespTestDrive.getId();
                    // Each new assignment restarts at the first driver page, so the previous
                    // driver list is cleared before the dialog opens.
                    driverPage = 1;
                    getTestDriverList();
                }
            } else if (itemId == R.id.layout_root) {
                mRespTestDrive = testDriveList.get(position);
                if (mRespTestDrive != null) {
                    // Only status 1 opens the confirmation screen; in any other status a tap on
                    // the item does nothing.
                    if (status == 1) {
                        ARouter.getInstance().build("/mine/UserAppointTestDriveConfirmActivity").withInt("test_drive_id",
                                mRespTestDrive.getId()).navigation();
                    }
                }
            }
        });

        mRefreshLayout.setRefreshHeader(new MaterialHeader(mContext));
        mRefreshLayout.setRefreshFooter(new ClassicsFooter(mContext));
        mRefreshLayout.setOnRefreshListener(refreshlayout -> {
            // Resetting to 1 makes the response replace the list instead of extending it.
            page = 1;
            getTestDriveList();
        });
        mRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            // Raised before the request; a failure rolls it back.
            page++;
            getTestDriveList();
        });

        // First load when the view is set up.
        getTestDriveList();
    }

    /**
     * Loads one page of drivers into testDriverList and opens the selection dialog on the first
     * success; it serves both the initial open and the dialog's paging.
     */
    private void getTestDriverList() {
        params = new HashMap<>();
        params.put("p", driverPage);
        mNetBuilder.request(ApiManager.getInstance().getTestDriverList(params), mDialogRespPageList -> {
            this.mDialogRespPageList = mDialogRespPageList;
            if (driverPage == 1) {
                testDriverList.clear();
            }
            if (this.mDialogRespPageList.getList() != null && this.mDialogRespPageList.getList().size() > 0) {
                // Round-trips the untyped page items through JSON to get typed RespTestDriver
                // objects.
                Gson gson = new GsonBuilder().enableComplexMapKeySerialization().create();
                List<RespTestDriver> list = gson.fromJson(gson.toJson(this.mDialogRespPageList.getList()).toString(),
                        new TypeToken<List<RespTestDriver>>() {
                        }.getType());
                testDriverList.addAll(list);
            }
            // While the dialog is open, later pages only extend testDriverList.
            if (selectDriverDialog == null) {
                showSelectTestDriverDialog();
            }
        }, new SimpleNetCallback() {
            @Override
            public void onRequestFail(HttpException e) {
                super.onRequestFail(e);
                ToastUtils.toastText(e.getErrMsg());
            }

            @Override
            public void onComplete() {
                super.onComplete();
                // Null until the dialog has sent a refresh or load-more event, as on the initial
                // open.
                if (null != mDialogRefreshLayout) {
                    mDialogRefreshLayout.finishRefresh();
                    mDialogRefreshLayout.finishLoadMore();
                }
            }
        });
    }

    /**
     * 显示选择试驾司机弹窗
     */
    private void showSelectTestDriverDialog() {

        selectDriverDialog = new UISheetDialog(mContext, 2, 10006);
        selectDriverDialog.builder();
        selectDriverDialog.show();
        selectDriverDialog.hidCancel();
        selectDriverDialog.hidTitle();
        // Back and outside taps cannot close the dialog, so it closes only through its cancel or
        // confirm events, which also reset selectDriverDialog.
        selectDriverDialog.setCancelable(false);
        selectDriverDialog.setCanceledOnTouchOutside(false);
        selectDriverDialog.setTestDriverData(testDriverList);
        selectDriverDialog.setOnItemViewClickMixEvent(new OnItemViewClickMixEvent() {
            @Override
            public void clickEvent(int viewId, int size, Object ob) {
                switch (viewId) {
                    case 10000://取消
                        selectDriverDialog.dismiss();
                        // Clearing the field lets the next assignment tap open a fresh dialog.
                        selectDriverDialog = null;
                        break;
                    case 10009://确定
                        selectDriverDialog.dismiss();
                        selectDriverDialog = null;
                        // On confirm, ob carries the chosen driver.
                        mRespTestDriver = (RespTestDriver) ob;
                        if (mRespTestDriver != null) {
                            orderTestDriveChooseTestDriver(mRespTestDriver.getUser_id(), mRespTestDriver.getNickname());
                        }
                        break;
                    case 10023:
                    case 10024://刷新或加载更多
                        // For these events size carries the page and ob the dialog's refresh
                        // layout; for example, a load-more with size 3 requests driver page 3, and
                        // since that is not 1 the results are appended.
                        driverPage = size;
                        mDialogRefreshLayout = (SmartRefreshLayout) ob;
                        getTestDriverList();
                        break;
                }
            }
        });
    }


    /**
     * 预约试驾车辆分配司机
     */
    private void orderTestDriveChooseTestDriver(int user_id, String user_name) {
        params = new HashMap<>();
        params.put("id", id);
        params.put("user_id", user_id);
        mNetBuilder.request(ApiManager.getInstance().orderTestDriveChooseTestDriver(params), (data) -> {
            ToastUtils.toastText("分配成功");
            // autoRefresh fires the refresh listener, which resets page to 1 and reloads, so the
            // assigned item shows its new state.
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
     * @Description: 获取试驾列表
     * @Param: []
     */
    private void getTestDriveList() {
        params = new HashMap<>();
        params.put("status", status);
        params.put("p", page);
        mNetBuilder.request(ApiManager.getInstance().getTestDriveList(params), mRespPageList -> {
            this.mRespPageList = mRespPageList;
            if (page == 1) {
                testDriveList.clear();
            }
            if (this.mRespPageList.getList() != null && this.mRespPageList.getList().size() > 0) {
                Gson gson = new GsonBuilder().enableComplexMapKeySerialization().create();
                // Same JSON round-trip as for drivers, here into RespTestDrive.
                List<RespTestDrive> list = gson.fromJson(gson.toJson(this.mRespPageList.getList()).toString(),
                        new TypeToken<List<RespTestDrive>>() {
                        }.getType());
                testDriveList.addAll(list);
            }
            mAdapter.notifyDataSetChanged();
            // The empty flag is taken after merging, so an empty later page still shows earlier
            // items.
            onDataSuccess(testDriveList.isEmpty(), 0, "");
        }, new SimpleNetCallback() {
            @Override
            public void onRequestFail(HttpException e) {
                super.onRequestFail(e);
                if (page > 1) {
                    // Rolls back a failed load-more so a retry asks for the same page: page 3
                    // failing leaves page 2, and the next load-more asks for 3 again. Page 1 is
                    // never lowered.
                    page--;
                }
                onDataFail(e, testDriveList.isEmpty());
                ToastUtils.toastText(e.getErrMsg());
            }

            @Override
            public void onComplete() {
                super.onComplete();
                // Stops whichever indicator started the request.
                mRefreshLayout.finishRefresh();
                mRefreshLayout.finishLoadMore();
            }
        });
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(Object object) {
        if (object instanceof RespFlushData) {
            RespFlushData mRespFlushData = (RespFlushData) object;
            if (mRespFlushData != null) {
                // Only RespFlushData posts with type "flush" reload, always from page 1; other
                // objects are ignored.
                if (TextUtils.equals(mRespFlushData.type, "flush")) {
                    page = 1;
                    getTestDriveList();
                }
            }
        }
    }

}
