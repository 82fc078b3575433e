/*
 * Wires the activity's webView field to the WebView with id webView and clears it on unbind. The
 * base class binding runs first on bind and last on unbind.
 */
package com.bradetro.yuanleliving.page.mine.activity;

import android.view.View;
import android.webkit.WebView;

import butterknife.internal.Utils;

import com.bradetro.yuanleliving.R;
import com.bradetro.yuanleliving.base.BaseActivity_ViewBinding;

public class PartnerRuleActivity_ViewBinding extends BaseActivity_ViewBinding {

    private PartnerRuleActivity target;

    public PartnerRuleActivity_ViewBinding(PartnerRuleActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public PartnerRuleActivity_ViewBinding(PartnerRuleActivity target, View source) {
        super(target, source);
        this.target = target;

        // Throws if the layout lacks a WebView with this id, so the activity cannot start without
        // one.
        target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    }

    @Override
    public void unbind() {
        PartnerRuleActivity target = this.target;
        // Unbinding twice fails here, since target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.webView = null;
        super.unbind();
    }
}
