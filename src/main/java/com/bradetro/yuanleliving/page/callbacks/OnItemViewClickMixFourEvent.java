/*
 * Item click callback with position, flag, count string and payload object.
 */
package com.bradetro.yuanleliving.page.callbacks;

/**
 * 条目点击事件接口
 */
public interface OnItemViewClickMixFourEvent {
    void clickEvent(int position, int flag ,String count, Object object);
}
