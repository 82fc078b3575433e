/*
 * Copies the secret_key extra from the launching intent into a BindMobileActivity when ARouter
 * injects into it.
 */
package com.bradetro.yuanleliving.page.login.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class BindMobileActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    BindMobileActivity substitute = (BindMobileActivity)target;
    // With no extras the field is untouched. With extras but no secret_key entry, getString
    // returns the default passed in, which is the field's own current value, so nothing changes.
    substitute.secret_key = substitute.getIntent().getExtras() == null ? substitute.secret_key : substitute.getIntent().getExtras().getString("secret_key", substitute.secret_key);
  }
}
