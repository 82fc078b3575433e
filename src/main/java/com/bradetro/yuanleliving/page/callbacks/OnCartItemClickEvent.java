/*
 * Cart item click callback giving parent position, item position and total.
 */
package com.bradetro.yuanleliving.page.callbacks;

public interface OnCartItemClickEvent {
    void onClick(int parentPos, int pos, int total);
}
