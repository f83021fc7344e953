/*
 * Completes the booking flow once HttpHelper delivers the JSON reply to a submit. It records a
 * statistics event, tells the user to wait to be contacted, and closes the form with a slide-right
 * animation.
 */
package com.dordezo.appointment;

import android.widget.Toast;

import com.dordezo.main.R;
import com.dordezo.utils.JsonCallback;
import com.dordezo.utils.StatisticsManager;

import org.json.JSONObject;

/**
 * 提交租房申请服务器请求
 * @className  SubmitCallback 
 * @package com.dordezo.appointment SubmitCallback.java 
 */
final class SubmitCallback implements JsonCallback
{
    /**
     * The activity is reached through the listener, which holds the only reference to it.
     */
    final SubmitClickListener submitListener;
    
    SubmitCallback(SubmitClickListener submitListener) {
        super();
        this.submitListener = submitListener;
    }
    

    @Override
    public final void handle(JSONObject jsonobject) {     
        // The instance is obtained with the activity before the static tracking call. The reply's
        // contents are never read.
        StatisticsManager.getInstance(this.submitListener.activity);
        StatisticsManager.trackSubmitAppointment();
        
        Toast.makeText(this.submitListener.activity, "申请成功，请等待出租人（顾问）联系", Toast.LENGTH_LONG).show();
        // finish comes before overridePendingTransition, so the animation applies to this exit.
        this.submitListener.activity.finish();
        this.submitListener.activity.overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
    }
}
