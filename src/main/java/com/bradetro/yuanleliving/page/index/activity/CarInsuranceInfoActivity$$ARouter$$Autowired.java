/*
 * Copies the "user_car_id" and "insurance_expire" string extras from the launch intent into
 * CarInsuranceInfoActivity's public fields. Each field keeps its current value when the intent has
 * no extras or the key is missing.
 */
package com.bradetro.yuanleliving.page.index.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class CarInsuranceInfoActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    CarInsuranceInfoActivity substitute = (CarInsuranceInfoActivity)target;
    substitute.user_car_id = substitute.getIntent().getExtras() == null ? substitute.user_car_id : substitute.getIntent().getExtras().getString("user_car_id", substitute.user_car_id);
    // Handled the same way as the id above: a null bundle or an absent key leaves insurance_expire
    // as it was. A missing extra therefore leaves it null on a new activity.
    substitute.insurance_expire = substitute.getIntent().getExtras() == null ? substitute.insurance_expire : substitute.getIntent().getExtras().getString("insurance_expire", substitute.insurance_expire);
  }
}
