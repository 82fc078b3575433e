/*
 * Fills the confirmation activity's test_drive_id from the launching intent when ARouter injection
 * runs for that activity.
 */
package com.bradetro.yuanleliving.page.mine.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class UserAppointTestDriveConfirmActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    UserAppointTestDriveConfirmActivity substitute = (UserAppointTestDriveConfirmActivity)target;
    // If the intent has no "test_drive_id" extra, the field keeps its current value. On a fresh
    // activity that value is the int default 0.
    substitute.test_drive_id = substitute.getIntent().getIntExtra("test_drive_id", substitute.test_drive_id);
  }
}
