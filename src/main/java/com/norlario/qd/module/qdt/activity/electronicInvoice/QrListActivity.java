/*
 * Lists the card numbers returned by queryCanBoundRidingCode and opens AddCardActivity for the one
 * the user taps. initView puts an ArrayAdapter over the datas string list and then starts the
 * query. The success callback stores the raw items in rideQrcodeCardNo2List and copies each
 * account number into datas in the same order, so one list position indexes both lists. A tap
 * passes that item's account number, city and mobile number, with type 2 and card type "0080", and
 * then closes this screen.
 */
package com.norlario.qd.module.qdt.activity.electronicInvoice;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.norlario.qd.core.base.mvp.BaseHeaderActivity;
import com.norlario.qd.core.base.mvp.BasePresenter;
import com.norlario.qd.core.widget.LoadingDiaLogUtils;
import com.norlario.qd.module.qdt.R;
import com.norlario.qd.module.qdt.R2;
import com.norlario.qd.module.qdt.api.QDTModule;
import com.norlario.qd.module.qdt.api.QDTWebCallBack;
import com.norlario.qd.module.qdt.bean.QDTBase;
import com.norlario.qd.module.qdt.bean.api2.RideQrcodeCardNo2;
import com.norlario.qd.module.qdt.bean.api2.RideQrcodeCardNoList;

import java.util.ArrayList;
import java.util.List;

/**
 * 二维码选择界面
 */
public class QrListActivity extends BaseHeaderActivity {
    @BindView(R2.id.lv_qr_code)
    ListView lvQrCode;
    @BindView(R2.id.tv_qr_no_data)
    TextView tvNoData;
    /**
     * Raw items from the last successful query, in the same order as datas; the field is null
     * until the first success.
     */
    private List<RideQrcodeCardNo2> rideQrcodeCardNo2List;
    /**
     * The adapter holds this same list object, so it is cleared and refilled in place and then
     * announced with notifyDataSetChanged.
     */
    private List<String> datas = new ArrayList<>();
    ArrayAdapter adapter;

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int initLayout() {
        return R.layout.qdt_activity_qr_list;
    }

    @Override
    public void initView() {
        setTitle(R.string.str_choose_card);
        adapter = new ArrayAdapter<String>(QrListActivity.this,
                android.R.layout.simple_list_item_1, datas);
        lvQrCode.setAdapter(adapter);
        lvQrCode.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent addCardIntent = new Intent(QrListActivity.this, AddCardActivity.class);
                addCardIntent.putExtra("type", 2);
                // Position indexes rideQrcodeCardNo2List directly, which is valid because datas
                // was built from it item by item.
                addCardIntent.putExtra("cardNo", rideQrcodeCardNo2List.get(position).getAccountno());
                addCardIntent.putExtra("cardType", "0080");
                addCardIntent.putExtra("cardCity", rideQrcodeCardNo2List.get(position).getCity());
                addCardIntent.putExtra("mobile", rideQrcodeCardNo2List.get(position).getMobileno());
                startActivity(addCardIntent);
                // Finishing removes the chooser, so going back from AddCardActivity does not
                // return to this list.
                QrListActivity.this.finish();
            }
        });
        showWaitingDialog();
        queryCanBoundRidingCode();
    }

    private void queryCanBoundRidingCode() {
        LoadingDiaLogUtils.showLoadingDialog(this);
        QDTModule.getInstance().queryCanBoundRidingCode(new QDTWebCallBack<QDTBase<RideQrcodeCardNoList>>() {
            @Override
            public void onSuccess(QDTBase<RideQrcodeCardNoList> rideQrcodeCardNoList) {
                LoadingDiaLogUtils.dismisDialog();
                // Cleared before the result is checked, so a null or empty result leaves no old
                // rows behind.
                datas.clear();
                rideQrcodeCardNo2List = rideQrcodeCardNoList.getResult().getList();
                if (rideQrcodeCardNo2List != null && rideQrcodeCardNo2List.size() > 0) {
                    for (RideQrcodeCardNo2 item : rideQrcodeCardNo2List) {
                        datas.add(item.getAccountno());
                    }
                    adapter.notifyDataSetChanged();
                } else {
                    // The empty view is attached only when the result has no items; the list then
                    // shows tvNoData in its place.
                    lvQrCode.setEmptyView(tvNoData);

                }
            }

            @Override
            public void onFailure(String code, String message) {
                // On failure the list keeps whatever it already held, and only the server's
                // message is shown.
                LoadingDiaLogUtils.dismisDialog();
                ToastUtils.showShort(message);

            }
        });
    }
}
