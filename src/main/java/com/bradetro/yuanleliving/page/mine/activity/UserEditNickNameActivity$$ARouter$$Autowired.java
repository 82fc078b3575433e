/*
 * Fills UserEditNickNameActivity.nickName from the launching intent's extras when ARouter
 * injection runs.
 */
package com.bradetro.yuanleliving.page.mine.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class UserEditNickNameActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    UserEditNickNameActivity substitute = (UserEditNickNameActivity)target;
    // Keeps the field's current value when the intent has no extras or no "nickName" string entry.
    substitute.nickName = substitute.getIntent().getExtras() == null ? substitute.nickName : substitute.getIntent().getExtras().getString("nickName", substitute.nickName);
  }
}
