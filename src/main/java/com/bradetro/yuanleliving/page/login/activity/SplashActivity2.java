/*
 * On first launch, makes the user accept the user agreement and privacy policy before running the
 * same five-second skip countdown, then opens the login or main screen. initialize calls
 * showProtocolDialog. Accepting clears the first-launch flag and posts the first tick; declining
 * shows a reminder dialog whose confirm button reopens the agreement dialog. Later launches post
 * the tick directly. mHandler's ticks, the skip button and onDestroy all act on the same message
 * queue, and checkToMain picks the destination from UserUtils.isLogin. Permission results are
 * forwarded to EasyPermissions, whose callbacks either start the countdown or explain the denied
 * permissions and offer the app's settings page.
 */
package com.bradetro.yuanleliving.page.login.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bradetro.yuanleliving.R;
import com.bradetro.yuanleliving.base.BaseActivity;
import com.bradetro.yuanleliving.data.Resp.enums.ArtType;
import com.bradetro.yuanleliving.page.callbacks.MyClickableSpan;
import com.bradetro.yuanleliving.page.main.MainActivity;
import com.bradetro.yuanleliving.utils.UserUtils;
import com.bradetro.yuanleliving.utils.Util;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;

import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

public class SplashActivity2 extends BaseActivity
  implements EasyPermissions.PermissionCallbacks {

  @BindView(R.id.img_splash)
  ImageView imgSplash;
  @BindView(R.id.btn_step)
  TextView btnStep;

  private boolean hasPermission = false;
  /**
   * Seconds left on the skip button: from 5, ticks at 1 s to 5 s show 4 down to 0, and the tick at
   * 6 s navigates.
   */
  private int delayTime = 5;

  @Override
  protected int getLayoutId() {
    return R.layout.activity_splash;
  }

  @Override
  protected void initialize() {
    super.initialize();
    showProtocolDialog();
  }

  // On first launch the user has to accept the agreements before the countdown starts.
  private void showProtocolDialog() {
    // The flag is cleared only in onConfirm, so declining or leaving the app before agreeing shows
    // this dialog again on the next launch.
    if (UserUtils.getUserFirst()) {
      new Thread(new Runnable() {
        @Override
        public void run() {
          try {
            // The dialog is built after a 300 ms pause on a worker thread, not directly inside
            // initialize.
            Thread.sleep(300);

            SpannableString spannableString = new SpannableString("请您务必审慎阅读、充分理解《用户协议》和《隐私政策》，您可阅读协议内容了解详细信息。如您同意，请点击‘同意’开始接受我们的服务");
            // Offsets are hard-coded character positions with exclusive ends: 13..19 covers 《用户协议》
            // (indices 13 to 18) and 20..26 covers 《隐私政策》, so any edit to the text means
            // recounting them.
            spannableString.setSpan(new StyleSpan(Typeface.BOLD), 13, 19, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            spannableString.setSpan(new StyleSpan(Typeface.BOLD), 20, 26, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            // Each title becomes clickable, with PROTOCOL's ordinal passed for the agreement and
            // SECRET's ordinal for the privacy policy.
            spannableString.setSpan(new MyClickableSpan(ArtType.PROTOCOL.ordinal()), 13, 19, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            spannableString.setSpan(new MyClickableSpan(ArtType.SECRET.ordinal()), 20, 26, Spannable.SPAN_INCLUSIVE_INCLUSIVE);

            // Overriding updateDrawState paints the title blue with the underline turned off.
            spannableString.setSpan(new UnderlineSpan() {
              @Override
              public void updateDrawState(TextPaint ds) {
                ds.setColor(Color.BLUE);
                ds.setUnderlineText(false);
              }
            }, 13, 19, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            spannableString.setSpan(new UnderlineSpan() {
              @Override
              public void updateDrawState(TextPaint ds) {
                ds.setColor(Color.BLUE);
                ds.setUnderlineText(false);
              }
            }, 20, 26, Spannable.SPAN_INCLUSIVE_INCLUSIVE);

            new XPopup.Builder(mContext)
                .maxWidth(Util.getScreenWidth(mContext) - Util.dip2px(mContext, 60))
                .dismissOnTouchOutside(false)
                .dismissOnBackPressed(false)
                .asConfirm("服务协议和隐私政策", spannableString,
                    "暂不使用", "同意", new OnConfirmListener() {
                      @Override
                      public void onConfirm() {
                        // Clearing the flag is what skips this dialog on later launches; the
                        // countdown then starts one second later.
                        UserUtils.setUserFirst(false);
                        mHandler.sendEmptyMessageDelayed(0, 1000);
                      }
                    }, new OnCancelListener() {
                      @Override
                      public void onCancel() {
                        // Declining does not exit the app; it swaps to the reminder dialog.
                        showTipsDialog();
                      }
                    }, false)
                .show();
          } catch (InterruptedException e) {
            e.printStackTrace();
          }
        }
      }).start();
    } else {
      // Returning users go straight to the countdown.
      mHandler.sendEmptyMessageDelayed(0, 1000);
    }
  }

  private void showTipsDialog() {
    SpannableString spannableString = new SpannableString("在您使用源乐领之前，请您务必审慎阅读、充分理解《用户协议》和《隐私政策》，您可阅读协议内容了解详细信息。您同意并接受全部条款后方可开始使用源乐领");
    // Same styling as the agreement dialog, shifted by the ten-character lead-in: 23..29 and
    // 30..36 cover the two bracketed titles.
    spannableString.setSpan(new StyleSpan(Typeface.BOLD), 23, 29, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
    spannableString.setSpan(new StyleSpan(Typeface.BOLD), 30, 36, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
    spannableString.setSpan(new MyClickableSpan(ArtType.PROTOCOL.ordinal()), 23, 29, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
    spannableString.setSpan(new MyClickableSpan(ArtType.SECRET.ordinal()), 30, 36, Spannable.SPAN_INCLUSIVE_INCLUSIVE);

    spannableString.setSpan(new UnderlineSpan() {
      @Override
      public void updateDrawState(TextPaint ds) {
        ds.setColor(Color.BLUE);
        ds.setUnderlineText(false);
      }
    }, 23, 29, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
    spannableString.setSpan(new UnderlineSpan() {
      @Override
      public void updateDrawState(TextPaint ds) {
        ds.setColor(Color.BLUE);
        ds.setUnderlineText(false);
      }
    }, 30, 36, Spannable.SPAN_INCLUSIVE_INCLUSIVE);

    new XPopup.Builder(mContext)
        .maxWidth(Util.getScreenWidth(mContext) - Util.dip2px(mContext, 60))
        .dismissOnTouchOutside(false)
        .dismissOnBackPressed(false)
        .asConfirm("温馨提示", spannableString, "", "下一步", new OnConfirmListener() {
          @Override
          public void onConfirm() {
            showProtocolDialog();
          }
        }, new OnCancelListener() {
          @Override
          public void onCancel() {

          }
        }, true)
        .show();
  }

  @OnClick({
      R.id.img_splash, R.id.btn_step,
  })
  public void onViewClicked(View view) {
    // img_splash reaches here too but has no case, so only the skip button acts.
    switch (view.getId()) {
      case R.id.btn_step:
        // Removing the queued tick keeps the countdown from navigating again after this click.
        mHandler.removeMessages(0);
        checkToMain();
        break;
    }
  }


  // Counts the skip button down once per second, then leaves the splash screen.
  private Handler mHandler = new Handler() {
    @Override
    public void handleMessage(Message msg) {
      // Each tick lowers the count and reposts itself; once the count is zero, the next tick
      // navigates instead.
      if (delayTime > 0) {
        delayTime--;
        btnStep.setText("跳过 " + delayTime);
        mHandler.sendEmptyMessageDelayed(0, 1000);
      } else {
        checkToMain();
      }
    }
  };

  private void checkToMain() {
    if (!UserUtils.isLogin()) {
      gotoLogin();
    } else {
      gotoMain();
    }

    finish();
  }

  private void gotoLogin() {
    startActivity(new Intent(mContext, LoginActivity.class));
    finish();
  }

  private void gotoMain() {
    startActivity(new Intent(mContext, MainActivity.class));
    finish();
  }

  @Override
  protected void onResume() {
    super.onResume();
  }

  @Override
  protected void onDestroy() {
    // Clears every queued tick so none runs against a destroyed activity.
    mHandler.removeCallbacksAndMessages(null);
    super.onDestroy();
  }

  @Override
  public void onRequestPermissionsResult(int requestCode,
      String[] permissions, int[] grantResults) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    // EasyPermissions matches the result and calls onPermissionsGranted or onPermissionsDenied on
    // this activity.
    EasyPermissions
        .onRequestPermissionsResult(requestCode, permissions, grantResults, this);
  }

  @Override
  public void onPermissionsGranted(int requestCode, List<String> perms) {
    // A grant starts the countdown, just as accepting the agreements does.
    mHandler.sendEmptyMessageDelayed(0, 1000);
  }

  @Override
  public void onPermissionsDenied(int requestCode, List<String> perms) {
    // Each of the five handled permissions appends its own sentence with no separator between
    // them; any other permission adds nothing, so a denied list with none of them gives an empty
    // message.
    StringBuffer buffer = new StringBuffer();
    for (int i = 0; i < perms.size(); i++) {
      String perm = perms.get(i);
      if (TextUtils.equals(Manifest.permission.ACCESS_FINE_LOCATION, perm)) {
        buffer.append("位置权限已关闭，开启后以便您查看自己的位置");
      } else if (TextUtils.equals(Manifest.permission.WRITE_EXTERNAL_STORAGE, perm)) {
        buffer.append("读取存储权限已关闭，开启后以便您使用存储相关功能");
      } else if (TextUtils.equals(Manifest.permission.READ_EXTERNAL_STORAGE, perm)) {
        buffer.append("读取存储权限已关闭，开启后以便您更好使用软件");
      } else if (TextUtils.equals(Manifest.permission.READ_PHONE_STATE, perm)) {
        buffer.append("手机状态权限已关闭，开启后以便您更好使用软件");
      } else if (TextUtils.equals(Manifest.permission.CAMERA, perm)) {
        buffer.append("拍照权限已关闭，开启后以便您更好使用软件");
      }
    }

    AlertDialog.Builder builder = new AlertDialog.Builder(this);
    builder.setTitle("权限");
    builder.setMessage(buffer.toString());
    // Not cancelable, so the user must pick settings or cancel.
    builder.setCancelable(false);
    builder.setPositiveButton("设置", new DialogInterface.OnClickListener() {
      @Override
      public void onClick(DialogInterface dialog, int which) {
        // Opens this app's details page in the system settings.
        Intent intent = new Intent();
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // On SDK 9 and above this uses the app-details settings action with a package URI; on SDK
        // 8 or lower it targets the older settings component and passes the package name as an
        // extra.
        if (Build.VERSION.SDK_INT >= 9) {
          intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
          intent.setData(Uri.fromParts("package", getPackageName(), null));

        } else if (Build.VERSION.SDK_INT <= 8) {
          intent.setAction(Intent.ACTION_VIEW);
          intent.setClassName("com.android.settings",
              "com.android.settings.InstalledAppDetails");
          intent.putExtra("com.android.settings.ApplicationPkgName",
              getPackageName());
        }
        startActivity(intent);
      }
    });
    builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
      @Override
      public void onClick(DialogInterface dialog, int which) {
        // Cancelling closes the splash screen without starting the countdown.
        finish();
      }
    });
    builder.show();
  }
}
