package com.bradetro.yuanleliving.page.login.activity;

import android.webkit.WebView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.bradetro.yuanleliving.R;
import com.bradetro.yuanleliving.base.BaseActivity;
import com.bradetro.yuanleliving.data.network.ApiManager;
import com.bradetro.yuanleliving.data.network.callback.SimpleNetCallback;
import com.bradetro.yuanleliving.data.network.error.HttpException;
import com.bradetro.yuanleliving.utils.ToastUtils;
import com.bradetro.yuanleliving.utils.Util;

import java.util.HashMap;
import java.util.Map;

/**
 * 用户协议 / 隐私政策: fetches the text chosen by the int extra "type" (1 user agreement, 2 privacy
 * policy, as ArticleType.REGISTER_PROTOCOL/SECRET and ArtType.PROTOCOL/SECRET give them) from
 * Common/getArtDetails, puts its title in the title bar and its HTML content in the WebView.
 */
public class ProtocolAndSecretActivity extends BaseActivity {

    @Autowired
    public int type;

    @BindView(R.id.webView)
    WebView webView;

    private Map<String, Object> params = new HashMap<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_protocol_secret;
    }

    @Override
    protected void initialize() {
        super.initialize();
        // Shown until the server's title arrives.
        setTitleText(type == 2 ? "隐私政策" : "用户协议");
        getArtDetails();
    }

    private void getArtDetails() {
        params = new HashMap<>();
        params.put("type", type);
        mNetBuilder.request(ApiManager.getInstance().getArtDetails(params), mRespArticleDetails -> {
            if (mRespArticleDetails == null) {
                return;
            }
            if (mRespArticleDetails.getTitle() != null && !mRespArticleDetails.getTitle().isEmpty()) {
                setTitleText(mRespArticleDetails.getTitle());
            }
            webView.loadDataWithBaseURL(null, Util.getHtmlData(mRespArticleDetails.getContent()), "text/html", "utf-8", null);
        }, new SimpleNetCallback() {
            @Override
            public void onRequestFail(HttpException e) {
                super.onRequestFail(e);
                ToastUtils.toastText(e.getErrMsg());
            }
        });
    }
}
