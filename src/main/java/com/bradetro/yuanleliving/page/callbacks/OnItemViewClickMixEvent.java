/*
 * Item click callback with position, int flag and one payload object.
 */
package com.bradetro.yuanleliving.page.callbacks;

/**
 * 条目点击事件接口
 */
public interface OnItemViewClickMixEvent {
    void clickEvent(int position,int flag, Object object);
}
