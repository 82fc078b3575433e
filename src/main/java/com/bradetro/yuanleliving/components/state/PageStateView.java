/*
 * Shows a full-page placeholder with a tip image and tip text chosen by the page state, and hides
 * itself when there is no state to show. The constructor inflates the layout into this view and
 * looks up the image and text children. It then applies None, so the view starts hidden. Callers
 * switch states through setPageState. Only the Empty state accepts a custom image and text, and it
 * falls back to built-in defaults when none are given.
 */
package com.bradetro.yuanleliving.components.state;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bradetro.yuanleliving.R;

public class PageStateView extends ConstraintLayout {

    private final ImageView mIvTip;
    private final TextView mTvTip;
    private PageState mPageState;

    public PageStateView(Context context) {
        this(context, null);
    }

    public PageStateView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PageStateView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.view_page_state, this, true);
        mIvTip = findViewById(R.id.iv_tip);
        mTvTip = findViewById(R.id.tv_tip);
        setPageState(PageState.None);
    }

    public void setPageState(PageState pageState) {
        setPageState(pageState, 0, null);
    }

    /**
     * A tipResId of 0 or a null or empty tipText selects the default image or text for Empty; the
     * other states ignore both arguments.
     */
    public void setPageState(PageState pageState, @DrawableRes int tipResId, String tipText) {
        mPageState = pageState;
        switch (mPageState) {
            case None:
                // Switching to None only hides the view, so the previous image and text stay set
                // until another state replaces them.
                setVisibility(GONE);
                break;
            case Empty:
                setVisibility(VISIBLE);
                mIvTip.setImageResource(tipResId == 0 ? R.mipmap.pic_tip_empty : tipResId);
                mTvTip.setText(TextUtils.isEmpty(tipText) ? "暂无数据" : tipText);
                break;
            case EmptySearch:
                setVisibility(VISIBLE);
                mIvTip.setImageResource(R.mipmap.pic_tip_empty_search);
                mTvTip.setText("咦？没有搜索结果");
                break;
            case NetError:
                setVisibility(VISIBLE);
                mIvTip.setImageResource(R.mipmap.pic_tip_net_error);
                mTvTip.setText("哎呀！网络出问题了");
                break;
            case ServerError:
                setVisibility(VISIBLE);
                mIvTip.setImageResource(R.mipmap.pic_tip_net_error);
                mTvTip.setText("哎呀！服务出问题了");
                break;
            default:
                break;
        }

    }

    public PageState getPageState() {
        return mPageState;
    }

    public enum PageState {
        None,
        Empty,
        EmptySearch,
        NetError,
        ServerError
    }
}
