/*
 * Connects views in the index fragment's layout to fields of an IndexFragment and sends clicks
 * from fourteen of those views to its single onViewClicked method. The constructor runs once per
 * view tree. The base binding goes first; then each lookup assigns a fragment field, registers a
 * click listener, or does both, and this class keeps its own reference to every view that gets a
 * listener. unbind clears the fragment fields, detaches every listener and then lets the base
 * binding clean up, and it may be called only once per binding.
 */
package com.bradetro.yuanleliving.page.index;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradetro.yuanleliving.R;
import com.bradetro.yuanleliving.base.BaseFragment_ViewBinding;
import com.bradetro.yuanleliving.components.AutoPollRecyclerView;
import com.bradetro.yuanleliving.components.marquee.SimpleMarqueeView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

public class IndexFragment_ViewBinding extends BaseFragment_ViewBinding {
  /**
   * Held so unbind can reach the fragment; it is set to null there, and that null is how a second
   * unbind call is detected.
   */
  private IndexFragment target;

  /**
   * Each of these fields keeps one view that received a click listener, so unbind can remove that
   * listener later; the last three of them have no fragment field, so these references are the
   * only way back to those views.
   */
  private View view7f090095;

  private View view7f090098;

  private View view7f0901dc;

  private View view7f0901f4;

  private View view7f09018b;

  private View view7f090203;

  private View view7f09017d;

  private View view7f09020b;

  private View view7f09020d;

  private View view7f090190;

  private View view7f09020c;

  private View view7f0901ec;

  private View view7f09020f;

  private View view7f090243;

  public IndexFragment_ViewBinding(final IndexFragment target, View source) {
    // The base binding is set up before any lookup in this class, and unbind tears it down after
    // them.
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException, naming the quoted field and method, if the
    // layout has no view with this id. castView likewise throws if the view is not a TextView, so
    // renaming or retyping a view in the layout fails here at bind time rather than later as a
    // null field.
    view = Utils.findRequiredView(source, R.id.btn_location, "field 'btn_location' and method 'onViewClicked'");
    target.btn_location = Utils.castView(view, R.id.btn_location, "field 'btn_location'", TextView.class);
    view7f090095 = view;
    // The debouncing listener ignores further clicks until the current one's frame has passed, so
    // a quick double tap does not run onViewClicked twice. Every listener passes on the clicked
    // view itself, so onViewClicked must tell the buttons apart by the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_message, "field 'btn_message' and method 'onViewClicked'");
    target.btn_message = Utils.castView(view, R.id.btn_message, "field 'btn_message'", TextView.class);
    view7f090098 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views bound with findRequiredViewAsType get a field but no listener, so unbind only has to
    // null their fields.
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.layout_add, "field 'layoutAdd' and method 'onViewClicked'");
    target.layoutAdd = Utils.castView(view, R.id.layout_add, "field 'layoutAdd'", LinearLayout.class);
    view7f0901dc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_car_info, "field 'layoutCarInfo' and method 'onViewClicked'");
    target.layoutCarInfo = Utils.castView(view, R.id.layout_car_info, "field 'layoutCarInfo'", RelativeLayout.class);
    view7f0901f4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCarNumber = Utils.findRequiredViewAsType(source, R.id.tv_car_number, "field 'tvCarNumber'", TextView.class);
    target.tvCarMile = Utils.findRequiredViewAsType(source, R.id.tv_car_mile, "field 'tvCarMile'", TextView.class);
    target.tvCarDesp = Utils.findRequiredViewAsType(source, R.id.tv_car_desp, "field 'tvCarDesp'", TextView.class);
    target.imgCar = Utils.findRequiredViewAsType(source, R.id.img_car, "field 'imgCar'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.img_exchange, "field 'imgExchange' and method 'onViewClicked'");
    target.imgExchange = Utils.castView(view, R.id.img_exchange, "field 'imgExchange'", ImageView.class);
    view7f09018b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCarBxEndDay = Utils.findRequiredViewAsType(source, R.id.tv_car_bx_end_day, "field 'tvCarBxEndDay'", TextView.class);
    target.tvCarNjEndDay = Utils.findRequiredViewAsType(source, R.id.tv_car_nj_end_day, "field 'tvCarNjEndDay'", TextView.class);
    target.tvCarWzNum = Utils.findRequiredViewAsType(source, R.id.tv_car_wz_num, "field 'tvCarWzNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_goto_carAssess, "field 'layoutGotoCarAssess' and method 'onViewClicked'");
    target.layoutGotoCarAssess = Utils.castView(view, R.id.layout_goto_carAssess, "field 'layoutGotoCarAssess'", LinearLayout.class);
    view7f090203 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    view = Utils.findRequiredView(source, R.id.img_active, "field 'imgActive' and method 'onViewClicked'");
    target.imgActive = Utils.castView(view, R.id.img_active, "field 'imgActive'", ImageView.class);
    view7f09017d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.marqueeTextViewShort = Utils.findRequiredViewAsType(source, R.id.marqueeTextViewShort, "field 'marqueeTextViewShort'", TextView.class);
    // The layout must declare an AutoPollRecyclerView for this id, or binding fails here.
    target.rv_join_society = Utils.findRequiredViewAsType(source, R.id.rv_join_society, "field 'rv_join_society'", AutoPollRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.layout_more_join_society, "field 'layout_more_join_society' and method 'onViewClicked'");
    target.layout_more_join_society = Utils.castView(view, R.id.layout_more_join_society, "field 'layout_more_join_society'", RelativeLayout.class);
    view7f09020b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rv_score_zone = Utils.findRequiredViewAsType(source, R.id.rv_score_zone, "field 'rv_score_zone'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.layout_more_score_zone, "field 'layout_more_score_zone' and method 'onViewClicked'");
    target.layout_more_score_zone = Utils.castView(view, R.id.layout_more_score_zone, "field 'layout_more_score_zone'", RelativeLayout.class);
    view7f09020d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.marqueeTextViewScore = Utils.findRequiredViewAsType(source, R.id.marqueeTextViewScore, "field 'marqueeTextViewScore'", TextView.class);
    // tvScoreNotice is bound as a SimpleMarqueeView, not a TextView, so fragment code must treat
    // it as that type.
    target.tvScoreNotice = Utils.findRequiredViewAsType(source, R.id.tv_score_notice, "field 'tvScoreNotice'", SimpleMarqueeView.class);
    // The layout id img_new_energy and the field imgNewEnergyAd differ, and the error text quotes
    // the field name.
    view = Utils.findRequiredView(source, R.id.img_new_energy, "field 'imgNewEnergyAd' and method 'onViewClicked'");
    target.imgNewEnergyAd = Utils.castView(view, R.id.img_new_energy, "field 'imgNewEnergyAd'", ImageView.class);
    view7f090190 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rv_new_energy = Utils.findRequiredViewAsType(source, R.id.rv_new_energy, "field 'rv_new_energy'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.layout_more_new_energy, "field 'layout_more_new_energy' and method 'onViewClicked'");
    target.layout_more_new_energy = Utils.castView(view, R.id.layout_more_new_energy, "field 'layout_more_new_energy'", RelativeLayout.class);
    view7f09020c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvPartnerSort = Utils.findRequiredViewAsType(source, R.id.rv_partner_sort, "field 'rvPartnerSort'", RecyclerView.class);
    // From here on the views are wired for clicks only; no fragment field is assigned, so the
    // error text names just the method.
    view = Utils.findRequiredView(source, R.id.layout_baoxian, "method 'onViewClicked'");
    view7f0901ec = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_nianjian, "method 'onViewClicked'");
    view7f09020f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_weizhang, "method 'onViewClicked'");
    view7f090243 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    IndexFragment target = this.target;
    // A second unbind on the same binding fails fast instead of touching views that were already
    // released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the rest of the work, so any later call hits the guard above.
    this.target = null;

    // Nulling the fragment's view fields lets the old view tree be freed while the fragment lives
    // on, and any later use of these fields shows up as a NullPointerException.
    target.btn_location = null;
    target.btn_message = null;
    target.mRefreshLayout = null;
    target.layoutAdd = null;
    target.layoutCarInfo = null;
    target.tvCarNumber = null;
    target.tvCarMile = null;
    target.tvCarDesp = null;
    target.imgCar = null;
    target.imgExchange = null;
    target.tvCarBxEndDay = null;
    target.tvCarNjEndDay = null;
    target.tvCarWzNum = null;
    target.layoutGotoCarAssess = null;
    target.banner = null;
    target.imgActive = null;
    target.marqueeTextViewShort = null;
    target.rv_join_society = null;
    target.layout_more_join_society = null;
    target.rv_score_zone = null;
    target.layout_more_score_zone = null;
    target.marqueeTextViewScore = null;
    target.tvScoreNotice = null;
    target.imgNewEnergyAd = null;
    target.rv_new_energy = null;
    target.layout_more_new_energy = null;
    target.rvPartnerSort = null;

    // Each anonymous listener captures the fragment, so removing it from its view breaks that
    // link; the stored view reference is then dropped as well.
    view7f090095.setOnClickListener(null);
    view7f090095 = null;
    view7f090098.setOnClickListener(null);
    view7f090098 = null;
    view7f0901dc.setOnClickListener(null);
    view7f0901dc = null;
    view7f0901f4.setOnClickListener(null);
    view7f0901f4 = null;
    view7f09018b.setOnClickListener(null);
    view7f09018b = null;
    view7f090203.setOnClickListener(null);
    view7f090203 = null;
    view7f09017d.setOnClickListener(null);
    view7f09017d = null;
    view7f09020b.setOnClickListener(null);
    view7f09020b = null;
    view7f09020d.setOnClickListener(null);
    view7f09020d = null;
    view7f090190.setOnClickListener(null);
    view7f090190 = null;
    view7f09020c.setOnClickListener(null);
    view7f09020c = null;
    view7f0901ec.setOnClickListener(null);
    view7f0901ec = null;
    view7f09020f.setOnClickListener(null);
    view7f09020f = null;
    view7f090243.setOnClickListener(null);
    view7f090243 = null;

    // The base cleanup runs last, the reverse of the constructor's order.
    super.unbind();
  }
}
