/*
 * Runs the username-and-password login screen. onCreate binds the two inputs and gives each a
 * TextWatcher, a touch listener and a focus listener. It then wires the back, forgot-password,
 * fast-login, submit and register controls to listener objects that hold this activity. Two
 * Drawables loaded from one resource are kept in package-visible fields. onActivityResult refills
 * the username from returned data for its two request codes, and an intent extra can prefill it on
 * launch.
 */
package com.dordezo.user;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.CycleInterpolator;
import android.view.animation.Interpolator;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.dordezo.main.GlobalApplication;
import com.dordezo.main.R;
import com.dordezo.utils.SharedPreferencesUtil;
import com.dordezo.utils.WindowUtils;
import com.dordezo.widgets.MAlertDialog;
import com.umeng.analytics.MobclickAgent;

public class Login extends FragmentActivity {
    private Button btn_submit, btn_register;
    private ImageView back_btn;
    private TextView tv_forget, tv_fast_login;
    EditText userNameInput, pwdInput;
    Dialog dialog;
    MAlertDialog alertDialog;
    SharedPreferencesUtil prefs;
    GlobalApplication app;
    Drawable clearDrawable, clearDrawableAlt;
    /**
     * Request codes checked in onActivityResult; a result carrying any other code changes nothing
     * there.
     */
    int requestLogin = 1001;
    int requestRegister = 1002;
    // 帐号编辑框的文本监听器
    private TextWatcher userNameWatcher = new ClearIconTextWatcher(this);
    // 密码编辑框文本监听器
    private TextWatcher pwdWatcher = new PasswordClearWatcher(this);
    // 帐号编辑框的触摸监听器
    private View.OnTouchListener userNameOnTouchListener = new UsernameClearTouchListener(this);

    // 密码编辑框的触摸监听器
    private View.OnTouchListener pwdOnTouchListener = new PasswordClearTouchListener(this);

    /**
     * Both request codes are handled the same way: RESULT_OK with data puts the returned user_name
     * into the username field and empties the password, while any other result or null data
     * empties both. A missing user_name gives null, which setText shows as an empty field.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == requestLogin) {
            if (resultCode == RESULT_OK && data != null) {
                userNameInput.setText(data.getStringExtra("user_name"));
                pwdInput.setText("");
            } else {
                userNameInput.setText("");
                pwdInput.setText("");
            }
        } else if (requestCode == requestRegister) {
            if (resultCode == RESULT_OK && data != null) {
                userNameInput.setText(data.getStringExtra("user_name"));
                pwdInput.setText("");
            } else {
                userNameInput.setText("");
                pwdInput.setText("");
            }
        }
    }

    /**
     * Horizontal shake: for counts 4 the sine completes four cycles in 600 ms, 150 ms each,
     * swinging up to 10 px either side.
     */
    public static Animation createShakeAnimation(int counts) {
        Animation translateAnimation = new TranslateAnimation(0, 10, 0, 0);
        Interpolator cycle = new CycleInterpolator(counts);
        translateAnimation.setInterpolator(cycle);
        translateAnimation.setDuration(600);
        return translateAnimation;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.user_login);
        btn_submit = (Button) findViewById(R.id.btn_submit);
        btn_register = (Button) findViewById(R.id.btn_register);
        userNameInput = (EditText) findViewById(R.id.et_user_name);
        pwdInput = (EditText) findViewById(R.id.et_user_pwd);
        back_btn = (ImageView) findViewById(R.id.back_btn);
        app = (GlobalApplication) getApplication();
        // Built and kept in a field; onCreate gives it only an empty message and never shows it.
        alertDialog = new MAlertDialog(this);
        alertDialog.builder().setMessage("");
        // Two separate Drawable objects from one resource, so bounds or state set on one do not
        // change the other.
        clearDrawable = getResources().getDrawable(R.drawable.search_clear_pressed);
        clearDrawableAlt = getResources().getDrawable(R.drawable.search_clear_pressed);
// 为帐号设置点击监听事件
        userNameInput.setOnTouchListener(userNameOnTouchListener);
//设置文本监听器
        userNameInput.addTextChangedListener(userNameWatcher);

// 为密码设置点击监听事件
        pwdInput.setOnTouchListener(pwdOnTouchListener);
        //设置文本变化时的监听器
        pwdInput.addTextChangedListener(pwdWatcher);

        tv_forget = (TextView) findViewById(R.id.tv_forget);
        tv_fast_login = (TextView) findViewById(R.id.tv_fast_login);
        back_btn.setOnClickListener(new LoginFinishClickListener(this));
        tv_forget.setOnClickListener(new ForgetPwdClickListener(this));
        tv_fast_login.setOnClickListener(new FastLoginClickListener(this));
        btn_submit.setOnClickListener(new LoginSubmitClickListener(this));
        btn_register.setOnClickListener(new LoginToRegisterClick(this));
        userNameInput.setOnFocusChangeListener(new UsernameFocusListener(this));
        pwdInput.setOnFocusChangeListener(new PasswordFocusListener(this));
        // Assigned after the listeners are attached, but before the setText calls below, so
        // callbacks those calls trigger already see prefs set.
        prefs = new SharedPreferencesUtil(this);
        // A non-empty user_name extra prefills the username; the watchers are already attached, so
        // these setText calls fire userNameWatcher and pwdWatcher.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("user_name"))) {
            userNameInput.setText(getIntent().getStringExtra("user_name"));
            pwdInput.setText("");
        }
        WindowUtils.setup(true, Login.this);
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
