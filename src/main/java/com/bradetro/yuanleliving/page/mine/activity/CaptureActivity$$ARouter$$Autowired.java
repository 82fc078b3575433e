/*
 * Copies the int extra "scanType" from a CaptureActivity's launching intent into its scanType
 * field, and keeps the field's current value when the extra is absent.
 */
package com.bradetro.yuanleliving.page.mine.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class CaptureActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    CaptureActivity substitute = (CaptureActivity)target;
    substitute.scanType = substitute.getIntent().getIntExtra("scanType", substitute.scanType);
  }
}
