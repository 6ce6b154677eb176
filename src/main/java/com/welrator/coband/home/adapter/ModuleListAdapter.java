/*
 * Builds the home service list, picking a row kind from each Module's type: 4 gives a
 * latest-services grid, 5 an ad list, and 3 or any other value a titled module row with a nested
 * sub-module list. onCreateViewHolder picks the holder via getItemViewType, onBindViewHolder
 * passes the module at that position to the holder's setData, and only the module and
 * latest-services rows report taps to the listener. The constructor keeps the caller's list rather
 * than copying it, so later changes show once the caller notifies the adapter.
 */
package com.welrator.coband.home.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welrator.coband.R;
import com.welrator.coband.net.bean.Module;
import com.norlario.qd.core.base.arouter.ARouterUtils;
import com.norlario.qd.core.bean.MenuTab;
import com.norlario.qd.core.utils.StringUtil;

import java.util.List;

/**
 * @Description: 服务列表adapter
 */
public class ModuleListAdapter extends RecyclerView.Adapter {

  /**
   * May be null, which counts as zero rows.
   */
  private List<Module> myData;
  private ModuleListAdapter.OnItemClickListener onItemClickListener;

  public ModuleListAdapter(List<Module> commonItems, OnItemClickListener listener) {
    this.myData = commonItems;
    this.onItemClickListener = listener;
  }

  @NonNull
  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
    // The -1 returned for a null entry, and any unknown module type, fall to the default module
    // row.
    switch (viewType) {
      case 3:
        return new ModuleListAdapter.ViewHolder(viewGroup);

      case 4:
        return new ModuleListAdapter.NewSvViewHolder(viewGroup);

      case 5:
        return new ModuleListAdapter.AdViewHolder(viewGroup);

      default:
        return new ModuleListAdapter.ViewHolder(viewGroup);
    }
  }


  @Override
  public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
    if (viewHolder instanceof ViewHolder) { // 更多服务
      ViewHolder holder = (ViewHolder) viewHolder;
      holder.setData(myData.get(i), i);
      // The handler reads the position back from this tag rather than capturing i, so it reports
      // the index from this view's latest bind; e.g. a view rebound at position 7 reports 7.
      holder.itemView.setTag(i); // 设置点击tag
      holder.itemView.setOnClickListener(v -> {
        // A null listener makes taps do nothing.
        if (onItemClickListener != null) {
          int position = (int) v.getTag();
          onItemClickListener.onItemClick(position);
        }
      });
    } else if (viewHolder instanceof NewSvViewHolder) { // 最新上线
      NewSvViewHolder holder = (NewSvViewHolder) viewHolder;
      holder.setData(myData.get(i), i);
      holder.itemView.setTag(i); // 设置点击tag
      holder.itemView.setOnClickListener(v -> {
        if (onItemClickListener != null) {
          int position = (int) v.getTag();
          onItemClickListener.onItemClick(position);
        }
      });
    } else if (viewHolder instanceof AdViewHolder) { // 广告
      AdViewHolder holder = (AdViewHolder) viewHolder;
      holder.setData(myData.get(i)); // 无需点击事件
    }
  }

  /**
   * 显示类型
   * 3-更多服务 4-最新上线 5-广告
   */
  @Override
  public int getItemViewType(int position) {
    int type = -1;
    if (myData != null && myData.get(position) != null) {
      type = myData.get(position).getModuleType();
    }
    return type;
  }

  @Override
  public int getItemCount() {
    return myData == null ? 0 : myData.size();
  }

  class ViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.tv_moduleName)
    TextView tvModuleName;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.view_gray)
    View viewGray;
    /**
     * Set only by the ViewGroup constructor, after the delegated constructor has bound the views.
     */
    Context mContext;

    public ViewHolder(ViewGroup viewGroup) {
      this(LayoutInflater.from(viewGroup.getContext())
          .inflate(R.layout.home_adapter_moresvitem, viewGroup, false));
      mContext = viewGroup.getContext();
    }

    public ViewHolder(View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
    }

    /**
     * Builds a new SubModuleListAdapter on every bind with an empty click listener, so only
     * whole-row taps reach OnItemClickListener. Any exception, such as from a null module, is
     * printed and the remaining steps are skipped.
     */
    public void setData(Module morelist, int position) {
      try {
        tvModuleName.setText(StringUtil.getString(morelist.getModuleName()));
        // Only the last row hides the divider; e.g. with 6 modules, position 5 hides it.
        if (myData != null && position == myData.size() - 1) {
          viewGray.setVisibility(View.GONE);
        }
        SubModuleListAdapter subModuleListAdapter = new SubModuleListAdapter(
            morelist.getSubModuleList(),
            new SubModuleListAdapter.OnItemClickListener() {
              @Override
              public void onItemClick(int position) {
              }
            });
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setAdapter(subModuleListAdapter);
        subModuleListAdapter.notifyDataSetChanged();
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
  }

  class NewSvViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.rv_newsv)
    RecyclerView rvNewsv;
    @BindView(R.id.card_newsv)
    LinearLayout cardNewsv;

    Context mContext;

    public NewSvViewHolder(ViewGroup viewGroup) {
      this(LayoutInflater.from(viewGroup.getContext())
          .inflate(R.layout.home_adapter_newsvitem, viewGroup, false));
      mContext = viewGroup.getContext();
    }

    public NewSvViewHolder(View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
    }

    /**
     * Leaves the grid unchanged when there are no sub-modules or the first one has no links;
     * tvName and position are not used, and a null module throws because nothing is caught here.
     */
    public void setData(Module morelist, int position) {

      if (StringUtil.noEmptyList(morelist.getSubModuleList())) {
        if (StringUtil
            .noEmptyList(morelist.getSubModuleList().get(0).getLinkList())) {

          List<MenuTab> mServList = morelist.getSubModuleList().get(0).getLinkList();
          NewServListAdapter mAdapter = new NewServListAdapter(mServList,
              new NewServListAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(int position) {
                  // Taps navigate to the tapped MenuTab directly, using the mContext set when the
                  // holder was created.
                  ARouterUtils.navigation(mServList.get(position), mContext);
                }
              });
          // Three columns; e.g. 7 links fill rows of 3, 3 and 1.
          GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 3);
          rvNewsv.setLayoutManager(gridLayoutManager);
          rvNewsv.setNestedScrollingEnabled(false);
          rvNewsv.setAdapter(mAdapter);
          mAdapter.notifyDataSetChanged();
        }
      }
    }
  }

  class AdViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.rc_adList)
    RecyclerView rc_adList;
    Context mContext;

    public AdViewHolder(ViewGroup viewGroup) {
      this(LayoutInflater.from(viewGroup.getContext())
          .inflate(R.layout.home_adapter_ad_layout, viewGroup, false));
      mContext = viewGroup.getContext();
    }

    public AdViewHolder(View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
    }

    /**
     * An empty or null sub-module list makes get(0) throw; the exception is printed and setAdapter
     * is skipped, so the list keeps any previous adapter.
     */
    public void setData(Module morelist) {

      try {
        rc_adList.setLayoutManager(new LinearLayoutManager(mContext));
        rc_adList.setNestedScrollingEnabled(false);
        AdListAdapter adListAdapter = new AdListAdapter(mContext,
            morelist.getSubModuleList().get(0).getLinkList());
        rc_adList.setAdapter(adListAdapter);
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
  }

  /**
   * Receives the adapter position read from the tapped row's tag.
   */
  public interface OnItemClickListener {

    void onItemClick(int position);
  }
}
