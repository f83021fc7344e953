/*
 * Runs the phone-plus-verification-code login screen as a full activity layout. onCreate binds the
 * phone and code fields, their clear icons and the buttons, then gives each a listener object that
 * holds this activity and reaches back into its package-visible fields. Two TextWatchers created
 * at field initialization observe the phone and code inputs. requestVerifyCode sends the typed
 * phone number to the code endpoint with a GET request.
 */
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
    RelativeLayout phoneLayout,codeLayout;
    EditText phoneInput;
    ImageView phoneClearButton;
    EditText codeInput;
    ImageView codeClearButton;
    Button getCodeButton;
    private Button bt_fast_login;
    GlobalApplication app;
    /**
     * Starts false and is never changed by this class itself; any later change has to come from
     * code holding the activity.
     */
    boolean codeCountingDown=false;
    SharedPreferencesUtil prefs;
    private ImageView back_btn;
    TextWatcher telWatcher=new PhoneTextWatcher(this);
    TextWatcher codeWatcher=new CodeWatcher(this);

    /**
     * Same shake as the dialog screen: a horizontal move of up to 10 px driven by a sine of counts
     * cycles over 600 ms, so counts 2 gives two 300 ms swings.
     */
    public static Animation createShakeAnimation(int counts) {
        Animation translateAnimation = new TranslateAnimation(0, 10, 0, 0);
        Interpolator cycle = new CycleInterpolator(counts);
        translateAnimation.setInterpolator(cycle);
        translateAnimation.setDuration(600);
        return translateAnimation;
    }

    /**
     * Uses GET and passes a progress text to HttpHelper; the phone text goes out unvalidated, and
     * FastLoginSendCodeResponseListener receives the reply.
     */
    static void requestVerifyCode(FastLogin login) {
        RequestParams params=new RequestParams();
        params.put("phone", login.phoneInput.getText().toString());
        params.put("quickLogin", "quickLogin");
        HttpHelper.get(login, "http://api.rentapp.example/user/GetCode", params,
                "正在获取验证码...", new FastLoginSendCodeResponseListener(login));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fast_login);
        app=(GlobalApplication) getApplication();
        prefs = new SharedPreferencesUtil(this);
        back_btn= (ImageView) findViewById(R.id.back_btn);
        phoneLayout = (RelativeLayout) findViewById(R.id.rl_fast_login_tel);
        codeLayout = (RelativeLayout) findViewById(R.id.rl_fast_login_code);
        phoneInput = (EditText) findViewById(R.id.et_fast_login_inputTel);
        phoneClearButton = (ImageView) findViewById(R.id.iv_tel_clear);
        codeInput = (EditText) findViewById(R.id.et_fast_login_inputCode);
        codeClearButton = (ImageView) findViewById(R.id.iv_code_clear);
        getCodeButton = (Button) findViewById(R.id.bt_fast_login_code);
        bt_fast_login = (Button) findViewById(R.id.bt_fast_login);
        // The cursor is hidden at start; nothing in onCreate turns it back on.
        phoneInput.setCursorVisible(false);
        // A non-empty user_name extra prefills the phone field, gives the get-code button the blue
        // background and makes it clickable; an absent or empty extra leaves both as the layout
        // defines them.
        if(!TextUtils.isEmpty(getIntent().getStringExtra("user_name"))){
            phoneInput.setText(getIntent().getStringExtra("user_name"));
            getCodeButton.setBackground(getResources().getDrawable(R.drawable.get_code_blue));
            getCodeButton.setClickable(true);
        }
        // Every listener gets this activity; the text watchers are added last, after the setText
        // above, so prefilling the phone does not fire telWatcher.
        back_btn.setOnClickListener(new SwitchToLoginClickListener(this));
        bt_fast_login.setOnClickListener(new FastLoginSubmitClickListener(this));
        getCodeButton.setOnClickListener(new RequestCodeClickListener(this));
        phoneInput.setOnClickListener(new PhoneInputClickListener(this));
        phoneInput.setOnFocusChangeListener(new PhoneFocusChangeListener(this));
        codeInput.setOnClickListener(new CodeInputClickListener(this));
        codeInput.setOnFocusChangeListener(new CodeFocusChangeListener(this));
        phoneClearButton.setOnClickListener(new ClearPhoneClickListener(this));
        codeClearButton.setOnClickListener(new ClearCodeClickListener(this));
        phoneInput.addTextChangedListener(telWatcher);
        codeInput.addTextChangedListener(codeWatcher);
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
