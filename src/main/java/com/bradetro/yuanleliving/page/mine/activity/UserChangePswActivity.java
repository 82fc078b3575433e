/*
 * Lets the user change their password. onViewClicked checks the three fields in order (old
 * password not empty, new password length, confirmation length, then that the two match) and stops
 * with a toast at the first failure. Only when every check passes does userChangePwd send all
 * three values to the server; the screen closes on success and stays open on failure.
 */
package com.bradetro.yuanleliving.page.mine.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bradetro.yuanleliving.R;
import com.bradetro.yuanleliving.base.BaseActivity;
import com.bradetro.yuanleliving.data.network.ApiManager;
import com.bradetro.yuanleliving.data.network.callback.SimpleNetCallback;
import com.bradetro.yuanleliving.data.network.error.HttpException;
import com.bradetro.yuanleliving.utils.ToastUtils;

import java.util.HashMap;
import java.util.Map;

public class UserChangePswActivity extends BaseActivity {
    @BindView(R.id.ed_old_psw)
    EditText edOldPsw;
    @BindView(R.id.ed_new_psw)
    EditText edNewPsw;
    @BindView(R.id.ed_new_psw_again)
    EditText edNewPswAgain;
    @BindView(R.id.btn_save)
    TextView btnSave;

    private Map<String, Object> params = new HashMap<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_change_psw;
    }

    @Override
    protected void initialize() {
        super.initialize();
        setTitleText("修改密码");
    }


    @OnClick({R.id.btn_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_save:
                // Every field is trimmed before each check and before sending, so leading or
                // trailing spaces never count toward the length or the password.
                if (TextUtils.isEmpty(edOldPsw.getText().toString().trim())) {
                    ToastUtils.toastText("旧密码不能为空！");
                    return;
                }
                // The length must be 6 to 12 after trimming. For example, "abc12" (5) and a
                // 13-character entry are rejected, while "abc123" passes.
                if (edNewPsw.getText().toString().trim().length() < 6 || edNewPsw.getText().toString().trim().length() > 12) {
                    ToastUtils.toastText("请输入6-12位新密码！");
                    return;
                }
                if (edNewPswAgain.getText().toString().trim().length() < 6 || edNewPswAgain.getText().toString().trim().length() > 12) {
                    ToastUtils.toastText("请输入6-12位确认密码！");
                    return;
                }
                // The values are compared after trimming, so "abc123 " and "abc123" count as the
                // same.
                if (!TextUtils.equals(edNewPsw.getText().toString().trim(), edNewPswAgain.getText().toString().trim())) {
                    ToastUtils.toastText("两次输入的密码不一致！");
                    return;
                }
                userChangePwd();
                break;
        }
    }

    /**
     * The map is rebuilt for each request and carries the trimmed old password and both new
     * entries under oldpwd, newpwd and renewpwd.
     */
    private void userChangePwd() {
        params = new HashMap<>();
        params.put("oldpwd", edOldPsw.getText().toString().trim());
        params.put("newpwd", edNewPsw.getText().toString().trim());
        params.put("renewpwd", edNewPswAgain.getText().toString().trim());
        // On success a toast is shown and the screen closes. On failure it stays open with the
        // server message, so the user can retry.
        mNetBuilder.request(ApiManager.getInstance().userChangePwd(params), result -> {
                    ToastUtils.toastText("修改成功！");
                    finish();
                }
                , new SimpleNetCallback() {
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

}
