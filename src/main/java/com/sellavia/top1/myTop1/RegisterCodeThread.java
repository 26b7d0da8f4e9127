package com.sellavia.top1.myTop1;

import com.sellavia.top1.api.TopOneApi;

final class RegisterCodeThread extends Thread {
	
    final MyTop1RegisterActivity a;

    RegisterCodeThread(MyTop1RegisterActivity activity) {
        a = activity;
    }

	@Override
	public final void run() {
		try {
			// 获取短信验证码
			a.detailInfo = TopOneApi.sendMobileVCode(a.emailInput.getText().toString());
		} catch (Exception e) {
			// 获取验证码失败时不做处理
		}
	}

}
