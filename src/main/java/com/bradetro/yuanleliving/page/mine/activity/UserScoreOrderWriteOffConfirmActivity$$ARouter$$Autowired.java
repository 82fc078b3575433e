/*
 * Copies the launch intent's order_id, order_status and is_scan extras into the confirm activity's
 * matching public fields.
 */
package com.bradetro.yuanleliving.page.mine.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class UserScoreOrderWriteOffConfirmActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    UserScoreOrderWriteOffConfirmActivity substitute = (UserScoreOrderWriteOffConfirmActivity)target;
    // Each field's current value is the fallback, so a missing extra leaves that field unchanged.
    substitute.order_id = substitute.getIntent().getIntExtra("order_id", substitute.order_id);
    substitute.order_status = substitute.getIntent().getIntExtra("order_status", substitute.order_status);
    substitute.is_scan = substitute.getIntent().getBooleanExtra("is_scan", substitute.is_scan);
  }
}
