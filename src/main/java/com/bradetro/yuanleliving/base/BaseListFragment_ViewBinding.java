/*
 * Binds the refresh layout and list of a BaseListFragment from a given root view, and nulls those
 * fields on unbind.
 */
package com.bradetro.yuanleliving.base;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.bradetro.yuanleliving.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class BaseListFragment_ViewBinding extends BaseFragment_ViewBinding {
    private BaseListFragment target;

    /**
     * The root view must be supplied. Both lookups throw if a view is missing or of the wrong
     * type.
     */
    public BaseListFragment_ViewBinding(BaseListFragment target, View source) {
        super(target, source);

        this.target = target;

        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
        target.mRvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRvList'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        BaseListFragment target = this.target;
        // Calling unbind a second time throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRefreshLayout = null;
        target.mRvList = null;

        super.unbind();
    }
}
