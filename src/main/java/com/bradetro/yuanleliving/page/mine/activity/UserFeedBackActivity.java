/*
 * Collects a text message and at least one photo, uploads the photos, and then submits the text
 * together with the returned URLs. Tapping the adapter's add tile opens a sheet that offers the
 * camera or the album. Picked Photo objects come back in onActivityResult and are appended to
 * selImageList, which the adapter shows and which its delete callback shrinks. On submit, the
 * photo paths are copied into fileList and uploaded through FileUploadLogic. Only a successful
 * upload starts userSubmitMessage, which joins the URLs and posts them.
 */
package com.bradetro.yuanleliving.page.mine.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bradetro.yuanleliving.R;
import com.bradetro.yuanleliving.base.BaseActivity;
import com.bradetro.yuanleliving.components.UISheetDialog;
import com.bradetro.yuanleliving.data.network.ApiManager;
import com.bradetro.yuanleliving.data.network.callback.SimpleNetCallback;
import com.bradetro.yuanleliving.data.network.error.HttpException;
import com.bradetro.yuanleliving.page.callbacks.OnAlertEventListener;
import com.bradetro.yuanleliving.page.mine.adapter.ImagePickerShowAdapter;
import com.bradetro.yuanleliving.utils.FileUploadLogic;
import com.bradetro.yuanleliving.utils.ToastUtils;
import com.bradetro.yuanleliving.utils.image.GlideEngine;
import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.models.album.entity.Photo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UserFeedBackActivity extends BaseActivity {

    @BindView(R.id.ed_content)
    EditText ed_content;
    @BindView(R.id.rv_pic)
    RecyclerView rvPic;
    @BindView(R.id.btn_submit)
    TextView btnSubmit;

    /**
     * Rebuilt on each submission to hold the comma-joined upload URLs.
     */
    private StringBuffer stringBuffer;
    private UISheetDialog selectPicDialog;

    /**
     * Position value that, when passed to onItemClick, opens the picture-source sheet instead of
     * acting on a photo.
     */
    public static final int IMAGE_ITEM_ADD = -1;
    /**
     * One request code serves both camera and album, so onActivityResult handles both results the
     * same way.
     */
    public static final int REQUEST_CODE_SELECT = 100;

    /**
     * Passed to the adapter; the album picker gets what remains of it as its selection count.
     */
    private int maxImgCount = 3;
    /**
     * Selected photos in pick order; shown by the adapter and read again on submit to build
     * fileList.
     */
    private ArrayList<Photo> selImageList = new ArrayList<>();
    private ImagePickerShowAdapter adapter;
    /**
     * Local paths to upload, cleared and rebuilt from selImageList on each valid submit so
     * repeated submits do not pile up.
     */
    private List<String> fileList = new ArrayList<>();
    /**
     * URLs from the last successful upload, replaced rather than appended on each success.
     */
    private List<String> urlList = new ArrayList<>();
    private Map<String, Object> params = new HashMap<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_feed_back;
    }

    @Override
    protected void initialize () {
        super.initialize();
        setTitleText("我要留言");

        initWidget();
    }

    private void initWidget() {
        selImageList = new ArrayList<>();
        adapter = new ImagePickerShowAdapter(this, selImageList, maxImgCount);
        adapter.isEdit(true);
        adapter.setOnItemClickListener(new ImagePickerShowAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Only the add tile reacts here; taps on existing photos do nothing in this
                // listener.
                if (position == IMAGE_ITEM_ADD) {
                    selectPicDialog = new UISheetDialog(mContext, 2, 10001);
                    selectPicDialog.builder();
                    selectPicDialog.show();
                    // 隐藏取消按钮
                    selectPicDialog.hidCancel();
                    // 隐藏标题
                    selectPicDialog.hidTitle();
                    // Back presses and outside taps do not dismiss the sheet.
                    selectPicDialog.setCancelable(false);
                    selectPicDialog.setCanceledOnTouchOutside(false);
                    selectPicDialog.setOnAlertEventListener(new OnAlertEventListener() {
                        @Override
                        public void clickEvent(int which) {
                            switch (which) {
                                // Code 10005 starts the camera, and its result comes back under
                                // REQUEST_CODE_SELECT.
                                case 10005:
                                    // A FileProvider authority must match one declared in the manifest.
                                    EasyPhotos.createCamera(mContext, false)
                                            .setFileProviderAuthority(getPackageName() + ".fileprovider")
                                            .start(REQUEST_CODE_SELECT);
                                    return;
                                case 10006:
                                    // The album is capped at the remaining room: with maxImgCount
                                    // 3 and one photo already selected, setCount receives 2.
                                    EasyPhotos.createAlbum(mContext, false, false, GlideEngine.getInstance())
                                            .setFileProviderAuthority(getPackageName() + ".fileprovider")
                                            .setCount(maxImgCount - selImageList.size())
                                            .setPuzzleMenu(false)
                                            .start(REQUEST_CODE_SELECT);
                                    return;
                            }
                        }
                    });
                }
            }

            @Override
            public void delete(Photo photo) {
                // Removes the photo from the shared selection, then hands the list back so the
                // grid redraws.
                selImageList.remove(photo);
                adapter.setImages(selImageList);
            }
        });

        rvPic.setLayoutManager(new GridLayoutManager(this, 3));
        rvPic.setHasFixedSize(true);
        rvPic.setAdapter(adapter);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks and other request codes are ignored, leaving the selection unchanged.
        if (requestCode == REQUEST_CODE_SELECT && resultCode == RESULT_OK) {
            ArrayList<Photo> resultPhotos = data.getParcelableArrayListExtra("keyOfEasyPhotosResult");
            // A missing or empty result adds nothing; otherwise the new photos go after those
            // already chosen.
            if (resultPhotos != null && resultPhotos.size() > 0) {
                selImageList.addAll(resultPhotos);
                adapter.setImages(selImageList);
            }
        }
    }

    @OnClick(R.id.btn_submit)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.btn_submit) {
            // Whitespace-only text counts as empty because of trim().
            if(TextUtils.isEmpty(ed_content.getText().toString().trim())){
                ToastUtils.toastText("留言内容不能为空!");
                return;
            }

            // At least one photo is required before anything is uploaded.
            if(selImageList==null || selImageList.size()<=0){
                ToastUtils.toastText("请选择图片!");
                return;
            }

            fileList.clear();
            for (Photo photo:selImageList) {
                fileList.add(photo.path);
            }

            // The popup stays open across both network steps and is closed by whichever callback
            // ends the flow.
            showLoadPop("提交中...");
            //先上传图片
            uploadFile ();
        }
    }

    /**
     * Uploads every path in fileList in one call. On success the returned list replaces urlList
     * and the message is submitted; on failure the popup closes, the failure text is shown and
     * nothing is submitted.
     */
    private void uploadFile () {
        FileUploadLogic.getInstance().upLoadFiles(new FileUploadLogic.UploadMultiFilesCallback() {
            @Override
            public void uploadSuccess (List<String> list) {
                urlList.clear();
                urlList.addAll(list);
                userSubmitMessage();
            }

            @Override
            public void uploadFailed (String s) {
                closeLoadPop();
                ToastUtils.toastText(s);
            }
        }, fileList);
    }

    /**
     * Sends the trimmed text as "text" and the joined URLs as "picture". Success closes the popup,
     * shows a toast and finishes the activity; failure closes the popup and shows the server's
     * error message.
     */
    private void userSubmitMessage() {
        //上传成功后提交
        stringBuffer = new StringBuffer();
        for (String url : urlList) {
            // The first URL goes in without a separator, so the list [a, b, c] becomes a,b,c; an
            // empty urlList gives an empty string.
            if (TextUtils.isEmpty(stringBuffer)) {
                stringBuffer.append(url);
            } else {
                stringBuffer.append(",").append(url);
            }
        }

        Map<String, Object> params = new HashMap<>();
        params.put("text", ed_content.getText().toString().trim());
        params.put("picture", stringBuffer.toString());

        mNetBuilder.request(ApiManager.getInstance().userSubmitMessage(params), response -> {
            closeLoadPop();
            ToastUtils.toastText("提交成功!");
            finish();
        }, new SimpleNetCallback() {
            @Override
            public void onRequestFail(HttpException e) {
                super.onRequestFail(e);
                closeLoadPop();
                ToastUtils.toastText(e.getErrMsg());
            }

            @Override
            public void onComplete() {
                super.onComplete();
            }
        });
    }
}
