/*
 * Validates the three password fields on click, gathering every failure into one toast; only when
 * all pass does it ask the activity to send the update.
 */
package com.sellavia.top1.myTop1;

import android.view.View;
import android.view.View.OnClickListener;

import com.sellavia.top1.cache.AppUtils;

final class UpdatePasswordClickListener implements OnClickListener {
	
	final MyTop1UpdatePasswordActivity activity;

    UpdatePasswordClickListener(MyTop1UpdatePasswordActivity activity) {
    	
        super();

        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {

        String error = "";
        
        // \w matches only ASCII letters, digits and underscore, and matches() needs the whole text
        // to fit, so abc passes here but a 5-character new password like abc12 fails the next
        // check.
        if(!activity.oldPassword.getText().toString()
        		.matches("\\w{1,18}"))
        	error += "\r\n原密码格式不正确，长度在1~18之间，只能包含字符、数字和下划线";
        
        if(!activity.newPassword.getText().toString()
        		.matches("\\w{6,18}"))
        	error += "\r\n新密码格式不正确，长度在6~18之间，只能包含字符、数字和下划线";

        if(!activity.newPassword.getText().toString()
        		.equals(activity.confirmPassword.getText().toString()))
        	error += "\r\n登陆密码与确认密码格式不一致";

        if(!error.equals("")) { 
        	
             AppUtils.showToastOnUiThread(activity, error);
             
        } else {
        	
             MyTop1UpdatePasswordActivity.requestUpdatePassword(activity);
             
        }

    }

}
