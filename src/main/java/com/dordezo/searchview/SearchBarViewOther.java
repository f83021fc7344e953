/*
 * Panel of other filters (rental type, house type, area and orientation), each made of radio
 * groups whose listeners write into one shared FilterParams and set filterActive. House type, area
 * and orientation each use two groups, a common one and an extension one. The reset button clears
 * every group and the filter strings. The apply button reports the FilterParams to the
 * OnOtherFilterListener, which must be set first because it is called without a null check.
 */
package com.dordezo.searchview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dordezo.main.R;
import com.dordezo.model.FilterParams;

/**
 * 其它筛选项(视图)
 */
public class SearchBarViewOther extends RelativeLayout {

    Context context;
    /**
     * Made visible again by the unlimited rental type and by reset.
     */
    LinearLayout areaLayout;
    
    // 租房类型
    RadioGroup rentalTypeGroup;
    // 房源类型常用组件
    RadioGroup houseTypeGroup;
    // 房源类型扩展组件
    RadioGroup houseTypeOtherGroup;
    // 区域常用组
    RadioGroup areaGroup;
    // 区域扩展组
    RadioGroup areaOtherGroup;
    // 朝向常用组
    RadioGroup orientationGroup;
    // 朝向扩展组
    RadioGroup orientationOtherGroup;
    
    private TextView resetButton;
    private TextView applyButton;

    OnOtherFilterListener listener;
    
    // 当前房源类型选择
    int houseTypeChecked;
    /**
     * Last checked id in the extension house-type group. HouseTypeOtherCheckedListener compares
     * against it to skip repeated events, and clearCheck leaves -1 here.
     */
    int houseTypeOtherChecked;
    // 当前区域选择
    int areaChecked;
    int areaOtherChecked;
    // 当前朝向选择
    int orientationChecked;
    int orientationOtherChecked;
    
    // filter params
    FilterParams filter = new FilterParams();
    /**
     * Set true by a specific rental or house type and false by reset or the unlimited rental type.
     */
    public boolean filterActive;

    public SearchBarViewOther(Context context) {
        super(context);
        initViews(context);
    }

    public SearchBarViewOther(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public SearchBarViewOther(Context context, AttributeSet attrs,
                              int defStyle) {
        super(context, attrs, defStyle);
        initViews(context);
    }

    private void initViews(Context context) {
        this.context = context;

        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with attachToRoot true, so the layout's views become children of this view and
        // findViewById finds them.
        inflater.inflate(R.layout.view_other, this, true);
        rentalTypeGroup = (RadioGroup) findViewById(R.id.rG_rentalType);
        houseTypeGroup = (RadioGroup) findViewById(R.id.rG_houseType);
        houseTypeOtherGroup = (RadioGroup) findViewById(R.id.rG_houseTypeOther);
        areaGroup = (RadioGroup) findViewById(R.id.rG_area);
        areaOtherGroup = (RadioGroup) findViewById(R.id.rG_areaOther);
        orientationGroup = (RadioGroup) findViewById(R.id.rG_orientation);
        orientationOtherGroup = (RadioGroup) findViewById(R.id.rG_orientationOther);
        areaLayout = (LinearLayout) findViewById(R.id.ll_area);
        
        resetButton = (TextView) findViewById(R.id.tv_reset);
        applyButton = (TextView) findViewById(R.id.tv_apply);
        // The listeners get this view itself, so they all work on the same filter object.
        resetButton.setOnClickListener(new ResetClickListener(this));
        applyButton.setOnClickListener(new ApplyClickListener(this));
        
        rentalTypeGroup
                .setOnCheckedChangeListener(new RentalTypeCheckedListener(this));
        houseTypeGroup
                .setOnCheckedChangeListener(new HouseTypeCheckedListener(this));
        houseTypeOtherGroup
                .setOnCheckedChangeListener(new HouseTypeOtherCheckedListener(this));
        areaGroup.setOnCheckedChangeListener(new AreaRadioListener(this));
        areaOtherGroup
                .setOnCheckedChangeListener(new AreaUpperRadioListener(this));
        orientationGroup
                .setOnCheckedChangeListener(new OrientationRadioListener(this));
        orientationOtherGroup
                .setOnCheckedChangeListener(new OrientationOtherRadioListener(this));
    }

    public final void setListener(OnOtherFilterListener l) {
        this.listener = l;
    }
}
