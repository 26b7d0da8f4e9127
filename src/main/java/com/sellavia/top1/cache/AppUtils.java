/*
 * Static helpers for an Android app: creating a top1app folder on external storage, showing short
 * centered toasts, emptying a directory tree, checking connectivity, and formatting or shifting
 * date strings. The class has no fields, so each call stands alone. ImageLoader's constructor
 * calls createAppDir so that the folder named in its cache path exists before images are written
 * there.
 */
package com.sellavia.top1.cache;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.NetworkInfo.State;
import android.os.Environment;
import android.view.Gravity;
import android.widget.Toast;

import com.sellavia.top1.R;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * 应用工具类
 * AppUtils.java
 */
public final class AppUtils {

	public static void createAppDir() {
		String SDCardRoot = Environment.getExternalStorageDirectory().getPath();
		// The folder sits directly under the external storage root, so a root of /mnt/sdcard gives
		// /mnt/sdcard/top1app.
		String dir = SDCardRoot + "" +"/top1app";
		File file = new File(dir);
		// mkdir creates only this one level, not any missing parent folders.
		if(file.exists() == false){
			file.mkdir();
		}
	}

	/**
	 * 在UI线程中显示Toast
	 * @param activity
	 * @param message
	 */
	public static void showToastOnUiThread(Activity activity, String message){
		// Toasts belong on the UI thread. runOnUiThread runs the ToastRunnable at once when the
		// caller is already on that thread, and queues it otherwise.
		activity.runOnUiThread(new ToastRunnable(activity, message));
	}
	
	/**
	 * 显示Toast消息
	 * 
	 * @param dialog
	 * @param message
	 */
	public static void showDialogToast(Dialog dialog, String message) {
		Toast toast = Toast.makeText(dialog.getContext(), message,
				Toast.LENGTH_SHORT);
		// CENTER with zero offsets puts the toast in the middle of the screen rather than at its
		// default bottom position.
		toast.setGravity(Gravity.CENTER, 0, 0);
		toast.show();
	}

	/**
	 * Clears everything below path but keeps the folder at path itself. A missing path, or a path
	 * to a plain file, returns at once.
	 */
	public static void deleteDirectory(String path) {

		File dirFile = new File(path);
		if (!dirFile.exists() || !dirFile.isDirectory())

		return;
		String[] files = dirFile.list();
		for (int i = 0; i < files.length; i++) {
			File file = null;
			// A separator is added only when path lacks one, so "/a" and "/a/" both yield "/a/x".
			if (path.endsWith(File.separator)) {
				file = new File(path + files[i]);
			} else {
				file = new File(path + File.separator + files[i]);
			}
			if (file.isFile())
				file.delete();
			if (file.isDirectory()) {
				deleteDirectory(path + "/" + files[i]);
                //删除空文件夹
                try {
                    deleteDirectory(path + "/" + files[i]);
                    String filePath = path + "/" + files[i];
                    // File.delete removes a folder only once it is empty, which is why its
                    // contents are cleared before this step.
                    File myFilePath = new File(filePath);
                    myFilePath.delete();
                }catch (Exception e) {
                    System.out.println("删除文件夹操作出错");
                    e.printStackTrace();
                }
			}
		}
	}
	
	/**
	 * 判断网络连接是否有效
	 * @param context
	 * @return 返回true表示有效（出错时也返回true）
	 */
	public static boolean isNetworkAvailable(Context  context) {       	
		boolean  mark=true;
		try {
			boolean available = false;
			String name = Context.CONNECTIVITY_SERVICE;
			ConnectivityManager  cm = (ConnectivityManager) context.getSystemService(name);

			NetworkInfo networkInfo = cm.getActiveNetworkInfo();
			// The result becomes true if any of three checks passes: an available active network,
			// a connected mobile network or a connected Wi-Fi network.
			if (networkInfo != null && networkInfo.isAvailable()) {
				available=true;
			} else {
				// The toast appears whenever no active network is reported, even if the mobile or
				// Wi-Fi checks below still make the result true.
				Toast.makeText(context, context.getString(R.string.network_busy), Toast.LENGTH_SHORT).show();
			}
			State gprs3G = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE).getState();
			if (State.CONNECTED == gprs3G) {
				available=true;
			}
			State Wifi = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI).getState();
			// Connected Wi-Fi forces true. Otherwise the outcome of the two earlier checks stands.
			mark = State.CONNECTED == Wifi ? true : available;
		} catch (Exception e) {}
         
	return  mark;
	}

	/**
	 * 获取当前时间字符串
	 */
	public static String currentDateTime() {
		// Gives a string such as "2013-06-25 14:05:09" in the device's default time zone.
		SimpleDateFormat sdf = new SimpleDateFormat ("yyyy-MM-dd HH:mm:ss");
		String str = null;
		try {
			str = sdf.format(new Date());
		} catch (Exception e) {
			e.printStackTrace();
		}
		return str;
	}
	/**
	 * 日期加1天
	 * @param day 格式：yyyy-MM-dd
	 */
	public static String addOneDay(String day){
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		String dateString = day;
		try {
			Date date = sdf.parse(dateString);
			Calendar c = Calendar.getInstance();
			c.setTime(date);
			// Calendar carries over month and year ends, so "2013-06-30" becomes "2013-07-01" and
			// "2013-12-31" becomes "2014-01-01".
			c.add(Calendar.DATE, 1);
			dateString = sdf.format(c.getTime());
		} catch (Exception e) {
			e.printStackTrace();
		}
		// On unparseable input the original string comes back unchanged.
		return dateString;
	}
	
	/**
	 * 格式化日期字符串为指定格式：yyyy-MM-dd
	 * @param day 格式：yyyy-MM-dd HH:mm:ss
	 */
	public static String formatDateString(String day){
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		String dateString = day;
		try {
			// parse reads only the leading date and ignores the rest, so "2013-06-25T10:00:00"
			// gives "2013-06-25". On failure the input is returned as it is.
			Date date = sdf.parse(day.replace("T", " "));
			dateString = sdf.format(date);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return dateString;
	}
}
