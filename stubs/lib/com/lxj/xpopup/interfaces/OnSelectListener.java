// Stand-in for the XPopup library (not served by any registry here): reports the tapped entry of a bottom list.
package com.lxj.xpopup.interfaces;

public interface OnSelectListener {
    void onSelect(int position, String text);
}
