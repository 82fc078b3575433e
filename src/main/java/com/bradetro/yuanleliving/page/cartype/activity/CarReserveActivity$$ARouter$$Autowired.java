/*
 * Copies the "car_id" int extra from the launching Intent into CarReserveActivity.car_id when
 * ARouter injects the activity, keeping the field's current value if the extra is absent; it also
 * looks up ARouter's SerializationService and stores it.
 */
package com.bradetro.yuanleliving.page.cartype.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class CarReserveActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    CarReserveActivity substitute = (CarReserveActivity)target;
    substitute.car_id = substitute.getIntent().getIntExtra("car_id", substitute.car_id);
  }
}
