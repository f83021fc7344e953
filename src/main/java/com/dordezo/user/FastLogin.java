package com.dordezo.user;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.animation.Animation;
import android.view.animation.CycleInterpolator;
import android.view.animation.Interpolator;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.dordezo.main.GlobalApplication;
import com.dordezo.main.R;
import com.dordezo.utils.HttpHelper;
import com.dordezo.utils.SharedPreferencesUtil;
import com.dordezo.utils.WindowUtils;
import com.loopj.android.http.RequestParams;
import com.umeng.analytics.MobclickAgent;

public class FastLogin extends FragmentActivity{
    RelativeLayout rl_fast_login_tel,rl_fast_login_code;
    EditText et_fast_login_inputTel;
    ImageView iv_tel_clear;
    EditText et_fast_login_inputCode;
    ImageView iv_code_clear;
    Button bt_fast_login_code;
    private Button bt_fast_login;
    GlobalApplication app;
    boolean isCount=false;
    SharedPreferencesUtil prefs;
    private ImageView back_btn;
    TextWatcher telWatcher=new TelWatcher(this);
    TextWatcher codeWatcher=new CodeWatcher(this);

    public static Animation createShakeAnimation(int counts) {
        Animation translateAnimation = new TranslateAnimation(0, 10, 0, 0);
        Interpolator cycle = new CycleInterpolator(5);
        translateAnimation.setInterpolator(cycle);
        translateAnimation.setDuration(600);
        return translateAnimation;
    }

    static void requestVerifyCode(FastLogin login) {
        RequestParams params=new RequestParams();
        params.put("phone", login.et_fast_login_inputTel.getText().toString());
        params.put("quickLogin", "quickLogin");
        HttpHelper.get(login, "http://api.rentapp.example/user/GetCode", params,
                "正在获取验证码...", new GetCodeHandler(login));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fast_login);
        app=(GlobalApplication) getApplication();
        prefs = new SharedPreferencesUtil(this);
        back_btn= (ImageView) findViewById(R.id.back_btn);
        rl_fast_login_tel = (RelativeLayout) findViewById(R.id.rl_fast_login_tel);
        rl_fast_login_code = (RelativeLayout) findViewById(R.id.rl_fast_login_code);
        et_fast_login_inputTel = (EditText) findViewById(R.id.et_fast_login_inputTel);
        iv_tel_clear = (ImageView) findViewById(R.id.iv_tel_clear);
        et_fast_login_inputCode = (EditText) findViewById(R.id.et_fast_login_inputCode);
        iv_code_clear = (ImageView) findViewById(R.id.iv_code_clear);
        bt_fast_login_code = (Button) findViewById(R.id.bt_fast_login_code);
        bt_fast_login = (Button) findViewById(R.id.bt_fast_login);
        et_fast_login_inputTel.setCursorVisible(false);
        if(!TextUtils.isEmpty(getIntent().getStringExtra("user_name"))){
            et_fast_login_inputTel.setText(getIntent().getStringExtra("user_name"));
            bt_fast_login_code.setBackground(getResources().getDrawable(R.drawable.get_code_blue));
            bt_fast_login_code.setClickable(true);
        }
        back_btn.setOnClickListener(new BackClickListener(this));
        bt_fast_login.setOnClickListener(new LoginClickListener(this));
        bt_fast_login_code.setOnClickListener(new LoginCodeClickListener(this));
        et_fast_login_inputTel.setOnClickListener(new TelInputClickListener(this));
        et_fast_login_inputTel.setOnFocusChangeListener(new TelInputFocusChangeListener(this));
        et_fast_login_inputCode.setOnClickListener(new CodeInputClickListener(this));
        et_fast_login_inputCode.setOnFocusChangeListener(new CodeInputFocusChangeListener(this));
        iv_tel_clear.setOnClickListener(new ClearTelClickListener(this));
        iv_code_clear.setOnClickListener(new ClearCodeClickListener(this));
        et_fast_login_inputTel.addTextChangedListener(telWatcher);
        et_fast_login_inputCode.addTextChangedListener(codeWatcher);
        WindowUtils.setup(true, FastLogin.this);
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
