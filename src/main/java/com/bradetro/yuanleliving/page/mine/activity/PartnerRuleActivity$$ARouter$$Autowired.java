/*
 * Fills PartnerRuleActivity.article_id from the launching intent's int extra named article_id.
 * When the extra is absent, the field keeps its current value, which is 0 unless it was set
 * earlier.
 */
package com.bradetro.yuanleliving.page.mine.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class PartnerRuleActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    PartnerRuleActivity substitute = (PartnerRuleActivity)target;
    substitute.article_id = substitute.getIntent().getIntExtra("article_id", substitute.article_id);
  }
}
