/*
 * Asks for confirmation before clearing cached pictures. Only the positive button hands off to
 * ClearCacheConfirmListener; the negative button has no listener and just closes the dialog.
 */
package com.sellavia.top1.more;

import android.app.AlertDialog;
import android.view.View;

final class ClearCacheClickListener implements View.OnClickListener {
	final MoreActivity activity;

	ClearCacheClickListener(MoreActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		AlertDialog.Builder b = new AlertDialog.Builder(this.activity);
		b.setTitle("清除缓存");
		b.setMessage("点击确认清除缓存的图片");
		b.setPositiveButton("确定", new ClearCacheConfirmListener(this));
		b.setNegativeButton("取消", null);
		b.show();
	}
}
