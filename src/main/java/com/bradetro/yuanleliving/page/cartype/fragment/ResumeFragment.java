package com.bradetro.yuanleliving.page.cartype.fragment;

import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;

import butterknife.BindView;

import com.bradetro.yuanleliving.R;
import com.bradetro.yuanleliving.base.BaseFragment;
import com.bradetro.yuanleliving.utils.Util;

/**
 * 车型介绍: the car's introduction (HTML from the car details) in a WebView. The details may
 * arrive before the view exists, so the last HTML given is kept and shown once the view is bound.
 */
public class ResumeFragment extends BaseFragment {

    @BindView(R.id.webView)
    WebView webView;

    private int status;
    private String resumeHtml;

    public static ResumeFragment newInstance(int status) {
        ResumeFragment fragment = new ResumeFragment();
        Bundle b = new Bundle();
        b.putInt("status", status);
        fragment.setArguments(b);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            status = getArguments().getInt("status");
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_resume;
    }

    @Override
    protected void initialize() {
        super.initialize();
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setAllowFileAccess(false);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        showResume();
    }

    /**
     * Shows the introduction HTML; null or empty shows an empty page.
     */
    public void setResumeData(String html) {
        resumeHtml = html;
        showResume();
    }

    private void showResume() {
        if (webView == null || resumeHtml == null) {
            return;
        }
        webView.loadDataWithBaseURL(null, Util.getHtmlData(resumeHtml), "text/html", "utf-8", null);
    }
}
