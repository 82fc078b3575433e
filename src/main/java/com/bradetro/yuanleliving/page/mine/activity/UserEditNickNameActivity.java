/*
 * Edits the user's nickname. The current name arrives in nickName through ARouter injection and
 * prefills the field; the title bar's right text submits, and the clear icon empties the field.
 * Submission sends the trimmed text to the server. On success it updates the locally stored
 * nickname, posts a RespFlushData event on the default EventBus and closes the screen; a failure
 * only shows the server's message.
 */
package com.bradetro.yuanleliving.page.mine.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bradetro.yuanleliving.R;
import com.bradetro.yuanleliving.base.BaseActivity;
import com.bradetro.yuanleliving.data.Resp.flush.RespFlushData;
import com.bradetro.yuanleliving.data.network.ApiManager;
import com.bradetro.yuanleliving.data.network.callback.SimpleNetCallback;
import com.bradetro.yuanleliving.data.network.error.HttpException;
import com.bradetro.yuanleliving.utils.ToastUtils;
import com.bradetro.yuanleliving.utils.UserUtils;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class UserEditNickNameActivity extends BaseActivity {

    @BindView(R.id.ed_user_nick_name)
    EditText edUserNickName;
    @BindView(R.id.img_clear)
    ImageView imgClear;


    private Map<String, Object> params = new HashMap<>();

    /**
     * Public so the ARouter injector can assign it. When it is null or empty, the field starts
     * blank.
     */
    public String nickName;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_edit_nick_name;
    }

    @Override
    protected void initialize() {
        super.initialize();
        setTitleText("修改昵称");
        setTitleRightText("完成");
        // The cursor goes after the prefilled name, so typing appends to it.
        if (!TextUtils.isEmpty(nickName)) {
            edUserNickName.setText(nickName);
            edUserNickName.setSelection(nickName.length());
        }
    }

    @Override
    protected void onRightTextClick() {
        super.onRightTextClick();
        // The check trims first, so whitespace-only names are rejected.
        if (TextUtils.isEmpty(edUserNickName.getText().toString().trim())) {
            ToastUtils.toastText("昵称不能为空!");
            return;
        }
        updateUserInfo();
    }

    private void updateUserInfo() {
        // This local map shadows the params field, so each request carries only the nickname
        // entry.
        Map<String, Object> params = new HashMap<>();
        params.put("nickname", edUserNickName.getText().toString().trim());
        mNetBuilder.request(ApiManager.getInstance().updateUserInfo(params), response -> {
            UserUtils.setUserNickName(edUserNickName.getText().toString().trim());
            ToastUtils.toastText("修改成功!");
            EventBus.getDefault().post(new RespFlushData("flush"));
            finish();
        }, new SimpleNetCallback() {
            @Override
            public void onRequestFail(HttpException e) {
                super.onRequestFail(e);
                ToastUtils.toastText(e.getErrMsg());
            }

            @Override
            public void onComplete() {
                super.onComplete();
            }
        });
    }

    @OnClick(R.id.img_clear)
    public void onViewClicked(View view) {
        // Only the clear icon is bound to this handler.
        if (view.getId() == R.id.img_clear) {
            edUserNickName.setText("");
        }
    }
}
