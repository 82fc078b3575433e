/*
 * Copies the int extra "id" from the target GoodsDetailsActivity's launching Intent into its id
 * field.
 */
package com.bradetro.yuanleliving.page.mall.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class GoodsDetailsActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    GoodsDetailsActivity substitute = (GoodsDetailsActivity)target;
    // When the extra is absent, the field keeps its current value, which is 0 unless it was set
    // earlier.
    substitute.id = substitute.getIntent().getIntExtra("id", substitute.id);
  }
}
