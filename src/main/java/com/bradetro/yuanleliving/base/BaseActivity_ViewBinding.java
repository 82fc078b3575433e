package com.bradetro.yuanleliving.base;

import android.view.View;

import butterknife.Unbinder;

/**
 * Root of the screens' view bindings. BaseActivity finds its title-bar views itself, so nothing is
 * bound here.
 */
public class BaseActivity_ViewBinding implements Unbinder {
    public BaseActivity_ViewBinding(BaseActivity target, View source) {
    }

    @Override
    public void unbind() {
    }
}
