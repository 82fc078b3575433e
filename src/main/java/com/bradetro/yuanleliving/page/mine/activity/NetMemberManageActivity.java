/*
 * Manages the members of a network point. It pages through the current members, optionally
 * filtered by the mobile text in edContent. A member can be removed through a row's delete button
 * after confirmation, and new members are added from a sheet dialog that lists candidates. The
 * main list and the dialog keep separate paging state: page with mList for the members, and
 * addUserPage, mDialogContent and addStoreUserList for the candidates. The dialog is created on
 * the first successful candidate fetch and reused until its close event. Adding a user reloads the
 * member list from page 1.
 */
package com.bradetro.yuanleliving.page.mine.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bradetro.yuanleliving.R;
import com.bradetro.yuanleliving.base.BaseActivity;
import com.bradetro.yuanleliving.components.UISheetDialog;
import com.bradetro.yuanleliving.data.Resp.mall.RespPageList;
import com.bradetro.yuanleliving.data.Resp.mine.RespStoreUser;
import com.bradetro.yuanleliving.data.network.ApiManager;
import com.bradetro.yuanleliving.data.network.callback.SimpleNetCallback;
import com.bradetro.yuanleliving.data.network.error.HttpException;
import com.bradetro.yuanleliving.page.callbacks.OnContentRefreshClickMixEvent;
import com.bradetro.yuanleliving.page.mine.adapter.NetMemberListAdapter;
import com.bradetro.yuanleliving.utils.DialogUtil;
import com.bradetro.yuanleliving.utils.ToastUtils;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.guanaj.easyswipemenulibrary.EasySwipeMenuLayout;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NetMemberManageActivity extends BaseActivity {
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.rv_list)
    RecyclerView mRvList;
    @BindView(R.id.ed_content)
    EditText edContent;

    private RespPageList mRespPageList;
    /**
     * Member-list page number sent as "p". Refresh sets it to 1 and load-more adds 1.
     */
    private int page = 1;
    /**
     * Each request method assigns a new map here before filling it, so keys from an earlier
     * request never carry over.
     */
    private Map<String, Object> params = new HashMap<>();
    private NetMemberListAdapter mAdapter;
    private List<RespStoreUser> mList = new ArrayList<>();
    /**
     * Row last tapped. The delete confirm callback and deleteStoreUser both read it.
     */
    private RespStoreUser mRespStoreUser;


    /**
     * Null while no dialog is open. addstoreUserList creates the dialog when this is null and
     * otherwise only passes it new data.
     */
    private UISheetDialog selectNetMemberDialog;
    /**
     * Search text from the dialog, sent as "mobile" only when non-empty, and cleared when the
     * dialog closes.
     */
    private String mDialogContent;
    /**
     * Candidate page number. Paging events set it from the dialog's pageNo, and search and close
     * reset it to 1.
     */
    private int addUserPage = 1;
    private List<RespStoreUser> addStoreUserList = new ArrayList<RespStoreUser>();
    private RespPageList mDialogRespPageList;
    /**
     * Refresh layout handed over by the dialog with a paging event. It stays null until the first
     * such event, which is why onComplete checks it.
     */
    private SmartRefreshLayout mDialogRefreshLayout;
    private RespStoreUser mDialogRespStoreUser;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_net_member_manage;
    }

    @Override
    protected void initialize() {
        super.initialize();
        setTitleText("网点成员管理");
        mAdapter = new NetMemberListAdapter(mContext, mList);
        mRvList.setLayoutManager(new LinearLayoutManager(mContext));
        mRvList.setAdapter(mAdapter);
        // Both views report taps, but only btn_del is acted on below.
        mAdapter.addChildClickViewIds(R.id.content, R.id.btn_del);
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // The tapped row is kept in a field. The confirm callback reads it, so it acts on the
            // last row tapped.
            mRespStoreUser = mList.get(position);
            switch (view.getId()) {
                case R.id.btn_del:
                    EasySwipeMenuLayout.getViewCache().resetStatus();
                    DialogUtil.showConfirmDialog(NetMemberManageActivity.this,
                            "确认将其从网点成员中移除？",
                            () -> {
                                if (NetMemberManageActivity.this.mRespStoreUser != null) {
                                    int user_id = NetMemberManageActivity.this.mRespStoreUser.getUser_id();
                                    deleteStoreUser(user_id);
                                }
                            });
                    break;
            }
        });

        mRefreshLayout.setRefreshHeader(new MaterialHeader(mContext));
        mRefreshLayout.setRefreshFooter(new ClassicsFooter(mContext));
        mRefreshLayout.setOnRefreshListener(refreshlayout -> {
            page = 1;
            getStoreUserList();
        });
        mRefreshLayout.setOnLoadMoreListener(refreshlayout -> {
            page += 1;
            getStoreUserList();
        });
        // Loads page 1 directly, without the header's pull animation.
        getStoreUserList();

    }

    /**
     * Removes a member on the server and, on success, removes that row locally instead of
     * reloading the list.
     */
    private void deleteStoreUser(int user_id) {
        params = new HashMap<>();
        params.put("user_id", user_id);
        // Captures the row now, so a different row tapped before the response arrives does not
        // change which object is removed.
        final RespStoreUser deletedUser = mRespStoreUser;
        mNetBuilder.request(ApiManager.getInstance().delStoreUser(params), resp -> {
                    mList.remove(deletedUser);
                    mAdapter.notifyDataSetChanged();
                    // Passes whether the list is now empty; removing the last remaining member
                    // passes true.
                    onDataSuccess(mList.isEmpty());
                },
                new SimpleNetCallback() {
                    @Override
                    public void onRequestFail(HttpException ex) {
                        super.onRequestFail(ex);
                        onDataFail(ex, mList.isEmpty());
                        ToastUtils.toastText(ex.getErrMsg());
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }
                });
    }

    private void getStoreUserList() {

        params = new HashMap<>();
        // The filter is trimmed, so blank or whitespace-only input sends no "mobile" key.
        if (!TextUtils.isEmpty(edContent.getText().toString().trim()))
            params.put("mobile", edContent.getText().toString().trim());
        params.put("p", page);
        mNetBuilder.request(ApiManager.getInstance().getStoreUserList(params), resp -> {
                    this.mRespPageList = resp;
                    if (page == 1) mList.clear();
                    if (mRespPageList.getList() != null && mRespPageList.getList().size() > 0) {
                        // The JSON round trip turns the returned list into RespStoreUser objects.
                        Gson gson = new GsonBuilder().enableComplexMapKeySerialization().create();
                        List<RespStoreUser> data = gson.fromJson(
                                gson.toJson(mRespPageList.getList()).toString(), new TypeToken<List<RespStoreUser>>() {
                                }.getType());
                        mList.addAll(data);
                    }
                    mAdapter.notifyDataSetChanged();
                    onDataSuccess(mList.isEmpty());

                },
                new SimpleNetCallback() {
                    @Override
                    public void onRequestFail(HttpException ex) {
                        super.onRequestFail(ex);
                        // Steps back after a failed load-more. For example, a failed page 2 sets
                        // the counter to 1, so the next load-more asks for page 2 again.
                        if (page > 1) page -= 1;
                        onDataFail(ex, mList.isEmpty());
                        ToastUtils.toastText(ex.getErrMsg());
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        mRefreshLayout.finishRefresh();
                        mRefreshLayout.finishLoadMore();
                    }
                });

    }

    @OnClick(R.id.layout_add)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_add:
                // The dialog appears only after the candidate fetch succeeds; a failure shows just
                // a toast.
                addstoreUserList();
                break;
        }
    }


    /**
     * Fetches the addUserPage page of candidates, filtered by mDialogContent, and either opens the
     * dialog or refreshes the one already shown.
     */
    private void addstoreUserList() {
        params = new HashMap<>();
        if (!TextUtils.isEmpty(mDialogContent))
            params.put("mobile", mDialogContent);
        params.put("p", addUserPage);
        mNetBuilder.request(ApiManager.getInstance().addstoreUserList(params), resp -> {
                    this.mDialogRespPageList = resp;
                    // A first page replaces the candidates, and later pages append to them.
                    if (addUserPage == 1) addStoreUserList.clear();
                    if (mDialogRespPageList.getList() != null && mDialogRespPageList.getList().size() > 0) {
                        Gson gson = new GsonBuilder().enableComplexMapKeySerialization().create();
                        List<RespStoreUser> data = gson.fromJson(
                                gson.toJson(mDialogRespPageList.getList()).toString(), new TypeToken<List<RespStoreUser>>() {
                                }.getType());
                        addStoreUserList.addAll(data);
                    }
                    // The first success builds and shows the dialog; later results only replace
                    // the data of the existing dialog.
                    if (selectNetMemberDialog == null) {
                        showSelectNetMemberDialog();
                    } else {
                        selectNetMemberDialog.setNetMemberData(addStoreUserList);
                    }
                },
                new SimpleNetCallback() {
                    @Override
                    public void onRequestFail(HttpException ex) {
                        super.onRequestFail(ex);
                        // Only failures past the first page call pageBack on the dialog; the
                        // first-page request can run before any dialog exists.
                        if (addUserPage > 1) selectNetMemberDialog.pageBack();
                        ToastUtils.toastText(ex.getErrMsg());
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        // Requests that start from layout_add or from a search carry no refresh
                        // layout, so this may still be null.
                        if (mDialogRefreshLayout != null) {
                            mDialogRefreshLayout.finishRefresh();
                            mDialogRefreshLayout.finishLoadMore();
                        }
                    }
                });
    }


    /**
     * Builds and shows the candidate dialog with cancel and outside-touch dismissal turned off, so
     * in the shown code it closes only through its close event, which also resets the dialog
     * state.
     */
    private void showSelectNetMemberDialog() {

        selectNetMemberDialog = new UISheetDialog(mContext, 2, 10007);
        selectNetMemberDialog.builder();
        selectNetMemberDialog.show();
        selectNetMemberDialog.hidCancel();
        selectNetMemberDialog.hidTitle();
        selectNetMemberDialog.setCancelable(false);
        selectNetMemberDialog.setCanceledOnTouchOutside(false);
        // Passes the same list object that later fetches refill and pass again.
        selectNetMemberDialog.setNetMemberData(addStoreUserList);
        selectNetMemberDialog.setOnContentRefreshClickMixEvent(new OnContentRefreshClickMixEvent() {
            @Override
            public void clickEvent(int code, int pageNo, Object object, Object object1) {
                switch (code) {
                    // close the dialog
                    case 10000:
                        selectNetMemberDialog.dismiss();
                        // With the field null, the next layout_add tap builds a new dialog.
                        selectNetMemberDialog = null;
                        addUserPage = 1;
                        mDialogContent = null;
                        break;
                    // search by the entered text
                    case 10025:

                        addUserPage = 1;
                        // object1 carries the search text, and paging goes back to 1 so the
                        // results start fresh.
                        mDialogContent = (String) object1;
                        addstoreUserList();
                        break;
                    // add the chosen user
                    case 10010:
                        // object carries the chosen candidate, or null, in which case nothing is
                        // sent.
                        mDialogRespStoreUser = (RespStoreUser) object;
                        if (mDialogRespStoreUser != null) {
                            int user_id = mDialogRespStoreUser.getUser_id();
                            subAddStoreUser(user_id);
                        }
                        break;
                    // paging inside the dialog list
                    case 10023:
                    case 10024:
                        // Both codes share this handling: the dialog supplies the target page and
                        // its refresh layout, which onComplete later stops.
                        addUserPage = pageNo;
                        mDialogRefreshLayout = (SmartRefreshLayout) object;
                        addstoreUserList();
                        break;
                }
            }
        });
    }

    /**
     * On success the member list is reloaded from the first page with the current search text, and
     * the dialog stays open for more additions.
     */
    private void subAddStoreUser(int user_id) {
        params = new HashMap<>();
        params.put("user_id", user_id);
        mNetBuilder.request(ApiManager.getInstance().subAddStoreUser(params), resp -> {
                    ToastUtils.toastText("添加成功");
                    // getStoreUserList reads this field, and page 1 makes its handler clear mList
                    // instead of appending.
                    page = 1;
                    getStoreUserList();
                },
                new SimpleNetCallback() {
                    @Override
                    public void onRequestFail(HttpException ex) {
                        super.onRequestFail(ex);
                        // A failure only shows a toast; the dialog and both lists stay as they
                        // were.
                        ToastUtils.toastText(ex.getErrMsg());
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }
                });
    }
}
