/*
 * Fills SelectCityActivity2's type from the launching Intent's "type" int extra when ARouter
 * injects the activity. The field's current value is passed as the default, so a missing extra
 * leaves it unchanged.
 */
package com.bradetro.yuanleliving.page.index.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class SelectCityActivity2$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SelectCityActivity2 substitute = (SelectCityActivity2)target;
    substitute.type = substitute.getIntent().getIntExtra("type", substitute.type);
  }
}
