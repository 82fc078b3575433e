/*
 * Copies the "id" string extra from the target activity's launching intent into its id field,
 * leaving the field as it was when the intent has no extras.
 */
package com.bradetro.yuanleliving.page.index.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class EditUserCarActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    EditUserCarActivity substitute = (EditUserCarActivity)target;
    // When extras exist but have no "id" key, getString returns the current id, so an existing
    // value is kept rather than being replaced by null.
    substitute.id = substitute.getIntent().getExtras() == null ? substitute.id : substitute.getIntent().getExtras().getString("id", substitute.id);
  }
}
