/*
 * Shows a splash image loaded from the network and a skip button that counts down, then opens the
 * login or main screen depending on whether a user is logged in. initialize requests the start
 * image; success and failure both post the first countdown message. mHandler then reposts itself
 * once a second until delayTime reaches zero and checkToMain runs. Tapping the skip button cancels
 * the pending message and navigates at once, and onDestroy clears any messages still queued.
 */
package com.bradetro.yuanleliving.page.login.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bradetro.yuanleliving.R;
import com.bradetro.yuanleliving.base.BaseActivity;
import com.bradetro.yuanleliving.data.network.ApiManager;
import com.bradetro.yuanleliving.data.network.callback.SimpleNetCallback;
import com.bradetro.yuanleliving.data.network.error.HttpException;
import com.bradetro.yuanleliving.page.main.MainActivity;
import com.bradetro.yuanleliving.utils.UserUtils;
import com.bumptech.glide.Glide;

public class SplashActivity extends BaseActivity {

  @BindView(R.id.img_splash)
  ImageView imgSplash;
  @BindView(R.id.btn_step)
  TextView btnStep;

  private boolean hasPermission = false;
  /**
   * Seconds left on the skip button: starting at 5, ticks at 1 s to 5 s show 4 down to 0, and the
   * tick at 6 s navigates.
   */
  private int delayTime = 5;

  @Override
  protected int getLayoutId() {
    return R.layout.activity_splash;
  }

  @Override
  protected void initialize() {
    super.initialize();

    getStartImg();
  }

  @Override
  protected void onDestroy() {
    // Pending ticks would otherwise run after destruction and write to btnStep.
    mHandler.removeCallbacksAndMessages(null);
    super.onDestroy();
  }

  @OnClick({
      R.id.img_splash, R.id.btn_step
  })
  public void onViewClicked(View view) {
    // img_splash is routed here too but has no case, so tapping the image does nothing.
    switch (view.getId()) {
      case R.id.btn_step:
        // Dropping the queued tick keeps the countdown from calling checkToMain again after this
        // click.
        mHandler.removeMessages(0);
        checkToMain();
        break;
    }
  }


  // Counts the skip button down once per second, then leaves the splash screen.
  private Handler mHandler = new Handler() {
    @Override
    public void handleMessage(Message msg) {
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
    new Thread(new Runnable() {
      @Override
      public void run() {
        try {
          Intent intent = new Intent(mContext, MainActivity.class);
          startActivity(intent);
          // MainActivity is started first, and finish follows only after the 800 ms sleep on this
          // worker thread.
          Thread.sleep(800);
          finish();
        } catch (InterruptedException e) {
          e.printStackTrace();
        }
      }
    }).start();
  }

  private void getStartImg() {
    mNetBuilder.request(ApiManager.getInstance().getStartImg(),
      ad -> {
        // Uses the value from ad.getAd_code() as the image source; the bundled img_splash shows
        // while loading and on a load error.
        Glide.with(mContext)
            .asBitmap()
            .load(ad.getAd_code())
            .placeholder(R.mipmap.img_splash)
            .error(R.mipmap.img_splash)
            .into(imgSplash);

        mHandler.sendEmptyMessageDelayed(0, 1000);
      },
      new SimpleNetCallback() {
        @Override
        public void onRequestFail(HttpException e) {
          super.onRequestFail(e);
          // The countdown also starts on failure, so a failed request still moves on from the
          // splash screen.
          mHandler.sendEmptyMessageDelayed(0, 1000);
        }
      });
  }
}
