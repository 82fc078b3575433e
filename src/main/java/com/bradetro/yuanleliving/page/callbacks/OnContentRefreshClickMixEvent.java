/*
 * Item click callback with position, int flag and two payload objects.
 */
package com.bradetro.yuanleliving.page.callbacks;

/**
 * 条目点击事件接口
 */
public interface OnContentRefreshClickMixEvent {
    void clickEvent(int position,int flag, Object object, Object object2);
}
