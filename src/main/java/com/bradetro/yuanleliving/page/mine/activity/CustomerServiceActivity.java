/*
 * Shows a paged list of questions with a support phone number, and lets the user dial that number
 * or open the feedback screen. initialize wires the adapter and the refresh callbacks, then
 * autoRefresh starts the first fetch. getCustomerService reads the shared page counter: it
 * replaces mList on page 1 and appends on later pages. The response handler stores callTel, and
 * the click handler and the permission callback both read it, so dialing works only after a
 * response has supplied a number.
 */
package com.bradetro.yuanleliving.page.mine.activity;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bradetro.yuanleliving.R;
import com.bradetro.yuanleliving.base.BaseActivity;
import com.bradetro.yuanleliving.data.Resp.mall.RespPageList;
import com.bradetro.yuanleliving.data.Resp.mine.RespQuestion;
import com.bradetro.yuanleliving.data.network.ApiManager;
import com.bradetro.yuanleliving.data.network.callback.SimpleNetCallback;
import com.bradetro.yuanleliving.data.network.error.HttpException;
import com.bradetro.yuanleliving.page.mine.adapter.QuestionListAdapter;
import com.bradetro.yuanleliving.utils.ButtonUtils;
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

import pub.devrel.easypermissions.EasyPermissions;

public class CustomerServiceActivity extends BaseActivity implements EasyPermissions.PermissionCallbacks {
    /**
     * Request code handed to requestPermissions; onPermissionsGranted dials only when the callback
     * carries this same value.
     */
    private static final int RC_CALL_PHONE = 2015;

    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.tv_service_number)
    TextView tv_service_number;
    @BindView(R.id.btn_call)
    TextView btn_call;
    @BindView(R.id.rv_list)
    RecyclerView mRvList;
    @BindView(R.id.btn_submit)
    TextView btnSubmit;

    /**
     * Most recent response, holding both the kefu number and the current page of questions.
     */
    private RespPageList mRespPageList;
    /**
     * Page number sent to the server under key "p". Refresh resets it to 1, load-more adds 1, and
     * a failed request takes the increment back.
     */
    private int page = 1;
    private Map<String, Object> params = new HashMap<>();
    private QuestionListAdapter mAdapter;
    /**
     * The same list object is given to the adapter, so it is changed in place and then followed by
     * notifyDataSetChanged rather than being replaced.
     */
    private List<RespQuestion> mList = new ArrayList<>();
    /**
     * Stays null until a response carries a non-empty kefu value. Tapping call before then does
     * nothing.
     */
    private String callTel;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_customer_service;
    }

    @Override
    protected void initialize() {
        super.initialize();
        setTitleText("我的客服");

        mAdapter =new QuestionListAdapter(mContext,mList);
        mRvList.setLayoutManager(new LinearLayoutManager(mContext));
        mRvList.setAdapter(mAdapter);
        mAdapter.addChildClickViewIds(R.id.layout_root);
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {

        });

        mRefreshLayout.setRefreshHeader(new MaterialHeader(mContext));
        mRefreshLayout.setRefreshFooter(new ClassicsFooter(mContext));
        // Pull-down goes back to page 1, so the response handler clears mList before adding the
        // new rows.
        mRefreshLayout.setOnRefreshListener(refreshlayout -> {
            page = 1;
            getCustomerService();
        });
        mRefreshLayout.setOnLoadMoreListener(refreshlayout -> {
            page += 1;
            getCustomerService();
        });
        // Shows the header and fires the refresh listener above, which makes the first request
        // with page 1.
        mRefreshLayout.autoRefresh();
    }

    /**
     * Requests the page held in the page field; the success lambda merges rows and the callback
     * stops the refresh indicators.
     */
    private void getCustomerService() {
        Map<String, Object> params = new HashMap<>();
        params.put("p", page);
        mNetBuilder.request(ApiManager.getInstance().getCustomerService(params), resp -> {
            this.mRespPageList = resp;
            // The list is cleared before the null check, so a first-page response with a null body
            // still empties the list.
            if (page == 1) mList.clear();
            if (mRespPageList != null) {
                // The number is replaced only by a non-empty kefu, so a later page without one
                // keeps the number already shown.
                if (!TextUtils.isEmpty(mRespPageList.getKefu())) {
                    callTel = mRespPageList.getKefu();
                    tv_service_number.setText(callTel);
                }
                if (mRespPageList.getList() != null && mRespPageList.getList().size() > 0) {
                    // Serialises the list and parses it back as List<RespQuestion>, so the
                    // elements come out as RespQuestion objects whatever form getList holds them
                    // in.
                    Gson gson = new GsonBuilder().enableComplexMapKeySerialization().create();
                    List<RespQuestion> data = gson.fromJson(
                            gson.toJson(mRespPageList.getList()).toString(), new TypeToken<List<RespQuestion>>() {
                            }.getType());
                    mList.addAll(data);
                }
            }
            // Runs even when nothing was added, so a cleared first page is still redrawn.
            mAdapter.notifyDataSetChanged();
        }, new SimpleNetCallback() {
            @Override
            public void onRequestFail(HttpException ex) {
                super.onRequestFail(ex);
                ToastUtils.toastText(ex.getErrMsg());
                // Undoes the load-more increment so the next attempt asks for the same page again.
                // For example, a failed page 3 sets the counter back to 2, and the next load-more
                // retries page 3. Page 1 never drops below 1.
                if (page > 1) page -= 1;
            }

            @Override
            public void onComplete() {
                super.onComplete();
                // Both are finished because either gesture may have started the request; this runs
                // after success and after failure.
                mRefreshLayout.finishRefresh();
                mRefreshLayout.finishLoadMore();
            }
        });
    }

    @OnClick({R.id.btn_submit, R.id.btn_call})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_submit:
                if (ButtonUtils.isFastDoubleClick(R.id.btn_submit)) return;
                ARouter.getInstance().build("/mine/UserFeedBackActivity").navigation();
                break;
            case R.id.btn_call:
                // Until a response has supplied a number, the call button does nothing.
                if (TextUtils.isEmpty(callTel)) return;
                callPhone(callTel);
                break;
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        if (requestCode == RC_CALL_PHONE) {
            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + callTel));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
    }

    /**
     * Stores the number for the permission callback, then dials at once if CALL_PHONE is already
     * held or asks for it otherwise; a later grant dials from onPermissionsGranted.
     */
    private void callPhone(String phone) {
        this.callTel = phone;
        String[] perms = {Manifest.permission.CALL_PHONE};
        boolean has = EasyPermissions.hasPermissions(mContext, perms);
        if (has) {//有了就直接拨打
            // ACTION_DIAL opens the dialer with the number filled in and leaves the call itself to
            // the user.
            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + callTel));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        } else {
            EasyPermissions.requestPermissions(this, getString(R.string.call_permission), RC_CALL_PHONE, perms);
        }
    }

}
