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
    Button bt_login_dialog_get_code;
    private Button bt_login_dialog_cancel;
    private Button bt_login_dialog_login;
    TextView tv_line1,tv_line2,tv_code,tv_pwd;
    RelativeLayout rl_tel,rl_code;
    EditText et_login_dialog_tel;
    EditText et_login_dialog_code;
    EditText et_login_dialog_pwd;
    Dialog dialog;
    GlobalApplication app;
    String loginMode="fastLogin";
    TextWatcher codeWatcher=new DialogCodeWatcher(this);

    public static Animation createShakeAnimation(int counts) {
        Animation translateAnimation = new TranslateAnimation(0, 10, 0, 0);
        Interpolator cycle = new CycleInterpolator(5);
        translateAnimation.setInterpolator(cycle);
        translateAnimation.setDuration(600);

        return translateAnimation;
    }

    static void requestVerifyCode(FastAndLoginDialog activity) {
        RequestParams params=new RequestParams();
        params.put("phone", activity.et_login_dialog_tel.getText().toString());
        params.put("quickLogin", "quickLogin");
        HttpHelper.post(activity, "http://api.rentapp.example/user/GetCode", params, new DialogGetCodeHandler(activity));
    }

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
        prefs = new SharedPreferencesUtil(this);
        dialog = new Dialog(this,R.style.AlertDialogStyle);
        View view = LayoutInflater.from(this).inflate(R.layout.activity_login_dialog,null);
        rg_dialog = (RadioGroup) view.findViewById(R.id.rg_dialog);
        tv_line1 = (TextView) view.findViewById(R.id.tv_line1);
        tv_line2 = (TextView) view.findViewById(R.id.tv_line2);
        tv_code = (TextView) view.findViewById(R.id.tv_code);
        et_login_dialog_tel = (EditText) view.findViewById(R.id.et_login_dialog_tel);
        bt_login_dialog_get_code = (Button) view.findViewById(R.id.bt_login_dialog_get_code);
        et_login_dialog_code = (EditText) view.findViewById(R.id.et_login_dialog_code);
        bt_login_dialog_cancel = (Button) view.findViewById(R.id.bt_login_dialog_cancel);
        bt_login_dialog_login = (Button) view.findViewById(R.id.bt_login_dialog_login);
        et_login_dialog_pwd = (EditText) view.findViewById(R.id.et_login_dialog_pwd);
        tv_pwd = (TextView) view.findViewById(R.id.tv_pwd);
        rl_tel = (RelativeLayout) view.findViewById(R.id.rl_tel);
        rl_code = (RelativeLayout) view.findViewById(R.id.rl_code);
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.show();
        rg_dialog.setOnCheckedChangeListener(new LoginModeChangeListener(this));
        bt_login_dialog_get_code.setOnClickListener(new GetCodeClickListener(this));
        bt_login_dialog_cancel.setOnClickListener(new CancelClickListener(this));
        bt_login_dialog_login.setOnClickListener(new ToastClickListener(this));
        et_login_dialog_code.addTextChangedListener(codeWatcher);
    }

    SharedPreferencesUtil prefs;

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
