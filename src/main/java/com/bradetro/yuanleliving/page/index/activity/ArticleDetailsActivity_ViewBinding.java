/*
 * Connects ArticleDetailsActivity's @BindView fields to views in its layout and clears them again.
 * The one-argument constructor searches the window's decor view, and the two-argument one looks up
 * each id under the given root. unbind nulls every field so the activity drops its view
 * references. The base binding is set up first and torn down last.
 */
package com.bradetro.yuanleliving.page.index.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.bradetro.yuanleliving.R;
import com.bradetro.yuanleliving.base.BaseActivity_ViewBinding;

public class ArticleDetailsActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ArticleDetailsActivity target;

  public ArticleDetailsActivity_ViewBinding(ArticleDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ArticleDetailsActivity_ViewBinding(ArticleDetailsActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup is required. A missing id, or a view of another class, fails binding with the
    // quoted field name in the error.
    target.tvArticleTitle = Utils.findRequiredViewAsType(source, R.id.tv_article_title, "field 'tvArticleTitle'", TextView.class);
    target.tvArticleTime = Utils.findRequiredViewAsType(source, R.id.tv_article_time, "field 'tvArticleTime'", TextView.class);
    target.tvArticleClick = Utils.findRequiredViewAsType(source, R.id.tv_article_click, "field 'tvArticleClick'", TextView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tvScore'", TextView.class);
    target.layoutScore = Utils.findRequiredViewAsType(source, R.id.layout_score, "field 'layoutScore'", RelativeLayout.class);
    target.tvScoreResult = Utils.findRequiredViewAsType(source, R.id.tv_score_result, "field 'tvScoreResult'", TextView.class);
    target.layoutScoreResult = Utils.findRequiredViewAsType(source, R.id.layout_score_result, "field 'layoutScoreResult'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ArticleDetailsActivity target = this.target;
    // A second unbind throws, since target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // With these nulled, the activity's own null check on layoutScoreResult becomes the only guard
    // for late timer callbacks.
    target.tvArticleTitle = null;
    target.tvArticleTime = null;
    target.tvArticleClick = null;
    target.webView = null;
    target.tvTime = null;
    target.tvScore = null;
    target.layoutScore = null;
    target.tvScoreResult = null;
    target.layoutScoreResult = null;

    // Base-class bindings are cleared after this class's own fields, the reverse of construction
    // order.
    super.unbind();
  }
}
