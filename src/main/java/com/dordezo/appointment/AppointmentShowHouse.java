/*
 * Lets the user request a viewing of one listing: the listing summary and any earlier gender, age
 * and note come from the launching intent, and the user picks a time, a sex and an age range
 * before submitting. onCreate wires small listener classes in this package to the views, and those
 * classes read or write this activity's package-private fields, so the fields are the state shared
 * between the form and the submit step. Time is picked from a bottom sheet. Choosing a specific
 * date opens a date picker, whose result arrives in onDateSet, which shows the date and also
 * records it as epoch seconds.
 */
package com.dordezo.appointment;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dordezo.main.GlobalApplication;
import com.dordezo.main.R;
import com.dordezo.utils.WindowUtils;
import com.segmented.SegmentedGroup;
import com.umeng.analytics.MobclickAgent;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.apache.http.impl.cookie.DateUtils;

/**
 * 预约看房
 * @className  AppointmentShowHouse 
 * @package com.dordezo.appointment AppointmentShowHouse.java 
 */
public class AppointmentShowHouse extends FragmentActivity implements com.fourmob.datetimepicker.date.DatePickerDialog.OnDateSetListener {

    private ImageView backButton;                         // 返回按钮
    
    private TextView districtNameView;                  // 小区名称
    private TextView rentalTypeView;                    // 租赁方式
    private TextView areaView;                          // 房源面积
    private TextView priceView;                         // 房子价格
    private TextView payTypeView;                       // 付款方式
    
    private ImageView nextTotalIcon;                    // 房源箭头图标
    
    private RelativeLayout timeLayout;                  // 预约看房时间
    /**
     * Read by the submit and time listeners. It holds either 随时 or an unpadded date such as
     * 2015-3-7 written by onDateSet, and an empty text here blocks submission.
     */
    TextView showTimeView;                              // 显示预约看房时间
    
    private SegmentedGroup sexGroup;                    // 性别
    private RadioButton manButton;                      // 男
    private RadioButton womanButton;                    // 女
    
    private RelativeLayout ageLayout;                   // 年龄
    TextView showAgeView;                               // 显示年龄
    
    EditText describeEdit;                              // 订单描述
    
    private RelativeLayout submitLayout;                // 提交预约申请 布局
    
    /**
     * Null until a sex button is checked or the intent pre-fills it. The submit listener refuses
     * to send while it is empty, and otherwise sends it as the gender parameter.
     */
    String gender;                                      // 用户性别: 1.男, 2.女
    
    /**
     * Both fields are set together in onDateSet and hold whole seconds since the epoch for the
     * start of a day.
     */
    private long todayTimestamp;                        // 今天的时间戳
    private long selectedTimestamp;                     // 所选的日期的时间戳
    
    GlobalApplication app; 

    // 看房时间
    private static final String[] timeOptions = new String[] {
            "随时",
            "具体时间"
    };
    
    // 年龄列表
    private static final String[] ageOptions = new String[] {
        "70后",
        "80后",
        "90后",
        "00后",
     };
    /**
     * Kept as a field so TimeItemClickListener can map a tapped position to its item id.
     */
    ListView timeListView;
    private ListView ageListView;

    /**
     * Builds a new bottom sheet on every call, listing timeOptions. The item listener receives
     * this dialog so it can dismiss the sheet after handling the tap.
     */
    public final void showTimeDialog()
    {
        final Dialog dialog = new Dialog(this, R.style.ActionSheet2);
        LayoutInflater inflater = (LayoutInflater)getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        LinearLayout layout = (LinearLayout)inflater.inflate(R.layout.dialog_time, null);
        // Asks for more width than a screen has, so the sheet is as wide as its window lets it be.
        layout.setMinimumWidth(10000);
        
        timeListView = (ListView)layout.findViewById(R.id.lv_time);
        
        ArrayAdapter arrayAdapter = new ArrayAdapter(this, R.layout.dialog_time_text, timeOptions);
        timeListView.setAdapter(arrayAdapter);
        
        timeListView.setOnItemClickListener(new TimeItemClickListener(this, dialog));
        
        android.view.WindowManager.LayoutParams layoutparams = dialog.getWindow().getAttributes();
        layoutparams.x = 0;
        layoutparams.y = -1000;
        // Gravity.BOTTOM anchors the sheet to the bottom edge.
        layoutparams.gravity = Gravity.BOTTOM;
        // Hands the edited position and gravity back to the dialog before its content is set and
        // it is shown.
        dialog.onWindowAttributesChanged(layoutparams);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setContentView(layout);
        dialog.show();
    }
    
    /**
     * Uses the same bottom-sheet construction as showTimeDialog but lists ageOptions. showAgeView,
     * which onCreate may pre-fill, is the text the submit listener sends with the trailing 后
     * removed.
     */
    public final void showAgeDialog()
    {
        Dialog dialog = new Dialog(this, R.style.ActionSheet2);
        LayoutInflater inflater = (LayoutInflater)getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        LinearLayout layout = (LinearLayout)inflater.inflate(R.layout.dialog_age, null);
        layout.setMinimumWidth(10000);
        
        ageListView = (ListView)layout.findViewById(R.id.lv_age);
        
        ArrayAdapter arrayAdapter = new ArrayAdapter(this, R.layout.dialog_age_text, ageOptions);
        ageListView.setAdapter(arrayAdapter);
        
        // The age listener gets both the activity and this dialog, as the time listener does.
        ageListView.setOnItemClickListener(new AgeItemClickListener(this, dialog));
        
        android.view.WindowManager.LayoutParams layoutparams = dialog.getWindow().getAttributes();
        layoutparams.x = 0;
        layoutparams.y = -1000;
        layoutparams.gravity = Gravity.BOTTOM;
        dialog.onWindowAttributesChanged(layoutparams);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setContentView(layout);
        dialog.show();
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
    

    // 动态显示选择的看房日期
    @Override
    public final void onDateSet(int year, int monthOfYear, int dayOfMonth) {
        // monthOfYear is zero-based, hence the +1. No zero padding is added, so (2015, 2, 7) is
        // shown as 2015-3-7.
        showTimeView.setText(new StringBuilder(String.valueOf(year)).append("-").append(monthOfYear + 1).append("-").append(dayOfMonth).toString());
        StringBuilder mstringbuilder = new StringBuilder();
        mstringbuilder.append(new StringBuilder(String.valueOf(year)).toString())
                      .append("-")
                      .append(new StringBuilder(String.valueOf(monthOfYear + 1)).toString())
                      .append("-")
                      .append(new StringBuilder(String.valueOf(dayOfMonth)).toString());
        // This string is only an intermediate value; it is overwritten below with the
        // epoch-seconds value.
        selectedDate = mstringbuilder.toString();
        
        Date date = null;
        Date date1 = null;
        
        try {
            // The yyyy-MM-dd pattern also accepts the unpadded month and day, and since no time is
            // given the result is the start of the chosen day.
            date = DateUtils.parseDate(mstringbuilder.toString(), new String[]{"yyyy-MM-dd"});
            // Today's date is formatted and then parsed back to drop the time of day, so both
            // values are day starts produced by the same parser.
            date1 = DateUtils.parseDate((new SimpleDateFormat("yyyy-MM-dd")).format(new Date(System.currentTimeMillis())), new String[]{"yyyy-MM-dd"});
        }
        catch (Exception exception) {
        }
        
        // 所选日期以秒为单位保存
        selectedDate = (new StringBuilder(String.valueOf(date.getTime()/1000))).toString();
        
        // Dividing by 1000 turns milliseconds into seconds. selectedDate holds the same number as
        // text, and TimeItemClickListener multiplies it back by 1000 to reopen the picker on this
        // day.
        selectedTimestamp = date.getTime() / 1000;
        todayTimestamp = date1.getTime() / 1000;
    }
    /**
     * Empty until the first date is picked. After that it holds epoch seconds as a decimal string,
     * not the displayed date.
     */
    String selectedDate;
    
    /**
     * Looks up the views of the shared appointment layout, fills the listing summary from intent
     * extras and may restore an earlier answer. It then attaches one listener object per control.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_appointment);
        
        app = (GlobalApplication)getApplication();
        
        backButton = (ImageView)findViewById(R.id.back_btn);
        
        districtNameView = (TextView)findViewById(R.id.tv_house_title_district_name);
        rentalTypeView = (TextView)findViewById(R.id.tv_house_rental_type);
        areaView = (TextView)findViewById(R.id.tv_house_area);
        priceView = (TextView)findViewById(R.id.tv_house_money);
        payTypeView = (TextView)findViewById(R.id.tv_house_pay_style);
        
        nextTotalIcon = (ImageView)findViewById(R.id.iv_next_total);
        
        timeLayout = (RelativeLayout)findViewById(R.id.rl_time);
        showTimeView = (TextView)findViewById(R.id.tv_show_time);
        
        sexGroup = (SegmentedGroup)findViewById(R.id.sg_sex);
        manButton = (RadioButton)findViewById(R.id.rb_man);
        womanButton = (RadioButton)findViewById(R.id.rb_woman);
        
        ageLayout = (RelativeLayout)findViewById(R.id.rl_age);
        showAgeView = (TextView)findViewById(R.id.tv_show_age);
        
        describeEdit = (EditText)findViewById(R.id.et_house_describe);
        
        submitLayout = (RelativeLayout)findViewById(R.id.rl_submit_apply);
        
        nextTotalIcon.setVisibility(View.INVISIBLE);
        
        // 房源内容显示
        districtNameView.setText(getIntent().getStringExtra("address"));
        rentalTypeView.setText(getIntent().getStringExtra("rentType"));
        // The area extra is shown with a square-metre unit appended.
        areaView.setText(getIntent().getStringExtra("area") + "㎡");
        priceView.setText(getIntent().getStringExtra("price"));
        // The pay type is wrapped in parentheses after the price.
        payTypeView.setText("(" + getIntent().getStringExtra("payType") + ")");
        
        // Pre-filling happens only when the gender, age and msg extras are all non-empty; if any
        // one is missing, none of the three is restored.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("gender"))) {
            if (!TextUtils.isEmpty(getIntent().getStringExtra("age"))) {
                if (!TextUtils.isEmpty(getIntent().getStringExtra("msg"))) {
                    // The incoming gender uses 0 for male, while the gender field uses 1 for male
                    // and 2 for female; any value other than "0" selects the female button.
                    // SexCheckedListener is attached further down, so gender is set here directly.
                    if (getIntent().getStringExtra("gender").equals("0")) {
                        manButton.setChecked(true);
                        gender = "1";
                    } else {
                        womanButton.setChecked(true);
                        gender = "2";
                    }
                    
                    showAgeView.setText(getIntent().getStringExtra("age"));
                    
                    describeEdit.setText(getIntent().getStringExtra("msg"));
                }
            }
        }
        
        backButton.setOnClickListener(new BackClickListener(this));
        
        timeLayout.setOnClickListener(new ShowTimeClickListener(this));
        
        ageLayout.setOnClickListener(new ShowAgeClickListener(this));
        
        // 设置按钮的颜色.
        sexGroup.setTintColor(Color.parseColor("#60C5D7"), Color.parseColor("#FFFFFF"));
        
        // Checking a button only updates gender. The other form values are read when submit is
        // tapped.
        sexGroup.setOnCheckedChangeListener(new SexCheckedListener(this));
        
        submitLayout.setOnClickListener(new SubmitClickListener(this));
        
        WindowUtils.initWindow(true, this);
    }
}
