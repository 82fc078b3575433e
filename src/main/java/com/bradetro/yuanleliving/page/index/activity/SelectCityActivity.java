/*
 * Lets the user pick a province, city and district from the city.xml asset, and posts the choice
 * as a RespFlushPCA event when the right title text is tapped, then closes. initialize sends
 * MSG_LOAD_DATA to mHandler, which starts a worker thread that SAX-parses the asset into lisdata.
 * On success the thread posts MSG_LOAD_SUCCESS, and the handler copies lisdata into provinceList
 * and builds the three columns. A tap in a higher column rebuilds the lower columns' adapters and
 * checks their first entries, so province, city, town and area_code follow the checked rows.
 */
package com.bradetro.yuanleliving.page.index.activity;

import android.content.res.AssetManager;
import android.os.Handler;
import android.os.Message;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bradetro.yuanleliving.R;
import com.bradetro.yuanleliving.base.BaseActivity;
import com.bradetro.yuanleliving.components.XmlParserHandler;
import com.bradetro.yuanleliving.data.Resp.city.CityModel;
import com.bradetro.yuanleliving.data.Resp.city.DistrictModel;
import com.bradetro.yuanleliving.data.Resp.city.ProvinceModel;
import com.bradetro.yuanleliving.data.Resp.flush.RespFlushPCA;
import com.bradetro.yuanleliving.page.index.adapter.ProvinceCityListAdapter;
import com.bradetro.yuanleliving.page.index.adapter.ProvinceCityTownListAdapter;
import com.bradetro.yuanleliving.page.index.adapter.ProvinceListAdapter;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.greenrobot.eventbus.EventBus;

public class SelectCityActivity extends BaseActivity {

  /**
   * Replaced by the parser's list on the worker thread, and read on the handler's thread only
   * after MSG_LOAD_SUCCESS arrives.
   */
  private List<ProvinceModel> lisdata = new ArrayList<>();               //所有省市区县数据
  /**
   * Filled in step with lisdata by initProvinceDatas: province names here, then city names per
   * province, then district names per city per province.
   */
  private ArrayList<String> options1Items = new ArrayList<>();
  private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
  private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();
  @BindView(R.id.rv_province)
  RecyclerView rvProvince;
  @BindView(R.id.rv_city)
  RecyclerView rvCity;
  @BindView(R.id.rv_town)
  RecyclerView rvTown;

  private ProvinceListAdapter provinceAdapter;
  private ProvinceCityListAdapter cityAdapter;
  private ProvinceCityTownListAdapter townAdapter;

  private Map<String, Object> params = new HashMap<>();

  private List<ProvinceModel> provinceList = new ArrayList<>();                     // 省级列表数据
  private List<CityModel> cityList = new ArrayList<>();                             // 市级列表数据
  private List<DistrictModel> townList = new ArrayList<>();                         // 县级列表数据

  /**
   * The selection that onRightTextClick sends; these stay null until MSG_LOAD_SUCCESS has built
   * the lists, so a tap before then posts nulls.
   */
  private String province;
  private String city;
  private String town;
  private String area_code;                                                         //地区代码

  @Override
  protected int getLayoutId() {
    return R.layout.activity_select_city;
  }

  @Override
  protected void onRightTextClick() {
    super.onRightTextClick();
    EventBus.getDefault().post(new RespFlushPCA(province, city, town, area_code));
    finish();
  }

  @Override
  protected void initialize() {
    setTitleText("选择城市");
    setTitleRightText("确定");
    setTitleRightTextColor(R.color.bgColor_white);

    // Only starts the parse; the lists are built later, when MSG_LOAD_SUCCESS is handled.
    mHandler.sendEmptyMessage(MSG_LOAD_DATA);

  }

  /**
   * Calls get(0) on provinceList, on the first province's cities and on that city's districts, so
   * all three must be non-empty. It checks the first entry at each level so every column starts
   * with a selection.
   */
  private void initProvinceList() {
    provinceAdapter = new ProvinceListAdapter(mContext, provinceList);

    provinceList.get(0).setChecked(true);
    province = provinceList.get(0).getName();

    rvProvince.setAdapter(provinceAdapter);

    // 加载市级数据
    cityList.clear();
    cityList.addAll(provinceList.get(0).getCityList());
    cityList.get(0).setChecked(true);
    city = cityList.get(0).getName();
    // Each call to initCityList builds a new adapter for cityList, replacing the old adapter and its
    // click listener.
    initCityList();

    provinceAdapter.addChildClickViewIds(R.id.layout_root);
    // Example: tapping the third row (i = 2) sets province to that province's name, and via
    // initCityList sets city, town and area_code to its first city and that city's first district.
    provinceAdapter.setOnItemChildClickListener((adapter, view, i) -> {
      for (ProvinceModel p : provinceList) {
        p.setChecked(false);
      }
      provinceList.get(i).setChecked(true);
      province = provinceList.get(i).getName();
      provinceAdapter.notifyDataSetChanged();
      //加载市级数据
      cityList.clear();
      cityList.addAll(provinceList.get(i).getCityList());
      cityList.get(0).setChecked(true);
      city = cityList.get(0).getName();
      initCityList();
    });
  }

  /**
   * Must run after cityList has been refilled and its first entry checked; it repeats the same
   * first-entry selection for the districts of cityList.get(0).
   */
  private void initCityList() {
    cityAdapter = new ProvinceCityListAdapter(mContext, cityList);
    rvCity.setAdapter(cityAdapter);
    // 加载县级数据
    townList.clear();
    townList.addAll(cityList.get(0).getDistrictList());
    townList.get(0).setChecked(true);
    town = townList.get(0).getName();
    area_code = townList.get(0).getCode();
    initTownList();

    cityAdapter.addChildClickViewIds(R.id.layout_root);
    // A city tap moves the check to that city and resets the district column to its first
    // district, updating town and area_code.
    cityAdapter.setOnItemChildClickListener((adapter, view, i) -> {
      for (CityModel c : cityList) {
        c.setChecked(false);
      }
      cityList.get(i).setChecked(true);
      city = cityList.get(i).getName();
      cityAdapter.notifyDataSetChanged();
      //加载县级数据
      townList.clear();
      townList.addAll(cityList.get(i).getDistrictList());
      townList.get(0).setChecked(true);
      town = townList.get(0).getName();
      area_code = townList.get(0).getCode();
      initTownList();
    });
  }

  /**
   * A district tap only moves the check and updates town and area_code; there is no lower level to
   * reload.
   */
  private void initTownList() {
    townAdapter = new ProvinceCityTownListAdapter(mContext, townList);
    rvTown.setAdapter(townAdapter);

    townAdapter.addChildClickViewIds(R.id.layout_root);
    townAdapter.setOnItemChildClickListener((adapter, view, i) -> {
      for (DistrictModel d : townList) {
        d.setChecked(false);
      }
      townList.get(i).setChecked(true);
      town = townList.get(i).getName();
      area_code = townList.get(i).getCode();
      townAdapter.notifyDataSetChanged();
    });
  }

  private static final int MSG_LOAD_DATA = 0x0001;
  private static final int MSG_LOAD_SUCCESS = 0x0002;
  private static final int MSG_LOAD_FAILED = 0x0003;

  private Thread thread;
  /**
   * Built without a Looper argument, so it runs on the looper of the thread that constructs the
   * activity; that is why the MSG_LOAD_SUCCESS case may touch views.
   */
  private Handler mHandler = new Handler() {
    @Override
    public void handleMessage(Message msg) {
      switch (msg.what) {
        case MSG_LOAD_DATA:
          // The null check makes repeated MSG_LOAD_DATA messages start the parse only once.
          if (thread == null) {
            thread = new Thread(new Runnable() {
              @Override
              public void run() {
                initProvinceDatas();
              }
            });
            thread.start();
          }
          break;

        case MSG_LOAD_SUCCESS:
          // The adapters are bound to provinceList, so the parsed entries (the same model objects)
          // are copied into it rather than replacing the list.
          provinceList.clear();
          provinceList.addAll(lisdata);
          initProvinceList();
          break;
      }
    }
  };

  /**
   * Runs on the worker thread. If opening or parsing throws, the exception is printed, no success
   * message is sent and the columns stay empty.
   */
  private void initProvinceDatas() {
    AssetManager mAssetManager = getAssets();
    try {
      InputStream is = mAssetManager.open("city.xml");
      SAXParserFactory spf = SAXParserFactory.newInstance();
      SAXParser parser = spf.newSAXParser();
      XmlParserHandler handler = new XmlParserHandler();
      parser.parse(is, handler);
      is.close();
      //解析结果
      lisdata = handler.getDataList();

      for (int i = 0; i < lisdata.size(); i++) {
        options1Items.add(lisdata.get(i).getName());//增加省数据
        ArrayList<String> options2Items_01 = new ArrayList<>();
        ArrayList<ArrayList<String>> options3Items_01 = new ArrayList<>();
        for (int c = 0; c < lisdata.get(i).getCityList().size(); c++) {
          //添加市数据
          String cityName = lisdata.get(i).getCityList().get(c).getName();
          options2Items_01.add(cityName);

          //添加县数据
          ArrayList<String> options3Items_01_01 = new ArrayList<>();
          // A city with a null or empty district list gets one empty string, so every city keeps
          // an entry in options3Items at the same index it has in options2Items.
          if (lisdata.get(i).getCityList().get(c).getDistrictList() == null ||
                  lisdata.get(i).getCityList().get(c).getDistrictList().size() == 0) {
            options3Items_01_01.add("");
          } else {
            for (int d = 0; d < lisdata.get(i).getCityList().get(c).getDistrictList().size(); d++) {
              //添加县数据
              options3Items_01_01.add(lisdata.get(i).getCityList().get(c).getDistrictList().get(d).getName());
            }
          }
          options3Items_01.add(options3Items_01_01);
        }
        options2Items.add(options2Items_01);
        options3Items.add(options3Items_01);
      }
      //发送Message通知，告知完成数据初始化
      mHandler.sendEmptyMessage(MSG_LOAD_SUCCESS);
    } catch (RuntimeException e) {
      e.printStackTrace();
    } catch (Exception e) {
      e.printStackTrace();
    }
  }
}
