/*
 * Shows a login form inside a Dialog over a full-screen activity that never sets its own content
 * view. onCreate inflates the layout, keeps its inputs in package-visible fields, shows the dialog
 * and attaches listener objects, each given this activity so it can reach those fields. loginMode
 * starts as fastLogin. requestVerifyCode posts the typed phone number to the code endpoint.
 * postDelayedInput runs a soft-input task after a short delay.
 */
package com.dordezo.user;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.CycleInterpolator;
import android.view.animation.Interpolator;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dordezo.main.GlobalApplication;
import com.dordezo.main.R;
import com.dordezo.utils.HttpHelper;
import com.dordezo.utils.SharedPreferencesUtil;
import com.loopj.android.http.RequestParams;
import com.umeng.analytics.MobclickAgent;

import java.util.Timer;

public class FastAndLoginDialog extends Activity {
    private RadioGroup rg_dialog;
    Button getCodeButton;
    private Button bt_login_dialog_cancel;
    private Button bt_login_dialog_login;
    TextView line1Text,line2Text,codeText,pwdText;
    RelativeLayout telLayout,codeLayout;
    EditText telInput;
    EditText codeInput;
    EditText pwdInput;
    Dialog dialog;
    GlobalApplication app;
    /**
     * Starts as fastLogin; it is package-visible, so the listener classes in this package that
     * hold the activity can reach it.
     */
    String loginMode="fastLogin";
    /**
     * Built during field initialization, before onCreate, so it gets this activity while every
     * view field is still null; it is attached to codeInput only at the end of onCreate.
     */
    TextWatcher codeWatcher=new CodeTextWatcher(this);

    /**
     * Moves the view between 0 and 10 px horizontally; CycleInterpolator feeds time through a sine
     * of counts cycles, so the offset swings from -10 to +10 px. For counts 3 over the fixed 600
     * ms, each back-and-forth swing takes 200 ms.
     */
    public static Animation createShakeAnimation(int counts) {
        Animation translateAnimation = new TranslateAnimation(0, 10, 0, 0);
        Interpolator cycle = new CycleInterpolator(counts);
        translateAnimation.setInterpolator(cycle);
        translateAnimation.setDuration(600);

        return translateAnimation;
    }

    /**
     * Static and given the activity so listener classes can call it; the phone text is sent
     * exactly as typed, with no check here, and SendCodeResponseListener handles the reply.
     */
    static void requestVerifyCode(FastAndLoginDialog activity) {
        RequestParams params=new RequestParams();
        params.put("phone", activity.telInput.getText().toString());
        params.put("quickLogin", "quickLogin");
        HttpHelper.post(activity, "http://api.rentapp.example/user/GetCode", params, new SendCodeResponseListener(activity));
    }

    /**
     * Each call creates a new Timer and runs ShowSoftInputTask once after 300 ms on that Timer's
     * own background thread, not the UI thread; type is passed through unchanged.
     */
    public final void postDelayedInput(final EditText edit,String type){
        new Timer().schedule(new ShowSoftInputTask(this, edit, type), 300);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //去掉标题栏
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        //全屏模式
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
        app = (GlobalApplication) getApplication();
        // prefs is declared further down the class; it is assigned here, so it is null until
        // onCreate runs.
        prefs = new SharedPreferencesUtil(this);
        // The whole form lives in this Dialog; since setContentView is never called, only the
        // empty full-screen window sits behind it.
        dialog = new Dialog(this,R.style.AlertDialogStyle);
        View view = LayoutInflater.from(this).inflate(R.layout.activity_login_dialog,null);
        rg_dialog = (RadioGroup) view.findViewById(R.id.rg_dialog);
        line1Text = (TextView) view.findViewById(R.id.tv_line1);
        line2Text = (TextView) view.findViewById(R.id.tv_line2);
        codeText = (TextView) view.findViewById(R.id.tv_code);
        telInput = (EditText) view.findViewById(R.id.et_login_dialog_tel);
        getCodeButton = (Button) view.findViewById(R.id.bt_login_dialog_get_code);
        codeInput = (EditText) view.findViewById(R.id.et_login_dialog_code);
        bt_login_dialog_cancel = (Button) view.findViewById(R.id.bt_login_dialog_cancel);
        bt_login_dialog_login = (Button) view.findViewById(R.id.bt_login_dialog_login);
        pwdInput = (EditText) view.findViewById(R.id.et_login_dialog_pwd);
        pwdText = (TextView) view.findViewById(R.id.tv_pwd);
        telLayout = (RelativeLayout) view.findViewById(R.id.rl_tel);
        codeLayout = (RelativeLayout) view.findViewById(R.id.rl_code);
        dialog.setContentView(view);
        // With both flags off, neither an outside tap nor the back key closes the dialog, so it
        // goes away only through code such as the button listeners.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.show();
        // Listeners are attached after dialog.show(); each holds this activity and works through
        // its fields.
        rg_dialog.setOnCheckedChangeListener(new LoginModeChangeListener(this));
        getCodeButton.setOnClickListener(new FastLoginClickListener2(this));
        bt_login_dialog_cancel.setOnClickListener(new CloseDialogClickListener(this));
        bt_login_dialog_login.setOnClickListener(new LoginClickListener(this));
        codeInput.addTextChangedListener(codeWatcher);
    }

    SharedPreferencesUtil prefs;

    @Override
    public void onPause() {
        super.onPause();
        // Umeng analytics expects onPause and onResume to be called as a pair in each activity to
        // time page sessions.
        MobclickAgent.onPause(this);

    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }



}
