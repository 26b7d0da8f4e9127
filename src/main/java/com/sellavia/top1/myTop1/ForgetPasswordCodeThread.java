package com.sellavia.top1.myTop1;

import com.sellavia.top1.api.TopOneApi;

final class ForgetPasswordCodeThread extends Thread {
	
	final MyTop1ForgetPasswordActivity a;

	ForgetPasswordCodeThread(MyTop1ForgetPasswordActivity activity) {
        a = activity;
    }
	
	public final void run(){
		try {
			a.result = TopOneApi.sendMobileVCode(a.phoneInput.getText().toString());
		} catch (Exception e) {
			// 获取验证码失败时不做处理
		}
	}

}
