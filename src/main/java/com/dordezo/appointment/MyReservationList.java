/*
 * Lists the appointments the user made as a tenant, in a pull-to-refresh list wrapped by an
 * EmptyLayout. The BaseActivity hooks split the work. initViews inflates the layout and finds the
 * views, loadData sets up the empty view and an empty list and then starts the request, and
 * initListeners attaches the item, refresh and back handlers. initViews must run before the other
 * two hooks, since both use the list view it assigns.
 */
package com.dordezo.appointment;

import android.widget.ImageView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.dordezo.adapter.ReservationListAdapter;
import com.dordezo.base.BaseActivity;
import com.dordezo.main.GlobalApplication;
import com.dordezo.main.R;
import com.dordezo.model.SubmittedAppointment;
import com.dordezo.utils.WindowUtils;
import com.dordezo.utils.HttpHelper;
import com.quadaren.emptylayout.EmptyLayout;
import com.loopj.android.http.RequestParams;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

/**
 * 我已预约的房源列表
 * @className  MyReservationList 
 * @package com.dordezo.appointment MyReservationList.java 
 */
public class MyReservationList extends BaseActivity {
    
    private ImageView backButton;               // 返回按钮
    PullToRefreshListView reservationListView;  // 我已预约的房源列表
    
    EmptyLayout emptyLayout;
    
    /**
     * Created empty in loadData. Like the adapter, it is package-private, so classes in this
     * package can reach it.
     */
    ArrayList<SubmittedAppointment> reservations;
    ReservationListAdapter adapter;
    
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
        // Sends role 0, the tenant side, with the user's uid and token and no page parameter. The
        // request runs in the background with no progress dialog, and MyReservationResponseHandler
        // receives this activity to handle the reply. The method is package-private, so classes in
        // this package can call it again to reload.
        GlobalApplication application = (GlobalApplication) getApplication();
        RequestParams requestParams = new RequestParams();
        requestParams.put("uid", application.getUid());
        requestParams.put("token", application.getToken());
        requestParams.put("role", "0");                                // 0.租客 1.房主
        HttpHelper.requestInBackground("https://api.service.example/user/getAppointmentInfo", requestParams, new MyReservationResponseHandler(this));
    }

    // 初始化 Views
    @Override
    protected final void initViews() {
        setContentView(R.layout.activity_my_reservation_list);
        backButton = (ImageView) findViewById(R.id.back_btn);
        reservationListView = (PullToRefreshListView) findViewById(R.id.lv_reservation);
        WindowUtils.initWindow(true, this);
    }

    // 加载数据
    @Override
    protected final void loadData() {
        // The empty layout is built here rather than in initViews, and it needs
        // reservationListView to be assigned already.
        emptyLayout = new EmptyLayout(this, reservationListView);
        emptyLayout.emptyMessage = "还没有预约房源";
        // A tap on the error state goes to MyReservationReloadClickListener.
        emptyLayout.setErrorClickListener(new MyReservationReloadClickListener(this));
        reservations = new ArrayList<SubmittedAppointment>();
        fetchReservations();
    }

    // 初始化监听器
    @Override
    protected final void initListeners() {
        // All three listeners receive this activity rather than specific views.
        reservationListView.setOnItemClickListener(new MyReservationItemClickListener(this));     // 点击出每一条用户已经 "预约" 的房源.
        reservationListView.setOnRefreshListener(new MyReservationRefreshListener(this));       // 下拉刷新最新的那一条 ListView 的数据
        backButton.setOnClickListener(new MyReservationBackClickListener(this));    // 返回按钮
    }
}
