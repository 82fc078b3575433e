/*
 * Dialog event callback reporting the chosen action as an int flag.
 */
package com.bradetro.yuanleliving.page.callbacks;

/**
 * 对话框事件接口
 */
public interface OnAlertEventListener {
    void clickEvent(int flag);
}
