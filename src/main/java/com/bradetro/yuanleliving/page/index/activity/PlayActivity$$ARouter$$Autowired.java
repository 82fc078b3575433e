/*
 * Fills PlayActivity.videoUrl from the String extra "videoUrl" of the launching intent when
 * ARouter injects into the activity. With no extras at all, or no such key, the field keeps the
 * value it already had.
 */
package com.bradetro.yuanleliving.page.index.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class PlayActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    PlayActivity substitute = (PlayActivity)target;
    substitute.videoUrl = substitute.getIntent().getExtras() == null ? substitute.videoUrl : substitute.getIntent().getExtras().getString("videoUrl", substitute.videoUrl);
  }
}
