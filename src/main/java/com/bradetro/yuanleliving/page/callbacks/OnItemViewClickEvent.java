/*
 * Item click callback that reports only the clicked position.
 */
package com.bradetro.yuanleliving.page.callbacks;

/**
 * 条目点击事件接口
 */
public interface OnItemViewClickEvent {
    void clickEvent(int position);
}
