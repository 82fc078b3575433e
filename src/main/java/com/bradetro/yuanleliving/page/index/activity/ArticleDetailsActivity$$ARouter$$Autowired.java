/*
 * Copies launch-intent extras into an ArticleDetailsActivity's public fields. The activity calls
 * it through ARouter's inject before it reads article_id to request the article.
 */
package com.bradetro.yuanleliving.page.index.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ArticleDetailsActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ArticleDetailsActivity substitute = (ArticleDetailsActivity)target;
    // If the intent has no extras bundle, article_id keeps its current value. If the key is
    // missing, getString falls back to that same value.
    substitute.article_id = substitute.getIntent().getExtras() == null ? substitute.article_id : substitute.getIntent().getExtras().getString("article_id", substitute.article_id);
    // getIntExtra falls back to the field's current value, which is 0 unless it was set earlier.
    substitute.finish_type = substitute.getIntent().getIntExtra("finish_type", substitute.finish_type);
  }
}
