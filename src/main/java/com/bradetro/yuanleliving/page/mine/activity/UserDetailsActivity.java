/*
 * Edits the user's profile. It shows the avatar, nickname and mobile stored in UserUtils and
 * changes the avatar through a camera or album pick. A picked photo comes back in
 * onActivityResult; its path goes to FileUploadLogic, and the first returned URL is sent by
 * updateUserInfo. On success the screen stores and reloads the avatar locally and posts a
 * RespFlushData "flush" event. The nickname and mobile rows open other screens through ARouter,
 * and the event subscriber rereads the nickname whenever a flush event arrives.
 */
package com.bradetro.yuanleliving.page.mine.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bradetro.yuanleliving.R;
import com.bradetro.yuanleliving.base.BaseActivity;
import com.bradetro.yuanleliving.components.CircleImageView;
import com.bradetro.yuanleliving.components.UISheetDialog;
import com.bradetro.yuanleliving.data.Resp.flush.RespFlushData;
import com.bradetro.yuanleliving.data.network.ApiManager;
import com.bradetro.yuanleliving.data.network.callback.SimpleNetCallback;
import com.bradetro.yuanleliving.data.network.error.HttpException;
import com.bradetro.yuanleliving.page.callbacks.OnAlertEventListener;
import com.bradetro.yuanleliving.utils.FileUploadLogic;
import com.bradetro.yuanleliving.utils.ToastUtils;
import com.bradetro.yuanleliving.utils.UserUtils;
import com.bradetro.yuanleliving.utils.image.GlideEngine;
import com.bradetro.yuanleliving.utils.image.ImageLoader;
import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.models.album.entity.Photo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class UserDetailsActivity extends BaseActivity {

    @BindView(R.id.img_user_avatar)
    CircleImageView imgUserAvatar;
    @BindView(R.id.layout_user_avatar)
    LinearLayout layoutUserAvatar;
    @BindView(R.id.tv_user_nick_name)
    TextView tvUserNickName;
    @BindView(R.id.layout_user_nick_name)
    LinearLayout layoutUserNickName;
    @BindView(R.id.tv_user_mobile)
    TextView tvUserMobile;

    @BindView(R.id.btn_save)
    TextView btnSave;

    private UISheetDialog selectPicDialog;
    /**
     * Shared by the camera and the album, so both results arrive through the same onActivityResult
     * branch.
     */
    public static final int REQUEST_CODE_SELECT = 100;
    /**
     * The album allows one photo, matching updateUserInfo, which only reads the first uploaded
     * URL.
     */
    private int maxImgCount = 1;
    /**
     * Passed to the album as its preselected photos, so the last pick shows as checked when the
     * album reopens.
     */
    private ArrayList<Photo> selImageList = new ArrayList<>();
    private List<String> fileList = new ArrayList<>();
    private List<String> urlList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_details;
    }

    @Override
    protected void initialize() {
        super.initialize();
        setTitleText("修改信息");
        ImageLoader.loadCircleImg(mContext, imgUserAvatar, UserUtils.getUserAvatar(), R.mipmap.icon_user_avatar);
        tvUserNickName.setText(UserUtils.getUserNickName());
        tvUserMobile.setText(UserUtils.getUserMobile());
    }

    @OnClick({R.id.layout_user_avatar, R.id.layout_user_nick_name, R.id.layout_user_mobile, R.id.btn_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_user_avatar:
                // A new dialog is built on every tap and cannot be cancelled by back or outside
                // touch; codes 10005 and 10006 start the camera and the album respectively.
                UISheetDialog dialog = new UISheetDialog(mContext, 2, 10001);
                dialog.builder();
                dialog.show();
                dialog.hidCancel();
                dialog.hidTitle();
                dialog.setCancelable(false);
                dialog.setCanceledOnTouchOutside(false);
                dialog.setOnAlertEventListener(new OnAlertEventListener() {
                    @Override
                    public void clickEvent(int code) {
                        switch (code) {
                            case 10005:
                                //相机
                                EasyPhotos.createCamera(mContext, false)
                                        .setFileProviderAuthority(getPackageName() + ".fileprovider")
                                        .start(REQUEST_CODE_SELECT);
                                break;
                            case 10006:
                                //相册
                                EasyPhotos.createAlbum(mContext, false, false, GlideEngine.getInstance())
                                        .setFileProviderAuthority(getPackageName() + ".fileprovider")
                                        .setCount(maxImgCount)
                                        .setPuzzleMenu(false)
                                        .setSelectedPhotos(selImageList)
                                        .start(REQUEST_CODE_SELECT);
                                break;
                        }
                    }
                });
                break;
            case R.id.layout_user_nick_name:
                // Both rows pass the current nickname under the key "nickName".
                ARouter.getInstance().build("/mine/UserEditNickNameActivity")
                        .withString("nickName", tvUserNickName.getText().toString().trim()).navigation();
                break;
            case R.id.layout_user_mobile:
                ARouter.getInstance().build("/mine/UserEditMobileActivity")
                        .withString("nickName", tvUserNickName.getText().toString().trim()).navigation();
                break;
            case R.id.btn_save:
                // Only shows a message and closes; the avatar change was already sent to the
                // server during the upload flow.
                ToastUtils.toastText("保存成功！");
                finish();
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks and other request codes are ignored; on RESULT_OK the intent is expected
        // to carry the EasyPhotos result list.
        if (requestCode == REQUEST_CODE_SELECT && resultCode == RESULT_OK) {
            //获取返回图片地址
            ArrayList<Photo> images = data.getParcelableArrayListExtra("keyOfEasyPhotosResult");
            if (images != null && images.size() > 0) {
                // Replaces the earlier selection and path list, so each upload sends only the
                // newest pick.
                selImageList.clear();
                fileList.clear();
                selImageList.addAll(images);
                for (Photo photo : selImageList) {
                    fileList.add(photo.path);
                }
                uploadFile();
            }
        }
    }

    /**
     * Upload runs asynchronously; failure only shows the message, and success hands the URLs to
     * updateUserInfo.
     */
    private void uploadFile() {
        FileUploadLogic.getInstance().upLoadFiles(new FileUploadLogic.UploadMultiFilesCallback() {
            @Override
            public void uploadFailed(String msg) {
                ToastUtils.toastText(msg);
            }

            @Override
            public void uploadSuccess(List<String> urlListStr) {
                urlList.clear();
                urlList.addAll(urlListStr);
                // An empty URL list ends the flow silently, without an update or a message.
                if (urlList != null && urlList.size() > 0) {
                    updateUserInfo();
                }
            }
        }, fileList);
    }

    /**
     * Sends the uploaded path as-is under head_pic, while the locally stored avatar gets a fixed
     * host prefix so the image loader can fetch it.
     */
    private void updateUserInfo() {
        Map<String, Object> params = new HashMap<>();
        params.put("head_pic", urlList.get(0));
        mNetBuilder.request(ApiManager.getInstance().updateUserInfo(params), response -> {
            // This activity's own subscriber also receives the event and rereads the nickname.
            EventBus.getDefault().post(new RespFlushData("flush"));
            UserUtils.setUserAvatar("http://app.host.example" + urlList.get(0));
            ImageLoader.loadCircleImg(mContext, imgUserAvatar, UserUtils.getUserAvatar(), R.mipmap.icon_user_avatar);
            ToastUtils.toastText("修改成功!");
        }, new SimpleNetCallback() {
            @Override
            public void onRequestFail(HttpException e) {
                // Failure only shows the message; the stored and displayed avatar stay unchanged.
                ToastUtils.toastText(e.getErrMsg());;
            }
        });
    }

    /**
     * Receives every posted event type on the main thread and acts only on RespFlushData whose
     * type is "flush", rereading the nickname from UserUtils.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(Object event) {
        if (event instanceof RespFlushData) {
            final RespFlushData data = (RespFlushData) event;
            if (data != null && TextUtils.equals(data.type,"flush")) {
                tvUserNickName.setText(UserUtils.getUserNickName());
            }
        }
    }
}
