package com.bradetro.yuanleliving.base;

import android.view.View;

import butterknife.Unbinder;

/**
 * Root of the screens' view bindings. BaseFragment finds its title-bar views itself, so nothing is
 * bound here.
 */
public class BaseFragment_ViewBinding implements Unbinder {
    public BaseFragment_ViewBinding(BaseFragment target, View source) {
    }

    @Override
    public void unbind() {
    }
}
