/*
 * Copies the order_id and order_status intent extras into the details activity's public fields of
 * the same names.
 */
package com.bradetro.yuanleliving.page.mine.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class UserScoreOrderDetailsActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    UserScoreOrderDetailsActivity substitute = (UserScoreOrderDetailsActivity)target;
    // When the extra is absent, getIntExtra returns the field's current value, which is 0 for an
    // untouched int, so the field is left as it was.
    substitute.order_id = substitute.getIntent().getIntExtra("order_id", substitute.order_id);
    substitute.order_status = substitute.getIntent().getIntExtra("order_status", substitute.order_status);
  }
}
