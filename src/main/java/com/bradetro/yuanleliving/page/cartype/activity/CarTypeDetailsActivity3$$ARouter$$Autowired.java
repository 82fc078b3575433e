/*
 * Fills CarTypeDetailsActivity3's fields from its launch Intent when ARouter injection runs:
 * car_id takes the "car_id" int extra.
 */
package com.bradetro.yuanleliving.page.cartype.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class CarTypeDetailsActivity3$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    CarTypeDetailsActivity3 substitute = (CarTypeDetailsActivity3)target;
    // The current car_id is the default, so the field keeps its value when the extra is absent.
    substitute.car_id = substitute.getIntent().getIntExtra("car_id", substitute.car_id);

  }
}
