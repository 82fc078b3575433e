/*
 * Fills the ranking activity's id from the "id" string extra of the intent that launched it.
 */
package com.bradetro.yuanleliving.page.mine.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class SeasonCompetitionRankActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SeasonCompetitionRankActivity substitute = (SeasonCompetitionRankActivity)target;
    // With no extras, or no "id" key, the field keeps whatever value it already held.
    substitute.id = substitute.getIntent().getExtras() == null ? substitute.id : substitute.getIntent().getExtras().getString("id", substitute.id);
  }
}
