/*
 * Collects four photos for a promoter application: ID card front, ID card back, a vehicle licence,
 * and a photo of the person with the car. Tapping an image sets type to that slot and opens a
 * sheet offering camera or album. The chosen photo comes back through onActivityResult and is
 * uploaded by FileUploadLogic. uploadSuccess then stores the first returned path in the slot named
 * by type and shows it. The submit button checks all four paths before posting them to the server.
 * On success it broadcasts a RespFlushData on EventBus and closes the screen.
 */
package com.bradetro.yuanleliving.page.mine.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bradetro.yuanleliving.R;
import com.bradetro.yuanleliving.base.BaseActivity;
import com.bradetro.yuanleliving.components.UISheetDialog;
import com.bradetro.yuanleliving.data.Resp.flush.RespFlushData;
import com.bradetro.yuanleliving.data.network.ApiManager;
import com.bradetro.yuanleliving.data.network.callback.SimpleNetCallback;
import com.bradetro.yuanleliving.data.network.error.HttpException;
import com.bradetro.yuanleliving.page.callbacks.OnAlertEventListener;
import com.bradetro.yuanleliving.utils.FileUploadLogic;
import com.bradetro.yuanleliving.utils.ToastUtils;
import com.bradetro.yuanleliving.utils.image.GlideEngine;
import com.bradetro.yuanleliving.utils.image.ImageLoader;
import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.models.album.entity.Photo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class UserApplyPrePartnerActivity extends BaseActivity {
    @BindView(R.id.img_user_card_front)
    ImageView imgUserCardFront;
    @BindView(R.id.img_user_card_back)
    ImageView imgUserCardBack;
    @BindView(R.id.img_car_go_card)
    ImageView imgCarGoCard;
    @BindView(R.id.img_car_person)
    ImageView imgCarPerson;
    @BindView(R.id.btn_submit)
    TextView btnSubmit;
    /**
     * Slot of the most recent image tap: 1 front ID, 2 back ID, 3 vehicle licence, 4 person with
     * car. uploadSuccess reads it when the upload returns, not when the photo was picked.
     */
    private int type;
    /**
     * Server paths of the uploaded photos, one per slot. Each stays null until that slot's upload
     * succeeds, and all four must be non-empty for submit to go ahead.
     */
    private String userCardFront, userCardBack, carCard, carPerson;

    private UISheetDialog selectPicDialog;
    public static final int REQUEST_CODE_SELECT = 100;
    /**
     * The album picker is capped at one photo, so an album pick puts at most one path in fileList.
     */
    private int maxImgCount = 1;
    /**
     * Holds the last picked photos. They are passed back to the album as its preselected set when
     * it is opened again.
     */
    private ArrayList<Photo> selImageList = new ArrayList<>();
    private List<String> fileList = new ArrayList<>();
    private List<String> urlList = new ArrayList<>();

    @Override
    protected void initialize() {
        super.initialize();
        setTitleText("立即成为特约推广者");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_apply_pre_partner;
    }

    @OnClick({R.id.img_user_card_front, R.id.img_user_card_back, R.id.img_car_go_card, R.id.img_car_person, R.id.btn_submit})
    public void onViewClicked(View view) {
        // Image taps only record the slot and open the picker; the slot's path is filled in later
        // by the upload callback.
        switch (view.getId()) {
            case R.id.img_user_card_front:
                type = 1;
                showSelectDialog();
                break;
            case R.id.img_user_card_back:
                type = 2;
                showSelectDialog();
                break;
            case R.id.img_car_go_card:
                type = 3;
                showSelectDialog();
                break;
            case R.id.img_car_person:
                type = 4;
                showSelectDialog();
                break;
            case R.id.btn_submit:
                // Checks run in slot order, so only the first missing photo's toast appears. For
                // example, with the back ID and the licence both missing, only the back-ID message
                // shows.
                if (TextUtils.isEmpty(userCardFront)) {
                    ToastUtils.toastText("请上传身份证正面照片!");
                    return;
                }
                if (TextUtils.isEmpty(userCardBack)) {
                    ToastUtils.toastText("请上传身份证反面照片!");
                    return;
                }
                if (TextUtils.isEmpty(carCard)) {
                    ToastUtils.toastText("请上传行驶证照片!");
                    return;
                }
                if (TextUtils.isEmpty(carPerson)) {
                    ToastUtils.toastText("请上传人车合影照片!");
                    return;
                }
                userApplyPrePartner();
                break;
        }
    }

    private void showSelectDialog() {
        // A new dialog is built on each tap. Its cancel item and title are hidden, and back press
        // and outside touches do not dismiss it.
        selectPicDialog = new UISheetDialog(mContext, 2, 10001);
        selectPicDialog.builder();
        selectPicDialog.show();
        selectPicDialog.hidCancel();
        selectPicDialog.hidTitle();
        selectPicDialog.setCancelable(false);
        selectPicDialog.setCanceledOnTouchOutside(false);
        selectPicDialog.setOnAlertEventListener(new OnAlertEventListener() {
            @Override
            public void clickEvent(int requestCode) {
                // 10005 opens the camera and 10006 the album. Both report to onActivityResult
                // under REQUEST_CODE_SELECT; any other code does nothing.
                switch (requestCode) {
                    case 10005:
                        EasyPhotos.createCamera(mContext, false)
                                .setFileProviderAuthority(getPackageName() + ".fileprovider")
                                .start(REQUEST_CODE_SELECT);
                        break;
                    case 10006:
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
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUEST_CODE_SELECT:
                if (resultCode == RESULT_OK) {
                    // The picker returns its photos under this extra key. An absent or empty list
                    // leaves the previous pick and paths untouched and starts no upload.
                    ArrayList<Photo> resultPhotos = data.getParcelableArrayListExtra("keyOfEasyPhotosResult");
                    if (resultPhotos != null && resultPhotos.size() > 0) {
                        // Both lists are cleared first so the upload sends only this pick, not
                        // photos picked earlier for other slots.
                        selImageList.clear();
                        fileList.clear();
                        selImageList.addAll(resultPhotos);
                        for (Photo photo : selImageList) {
                            fileList.add(photo.path);
                        }
                        uploadFile();
                    }
                }
                break;
        }
    }

    private void uploadFile() {
        FileUploadLogic.getInstance().upLoadFiles(new FileUploadLogic.UploadMultiFilesCallback() {
            @Override
            public void uploadFailed(String error) {
                // On failure the slot keeps its previous path, so an earlier successful upload for
                // that slot still counts at submit.
                ToastUtils.toastText(error);
            }

            @Override
            public void uploadSuccess(List<String> resultUrls) {
                urlList.clear();
                urlList.addAll(resultUrls);
                // Only the first returned path is stored. The image shown is loaded from that path
                // joined to a fixed host prefix, and the card-front icon is passed for all four
                // slots.
                if (urlList != null && urlList.size() > 0) {
                    switch (type) {
                        case 1:
                            userCardFront = urlList.get(0);
                            ImageLoader.loadImg(mContext, imgUserCardFront, "http://app.example" + userCardFront, R.mipmap.icon_user_card_front);
                            break;
                        case 2:
                            userCardBack = urlList.get(0);
                            ImageLoader.loadImg(mContext, imgUserCardBack, "http://app.example" + userCardBack, R.mipmap.icon_user_card_front);
                            break;
                        case 3:
                            carCard = urlList.get(0);
                            ImageLoader.loadImg(mContext, imgCarGoCard, "http://app.example" + carCard, R.mipmap.icon_user_card_front);
                            break;
                        case 4:
                            carPerson = urlList.get(0);
                            ImageLoader.loadImg(mContext, imgCarPerson, "http://app.example" + carPerson, R.mipmap.icon_user_card_front);
                            break;
                    }
                }
            }
        }, fileList);
    }

    /**
     * @描述:用户申请特约推广者
     */
    private void userApplyPrePartner() {
        // Keys are the server's field names for the four slots. Values are the stored paths,
        // without the host prefix used for display.
        Map<String, Object> params = new HashMap<>();
        params.put("idcard_zheng", userCardFront);
        params.put("idcard_fan", userCardBack);
        params.put("xsz_img", carCard);
        params.put("car_img", carPerson);

        mNetBuilder.request(ApiManager.getInstance().userApplyPrePartner(params),
                resp -> {
                    // Posts a refresh notice on EventBus for any subscribers, then closes this
                    // screen.
                    EventBus.getDefault().post(new RespFlushData("flush"));
                    ToastUtils.toastText("提交成功!");
                    finish();
                }, new SimpleNetCallback() {
                    @Override
                    public void onRequestFail(HttpException exception) {
                        super.onRequestFail(exception);
                        // A failed request shows the server's message and leaves the screen open,
                        // so the user can submit again.
                        ToastUtils.toastText(exception.getErrMsg());
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }
                });
    }
}
