/*
 * Lists the appointments made on the user's listings, from the landlord side, in a pull-to-refresh
 * list wrapped by an EmptyLayout. The BaseActivity hooks split the work. initViews inflates the
 * layout and finds the views, loadData prepares the empty view and an empty list and then requests
 * data, and initListeners attaches the item, refresh and back handlers. initViews must run first,
 * because the other two hooks use the list view it assigns.
 */
package com.dordezo.appointment;

import android.widget.ImageView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.dordezo.adapter.RentReservationAdapter;
import com.dordezo.base.BaseActivity;
import com.dordezo.main.GlobalApplication;
import com.dordezo.main.R;
import com.dordezo.model.AppointInfo;
import com.dordezo.utils.WindowUtils;
import com.dordezo.utils.HttpHelper;
import com.quadaren.emptylayout.EmptyLayout;
import com.loopj.android.http.RequestParams;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

/**
 * 预约看房列表
 * @className  RentReservationList 
 * @package com.dordezo.appointment RentReservationList.java 
 */
public class RentReservationList extends BaseActivity{
    
    private ImageView backButton;               // 返回按钮
    
    PullToRefreshListView rentReservationListView;               // 我已预约的房源列表
    RentReservationAdapter adapter;
    EmptyLayout emptyLayout;
    
    /**
     * Created empty in loadData. It is package-private, like the adapter, so classes in this
     * package can reach it.
     */
    ArrayList<AppointInfo> rentReservations;
    
    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }
    
    // 获取 "已预约的房源数据列表"
    final void fetchReservations() {
        // Sends role 1, the landlord side, with uid and token and no page parameter, in the
        // background and with no progress dialog. RentReservationResponseHandler receives this
        // activity to handle the reply. The method is package-private, so classes in this package
        // can call it again.
        GlobalApplication application = (GlobalApplication) getApplication();
        RequestParams requestParams = new RequestParams();
        requestParams.put("uid", application.getUid());
        requestParams.put("token", application.getToken());
        requestParams.put("role", "1");                                // 0.租客 1.房主
        HttpHelper.requestInBackground("https://api.service.example/user/getAppointmentInfo", requestParams, new RentReservationResponseHandler(this));
    }
    

    @Override
    protected final void initViews() {
        setContentView(R.layout.activity_rent_reservation_list);
        backButton = (ImageView)findViewById(R.id.back_btn);
        rentReservationListView = (PullToRefreshListView)findViewById(R.id.lv_rentReservation);
        WindowUtils.initWindow(true, this);
    }

    @Override
    protected final void loadData() {
        // This step depends on rentReservationListView, which initViews has already assigned.
        emptyLayout = new EmptyLayout(this, rentReservationListView);
        // The message contains a line break, so it shows on two lines when no appointments are
        // listed.
        emptyLayout.emptyMessage = "还没有预约房源,\n小乐正在努力帮你找租客";
        // A tap on the error state goes to RentReservationReloadClickListener.
        emptyLayout.setErrorClickListener(new RentReservationReloadClickListener(this));
        rentReservations = new ArrayList<AppointInfo>();
        fetchReservations();
    }
    
    @Override
    protected final void initListeners() {
        rentReservationListView.setOnItemClickListener(new RentReservationItemClickListener(this));        // 点击出每一条用户已经 "预约" 的房源.
        rentReservationListView.setOnRefreshListener(new RentReservationRefreshListener(this));          // 下拉刷新
        backButton.setOnClickListener(new RentReservationBackClickListener(this));    // 返回按钮
    }
}
