// Stand-in for the XPopup library (not served by any registry here): told when the image viewer moves
// to another image, so the caller can point it at the matching source view.
package com.lxj.xpopup.interfaces;

import com.lxj.xpopup.core.ImageViewerPopupView;

public interface OnSrcViewUpdateListener {
    void onSrcViewUpdate(ImageViewerPopupView popupView, int position);
}
