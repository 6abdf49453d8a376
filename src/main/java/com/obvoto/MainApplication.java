/*
 * Configures the app process. attachBaseContext installs multidex before anything else runs.
 * onCreate then loads native libraries, builds a Fresco pipeline config and initializes Fresco
 * with it, and starts analytics. The React Native host lists the native packages, takes its bundle
 * path from CodePush and gives the main package the same image config. getPackages reads
 * imagePipelineConfig, which stays null until initFresco has run in onCreate.
 */
package com.obvoto;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;
import android.support.multidex.MultiDex;

import cn.jpush.reactnativejpush.JPushPackage;

import com.BV.LinearGradient.LinearGradientPackage;
import com.beefe.picker.PickerViewPackage;
import com.brentvatne.react.ReactVideoPackage;
import com.facebook.cache.disk.DiskCacheConfig;
import com.facebook.common.util.ByteConstants;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.cache.DefaultBitmapMemoryCacheParamsSupplier;
import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.facebook.imagepipeline.memory.PoolConfig;
import com.facebook.imagepipeline.memory.PoolFactory;
import com.facebook.react.ReactApplication;
import com.facebook.react.ReactNativeHost;
import com.facebook.react.ReactPackage;
import com.facebook.react.modules.network.OkHttpClientProvider;
import com.facebook.react.shell.MainPackageConfig;
import com.facebook.react.shell.MainReactPackage;
import com.facebook.soloader.SoLoader;
import com.github.alinz.reactnativewebviewbridge.WebViewBridgePackage;
import com.growingio.android.plugin.rn.GrowingIOPackage;
import com.growingio.android.sdk.collection.Configuration;
import com.growingio.android.sdk.collection.GrowingIO;
import com.horcrux.svg.SvgPackage;
import com.learnium.RNDeviceInfo.RNDeviceInfo;
import com.obvoto.alipay.AlipayPackage;
import com.obvoto.crach.RNCrasheyePackage;
import com.obvoto.navigationbarheight.NavigationBarHeightPackage;

import com.obvoto.rnapi.LocalsReactPackage;
import com.microsoft.codepush.react.CodePush;
import com.oblador.vectoricons.VectorIconsPackage;
import com.react.rnspinkit.RNSpinkitPackage;
import com.reactlibrary.RNAliyunOssPackage;
import com.reactnativecommunity.asyncstorage.AsyncStoragePackage;
import com.reactnativecommunity.webview.RNCWebViewPackage;
import com.rnfs.RNFSPackage;
import com.swmansion.gesturehandler.react.RNGestureHandlerPackage;
import com.swmansion.reanimated.ReanimatedPackage;
import com.syanpicker.RNSyanImagePickerPackage;
import com.theweflex.react.WeChatPackage;
import com.xinpure.wechatwork.RNWeChatWorkPackage;
import com.zmxv.RNSound.RNSoundPackage;

import fr.greweb.reactnativeviewshot.RNViewShotPackage;

import io.jchat.android.JMessageReactPackage;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.Protocol;

import org.devio.rn.splashscreen.SplashScreenReactPackage;
import org.wonday.orientation.OrientationPackage;

import su.rusfearuth.reactnative.native9patch.RCTImageCapInsetPackage;

public class MainApplication extends Application implements ReactApplication {
  private ImagePipelineConfig imagePipelineConfig;
  public static String TAG = "MainApplication";

  /**
   * Public and static, and null until onCreate assigns it.
   */
  public static Context appContext;
  private static MainApplication instance;

  private final ReactNativeHost mReactNativeHost = new ReactNativeHost(this) {
    @Override
    public boolean getUseDeveloperSupport() {
      // With developer support off, the bundle comes from getJSBundleFile rather than from a
      // development server.
      return false;
    }

    @Override
    protected String getJSBundleFile() {
      // CodePush chooses the bundle path, so an update it has installed can replace the bundle
      // shipped in the package.
      return CodePush.getJSBundleFile();
    }

    @Override
    protected List<ReactPackage> getPackages() {

      // OkHttp requires HTTP/1.1 to be in any protocol list passed to protocols(), so that entry
      // cannot be removed alone.
      List<Protocol> protocolList = new ArrayList<>();
      protocolList.add(Protocol.SPDY_3);
      protocolList.add(Protocol.HTTP_1_1);
      OkHttpClient.Builder builder = OkHttpClientProvider
          .getOkHttpClient().newBuilder().protocols(protocolList);
      // Enables TLS 1.2 on the builder for Android versions before Lollipop; on later versions it
      // leaves the builder as is.
      OkHttpClientProvider.enableTls12OnPreLollipop(builder);
      // Registers a process-wide factory for React Native networking, and each use of it builds a
      // client from this same configured builder.
      OkHttpClientProvider.setOkHttpClientFactory(builder::build);
      // Hands over the config built in initFresco, so the main package gets the same pipeline
      // settings that Fresco was initialized with.
      MainPackageConfig config = new MainPackageConfig.Builder().setFrescoConfig(MainApplication.this.getImagePipelineConfig()).build();

      // The package at the end is the static LocalsPackage, so the object registered here is the
      // same one getTransferPackage returns.
      return Arrays.<ReactPackage>asList(
          new MainReactPackage(config),
              new RNCrasheyePackage(),
              new AlipayPackage(),
              new RNWeChatWorkPackage(),
              new RNViewShotPackage(),
              new OrientationPackage(),
              new RNCWebViewPackage(),
              new LinearGradientPackage(),
              new RNFSPackage(),
              new RCTImageCapInsetPackage(),
              new RNSyanImagePickerPackage(),
              new RNAliyunOssPackage(),
              new WeChatPackage(),
              new PickerViewPackage(),
              new RNGestureHandlerPackage(),
              new ReanimatedPackage(),
              new AsyncStoragePackage(),
              new RNSoundPackage(),
              new RNSpinkitPackage(),
              new CodePush(
                  MainApplication.this.getResources().getString(R.string.reactNativeCodePush_androidDeploymentKey),
                  MainApplication.this.getApplicationContext(), false, "https://server.example:3001/"),
              new JMessageReactPackage(true),
              new RNDeviceInfo(),
              new VectorIconsPackage(),
              new SplashScreenReactPackage(),
              new JPushPackage(true, true),
              new GrowingIOPackage(),
              new SvgPackage(),
              new WebViewBridgePackage(),
              new NavigationBarHeightPackage(),
              new ReactVideoPackage(),
              LocalsPackage
      );
    }
    @Override
    protected String getJSMainModuleName() {
      return "index";
    }
  };


  /**
   * Static, so it is created when the class loads, before the instance field holding the host, and
   * every caller shares this one object.
   */
  private static final LocalsReactPackage LocalsPackage = new LocalsReactPackage();

  @Override
  public ReactNativeHost getReactNativeHost() {

    // Returns the single host created with this application, which supplies the package list and
    // bundle settings above.
    return mReactNativeHost;
  }

  public ImagePipelineConfig getImagePipelineConfig() {
    return imagePipelineConfig;
  }

  @Override
  public void onCreate() {
    super.onCreate();

    // Native libraries must be loadable before any React Native or Fresco code runs; false turns
    // off native exopackage.
    SoLoader.init(this, false);
    //获取上下文
    instance = this;
    appContext = getApplicationContext();
    //初始化Fresco
    initFresco(appContext);

    initGrowingIo();
    initCatch();
  }

  /**
   * Stores the built config in imagePipelineConfig for getPackages and initializes Fresco with it;
   * onCreate calls it once.
   */
  public void initFresco(Context context) {
    // 管理内存的东西
    ActivityManager am = (ActivityManager) context
        .getSystemService(Context.ACTIVITY_SERVICE);
    // 图片最多占用内存
    DefaultBitmapMemoryCacheParamsSupplier bitmapCacheParamsSupplier = new DefaultBitmapMemoryCacheParamsSupplier(
        am);
    // 配置缓存
    PoolConfig poolConfig = PoolConfig.newBuilder().build();
    // 配置缓存
    PoolFactory poolFactory = new PoolFactory(poolConfig);

    // 配置硬盘缓存
    DiskCacheConfig diskCacheConfig = DiskCacheConfig.newBuilder(context)
        .setMaxCacheSize(60 * ByteConstants.MB) // 默认缓存的最大大小。
        .setMaxCacheSizeOnLowDiskSpace(10 * ByteConstants.MB) // 缓存的最大大小,使用设备时低磁盘空间。
        .setMaxCacheSizeOnVeryLowDiskSpace(2 * ByteConstants.MB) // 缓存的最大大小,当设备极低磁盘空间
        .build();

    // Downsampling scales large images down while decoding instead of always decoding at full
    // size. ARGB_8888 uses four bytes per pixel, so a 1000 by 1000 bitmap takes about 4 MB of the
    // memory cache, whose limits the supplier derives from the ActivityManager.
    imagePipelineConfig = ImagePipelineConfig.newBuilder(context)
        .setBitmapMemoryCacheParamsSupplier(bitmapCacheParamsSupplier) // 内存缓存配置
        .setMainDiskCacheConfig(diskCacheConfig) // 硬盘缓存配置
        .setPoolFactory(poolFactory).setDownsampleEnabled(true)
        .setBitmapsConfig(Bitmap.Config.ARGB_8888)
        .setResizeAndRotateEnabledForNetwork(true).build();

    // Fresco must be initialized before any image view is inflated; passing this config makes it
    // use the caches and pool set above.
    Fresco.initialize(MainApplication.this, imagePipelineConfig);

  }

  /**
   * 初始化 GrowingIo
   */
  private void initGrowingIo() {
    // Starts analytics with every fragment tracked, test and debug modes off, and a fixed channel
    // name.
    GrowingIO.startWithConfiguration(this, new Configuration()
            .trackAllFragments()
            .setTestMode(false)
            .setDebugMode(false)
            .setChannel("ourChannel")
    );
  }

  @Override
  public void onTerminate() {
    super.onTerminate();

  }

  /**
   * Gives callers the one static package instance that the host also registers.
   */
  public static LocalsReactPackage getTransferPackage() {
    return LocalsPackage;
  }
  
  private void initCatch() {
  }

  @Override
  protected void attachBaseContext(Context base) {
    // MultiDex.install has to run here, before onCreate or any class from a secondary dex is
    // loaded. On Android 5.0 and later the runtime loads all dex files itself, and the call does
    // nothing.
    super.attachBaseContext(base);
    //解决5.0以下版本中方法数过多的问题
    MultiDex.install(this);
  }
}
