/*
 * Injects SaleAfterActivity's routed arguments by reading the int extra "type" from the launching
 * intent into its type field.
 */
package com.bradetro.yuanleliving.page.main.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class SaleAfterActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SaleAfterActivity substitute = (SaleAfterActivity)target;
    // The current field value is the default, so a launch without the extra leaves type unchanged
    // (0 unless it was set earlier).
    substitute.type = substitute.getIntent().getIntExtra("type", substitute.type);
  }
}
