/*
 * Hosts the React Native screen. On creation it sets a white window background and starts the
 * permission helper and the splash screen. It also rebroadcasts every configuration change as an
 * intent.
 */
package com.obvoto;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.os.Bundle;

import com.facebook.react.ReactActivity;

import nammu.Nammu;
import nammu.PermissionCallback;

import org.devio.rn.splashscreen.SplashScreen;

public class MainActivity extends ReactActivity {

  private static String TAG = "MainActivity";
  private Context mContext;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // When this activity is not the root of its task, it finishes at once and returns, so none of
    // the setup below runs for that instance.
    if (!isTaskRoot()) {
      finish();
      return;
    }
    mContext = this;
    Drawable d = getResources().getDrawable(R.color.white);
    getWindow().setBackgroundDrawable(d);
    //初始化权限请求库
    Nammu.init(getApplicationContext());
    //启动图配置
    SplashScreen.show(this,true );
  }

  @Override
  public void onConfigurationChanged(Configuration newConfig) {
    super.onConfigurationChanged(newConfig);
    // 直接发送手机方向已变更的通知,不论手机方向旋转到哪一边都发送这个通知
    Intent intent = new Intent("onConfigurationChanged");
    // Receivers read the Parcelable Configuration under the key newConfig, and the action string
    // is the method's own name.
    intent.putExtra("newConfig", newConfig);
    sendBroadcast(intent);
  }

  final PermissionCallback permissionContactsCallback = new PermissionCallback() {
  };

  @Override
  protected String getMainComponentName() {
    // Must match the component name that the JavaScript bundle registers.
    return "ObvoTo";
  }

}
