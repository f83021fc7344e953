/*
 * Shows one appointment read-only from the landlord side, reusing the booking layout. Input
 * controls are hidden or disabled, and the text views that display fetched data are made visible
 * instead. onCreate then posts a getAppointmentInfo request with role 1 and the id extra, passing
 * this activity to LandloadAppointmentCallback, and wires the back button and the listing row to
 * their own listeners. The view fields are package-private, so other classes in this package can
 * reach them.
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
 * 查看房主预约看房详情
 * @className  AppointmentShowHouseDetailLandload 
 * @package com.dordezo.appointment AppointmentShowHouseDetailLandload.java 
 */
public class AppointmentShowHouseDetailLandload extends FragmentActivity{
    
    private ImageView backButton;
    private TextView titleView;
    
    /**
     * The whole listing summary row. A tap on it goes to LandloadRoomClickListener.
     */
    private RelativeLayout totalLayout;
    
    TextView districtNameView;                          // 小区名称
    TextView rentalTypeView;                            // 租赁方式
    TextView areaView;                                  // 房源面积
    TextView moneyView;                                 // 房源总价
    TextView payStyleView;                              // 付款方式

    private ImageView nextTotalIcon;                    // 更多
    
    private ImageView nextTimeIcon;                     // 预约看房时间图标
    TextView showTimeView;                              // 显示(从服务器来的)期望 看房时间
    
    private SegmentedGroup sexGroup;
    TextView showSexView;                               // 显示(从服务器来的)性别要求
    
    TextView rentalResultView;                          // 显示(从服务器来的)出租结果
    
    private ImageView nextAgeIcon;                      // 选定年龄
    TextView loadShowAgeView;                           // 显示(从服务器来的)年龄
    
    EditText describeEdit;                              // 订单描述
    
    private RelativeLayout submitLayout;
    
    private RelativeLayout ageLayout;
    /**
     * A second age row used by this screen. onCreate hides ageLayout and shows this one, so the
     * age belongs in loadShowAgeView rather than in the input row's text view.
     */
    private RelativeLayout loadAgeLayout;
    
    TextView showTelView;                               // 显示电话
    
    private GlobalApplication app;
    
    String appointmentUid;
    String appointmentToken;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflates the same layout as the booking form, so every view looked up below exists and
        // is switched into display mode rather than built anew.
        setContentView(R.layout.activity_appointment);
        
        app = (GlobalApplication) getApplication();
        
        backButton = (ImageView)findViewById(R.id.back_btn);
        
        totalLayout = (RelativeLayout)findViewById(R.id.rl_total);
        
        districtNameView = (TextView)findViewById(R.id.tv_house_title_district_name);
        rentalTypeView = (TextView)findViewById(R.id.tv_house_rental_type);
        areaView = (TextView)findViewById(R.id.tv_house_area);
        moneyView = (TextView)findViewById(R.id.tv_house_money);
        payStyleView = (TextView)findViewById(R.id.tv_house_pay_style);
        
        ageLayout = (RelativeLayout)findViewById(R.id.rl_age);
        loadAgeLayout = (RelativeLayout)findViewById(R.id.rl_load_age);
        
        nextTotalIcon = (ImageView)findViewById(R.id.iv_next_total);
        
        nextTimeIcon = (ImageView)findViewById(R.id.iv_next_time);
        showTimeView = (TextView)findViewById(R.id.tv_show_time);
        
        sexGroup = (SegmentedGroup)findViewById(R.id.sg_sex);
        showSexView = (TextView)findViewById(R.id.tv_show_sex);
        
        rentalResultView = (TextView)findViewById(R.id.tv_rental_result);
        
        nextAgeIcon = (ImageView)findViewById(R.id.iv_next_age);
        loadShowAgeView = (TextView)findViewById(R.id.tv_load_show_age);
        
        describeEdit = (EditText)findViewById(R.id.et_house_describe);
        
        submitLayout = (RelativeLayout)findViewById(R.id.rl_submit_apply);
        
        showTelView = (TextView)findViewById(R.id.tv_show_tel);
        
        titleView = (TextView)findViewById(R.id.tv_title);
        titleView.setText("预约详情");
        
        // INVISIBLE keeps the space the buttons took, whereas the age input row below uses GONE
        // and gives its space up.
        sexGroup.setVisibility(View.INVISIBLE);
        
        nextTimeIcon.setVisibility(View.INVISIBLE);             // 预约看房时间图标
        nextAgeIcon.setVisibility(View.INVISIBLE);              // 年龄图标
        
        submitLayout.setVisibility(View.INVISIBLE);             // 提交预约单
        
        // 预约看房时间 那个 年龄的表格
        ageLayout.setVisibility(View.GONE);
        loadAgeLayout.setVisibility(View.VISIBLE);
        
        rentalResultView.setVisibility(View.VISIBLE);           // 出租结果
        
        describeEdit.setEnabled(false);                         // 描述不可编辑
        
        nextTotalIcon.setVisibility(View.VISIBLE);
        showSexView.setVisibility(View.VISIBLE);
        
        RequestParams requestParams = new RequestParams();
        // uid and token are read from the application object at request time.
        requestParams.put("uid", app.getUid());
        requestParams.put("token", app.getToken());
        requestParams.put("role", "1");                           // 1.房主
        requestParams.put("page", "1");                           // 第1页
        // The id intent extra selects which appointment is requested.
        requestParams.put("id", getIntent().getStringExtra("id"));
        // While waiting, the text 处理中... is shown with a progress indicator. The reply goes to
        // LandloadAppointmentCallback, which is given this activity.
        HttpHelper.requestWithProgress(this, "https://api.service.example/user/getAppointmentInfo", requestParams, "处理中...", new LandloadAppointmentCallback(this));
        
        // Back and row taps each get their own listener class, separate from the booking form's.
        backButton.setOnClickListener(new LandloadBackClickListener(this));
        
        // 对预约列表的房源单点击.
        totalLayout.setOnClickListener(new LandloadRoomClickListener(this));
        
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
