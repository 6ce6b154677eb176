/*
 * Loads the locally saved app lists into two adapters for the edit screen and saves the user's
 * selection. getData fills mMyList from "MyAppList" and mAllList from a "最近使用" section built from
 * "RecentAppList", followed by one section per module from "AllAppList". It then flags each
 * all-apps entry already present in the user's list. The activity edits both lists through the
 * adapters, and saveMyApp posts the resulting appIds in their current order.
 */
package com.welrator.coband.home.moreapp.edit;

import com.blankj.utilcode.util.ToastUtils;
import com.welrator.coband.home.moreapp.adapter.EditAllAdapter;
import com.welrator.coband.home.moreapp.adapter.EditMyAppAdapter;
import com.welrator.coband.home.moreapp.entity.ModuleList;
import com.welrator.coband.home.moreapp.entity.MyMenuTab;
import com.welrator.coband.net.api.AppNewModule;
import com.norlario.qd.core.base.eventbus.Event;
import com.norlario.qd.core.base.eventbus.EventBusUtils;
import com.norlario.qd.core.base.mvp.BaseActivity;
import com.norlario.qd.core.base.mvp.BasePresenter;
import com.norlario.qd.core.bean.BaseResBean;
import com.norlario.qd.core.bean.MenuTab;
import com.norlario.qd.core.net.BaseHttpObserver;
import com.norlario.qd.core.utils.SaveUtils;
import com.norlario.qd.core.utils.StringUtil;
import com.norlario.qd.core.widget.LoadingDiaLogUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.ArrayList;
import java.util.List;

public class EditAppPresenter
      extends BasePresenter<EditAppActivity> {
  /**
   * This list is handed to mEditAdapter at construction, and saveMyApp reads it when saving.
   */
  private List<MenuTab> mMyList = new ArrayList<>();
  private List<MyMenuTab> mAllList = new ArrayList<>();
  EditMyAppAdapter mEditAdapter = new EditMyAppAdapter(mMyList);
  EditAllAdapter mAllAdapter = new EditAllAdapter(mAllList);

  public EditAppPresenter(LifecycleProvider<ActivityEvent> lifecycleProvider,
                          BaseActivity context) {
    super(lifecycleProvider, context);
  }

  /**
   * The user's list must be loaded before the marking loop below, because that loop reads mMyList.
   */
  public void getData() {
    mMyList.addAll(doGetMyAppData());
    mEditAdapter.notifyDataSetChanged();
    mAllList.addAll(doGetRecentAppData());
    mAllList.addAll(doGetAllAppData());
    for(MenuTab menuTab : mMyList){
      for(MyMenuTab category : mAllList){
        // The t null check skips entries that have no t, and the appId null check skips apps
        // without an id, so neither can match.
        if(category.t!=null&&category.t.getAppId()!=null&&category.t.getAppId().equals(menuTab.getAppId())){
          category.t.setUneditable(1);
        }
      }
    }
    mAllAdapter.notifyDataSetChanged();
  }
  /*创建我的应用数据*/
  public List<MenuTab> doGetMyAppData() {
    String json = SaveUtils.getString("MyAppList");
    // An empty stored string, an unparsable value and an empty parsed list all lead to a new empty
    // list.
    if(!json.equals("")){
      try{
        List<MenuTab> areaList = new Gson().fromJson(json,
              new TypeToken<List<MenuTab>>(){}.getType());
        if(StringUtil.noEmptyList(areaList)) {
          return areaList;
        }
      } catch (Exception e) {
      }
    }
    return new ArrayList<>();
  }
  /*创建最近使用数据*/
  public static List<MyMenuTab> doGetRecentAppData() {
    List<MyMenuTab> mMyMenuTabList = new ArrayList<>();
    String json = SaveUtils.getString("RecentAppList");
    if(!json.equals("")){
      try{
        List<MenuTab> areaList = new Gson().fromJson(json,
              new TypeToken<List<MenuTab>>(){}.getType());
        if(StringUtil.noEmptyList(areaList)){
          // The section header is added only when at least one recent app parsed, so no recent
          // apps means no empty "最近使用" section.
          String tabName = "最近使用";
          MyMenuTab categoryEntity = new MyMenuTab(true, tabName);
          mMyMenuTabList.add(categoryEntity);
          for(MenuTab menuTab : areaList){
            categoryEntity = new MyMenuTab(menuTab);
            mMyMenuTabList.add(categoryEntity);
          }
        }
      } catch (Exception e) {
      }
    }
    return mMyMenuTabList;
  }
  /*创建全部应用数据*/
  public static List<MyMenuTab> doGetAllAppData() {
    List<MyMenuTab> mMyMenuTabList = new ArrayList<>();
    String json = SaveUtils.getString("AllAppList");
    if(!json.equals("")){
      try{
        List<ModuleList> moduleList = new Gson().fromJson(json,
              new TypeToken<List<ModuleList>>(){}.getType());
        if(StringUtil.noEmptyList(moduleList)){
          // Each module adds one header named by getModuleName, then one entry per item in
          // getLinkList. If a module throws while it is being read, the catch returns the sections
          // built before it.
          for(ModuleList module : moduleList){
            String tabName = module.getModuleName();
            MyMenuTab categoryEntity = new MyMenuTab(true, tabName);
            mMyMenuTabList.add(categoryEntity);
            for (MenuTab menuTab : module.getLinkList()){
              categoryEntity = new MyMenuTab(menuTab);
              mMyMenuTabList.add(categoryEntity);
            }
          }
        }
      } catch (Exception e) {
      }
    }
    return mMyMenuTabList;
  }
  public void getAllData(){

  }

  public void saveMyApp() {
    LoadingDiaLogUtils.showLoadingDialog(mContext);
    List<String> appIds = new ArrayList<>();
    // The appIds follow mMyList's current order, which includes any drag reordering. An app with a
    // null appId adds a null entry.
    for (MenuTab menuTab: mMyList){
      appIds.add(menuTab.getAppId());
    }
    AppNewModule.getInstance().saveMyApp(appIds,new BaseHttpObserver<BaseResBean<Object>>() {
      @Override
      public void onSuccess(BaseResBean<Object> objectBaseResBean) {
        // On success the loading dialog is dismissed and the screen closes before event 2001 is
        // posted.
        LoadingDiaLogUtils.dismisDialog();
        getView().finish();
        EventBusUtils.sendEvent(new Event<>(2001));
      }

      @Override
      public void onFailure(int statusCode, String error_msg) {
        // Event 2001 is posted on failure too. When the error message equals "处理成功", the screen
        // also closes as though the save had succeeded.
        LoadingDiaLogUtils.dismisDialog();
        ToastUtils.showShort(error_msg);
        EventBusUtils.sendEvent(new Event<>(2001));
        if("处理成功".equals(error_msg)){
          getView().finish();
        }
      }
    });
  }
}
