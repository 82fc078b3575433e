/*
 * Lets the user pick a province, a city and, when type is 2, a district, loading each level from
 * the server by parent id. The chosen RespAddressCode records are posted in a RespFlushPCA event
 * when the right title text is tapped. initialize injects type, attaches the three adapters to the
 * list fields, then requests provinces. Each response checks its first entry and chains the next
 * request, so one province load also fills the city column and, for type 2, the district column.
 * Responses whose parent id no longer matches the current selection are dropped.
 */
package com.bradetro.yuanleliving.page.index.activity;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bradetro.yuanleliving.R;
import com.bradetro.yuanleliving.base.BaseActivity;
import com.bradetro.yuanleliving.data.Resp.flush.RespFlushPCA;
import com.bradetro.yuanleliving.data.Resp.index.RespAddressCode;
import com.bradetro.yuanleliving.data.network.ApiManager;
import com.bradetro.yuanleliving.data.network.callback.SimpleNetCallback;
import com.bradetro.yuanleliving.data.network.error.HttpException;
import com.bradetro.yuanleliving.page.index.adapter.CityListAdapter;
import com.bradetro.yuanleliving.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class SelectCityActivity2 extends BaseActivity {

  @BindView(R.id.rv_province)
  RecyclerView rvProvince;
  @BindView(R.id.rv_city)
  RecyclerView rvCity;
  @BindView(R.id.rv_town)
  RecyclerView rvTown;
  private CityListAdapter provinceAdapter;
  private CityListAdapter cityAdapter;
  private CityListAdapter townAdapter;

  private Map<String, Object> params = new HashMap<>();

  private List<RespAddressCode> provinceList = new ArrayList<>();                     // 省级列表数据
  private List<RespAddressCode> cityList = new ArrayList<>();                             // 市级列表数据
  private List<RespAddressCode> townList = new ArrayList<>();                         // 县级列表数据

  /**
   * The current selection; null means nothing is chosen at that level, which onRightTextClick
   * rejects with a toast.
   */
  private RespAddressCode provinceData;                                                                     // 选择的省份数据
  private RespAddressCode cityData;                                                                     // 选择的市级数据
  private RespAddressCode townData;                                                                     // 选择的县级数据

  /**
   * A value of 2 makes the district level required and loaded; any other value stops at city. It
   * stays 0 when no extra is given.
   */
  @Autowired(name = "type")
  public int type;

  @Override
  protected int getLayoutId() {
    return R.layout.activity_select_city;
  }

  @Override
  protected void onRightTextClick() {
    super.onRightTextClick();

    if (provinceData == null) {
      ToastUtils.toastText("请选择省");
      return;
    }
    if (cityData == null) {
      ToastUtils.toastText("请选择市");
      return;
    }
    // With any type other than 2, townData is not checked and may be null in the posted event.
    if (type == 2){
      if (townData == null) {
        ToastUtils.toastText("请选择县区");
        return;
      }
    }

    EventBus.getDefault().post(new RespFlushPCA(provinceData, cityData, townData));
    finish();
  }

  @Override
  protected void initialize() {
    // Runs first, so the click handlers and getCityData see the Intent's value of type.
    ARouter.getInstance().inject(this);
    setTitleText("选择城市");
    setTitleRightText("确定");
    setTitleRightTextColor(R.color.bgColor_white);

    provinceAdapter = new CityListAdapter(mContext, provinceList);
    rvProvince.setLayoutManager(new LinearLayoutManager(mContext));
    rvProvince.setAdapter(provinceAdapter);

    provinceAdapter.addChildClickViewIds(R.id.layout_root);
    // cityAdapter is assigned further down in initialize; this listener only runs after initialize
    // returns, so it exists by then. Nulling cityData and townData makes a confirm during the city
    // request fail, and lets getCityData's id check drop answers for earlier provinces.
    provinceAdapter.setOnItemChildClickListener((adapter, view, i) -> {
      if (view.getId() == R.id.layout_root) {
        provinceData = provinceList.get(i);
        cityData = null;
        townData = null;
        if (provinceData != null) {
          for (RespAddressCode data : provinceList) {
            data.setChecked(false);
          }
          provinceData.setChecked(true);
          provinceAdapter.notifyDataSetChanged();

          // 获取省级下的市级数据
          cityList.clear();
          // cityList was just emptied, so cityAdapter is refreshed before the request is sent.
          cityAdapter.notifyDataSetChanged();
          getCityData(provinceData.getId());
        }
      }
    });

    cityAdapter = new CityListAdapter(mContext, cityList);
    rvCity.setLayoutManager(new LinearLayoutManager(mContext));
    rvCity.setAdapter(cityAdapter);

    cityAdapter.addChildClickViewIds(R.id.layout_root);
    cityAdapter.setOnItemChildClickListener((adapter, view, i) -> {
      if (view.getId() == R.id.layout_root) {
        cityData = cityList.get(i);
        townData = null;
        if (cityData != null) {
          for (RespAddressCode data : cityList) {
            data.setChecked(false);
          }
          cityData.setChecked(true);
          cityAdapter.notifyDataSetChanged();

          // 获取市级下的县数据
          //根据type 判断是否获取 区县数据
          if (type == 2) {
            townList.clear();
            townAdapter.notifyDataSetChanged();
            getTownData(cityData.getId());
          }
        }
      }
    });

    townAdapter = new CityListAdapter(mContext, townList);
    rvTown.setLayoutManager(new LinearLayoutManager(mContext));
    rvTown.setAdapter(townAdapter);

    townAdapter.addChildClickViewIds(R.id.layout_root);
    townAdapter.setOnItemChildClickListener((adapter, view, i) -> {
      if (view.getId() == R.id.layout_root) {
        townData = townList.get(i);
        if (townData != null) {
          for (RespAddressCode data : townList) {
            data.setChecked(false);
          }
          townData.setChecked(true);
          townAdapter.notifyDataSetChanged();
        }
      }
    });

    // Called last so all three adapters exist before any response notifies them.
    getProvinceData();
  }

  private void getProvinceData() {
    // A non-empty list checks and selects the first province and requests its cities. A null or
    // empty list leaves the column empty and provinceData unchanged, and a failure toasts the
    // server's message.
    mNetBuilder.request(ApiManager.getInstance().getProvinceList(), (List<RespAddressCode> list) -> {
      provinceList.clear();
      if (list != null && list.size() > 0) {
        provinceList.addAll(list);
        provinceList.get(0).setChecked(true);   // 默认选中第一项
        provinceData = provinceList.get(0);
        getCityData(provinceList.get(0).getId());
      }
      provinceAdapter.notifyDataSetChanged();
    }, new SimpleNetCallback() {
      @Override
      public void onRequestFail(HttpException httpException) {
        super.onRequestFail(httpException);
        ToastUtils.toastText(httpException.getErrMsg());
      }

      @Override
      public void onComplete() {
        super.onComplete();
      }
    });
  }

  /**
   * Replaces params with a fresh map holding only parent_id. Example: tapping province 11, then 12
   * before 11's cities arrive, makes the 11 response return early, so cityList is filled only by
   * the 12 response.
   */
  private void getCityData(int parentId) {
    params = new HashMap<>();
    params.put("parent_id", parentId);
    mNetBuilder.request(ApiManager.getInstance().getRegionByParentId(params), (List<RespAddressCode> list) -> {
      if (provinceData == null || provinceData.getId() != parentId) {
        return;
      }
      cityList.clear();
      // An empty answer leaves cityList empty, and cityData keeps its prior value, which is null
      // after a province tap.
      if (list != null && list.size() > 0) {
        cityList.addAll(list);
        cityList.get(0).setChecked(true);  // 默认选中第一项
        cityData = cityList.get(0);
        // 根据type 判断是否获取 区县数据
        if (type == 2) {
          getTownData(cityList.get(0).getId());
        }
      }
      cityAdapter.notifyDataSetChanged();
    }, new SimpleNetCallback() {
      @Override
      public void onRequestFail(HttpException httpException) {
        super.onRequestFail(httpException);
        ToastUtils.toastText(httpException.getErrMsg());
      }

      @Override
      public void onComplete() {
        super.onComplete();
      }
    });
  }

  /**
   * Same pattern one level down, keyed on cityData's id; it is reached only when type is 2.
   */
  private void getTownData(int parentId) {
    params = new HashMap<>();
    params.put("parent_id", parentId);
    mNetBuilder.request(ApiManager.getInstance().getRegionByParentId(params), (List<RespAddressCode> list) -> {
      if (cityData == null || cityData.getId() != parentId) {
        return;
      }
      townList.clear();
      if (list != null && list.size() > 0) {
        townList.addAll(list);
        townList.get(0).setChecked(true);  // 默认选中第一项
        townData = townList.get(0);
      }
      townAdapter.notifyDataSetChanged();
    }, new SimpleNetCallback() {
      @Override
      public void onRequestFail(HttpException httpException) {
        super.onRequestFail(httpException);
        ToastUtils.toastText(httpException.getErrMsg());
      }

      @Override
      public void onComplete() {
        super.onComplete();
      }
    });
  }
}
