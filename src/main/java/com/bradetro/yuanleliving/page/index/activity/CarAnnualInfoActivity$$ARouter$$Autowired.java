/*
 * Fills CarAnnualInfoActivity.user_car_id from the launch intent's string extra of the same key.
 * The activity's getCarAnnualInfo sends this id to the server.
 */
package com.bradetro.yuanleliving.page.index.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class CarAnnualInfoActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    CarAnnualInfoActivity substitute = (CarAnnualInfoActivity)target;
    // If the intent carries no extras, or the key is missing, the field keeps the value it already
    // had.
    substitute.user_car_id = substitute.getIntent().getExtras() == null ? substitute.user_car_id : substitute.getIntent().getExtras().getString("user_car_id", substitute.user_car_id);
  }
}
