/*
 * Copies the "user_car_id" string extra from the launch intent into
 * CarViolationInquiryInfoActivity's public field, leaving the field unchanged when the intent has
 * no extras or the key is absent.
 */
package com.bradetro.yuanleliving.page.index.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class CarViolationInquiryInfoActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    CarViolationInquiryInfoActivity substitute = (CarViolationInquiryInfoActivity)target;
    // The current field value is the getString default, so an absent key keeps it. A null bundle
    // skips the lookup altogether.
    substitute.user_car_id = substitute.getIntent().getExtras() == null ? substitute.user_car_id : substitute.getIntent().getExtras().getString("user_car_id", substitute.user_car_id);
  }
}
