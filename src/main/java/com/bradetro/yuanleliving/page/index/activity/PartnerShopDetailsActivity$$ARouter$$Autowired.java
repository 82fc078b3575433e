/*
 * Copies the int extra "shop_id" from the launching intent into PartnerShopDetailsActivity.shop_id
 * when injected. If the extra is absent, the field keeps its current value, which is 0 unless it
 * was set earlier.
 */
package com.bradetro.yuanleliving.page.index.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class PartnerShopDetailsActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    PartnerShopDetailsActivity substitute = (PartnerShopDetailsActivity)target;
    substitute.shop_id = substitute.getIntent().getIntExtra("shop_id", substitute.shop_id);
  }
}
