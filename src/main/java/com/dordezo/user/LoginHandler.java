/*
 * Handles the login request's HTTP response for the Login screen, reached through
 * LoginSubmitClickListener.login. onStart shows a non-cancelable loading dialog, and each failure
 * and success callback dismisses it, so those callbacks depend on onStart having set login.dialog
 * first. When the response code is 0, it stores uid, token, avatar and user name on the app object
 * and in prefs. It then picks the next screen from the int extra code on the intent that opened
 * Login. When the code is 1, it maps ecode to alert dialogs whose buttons are the sibling listener
 * classes, or it shows emsg through ShowErrorRunnable.
 */
package com.dordezo.user;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.widget.Toast;

import com.dordezo.appointment.MyReservationList;
import com.dordezo.appointment.RentReservationList;
import com.dordezo.landlordaction.RentOutHouse;
import com.dordezo.main.MainFrameLayout;
import com.dordezo.main.R;
import com.dordezo.model.HouseInfo;
import com.dordezo.ui.rental.house.HousingManage;
import com.dordezo.ui.rental.house.MainRentalHouse;
import com.dordezo.ui.sign.MyRentHouse;
import com.dordezo.ui.sign.StepOneApplySigning;
import com.dordezo.widgets.LoadingDialogFactory;

import java.util.HashMap;
import java.util.Map;

import org.apache.http.Header;
import org.json.JSONObject;

final class LoginHandler extends com.loopj.android.http.JsonHttpResponseHandler {
    /**
     * The submit listener; its login field is the Login activity whose views, dialog, app and
     * prefs every callback here reads or writes.
     */
    final LoginSubmitClickListener parent;

    LoginHandler(LoginSubmitClickListener listener) {
        this.parent = listener;
    }

    @Override
    public final void onStart() {
        super.onStart();
        this.parent.login.dialog = LoadingDialogFactory.showLoadingDialog(this.parent.login, "登录中...");
        // Non-cancelable, so the back key cannot close it while the request runs; it stays up
        // until a callback below dismisses it.
        this.parent.login.dialog.setCancelable(false);
        this.parent.login.dialog.show();
    }

    @Override
    public final void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
        // Text-body failure variant: it closes the loading dialog and shows the
        // unknown-server-error toast.
        super.onFailure(statusCode, headers, responseString, throwable);
        this.parent.login.dialog.dismiss();
        Toast.makeText(this.parent.login, "服务器未知错误", Toast.LENGTH_SHORT).show();
    }

    @Override
    public final void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
        // JSON-body failure variant; it does not call super, and it shows the weak-network toast
        // instead.
        this.parent.login.dialog.dismiss();
        Toast.makeText(this.parent.login, "网络不给力啊", Toast.LENGTH_SHORT).show();
    }

    @Override
    public final void onSuccess(int statusCode, Header[] headers, JSONObject response) {
        super.onSuccess(statusCode, headers, response);
        this.parent.login.dialog.dismiss();
        Intent target;
        // optInt returns 0 when code is missing or not numeric, so such a response also takes this
        // branch.
        if (response.optInt("code") == 0) {
            this.parent.login.app.setUid(response.optString("uid"));
            this.parent.login.app.setToken(response.optString("token"));
            this.parent.login.app.personPhoto = response.optString("avatar");
            // The user name comes from the text field, not from the response.
            this.parent.login.app.userName = this.parent.login.userNameInput.getText().toString();
            Map<String, String> userInfo = new HashMap<>();
            userInfo.put("uid", this.parent.login.app.getUid());
            userInfo.put("userName", this.parent.login.userNameInput.getText().toString());
            userInfo.put("token", this.parent.login.app.getToken());
            userInfo.put("gender", response.optString("gender"));
            userInfo.put("personPhoto", this.parent.login.app.personPhoto);
            // Persists all five entries together; gender is stored only here, not on the app
            // object.
            this.parent.login.prefs.saveAll(userInfo);
            Intent intent = this.parent.login.getIntent();
            // getIntExtra returns -1 when code is absent, which matches no numeric branch and
            // falls to the appiontment or default branch. Example: code 7 opens RentOutHouse,
            // while code 4 reaches the final else unless appiontment is set.
            if (intent.getIntExtra("code", -1) == 2) {
                target = new Intent(this.parent.login, HousingManage.class);
                this.parent.login.finish();
                this.parent.login.startActivity(target);
                this.parent.login.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
            } else if (intent.getIntExtra("code", -1) == 3) {
                target = new Intent(this.parent.login, SeekHouseCollect.class);
                this.parent.login.finish();
                this.parent.login.startActivity(target);
                this.parent.login.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
            } else if (intent.getIntExtra("code", -1) == 5) {
                target = new Intent(this.parent.login, MainRentalHouse.class);
                // MainRentalHouse is opened in add mode with mainEnter set to 1.
                target.putExtra("oper", "add");
                target.putExtra("mainEnter", 1);
                this.parent.login.finish();
                this.parent.login.startActivity(target);
                this.parent.login.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
            } else if (intent.getIntExtra("code", -1) == 6) {
                target = new Intent(this.parent.login, StepOneApplySigning.class);
                // Copies the caller's houseInfo into StepOneApplySigning as a Serializable; if the
                // extras bundle is null, the screen starts without it.
                Bundle extras = this.parent.login.getIntent().getExtras();
                if (extras != null) {
                    HouseInfo houseInfo = (HouseInfo) extras.get("houseInfo");
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("houseInfo", houseInfo);
                    target.putExtras(bundle);
                }

                // Only this branch and the default branch show the login-success toast.
                Toast.makeText(this.parent.login, "登录成功!", Toast.LENGTH_SHORT).show();
                this.parent.login.finish();
                this.parent.login.startActivity(target);
                this.parent.login.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
            } else if (intent.getIntExtra("code", -1) == 7) {
                target = new Intent(this.parent.login, RentOutHouse.class);
                this.parent.login.finish();
                this.parent.login.startActivity(target);
                this.parent.login.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
            } else if (intent.getIntExtra("code", -1) == 8) {
                target = new Intent(this.parent.login, MyRentHouse.class);
                this.parent.login.finish();
                this.parent.login.startActivity(target);
                this.parent.login.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
            } else if (intent.getIntExtra("code", -1) == 9) {
                target = new Intent(this.parent.login, RentReservationList.class);
                this.parent.login.finish();
                this.parent.login.startActivity(target);
                this.parent.login.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
            } else if (intent.getIntExtra("code", -1) == 10) {
                target = new Intent(this.parent.login, MyReservationList.class);
                this.parent.login.startActivity(target);
                this.parent.login.finish();
                // This branch starts the target before finishing and uses push_left_out_not_anim
                // as the exit animation, unlike the branches above.
                this.parent.login.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out_not_anim);
            } else if (!TextUtils.isEmpty(intent.getStringExtra("appiontment"))) {
                this.parent.login.finish();
                this.parent.login.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out_not_anim);
            } else {
                target = new Intent();
                // loginJudge carries its own name as its value, as a marker for MainFrameLayout.
                target.putExtra("loginJudge", "loginJudge");
                target.setClass(this.parent.login, MainFrameLayout.class);
                this.parent.login.startActivity(target);
                this.parent.login.finish();
                this.parent.login.overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
                Toast.makeText(this.parent.login, "登录成功!", Toast.LENGTH_SHORT).show();
            }
        } else if (response.optInt("code") == 1) {
            // With code 1, ecode selects the dialog; any other ecode shows emsg through
            // ShowErrorRunnable, posted 350 ms later on a Handler for the current thread's looper.
            // Codes other than 0 and 1 only close the loading dialog, with no message.
            if (response.optString("ecode").equals("user.notExist")) {
                // For a missing user, Register goes to GoRegisterClick and Cancel goes to
                // CancelClickListener.
                this.parent.login.alertDialog.builder().setPositiveButton("注册", new GoRegisterClick(this)).setNegativeButton("取消", new CancelClickListener(this)).setMessage("用户不存在").show();
            } else if (response.optString("ecode").equals("pwd.notLength")) {
                // The three weak-password ecodes share one message; each pairs a ModifyPwd
                // listener that opens the password-change screen with a ClearPassword listener
                // that empties the password field.
                this.parent.login.alertDialog.builder().setPositiveButton("修改密码", new ModifyPwdNotExistClick(this)).setNegativeButton("取消", new ClearPasswordNotExistClick(this)).setMessage("系统已升级，您的密码过于简单，为了您更好的使用，请修改密码。").show();
            } else if (response.optString("ecode").equals("pwd.repetition")) {
                this.parent.login.alertDialog.builder().setPositiveButton("修改密码", new ModifyPwdRepetitionClick(this)).setNegativeButton("取消", new ClearPasswordRepetitionClick(this)).setMessage("系统已升级，您的密码过于简单，为了您更好的使用，请修改密码。").show();
            } else if (response.optString("ecode").equals("pwd.continuous")) {
                this.parent.login.alertDialog.builder().setPositiveButton("修改密码", new ModifyPwdContinuousClick(this)).setNegativeButton("取消", new ClearPasswordContinuousClick(this)).setMessage("系统已升级，您的密码过于简单，为了您更好的使用，请修改密码。").show();
            } else {
                (new Handler()).postDelayed(new ShowErrorRunnable(this, response), 350L);
            }
        }

    }
}
