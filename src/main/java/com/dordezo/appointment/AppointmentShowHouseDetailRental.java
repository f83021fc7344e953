/*
 * Shows one appointment read-only from the tenant side, reusing the booking layout. Input controls
 * are hidden or disabled, and the rental result and sex text views are made visible. onCreate
 * posts a getAppointmentInfo request with role 0 and the id extra, and passes this activity to
 * RentalAppointmentCallback. Unlike the landlord screen, it keeps the input age row in place and
 * does not touch the second age row. The view fields are package-private, so other classes in this
 * package can reach them.
 */
package com.dordezo.appointment;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dordezo.main.GlobalApplication;
import com.dordezo.main.R;
import com.dordezo.utils.WindowUtils;
import com.dordezo.utils.HttpHelper;
import com.loopj.android.http.RequestParams;
import com.segmented.SegmentedGroup;
import com.umeng.analytics.MobclickAgent;

/**
 * 查看预约看房详情
 * @className  AppointmentShowHouseDetailRental 
 * @package com.dordezo.appointment AppointmentShowHouseDetailRental.java 
 */
public class AppointmentShowHouseDetailRental extends FragmentActivity{
    
    private ImageView backButton;
    private TextView titleView;
    
    private RelativeLayout totalLayout;
    
    TextView districtNameView;                        // 小区名称
    TextView rentalTypeView;                            // 租赁方式
    TextView areaView;                                // 房源面积
    TextView moneyView;                                // 房源总价
    TextView payStyleView;                            // 付款方式

    private ImageView nextTotalIcon;                    // 更多
    
    private ImageView nextTimeIcon;                     // 预约看房时间
    TextView showTimeView;                            // 显示(从服务器来的)期望 看房时间
    
    private SegmentedGroup sexGroup;
    TextView showSexView;                            // 显示(从服务器来的)性别要求
    
    private ImageView nextAgeIcon;                    // 下一个年龄段
    TextView showAgeView;                            // 显示(从服务器来的)年龄
    
    EditText describeEdit;                            // 订单描述
    
    RelativeLayout submitLayout;
    
    TextView rentalResultView;                          // 出租结果
    
    private GlobalApplication app;
    
    String rentalUid;
    String rentalToken;
    String rentalId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflates the same layout as the booking form, so each view found below exists and is
        // only switched into display mode.
        setContentView(R.layout.activity_appointment);
        
        app = (GlobalApplication)getApplication();
        
        backButton = (ImageView)findViewById(R.id.back_btn);
        
        totalLayout = (RelativeLayout)findViewById(R.id.rl_total);
        
        districtNameView = (TextView)findViewById(R.id.tv_house_title_district_name);
        rentalTypeView = (TextView)findViewById(R.id.tv_house_rental_type);
        areaView = (TextView)findViewById(R.id.tv_house_area);
        moneyView = (TextView)findViewById(R.id.tv_house_money);
        payStyleView = (TextView)findViewById(R.id.tv_house_pay_style);
        
        nextTotalIcon = (ImageView)findViewById(R.id.iv_next_total);
        
        nextTimeIcon = (ImageView)findViewById(R.id.iv_next_time);
        showTimeView = (TextView)findViewById(R.id.tv_show_time);
        
        sexGroup = (SegmentedGroup)findViewById(R.id.sg_sex);
        showSexView = (TextView)findViewById(R.id.tv_show_sex);
        
        nextAgeIcon = (ImageView)findViewById(R.id.iv_next_age);
        showAgeView = (TextView)findViewById(R.id.tv_show_age);
        
        describeEdit = (EditText)findViewById(R.id.et_house_describe);
        
        submitLayout = (RelativeLayout)findViewById(R.id.rl_submit_apply);
        
        rentalResultView = (TextView)findViewById(R.id.tv_rental_result);
        
        titleView = (TextView)findViewById(R.id.tv_title);
        titleView.setText("预约详情");
        
        // INVISIBLE hides the sex buttons but keeps the space they took in the layout.
        sexGroup.setVisibility(View.INVISIBLE);
        
        nextTimeIcon.setVisibility(View.INVISIBLE);                // 预约看房时间
        nextAgeIcon.setVisibility(View.INVISIBLE);                // 年龄
        
        submitLayout.setVisibility(View.INVISIBLE);            // 提交预约单
        
        // The rental result view is made visible here, as on the landlord screen.
        rentalResultView.setVisibility(View.VISIBLE);
        
        nextTotalIcon.setVisibility(View.VISIBLE);
        
        // Disabling the field keeps the description visible but stops the user editing it.
        describeEdit.setEnabled(false);
        
        showSexView.setVisibility(View.VISIBLE);
        
        RequestParams requestParams = new RequestParams();
        requestParams.put("uid", app.getUid());
        requestParams.put("token", app.getToken());
        // Role 0 is the only request parameter that differs from the landlord detail screen; both
        // send page 1 and the id extra.
        requestParams.put("role", "0");                    // 0.租客
        requestParams.put("page", "1");                    // 第1页
        requestParams.put("id", getIntent().getStringExtra("id"));
        // The text 处理中... is shown while the request runs, and the reply goes to
        // RentalAppointmentCallback, which is given this activity.
        HttpHelper.requestWithProgress(this, "https://api.service.example/user/getAppointmentInfo", requestParams, "处理中...", new RentalAppointmentCallback(this));
        
        // Back and listing-row taps use listener classes of their own, separate from the booking
        // form's.
        backButton.setOnClickListener(new RentalBackClickListener(this));
        
        // 对预约列表的房源单点击.
        totalLayout.setOnClickListener(new RentalRoomClickListener(this));
        
        WindowUtils.initWindow(true, this);
    }
    
    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    
    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }
}
