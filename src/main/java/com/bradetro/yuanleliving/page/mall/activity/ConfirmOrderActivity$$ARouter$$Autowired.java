/*
 * Copies the launch intent's extras into the public fields of a ConfirmOrderActivity each time
 * inject is called. It reads an integer id and four strings: province, city, district and area
 * code. A missing extra leaves that field at whatever value it already held.
 */
package com.bradetro.yuanleliving.page.mall.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ConfirmOrderActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;
  
  public void inject(Object target) {
    this.serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ConfirmOrderActivity substitute = (ConfirmOrderActivity)target;
    // getIntExtra falls back to the field's current value, so an intent without an "id" extra
    // leaves id unchanged, for example still 0.
    substitute.id = substitute.getIntent().getIntExtra("id", substitute.id);
    // getExtras returns null when the intent carries no extras at all, so it is checked before
    // each string lookup; getString's default then covers a bundle that lacks that key.
    substitute.province = (substitute.getIntent().getExtras() == null) ? substitute.province : substitute.getIntent().getExtras().getString("province", substitute.province);
    substitute.city = (substitute.getIntent().getExtras() == null) ? substitute.city : substitute.getIntent().getExtras().getString("city", substitute.city);
    substitute.district = (substitute.getIntent().getExtras() == null) ? substitute.district : substitute.getIntent().getExtras().getString("district", substitute.district);
    substitute.area_code = (substitute.getIntent().getExtras() == null) ? substitute.area_code : substitute.getIntent().getExtras().getString("area_code", substitute.area_code);
  }
}
