/*
 * Clickable text span that, when tapped, opens the "/login/ProtocolAndSecretActivity" route
 * through ARouter and passes the id given at construction as the int extra "type".
 */
package com.bradetro.yuanleliving.page.callbacks;

import android.text.style.ClickableSpan;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;

public class MyClickableSpan extends ClickableSpan {

    private int id;

    public MyClickableSpan(int id) {
        this.id = id;
    }

    //重写 ClickableSpan 中的 onClick
    @Override
    public void onClick(View view) {
        ARouter.getInstance().build("/login/ProtocolAndSecretActivity")
                .withInt("type", id)
                .navigation();
    }
}
