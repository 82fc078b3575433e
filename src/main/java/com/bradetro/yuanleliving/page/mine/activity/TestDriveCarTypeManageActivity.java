/*
 * Shows the store's test-drive car types in a paged pull-to-refresh list, and lets staff assign a
 * driver to a row or add and remove car types through two bottom sheet dialogs. Three paged
 * requests (main list, drivers, manageable car types) each keep their own page counter and list.
 * Each clears its list when its counter is 1 and otherwise appends the converted page. Each dialog
 * is built on the first successful response for it, then reused until its close event sets the
 * field to null. Assigning a driver and adding or removing a car type all end by reloading page
 * one of the main list.
 */
package com.bradetro.yuanleliving.page.mine.activity;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bradetro.yuanleliving.R;
import com.bradetro.yuanleliving.base.BaseActivity;
import com.bradetro.yuanleliving.components.UISheetDialog;
import com.bradetro.yuanleliving.data.Resp.mall.RespPageList;
import com.bradetro.yuanleliving.data.Resp.mine.RespTestDrive;
import com.bradetro.yuanleliving.data.Resp.mine.RespTestDriver;
import com.bradetro.yuanleliving.data.network.ApiManager;
import com.bradetro.yuanleliving.data.network.callback.SimpleNetCallback;
import com.bradetro.yuanleliving.data.network.error.HttpException;
import com.bradetro.yuanleliving.page.callbacks.OnItemViewClickMixEvent;
import com.bradetro.yuanleliving.page.mine.adapter.TestDriveCarTypeAdapter;
import com.bradetro.yuanleliving.utils.ToastUtils;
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

/**
 * 试驾车型管理
 */
public class TestDriveCarTypeManageActivity extends BaseActivity {

    /**
     * Filled in by the binding class during construction; its header and footer drive refresh and
     * load-more for the main list.
     */
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.rv_list)
    RecyclerView mRvList;

    /**
     * Reads testDriveList directly, so that list is changed in place and followed by
     * notifyDataSetChanged.
     */
    private TestDriveCarTypeAdapter mAdapter;
    /**
     * Each request method replaces this with a new map instead of clearing it, so a map already
     * passed to ApiManager is not changed by a later request.
     */
    private Map<String, Object> params = new HashMap<>();
    /**
     * Page of the main list: reset to 1 on pull-down, raised on load-more, and lowered again when
     * a load-more fails.
     */
    private int pageCar = 1;
    private List<RespTestDrive> testDriveList = new ArrayList<>();//试驾车型列表

    private int pageCarManage = 1;//管理车型dialog当前页码
    private RespPageList mRespPageList;
    private List<RespTestDrive> dialogTestDriveList=new ArrayList<>();//管理车型dialog的车型列表
    private SmartRefreshLayout mDialogRefreshLayout;//管理车型dialog里面的RefreshLayout
    private RespTestDrive mRespTestDrive;
    private RespPageList mDialogRespPageList;
    /**
     * Row most recently tapped for add or remove in the manage dialog.
     */
    private RespTestDrive mDialogRespTestDrive;

    private int pageDriver = 1;//选择司机dialog当前页码
    private SmartRefreshLayout mDriverDialogRefreshLayout;//选择司机dialog里面的RefreshLayout
    private RespPageList mDriverDialogRespPageList;
    private List<RespTestDriver> dialogTestDriverList=new ArrayList<>();//选择司机dialog的司机列表
    /**
     * Driver most recently picked in the driver dialog; only its user id is sent.
     */
    private RespTestDriver mDialogRespTestDriver;
    /**
     * Id of the car-type row whose assign button was tapped last; chooseTestDriver sends it as
     * "id", so it must be set before the driver dialog opens.
     */
    private int id;

    //管理车型的dialog
    private UISheetDialog manageTestDriveCarTypeDialog;
    //选择司机dialog
    private UISheetDialog selectDriverDialog;
    private List<RespTestDrive> carTypeList=new ArrayList<>();



    @Override
    protected int getLayoutId() {
        return R.layout.activity_test_drive_car_type_manage;
    }

    @Override
    protected void initialize() {
        super.initialize();
        setTitleText("试驾车型管理");
        mAdapter = new TestDriveCarTypeAdapter(mContext, testDriveList);
        mRvList.setLayoutManager(new LinearLayoutManager(mContext));
        mRvList.setAdapter(mAdapter);
        // Registers both child views for click callbacks; the listener below filters them by view
        // id.
        mAdapter.addChildClickViewIds(R.id.layout_root, R.id.btn_btn);
        // Only btn_btn opens driver selection; a tap on layout_root does nothing.
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.btn_btn://分配司机
                    // Remember the row and restart the driver list at page one; the dialog appears
                    // once that page arrives.
                    id = testDriveList.get(position).getId();
                    pageDriver = 1;
                    getTestDriverList();
                    break;
            }
        });
        mRefreshLayout.setRefreshHeader(new MaterialHeader(mContext));
        mRefreshLayout.setRefreshFooter(new ClassicsFooter(mContext));
        mRefreshLayout.setOnRefreshListener(refreshLayout -> {
            // Page one makes the response clear the old rows before adding the new ones.
            pageCar = 1;
            getTestDriveCarList();
        });
        mRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            // A failed load-more steps pageCar back, so the same page is asked for again next
            // time.
            pageCar++;
            getTestDriveCarList();
        });
        // First load when the activity starts.
        getTestDriveCarList();
    }

    /*
    查询司机信息
     */
    private void getTestDriverList() {
        params = new HashMap<>();
        // Only the page number is sent; the selected car id is sent later, with the chosen driver.
        params.put("p", pageDriver);
        mNetBuilder.request(ApiManager.getInstance().getTestDriverList(params), response -> {
            mDriverDialogRespPageList = response;
            // Page 1 replaces the list; any later page is appended to it.
            if (pageDriver == 1) {
                dialogTestDriverList.clear();
            }
            //如果分页请求返回当前有数据列表，我们就往集合中添加数据
            if (mDriverDialogRespPageList.getList() != null && mDriverDialogRespPageList.getList().size() > 0) {
                // Turns the raw page items into typed RespTestDriver objects by writing them to
                // JSON and reading them back with Gson; enableComplexMapKeySerialization writes
                // object map keys as JSON arrays instead of their toString.
                Gson gson = new GsonBuilder().enableComplexMapKeySerialization().create();
                List<RespTestDriver> testDriverList = gson.fromJson(gson.toJson(mDriverDialogRespPageList.getList()).toString(), new TypeToken<List<RespTestDriver>>() {
                }.getType());
                dialogTestDriverList.addAll(testDriverList);
            }
            // Only the first success builds the dialog; later pages are added to
            // dialogTestDriverList, the list the dialog was handed when built.
            if (selectDriverDialog == null) {
                showSelectTestDriverDialog();
            }
        }, new SimpleNetCallback() {
            @Override
            public void onRequestFail(HttpException exception) {
                super.onRequestFail(exception);
                // On a failed later page the dialog is asked to step its page back through
                // pageBack; a failed page 1 has no earlier page to return to.
                if (pageDriver > 1 && selectDriverDialog != null) selectDriverDialog.pageBack();
                ToastUtils.toastText(exception.getErrMsg());
            }

            @Override
            public void onComplete() {
                super.onComplete();
                // Still null until the dialog first reports a refresh or load-more, because page
                // one is requested from the row button.
                if (mDriverDialogRefreshLayout != null) {
                    mDriverDialogRefreshLayout.finishRefresh();
                    mDriverDialogRefreshLayout.finishLoadMore();
                }
            }
        });
    }

    /*
    显示选择司机dialog
     */
    private void showSelectTestDriverDialog() {
        // Built only after page one of drivers has loaded; with cancel, outside taps and the title
        // disabled, it closes only through its own close or pick events.
        selectDriverDialog=new UISheetDialog(mContext, 2, 10006);
        selectDriverDialog.builder();
        selectDriverDialog.show();
        selectDriverDialog.hidCancel();
        selectDriverDialog.hidTitle();
        selectDriverDialog.setCancelable(false);
        selectDriverDialog.setCanceledOnTouchOutside(false);
        selectDriverDialog.setTestDriverData(dialogTestDriverList);
        selectDriverDialog.setOnItemViewClickMixEvent(new OnItemViewClickMixEvent() {
            @Override
            public void clickEvent(int viewType, int positionCode, Object object) {
                switch (viewType) {
                    case 10000://关闭
                        // Nulling the field lets the next "分配司机" tap build a new dialog.
                        // That tap resets pageDriver, so the request starts from page one.
                        selectDriverDialog.dismiss();
                        selectDriverDialog=null;
                        break;
                    case 10009://选中司机
                        // The dialog is dropped before the assign request, so the next assign tap
                        // builds a fresh one.
                        selectDriverDialog.dismiss();
                        selectDriverDialog=null;
                        mDialogRespTestDriver = (RespTestDriver) object;
                        // A null payload sends nothing.
                        if (mDialogRespTestDriver != null) {
                            chooseTestDriver(mDialogRespTestDriver.getUser_id());
                        }

                        break;
                    case 10023://下拉刷新
                    case 10024://上拉加载
                        // The dialog sends the page it wants in positionCode and its refresh
                        // layout in object; the counter takes that page as given.
                        TestDriveCarTypeManageActivity.this.pageDriver = positionCode;
                        mDriverDialogRefreshLayout = (SmartRefreshLayout) object;
                        getTestDriverList();
                        break;

                }
            }
        });
    }

    /*
    选择司机后调用此接口，提交车型id和司机id
     */
    private void chooseTestDriver(int userId) {
        params = new HashMap<>();
        // id is the row from the last assign tap; user_id is the picked driver.
        params.put("id", id);
        params.put("user_id", userId);

        mNetBuilder.request(ApiManager.getInstance().chooseTestDriver(params), response -> {
            ToastUtils.toastText("分配成功");
            //刷新列表
            pageCar = 1;
            getTestDriveCarList();
        }, new SimpleNetCallback() {
            @Override
            public void onRequestFail(HttpException exception) {
                super.onRequestFail(exception);
                ToastUtils.toastText(exception.getErrMsg());
            }

        });
    }

    /*
    试驾车型列表请求
     */
    private void getTestDriveCarList() {
        params = new HashMap<>();
        // Only the page number is sent.
        params.put("p", pageCar);
        mNetBuilder.request(ApiManager.getInstance().getTestDriveCarList(params), response -> {
            mRespPageList = response;
            if (pageCar == 1) {
                testDriveList.clear();
            }
            //如果分页请求返回当前有数据列表，我们就往集合中添加数据
            if (mRespPageList.getList() != null && mRespPageList.getList().size() > 0) {
                Gson gson = new GsonBuilder().enableComplexMapKeySerialization().create();
                List<RespTestDrive> respTestDrive = gson.fromJson(gson.toJson(mRespPageList.getList()).toString(), new TypeToken<List<RespTestDrive>>() {
                }.getType());
                testDriveList.addAll(respTestDrive);
            }
            mAdapter.notifyDataSetChanged();
            // The flag passed on is whether the merged list is empty, not the page just received;
            // e.g. an empty page 3 after 40 rows still reports false.
            onDataSuccess(testDriveList.isEmpty());
        }, new SimpleNetCallback() {
            @Override
            public void onRequestFail(HttpException exception) {
                super.onRequestFail(exception);
                // Undo the load-more step so a retry asks for the same page; e.g. a failed page 3
                // drops pageCar back to 2, while a failed page 1 stays at 1.
                if (pageCar > 1) pageCar--;
                onDataFail(exception, testDriveList.isEmpty());
                ToastUtils.toastText(exception.getErrMsg());
            }

            @Override
            public void onComplete() {
                super.onComplete();
                // Ends both the refresh and load-more animations whichever way the request
                // finished.
                mRefreshLayout.finishRefresh();
                mRefreshLayout.finishLoadMore();
            }
        });
    }

    /**
     * The binding class attaches this through a debounced click listener.
     */
    @OnClick(R.id.btn_manage)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_manage://管理车型
                // pageCarManage starts at 1 and is set back to 1 when the dialog closes, so each
                // opening begins at page one.
                getTestDriveCarsManage();
                break;
        }
    }

    /**
     * Loads one page of manageable car types into dialogTestDriveList with the same
     * clear-or-append rule as the other lists, and builds the manage dialog on the first success.
     */
    private void getTestDriveCarsManage() {
        params = new HashMap<>();
        params.put("p", pageCarManage);
        mNetBuilder.request(ApiManager.getInstance().getTestDriveCarsManage(params), response -> {
            mDialogRespPageList = response;
            if (pageCarManage == 1) {
                dialogTestDriveList.clear();
            }
            //如果分页请求返回当前有数据列表，我们就往集合中添加数据
            if (mDialogRespPageList.getList() != null && mDialogRespPageList.getList().size() > 0) {
                Gson gson = new GsonBuilder().enableComplexMapKeySerialization().create();
                List<RespTestDrive> respTestDrive = gson.fromJson(gson.toJson(mDialogRespPageList.getList()).toString(), new TypeToken<List<RespTestDrive>>() {
                }.getType());
                dialogTestDriveList.addAll(respTestDrive);
            }

            // Later pages only extend dialogTestDriveList, the list handed to the dialog when it
            // was built.
            if(manageTestDriveCarTypeDialog==null){
                showSelectManageTestDriverCarTypeDialog();
            }

        }, new SimpleNetCallback() {
            @Override
            public void onRequestFail(HttpException exception) {
                super.onRequestFail(exception);
                if (pageCarManage > 1) manageTestDriveCarTypeDialog.pageBack();
                ToastUtils.toastText(exception.getErrMsg());
            }

            @Override
            public void onComplete() {
                super.onComplete();
                // Null until the dialog first reports a refresh or load-more, since page one is
                // requested from the manage button.
                if (mDialogRefreshLayout != null) {
                    mDialogRefreshLayout.finishRefresh();
                    mDialogRefreshLayout.finishLoadMore();
                }
            }
        });
    }

    /*
    显示管理车型dialog
     */
    private void showSelectManageTestDriverCarTypeDialog() {
        // Shown with cancel, outside taps and the title disabled, so only its close event
        // dismisses it.
        manageTestDriveCarTypeDialog=new UISheetDialog(mContext, 2, 10008);
        manageTestDriveCarTypeDialog.builder();
        manageTestDriveCarTypeDialog.show();
        manageTestDriveCarTypeDialog.hidCancel();
        manageTestDriveCarTypeDialog.hidTitle();
        manageTestDriveCarTypeDialog.setCancelable(false);
        manageTestDriveCarTypeDialog.setCanceledOnTouchOutside(false);
        manageTestDriveCarTypeDialog.setManageCarTypeData(dialogTestDriveList);
        manageTestDriveCarTypeDialog.setOnItemViewClickMixEvent(new OnItemViewClickMixEvent() {
            @Override
            public void clickEvent(int viewType, int positionCode, Object object) {
                switch (viewType) {
                    case 10000://关闭
                        manageTestDriveCarTypeDialog.dismiss();
                        manageTestDriveCarTypeDialog=null;
                        // Reset so the next opening starts again at page one; the driver dialog
                        // instead relies on the assign tap resetting pageDriver.
                        pageCarManage = 1;
                        break;
                    case 10023://下拉刷新
                    case 10024://上拉加载
                        // The dialog chooses the page; its refresh layout is kept so onComplete
                        // can stop its animations.
                        pageCarManage = positionCode;
                        mDialogRefreshLayout = (SmartRefreshLayout) object;
                        getTestDriveCarsManage();
                        break;
                    case 10011://添加车型
                        // Add and remove capture the tapped row when they send, so their responses
                        // update that row whatever is tapped meanwhile.
                        mDialogRespTestDrive = (RespTestDrive) object;
                        addTestDriveCar(mDialogRespTestDrive.getCar_id());
                        break;
                    case 10012://移除车型
                        mDialogRespTestDrive = (RespTestDrive) object;
                        delTestDriveCar(mDialogRespTestDrive.getCar_id());
                        break;
                }
            }
        });
    }

    /*删除车型
     */
    private void delTestDriveCar(int car_id) {
        final RespTestDrive target = mDialogRespTestDrive;
        params = new HashMap<>();
        params.put("car_id", car_id);

        mNetBuilder.request(ApiManager.getInstance().delTestDriveCar(params), response -> {
            ToastUtils.toastText("移除成功");
            //刷新背景列表
            pageCar = 1;
            getTestDriveCarList();
            //修改本地数据
            if (target.getIs_store_test_drive() == 1) {
                target.setIs_store_test_drive(0);
            }
            //并且刷新dialog的列表
            if (manageTestDriveCarTypeDialog != null) {
                // The same list object is handed back so the dialog redraws the changed flag.
                manageTestDriveCarTypeDialog.setManageCarTypeData(dialogTestDriveList);
            }
        }, new SimpleNetCallback() {
            @Override
            public void onRequestFail(HttpException exception) {
                super.onRequestFail(exception);
                ToastUtils.toastText(exception.getErrMsg());

            }

            @Override
            public void onComplete() {
                super.onComplete();
            }
        });
    }

    /*给本店添加车型
     */
    private void addTestDriveCar(int car_id) {
        // Same steps as delTestDriveCar, but the store flag goes from 0 to 1.
        final RespTestDrive target = mDialogRespTestDrive;
        params = new HashMap<>();
        params.put("car_id", car_id);

        mNetBuilder.request(ApiManager.getInstance().addTestDriveCar(params), response -> {
            ToastUtils.toastText("添加成功");
            //刷新背景列表
            pageCar = 1;
            getTestDriveCarList();

            //修改本地数据
            if (target.getIs_store_test_drive() == 0) {
                target.setIs_store_test_drive(1);
            }
            //并且刷新dialog列表数据
            if (manageTestDriveCarTypeDialog != null) {
                manageTestDriveCarTypeDialog.setManageCarTypeData(dialogTestDriveList);
            }
        }, new SimpleNetCallback() {
            @Override
            public void onRequestFail(HttpException exception) {
                super.onRequestFail(exception);
                ToastUtils.toastText(exception.getErrMsg());
            }

            @Override
            public void onComplete() {
                super.onComplete();

            }
        });
    }

}
