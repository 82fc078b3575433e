/*
 * Sets ProtocolAndSecretActivity.type, which selects the article to load, from the int extra
 * "type" of the launching intent when ARouter injects into the activity. It also looks up
 * ARouter's SerializationService on each call.
 */
package com.bradetro.yuanleliving.page.login.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ProtocolAndSecretActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ProtocolAndSecretActivity substitute = (ProtocolAndSecretActivity)target;
    // Without a "type" extra the field keeps its value, 0 by default.
    substitute.type = substitute.getIntent().getIntExtra("type", substitute.type);
  }
}
