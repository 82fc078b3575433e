/*
 * Shows Android toasts. Three helpers build a new Toast on every call. toastError and toastText
 * instead share one static Toast, mStaticToast, and change only its text. Whichever of those two
 * runs first creates it, so whether it is centered depends on call order.
 */
package com.bradetro.yuanleliving.utils;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.Toast;

import com.bradetro.yuanleliving.MyApplication;

public class ToastUtils {
	public static void ToastShortMessage(Context context, String message) {
		Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
	}

	public static void ToastLongMessage(Context context, String message) {
		Toast.makeText(context, message, Toast.LENGTH_LONG).show();
	}

	public static void ToastMessage(Context context, String message, int time) {
		Toast.makeText(context, message, time).show();
	}
	/**
	 * Created lazily and then reused. toastError builds it from context.getApplicationContext(),
	 * while toastText builds it from MyApplication.getInstance().
	 */
	public static Toast mStaticToast;
	public static void toastError(Context context, String message) {
		if (mStaticToast == null) {
			mStaticToast = Toast.makeText(context.getApplicationContext(), message, Toast.LENGTH_SHORT);
		}else {
			mStaticToast.setText(message);
		}
		mStaticToast.show();
	}


	public static void toastText(String message){
		// A null or empty message returns before the shared toast is created or changed.
		if (TextUtils.isEmpty(message)) {
			return;
		}
		if(mStaticToast == null){
			mStaticToast = Toast.makeText(MyApplication.getInstance(),message,2000);
			mStaticToast.setGravity(Gravity.CENTER,0,0);
		}
		// The text is set on every call, so a toast first created by toastError shows this
		// message. Centering is applied only when this method creates the toast.
		mStaticToast.setText(message);
		mStaticToast.show();
	}

}
