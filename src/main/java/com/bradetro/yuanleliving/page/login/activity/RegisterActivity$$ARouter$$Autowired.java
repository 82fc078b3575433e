/*
 * Copies the "secret_key" string extra from a RegisterActivity's launching intent into its
 * secret_key field. The field keeps its current value when the intent has no extras or lacks that
 * key.
 */
package com.bradetro.yuanleliving.page.login.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class RegisterActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    RegisterActivity substitute = (RegisterActivity)target;
    substitute.secret_key = substitute.getIntent().getExtras() == null ? substitute.secret_key : substitute.getIntent().getExtras().getString("secret_key", substitute.secret_key);
  }
}
