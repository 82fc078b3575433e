/*
 * Shows a paged, pull-to-refresh list of test drivers and lets the user add one through a bottom
 * sheet, which opens a second sheet for picking test-drive cars. Both lists load page by page
 * through one shared params map that is rebuilt before each request. A failed list page rolls the
 * page counter back, while a failed car page asks the picker sheet to step its page back. A
 * 60-second CountDownTimer runs the get-code button, and a Handler message applies isEnableClick
 * to it. Adding a driver joins the chosen car ids with commas, posts them with the form values,
 * then reloads page 1.
 */
package com.bradetro.yuanleliving.page.mine.activity;

import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bradetro.yuanleliving.R;
import com.bradetro.yuanleliving.base.BaseActivity;
import com.bradetro.yuanleliving.components.SpaceItemDecorationT;
import com.bradetro.yuanleliving.components.UISheetDialog;
import com.bradetro.yuanleliving.data.Resp.mall.RespPageList;
import com.bradetro.yuanleliving.data.Resp.mine.RespTestDrive;
import com.bradetro.yuanleliving.data.Resp.mine.RespTestDriver;
import com.bradetro.yuanleliving.data.network.ApiManager;
import com.bradetro.yuanleliving.data.network.callback.SimpleNetCallback;
import com.bradetro.yuanleliving.data.network.error.HttpException;
import com.bradetro.yuanleliving.page.callbacks.OnItemViewClickMixEvent;
import com.bradetro.yuanleliving.page.callbacks.OnItemViewClickMixFourEvent;
import com.bradetro.yuanleliving.page.mine.adapter.TestDriverListAdapter;
import com.bradetro.yuanleliving.utils.DialogUtil;
import com.bradetro.yuanleliving.utils.ToastUtils;
import com.bradetro.yuanleliving.utils.Util;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.guanaj.easyswipemenulibrary.EasySwipeMenuLayout;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TestDriverManageActivity extends BaseActivity {
    @BindView(R.id.ed_content)
    EditText edContent;

    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;

    @BindView(R.id.rv_list)
    RecyclerView mRvList;

    private TestDriverListAdapter mAdapter;

    /**
     * Replaced by a new map at the start of the list, car and add requests, so keys from one call
     * never reach another.
     */
    private Map<String, Object> params = new HashMap<>();
    /**
     * One-based page of the driver list: set to 1 by pull-down and after an add, raised by
     * load-more, and lowered again when that request fails.
     */
    private int page = 1;

    private List<RespTestDriver> testDriverList = new ArrayList<>();

    private RespPageList mRespPageList;

    private UISheetDialog addTestDriverDialog;//添加试驾员弹框
    private RespTestDriver mRespTestDriver;
    private EditText edTestDriverName;
    private EditText edTestDriverMobile;
    private EditText edTestDriverMobileCode;
    private TextView btnGetCode, tvTestDriveCar;
    private MyCount myCount;
    /**
     * Elapsed-realtime moment at which the current code countdown ends; onResume uses it to
     * restart the timer with the time really left, since the timer is cancelled while paused.
     */
    private long countEndTime;
    /**
     * Page of the car picker: reset to 1 each time the picker is requested, then taken from the
     * sheet's own page number on refresh or load more.
     */
    private int carPage = 1;
    private List<RespTestDrive> carTypeList = new ArrayList<>();
    /**
     * Replaced as a whole when the picker confirms; its car ids become the comma-joined carlist on
     * submit.
     */
    private List<RespTestDrive> selectedCarTypeList = new ArrayList<>();//已勾选的试驾车列表

    private UISheetDialog selectTestDriverCarTypeDialog;//选择试驾车种类
    private SmartRefreshLayout mDialogRefreshLayout;
    private RespPageList mDialogRespPageList;
    private StringBuffer stringBuffer;

    /**
     * Starts false and becomes true only in onFinish, so onResume restarts a timer only while a
     * countdown is still running.
     */
    private boolean isEnableClick;
    private static final int REFRESH_UI = 1;

    /**
     * Applies isEnableClick to the get-code button on a REFRESH_UI message; the send-success path
     * and onFinish set the flag first and then post the message.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == REFRESH_UI) {
                if (isEnableClick) {
                    btnGetCode.setEnabled(true);
                } else {
                    btnGetCode.setEnabled(false);
                }
            }
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_test_driver_manage;
    }

    @Override
    protected void initialize() {
        super.initialize();
        setTitleText("试驾员管理");

        // The adapter gets testDriverList itself, so the loading code edits that list in place and
        // then calls notifyDataSetChanged.
        mAdapter = new TestDriverListAdapter(mContext, testDriverList);
        mRvList.setLayoutManager(new LinearLayoutManager(mContext));
        mRvList.addItemDecoration(new SpaceItemDecorationT(Util.dip2px(mContext, 8)));
        mRvList.setAdapter(mAdapter);

        mAdapter.addChildClickViewIds(R.id.content, R.id.btn_del);
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            int id = view.getId();
            if (id == R.id.btn_del) {
                // Resets the swipe-menu state held in the library's view cache before asking for
                // confirmation.
                EasySwipeMenuLayout.getViewCache().resetStatus();

                DialogUtil.showConfirmDialog(TestDriverManageActivity.this, "确认将其从试驾员中移除？", () -> {
                    // Removes the row at the position captured when delete was tapped, then
                    // redraws the whole list.
                    testDriverList.remove(position);
                    mAdapter.notifyDataSetChanged();
                });
            }
        });

        mRefreshLayout.setRefreshHeader(new MaterialHeader(mContext));
        mRefreshLayout.setRefreshFooter(new ClassicsFooter(mContext));
        //下拉监听
        mRefreshLayout.setOnRefreshListener(refreshLayout -> {
            // Pull-down restarts at page 1, so the success callback clears the old rows before
            // adding the new ones.
            page = 1;
            getTestDriverManageList();
        });
        //上拉监听
        mRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            // Asks for the next page; if it fails, onRequestFail steps page back so the same page
            // is asked for next time.
            page++;
            getTestDriverManageList();
        });

        getTestDriverManageList();
    }

    private void getTestDriverManageList() {
        params = new HashMap<>();
        params.put("p", page);
        mNetBuilder.request(ApiManager.getInstance().testDriverManageList(params), respPageList -> {
            mRespPageList = respPageList;
            // Only a first-page load clears the list; later pages are appended. For example, a
            // refresh sets page to 1, so 20 old rows are dropped and replaced by the new first
            // page.
            if (page == 1) {
                testDriverList.clear();
            }
            if (mRespPageList.getList() != null && mRespPageList.getList().size() > 0) {
                // Round-trips the page's list through JSON with a TypeToken so its elements come
                // back as RespTestDriver objects.
                Gson gson = new GsonBuilder().enableComplexMapKeySerialization().create();
                List<RespTestDriver> list = gson.fromJson(gson.toJson(mRespPageList.getList()).toString(), new TypeToken<List<RespTestDriver>>() {
                }.getType());
                testDriverList.addAll(list);
            }
            mAdapter.notifyDataSetChanged();

            // Emptiness is judged after merging, so it reflects the whole list shown and not just
            // the page that arrived.
            onDataSuccess(testDriverList.isEmpty());
        }, new SimpleNetCallback() {
            @Override
            public void onRequestFail(HttpException e) {
                super.onRequestFail(e);
                // Undoes the load-more increment and never goes below 1. For example, load-more
                // moves page from 3 to 4, and a failure brings it back to 3.
                if (page > 1) page--;
                onDataFail(e, testDriverList.isEmpty());
                ToastUtils.toastText(e.getErrMsg());
            }

            @Override
            public void onComplete() {
                super.onComplete();
                // Runs after success or failure, so whichever spinner is showing is stopped.
                mRefreshLayout.finishRefresh();
                mRefreshLayout.finishLoadMore();
            }
        });
    }

    @OnClick({R.id.layout_add_test_driver})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_add_test_driver:
                // Builds a sheet only when none is open; the field goes back to null when the
                // sheet closes or a driver is added.
                if (addTestDriverDialog == null) {
                    showAddTestDriverDialog();
                }
                break;
        }
    }

    private void showAddTestDriverDialog() {
        // Builds the add-driver sheet and routes its events by the code in whos: input views
        // handed over, a code request, opening the car picker, or the filled-in driver.
        addTestDriverDialog = new UISheetDialog(mContext, 2, 10003);
        addTestDriverDialog.builder();
        addTestDriverDialog.show();
        addTestDriverDialog.hidCancel();
        addTestDriverDialog.hidTitle();
        // Back presses and outside touches are blocked, so the sheet closes through its own 10000
        // event, which also clears addTestDriverDialog.
        addTestDriverDialog.setCancelable(false);
        addTestDriverDialog.setCanceledOnTouchOutside(false);
        addTestDriverDialog.setOnItemViewClickMixFourEvent(new OnItemViewClickMixFourEvent() {
            @Override
            public void clickEvent(int whos, int which, String arg1, Object obj) {
                switch (whos) {
                    case 10000:
                        //标题弹框消除
                        addTestDriverDialog.dismiss();
                        addTestDriverDialog = null;
                        break;
                    case 10026:
                        // Keeps references to the input views as the sheet reports them.
                        edTestDriverName = (EditText) obj;
                        break;
                    case 10027:
                        edTestDriverMobile = (EditText) obj;
                        break;
                    case 10028:
                        edTestDriverMobileCode = (EditText) obj;
                        break;
                    case 10003:
                        btnGetCode = (TextView) obj;
                        //获取验证码
                        mNetBuilder.request(ApiManager.getInstance().getMobileCode(arg1), response -> {
                            ToastUtils.toastText("发送成功");
                            // On success the button is disabled through the handler, any running
                            // countdown is replaced by a new 60-second one, and its end time is
                            // saved for onResume.
                            isEnableClick = false;
                            handler.sendEmptyMessage(REFRESH_UI);
                            if (myCount != null) {
                                myCount.cancel();
                            }
                            countEndTime = SystemClock.elapsedRealtime() + 60000;
                            myCount = new MyCount(60000, 1000);
                            myCount.start();
                        }, new SimpleNetCallback() {
                            @Override
                            public void onRequestFail(HttpException e) {
                                super.onRequestFail(e);
                                ToastUtils.toastText(e.getErrMsg());
                            }
                        });
                        break;
                    case 10007:
                        //选择试驾车种类
                        tvTestDriveCar = (TextView) obj;
                        // Each opening restarts from the first car page with an empty list; the
                        // picker sheet itself is created when that page arrives.
                        carPage = 1;
                        carTypeList.clear();
                        getTestDriverCarList();
                        break;
                    case 10004:
                        mRespTestDriver = (RespTestDriver) obj;
                        // Submits only when the sheet hands over a driver object; a null object
                        // does nothing.
                        if (mRespTestDriver != null) {
                            submitData();
                        }
                        break;
                    default:
                        break;
                }
            }
        });
    }

    private void getTestDriverCarList() {
        params = new HashMap<>();
        params.put("p", carPage);
        mNetBuilder.request(ApiManager.getInstance().getTestDriverCarList(params), respPageList -> {
            mDialogRespPageList = respPageList;
            // A first page replaces the car list; later pages are appended to it.
            if (carPage == 1) {
                carTypeList.clear();
            }

            if (mDialogRespPageList.getList() != null && mDialogRespPageList.getList().size() > 0) {
                Gson gson = new GsonBuilder().enableComplexMapKeySerialization().create();
                List<RespTestDrive> list = gson.fromJson(gson.toJson(mDialogRespPageList.getList()).toString(), new TypeToken<List<RespTestDrive>>() {
                }.getType());
                carTypeList.addAll(list);
            }

            // The picker is created only after the first successful load, so a failed first page
            // shows just the toast.
            if (selectTestDriverCarTypeDialog == null) {
                showSelectTestDriverCarTypeDialog();
            }
        }, new SimpleNetCallback() {
            @Override
            public void onRequestFail(HttpException e) {
                super.onRequestFail(e);
                // The activity takes carPage from the sheet, so on a failed later page the sheet
                // is told to step its own page back.
                if (carPage > 1 && selectTestDriverCarTypeDialog != null) selectTestDriverCarTypeDialog.pageBack();
                ToastUtils.toastText(e.getErrMsg());
            }

            @Override
            public void onComplete() {
                super.onComplete();
                // mDialogRefreshLayout is set only once the picker asks for refresh or more, so
                // the first load from the add sheet skips this.
                if (mDialogRefreshLayout != null) {
                    mDialogRefreshLayout.finishRefresh();
                    mDialogRefreshLayout.finishLoadMore();
                }
            }
        });
    }

    private void showSelectTestDriverCarTypeDialog() {
        selectTestDriverCarTypeDialog = new UISheetDialog(mContext, 2, 10004);
        selectTestDriverCarTypeDialog.builder();
        selectTestDriverCarTypeDialog.show();
        selectTestDriverCarTypeDialog.hidCancel();
        selectTestDriverCarTypeDialog.hidTitle();
        selectTestDriverCarTypeDialog.setCancelable(false);
        selectTestDriverCarTypeDialog.setCanceledOnTouchOutside(false);
        selectTestDriverCarTypeDialog.setCarTypeData(carTypeList);
        selectTestDriverCarTypeDialog.setOnItemViewClickMixEvent(new OnItemViewClickMixEvent() {
            @Override
            public void clickEvent(int whos, int which, Object obj) {
                switch (whos) {
                    case 10000:
                        //标题弹框消除
                        selectTestDriverCarTypeDialog.dismiss();
                        selectTestDriverCarTypeDialog = null;
                        break;
                    case 10023:
                    case 10024:
                        // Refresh and load-more from the picker pass the wanted page in which and
                        // the picker's refresh layout in obj.
                        carPage = which;
                        mDialogRefreshLayout = (SmartRefreshLayout) obj;
                        getTestDriverCarList();
                        break;
                    case 10008:
                        selectedCarTypeList.clear();
                        // obj holds the confirmed cars; they replace the previous selection and
                        // are shown on the add sheet if it is still open.
                        selectedCarTypeList.addAll((Collection<? extends RespTestDrive>) obj);
                        if (addTestDriverDialog != null) {
                            addTestDriverDialog.setSelectCarTypeData(selectedCarTypeList);
                        }

                        selectTestDriverCarTypeDialog.dismiss();
                        selectTestDriverCarTypeDialog = null;
                        break;
                    default:
                        break;
                }
            }
        });
    }

    private void submitData() {
        stringBuffer = new StringBuffer();
        // Joins car ids with commas and no leading separator. For example, ids 5, 8 and 12 give
        // "5,8,12"; an empty selection gives an empty string.
        for (RespTestDrive respTestDrive : selectedCarTypeList) {
            if (TextUtils.isEmpty(stringBuffer)) {
                stringBuffer.append(respTestDrive.getCar_id());
            } else {
                stringBuffer.append(",");
                stringBuffer.append(respTestDrive.getCar_id());
            }
        }

        params = new HashMap<>();
        params.put("carlist", stringBuffer.toString());
        // Fields come from the sheet's driver object: its username is sent as mobile and its
        // mobile_code as smscode.
        params.put("nickname", mRespTestDriver.getNickname());
        params.put("mobile", mRespTestDriver.getUsername());
        params.put("smscode", mRespTestDriver.getMobile_code());

        mNetBuilder.request(ApiManager.getInstance().addTestDriver(params), respEmpty -> {
            // Clearing the field lets the add button build a fresh sheet next time.
            addTestDriverDialog.dismiss();
            addTestDriverDialog = null;

            ToastUtils.toastText("添加成功");
            // Reloads from page 1.
            page = 1;
            getTestDriverManageList();
        }, new SimpleNetCallback() {
            @Override
            public void onRequestFail(HttpException e) {
                super.onRequestFail(e);
                ToastUtils.toastText(e.getErrMsg());
            }
        });
    }

    @Override
    public void onBackPressedSupport() {
        // Stops the countdown before leaving so it does not tick after the screen is gone.
        if (myCount != null) {
            myCount.cancel();
        }
        super.onBackPressedSupport();
    }

    /**
     * Each tick shows the whole seconds left on the get-code button; onFinish restores the label
     * and re-enables the button through the handler.
     */
    class MyCount extends CountDownTimer {

        public MyCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        /**
         * 计时结束
         */
        @Override
        public void onFinish() {
            btnGetCode.setText("获取验证码");
            isEnableClick = true;
            handler.sendEmptyMessage(REFRESH_UI);
        }

        /**
         * 计时过程显示
         */
        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division rounds down. For example, 59999 ms left shows as 59s.
            btnGetCode.setText(millisUntilFinished / 1000 + "s后重发");
        }

    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stopped while paused; onResume starts a new timer for whatever time is left before
        // countEndTime.
        if (myCount != null) {
            myCount.cancel();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Restarts only a countdown that is still running. Math.max keeps the length at 0 if the
        // end passed during the pause; the new timer then finishes at once and re-enables the
        // button.
        if (myCount != null && !isEnableClick) {
            myCount.cancel();
            myCount = new MyCount(Math.max(countEndTime - SystemClock.elapsedRealtime(), 0), 1000);
            myCount.start();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels any countdown still pending when the screen is destroyed.
        if (myCount != null) {
            myCount.cancel();
        }
    }
}
