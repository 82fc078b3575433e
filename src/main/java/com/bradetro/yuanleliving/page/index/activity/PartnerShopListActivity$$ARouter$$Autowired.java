/*
 * Reads the serializable extra "partnerSort" from the launching intent into
 * PartnerShopListActivity.partnerSort when injected.
 */
package com.bradetro.yuanleliving.page.index.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bradetro.yuanleliving.data.Resp.index.RespHomePartnerSort;

public class PartnerShopListActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    PartnerShopListActivity substitute = (PartnerShopListActivity)target;
    // The cast throws ClassCastException if the extra has another type and yields null if it is
    // absent. The list screen reads this value's id when categories load, so callers must supply
    // it.
    substitute.partnerSort = (RespHomePartnerSort) substitute.getIntent().getSerializableExtra("partnerSort");
  }
}
