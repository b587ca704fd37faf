/*
 * Home screen that shows an auto-playing image banner, a toolbar-triggered popup menu and
 * navigation tiles that open web pages, local media or a camera live view. The connect button
 * picks a live view from the Wi-Fi Direct state that mReceiver keeps in isP2PConnect, then from
 * the current Wi-Fi matched against string resources, and otherwise falls back to a firmware
 * version query whose callback decides the screen. On API 23 and later a network callback binds
 * the whole process to a Wi-Fi network when one becomes available and clears the binding when it
 * is lost. At creation a dialog offers to start a local VPN service; that chain needs mobile data,
 * the write-settings permission and VPN consent, and resumes through onActivityResult. onDestroy
 * undoes the receiver registration, the VPN start and the network callback.
 */
package com.quasalor.ui.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.net.NetworkRequest;
import android.net.Uri;
import android.net.VpnService;
import android.net.wifi.p2p.WifiP2pManager;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.michael.mtool.MTool;
import com.squareup.picasso.Picasso;
import com.quasalor.gitup.R;
import com.quasalor.gitupaction.command.CommandCallBack;
import com.quasalor.gitupaction.command.GitupTools;
import com.quasalor.gitupaction.ui.activity.GitupLiveViewActivity;
import com.quasalor.gitupaction.ui.activity.GuideActivity;
import com.quasalor.gitupaction.ui.data.SettingDatas;
import com.quasalor.gitupcar.ui.activity.F1LiveViewActivity;
import com.quasalor.gitupcar.ui.activity.LocalFilesActivity;
import com.quasalor.ui.view.TitleBuilder;
import com.quasalor.utils.DialogUtil;
import com.quasalor.utils.Listener;
import com.quasalor.utils.PermissionUtils;
import com.quasalor.utils.Utils;
import com.quasalor.vpnkit.LocalVpnService;
import com.quasalor.vpnkit.LogUtils;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.loader.ImageLoader;

import java.util.Arrays;
import java.util.List;

public class HomeActivity extends BaseActivity implements View.OnClickListener {

    private final String TAG = "xxx";

    /**
     * Request code for the VPN consent screen, checked again in onActivityResult; 0x0F is 15.
     */
    private static final int VPN_REQUEST_CODE = 0x0F;

    /**
     * Stays null until VPN consent is given; onDestroy stops the service only when this is
     * non-null.
     */
    private Intent vpnService = null;

    /**
     * Full-screen popup menu built once by initMenu and toggled by showMenu; initMenu must run
     * before back presses or menu clicks reach it.
     */
    private PopupWindow pw_menu;

    /**
     * Set only on API 23 and later by AddNetworkListener, so below that it stays null, and
     * bindProcessToNetwork and onDestroy check for this.
     */
    private ConnectivityManager              connManager;
    private ConnectivityManager.NetworkCallback wifiNetworkCallback;
    /**
     * Last Wi-Fi network reported by onAvailable, or null after onLost.
     */
    private Network mGitCamWiFiNetwork;
    /**
     * Written only by mReceiver and read by the connect button, where it takes priority over the
     * Wi-Fi name checks.
     */
    private boolean isP2PConnect;
    private Banner banner;


    /**
     * The steps are ordered: initView must create the banner before onStart calls startAutoPlay,
     * and the receiver registered here is unregistered in onDestroy.
     */
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_home);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        initView();

        // The new instance is discarded, so only its constructor's effects matter here.
        new SettingDatas(getApplicationContext());

        PermissionUtils.checkPermissionWriteExternalStorage(HomeActivity.this);

        AddNetworkListener();
        registerReceiver(mReceiver, new IntentFilter(WifiP2pManager.WIFI_P2P_CONNECTION_CHANGED_ACTION));

        // Runs on every creation, so the VPN dialog is offered again each time the activity is
        // recreated.
        ifNeedOpenVpn();

    }



    /**
     * 初始化控件
     */
    private void initView() {
        new TitleBuilder(this)
                .setLogo(R.mipmap.logo)
                .setTitleLeftImage(R.drawable.ic_menu)
                .setTitleLeftOnclick(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showMenu();
                    }
                }).build();

        // Clicks on the tiles, the connect button and the menu entries all go to this activity's
        // onClick.
        findViewById(R.id.nav_item_1).setOnClickListener(this);
        findViewById(R.id.nav_item_2).setOnClickListener(this);
        findViewById(R.id.nav_item_3).setOnClickListener(this);
        findViewById(R.id.nav_item_4).setOnClickListener(this);

        findViewById(R.id.home_connect_device).setOnClickListener(this);

        initMenu();
        initBanner();
    }

    private void initBanner() {
        banner = findViewById(R.id.banner);
        Point mPoint = MTool.getWindowScreenSize(this);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) banner.getLayoutParams();
        // Height is x times 10/16, with multiplication before integer division; an x of 1080 gives
        // 10800 / 16 = 675 px.
        layoutParams.height = mPoint.x * 10/16;
        banner.setLayoutParams(layoutParams);
        // Asset URIs that the banner hands one by one to MyImageLoader as the path argument.
        List<String> bannerList = Arrays.asList("file:///android_asset/gitup_f1.jpg", "file:///android_asset/gitup_g3.jpg", "file:///android_asset/gitup_g2_light.jpg");
        // banner style 1, indicator gravity 6
        banner.setImages(bannerList)
                .setImageLoader(new MyImageLoader())
                .setBannerStyle(1)
                .setIndicatorGravity(6)
                .setBannerAnimation(Transformer.DepthPage)
                .isAutoPlay(true)
                .setDelayTime(5000)
                .start();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Auto-play runs only while the activity is visible; onStop pauses it.
        banner.startAutoPlay();
    }

    @Override
    protected void onStop() {
        super.onStop();
        banner.stopAutoPlay();
    }

    protected void onDestroy() {
        super.onDestroy();
        // Matches the registerReceiver call in onCreate.
        unregisterReceiver(mReceiver);
        if (vpnService != null) {
            LocalVpnService.stopVpnService(this, vpnService);
        }
        // The callback is created only on API 23 and later, together with connManager, so a
        // non-null callback means connManager is set as well.
        if (wifiNetworkCallback != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
            connManager.unregisterNetworkCallback(wifiNetworkCallback);
    }

    /**
     * Time of the last back press that showed the exit toast; it starts at 0, so the first press
     * always shows the toast.
     */
    long exitTime;
    @Override
    public void onBackPressed() {
        // An open menu takes priority, so Back closes it instead of counting toward exit.
        if (pw_menu.isShowing()) {
            pw_menu.dismiss();
            pw_menu.setFocusable(false);
        } else {
            // A second press within 2000 ms finishes the activity; presses at t and t+1500 exit,
            // while a press at t+2500 shows the toast again and resets exitTime.
            if (System.currentTimeMillis() - exitTime > 2000) {
                Toast.makeText(this, getResources().getString(R.string.exit_app), Toast.LENGTH_SHORT).show();
                exitTime = System.currentTimeMillis();
            } else {
                finish();
            }
        }
    }



    /****************************************/
    /****************************************/
    /**************    控  制     ***********/
    /****************************************/
    /****************************************/

    //显示或隐藏主页菜单
    private void showMenu() {
        // Toggles the menu, dropping it below the toolbar with no offset.
        if (pw_menu.isShowing()) {
            pw_menu.dismiss();
        } else {
            pw_menu.showAsDropDown(findViewById(R.id.toolbar), 0, 0);
        }
    }

    private void initMenu() {
        View contentView = LayoutInflater.from(this).inflate(R.layout.menu_home, null);
        pw_menu = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        pw_menu.setBackgroundDrawable(new BitmapDrawable());
        pw_menu.setAnimationStyle(R.style.style_menu_window);
        pw_menu.setOutsideTouchable(false);
        // Every menu entry calls showMenu first in onClick; since the menu is open at that point,
        // this closes it before acting.
        contentView.findViewById(R.id.menu_home).setOnClickListener(this);
        contentView.findViewById(R.id.menu_media).setOnClickListener(this);
        contentView.findViewById(R.id.menu_facebook).setOnClickListener(this);
        contentView.findViewById(R.id.menu_support).setOnClickListener(this);
        contentView.findViewById(R.id.menu_close).setOnClickListener(this);

        // The menu_layout case in onClick does nothing, so a tap on it is consumed without closing
        // the menu, while a tap on pop_window closes it.
        contentView.findViewById(R.id.menu_layout).setOnClickListener(this);
        contentView.findViewById(R.id.pop_window).setOnClickListener(this);
    }


    /**
     * Web pages opened through goToUrl by the navigation tiles and the menu entries.
     */
    private  final String URL_GITUP_VIDEO      = "http://www.camera-vendor.example/video-gallery";
    private  final String URL_GITUP_PHOTO      = "http://www.camera-vendor.example/photo-gallery";
    private  final String URL_GITUP_COMMUNITY  = "http://camera-vendor.example/forum";
    private  final String URL_GITUP_FACEBOOK   = "https://www.facebook.com/camera.vendor";
    private  final String URL_GITUP_SUPPORT    = "http://www.camera-vendor.example";

    /**
     * Opens the URL in whatever app handles ACTION_VIEW with the browsable category; if no app
     * matches, startActivity throws ActivityNotFoundException.
     */
    private void goToUrl (String url ) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        Uri content_url = Uri.parse(url);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        intent.addCategory(Intent.CATEGORY_BROWSABLE);
        intent.setData(content_url);
        startActivity(intent);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.nav_item_1:
                goToUrl(URL_GITUP_VIDEO);
                break;
            case R.id.nav_item_3:
                goToUrl(URL_GITUP_PHOTO);
                break;
            case R.id.nav_item_4:
                goToUrl(URL_GITUP_COMMUNITY);
                break;
            case R.id.nav_item_2://本地
                Intent intent = new Intent(HomeActivity.this, LocalFilesActivity.class);
                // Both this tile and the menu's media entry open the local file list with
                // show_icon set to false.
                intent.putExtra("show_icon", false);
                startActivity(intent);
                break;
            case R.id.home_connect_device:
                // Checks run in a fixed order: an active Wi-Fi Direct link first, then the Wi-Fi
                // names, then the firmware query as a last resort.
                if (isP2PConnect) {
                    startActivity(new Intent(this, F1LiveViewActivity.class));
                } else {
                    // The gitup and MAPIR names lead to GitupLiveViewActivity, and gitup_f1 leads
                    // to F1LiveViewActivity.
                    if (Utils.isConnectToTargetWiFi(this, getString(R.string.gitup))
                            || Utils.isConnectToTargetWiFi(this, getString(R.string.MAPIR))) {
                        startActivity(new Intent(this, GitupLiveViewActivity.class));
                    } else if (Utils.isConnectToTargetWiFi(this, getString(R.string.gitup_f1))) {
                        startActivity(new Intent(this, F1LiveViewActivity.class));
                    } else {
                        // A loading dialog covers the query; both callbacks close it before moving
                        // on, success to the live view and error to GuideActivity.
                        showDialog();
                        GitupTools.getFirmwwareVersion(new CommandCallBack() {
                            @Override
                            public void onError(Exception e, int commandId) {
                                dismissLoadingDialog();
                                startActivity(new Intent(HomeActivity.this, GuideActivity.class));
                            }
                            @Override
                            public void onSuccess(Object o, int commandId) {
                                dismissLoadingDialog();
                                startActivity(new Intent(HomeActivity.this, GitupLiveViewActivity.class));
                            }
                        });
                    }
                }
                break;
            case R.id.menu_media://本地
                showMenu();
                Intent intent2 = new Intent(HomeActivity.this, LocalFilesActivity.class);
                intent2.putExtra("show_icon", false);
                startActivity(intent2);
                break;
            // The home entry only closes the menu, because this screen is already the home screen.
            case R.id.menu_home:
                showMenu();
                break;
            case R.id.menu_facebook:
                showMenu();
                goToUrl(URL_GITUP_FACEBOOK);
                break;
            case R.id.menu_support:
                showMenu();
                goToUrl(URL_GITUP_SUPPORT);
                break;
            case R.id.menu_close:
                showMenu();
                break;
            case R.id.menu_layout:
                break;
            case R.id.pop_window:
                showMenu();
                break;
        }
    }

    //Banner 加载图片的类
    public class MyImageLoader extends ImageLoader {
        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            Picasso.get().load((String)path).fit().config(Bitmap.Config.ARGB_8888).into(imageView);
        }
    }



    /****************************************/
    /****************************************/
    /**************   VPN 相关   ***********/
    /****************************************/
    /****************************************/
    private void ifNeedOpenVpn() {
        // The listener's data argument is ignored; with mobile data off it shows an error and
        // stops, and otherwise it starts the VPN only if the write-settings check passes at once.
        DialogUtil.showDialogStartVpn(this, new Listener() {
            @Override
            public void onBack(String data) {
                if (Utils.isMobileDataOn(HomeActivity.this) == false) {
                    DialogUtil.showErrorToast(HomeActivity.this, getString(R.string.mobile_data_off));
                    return;
                }
                // When this check is false, the flow resumes in onActivityResult under
                // REQUEST_WRITE_SETTINGS, which checks again and calls startVpn.
                if(PermissionUtils.checkPermissionWriteSettings(HomeActivity.this, true)) {
                    startVpn();
                }
            }
        });
    }

    /**
     * VpnService.prepare returns null when consent was already given; calling onActivityResult
     * directly with RESULT_OK sends both cases through the same start code.
     */
    private void startVpn() {
        // 如果没有vpn权限 会弹出用户确认对话框
        Intent vpnPrepareIntent = VpnService.prepare(HomeActivity.this);

        if (vpnPrepareIntent != null) {
            startActivityForResult(vpnPrepareIntent, VPN_REQUEST_CODE);
        } else {
            onActivityResult(VPN_REQUEST_CODE, Activity.RESULT_OK, null);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        LogUtils.d("onActivityResult:", "resultCode = " + resultCode);
        // Both conditions are needed, because a cancelled consent screen returns the same request
        // code with a result other than RESULT_OK.
        if (resultCode == Activity.RESULT_OK && requestCode == VPN_REQUEST_CODE) {
            LogUtils.d("onActivityResult:", "+ start vpn service");

            vpnService = new Intent(this, LocalVpnService.class);

            LocalVpnService.startVpnService(HomeActivity.this, vpnService);

        } else if (requestCode == PermissionUtils.REQUEST_WRITE_SETTINGS) {
            // returning from the write-settings permission screen
            boolean canWrite = PermissionUtils.checkPermissionWriteSettings(HomeActivity.this, false);
            LogUtils.e("canWrite:", canWrite + "");
            if (canWrite == true) {
                    startVpn();
                }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Does nothing below API 23, which leaves connManager and wifiNetworkCallback null.
     */
    private void AddNetworkListener() {

        // 版本大于 6 真接口
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            wifiNetworkCallback = new ConnectivityManager.NetworkCallback() {
                @Override
                public void onAvailable(Network network) {
                    LogUtils.d("home", "onAvailable:---" + network.toString());
                    // Binding routes all new sockets of the process over this network, not over
                    // the system default.
                    mGitCamWiFiNetwork = network;
                    bindProcessToNetwork(false);
                }

                @Override
                public void onLost(Network network) {
                    LogUtils.d("home", "onLost");
                    mGitCamWiFiNetwork = null;
                    // Passing null through bindProcessToNetwork returns the process to the system
                    // default network.
                    bindProcessToNetwork(true);
                }

                @Override
                public void onUnavailable() {
                    LogUtils.d("home", "onUnavailable");
                }
            };
            connManager = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
            // Dropping the internet capability from the request lets Wi-Fi networks that lack
            // internet access match too.
            NetworkRequest.Builder builder = new NetworkRequest.Builder()
                    .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
                    .removeCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
            NetworkRequest request = builder.build();
            connManager.registerNetworkCallback(request, wifiNetworkCallback);
        }
    }


    private void bindProcessToNetwork(boolean justClear) {
        LogUtils.d("bindProcessToNetwork--clear", justClear+"");
        if(connManager == null
                || Build.VERSION.SDK_INT < Build.VERSION_CODES.M)
            return;
        // justClear true removes any binding; false binds to mGitCamWiFiNetwork, which may itself
        // be null.
        if (justClear) {
            connManager.bindProcessToNetwork(null);
        }
        else {
            connManager.bindProcessToNetwork(mGitCamWiFiNetwork);
        }
    }

    /**************   P2P 相关   ***********/

    private BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();

            if (WifiP2pManager.WIFI_P2P_CONNECTION_CHANGED_ACTION.equals(action)) {
                // Connection state changed
                NetworkInfo networkInfo = intent.getParcelableExtra(WifiP2pManager.EXTRA_NETWORK_INFO);

                // A connected report always shows a toast and sets the flag.
                if (networkInfo.isConnected()) {
                    Log.e("mReceiver", "已连接");
                    isP2PConnect = true;
                    Toast.makeText(HomeActivity.this, "WiFi direct connected", Toast.LENGTH_SHORT).show();
                } else {
                    Log.e("mReceiver", "断开连接");
                    // A disconnect toast appears only after a connected state, so a disconnected
                    // report received while never connected stays silent.
                    if (isP2PConnect) {
                        Toast.makeText(HomeActivity.this, "WiFi direct disconnected", Toast.LENGTH_SHORT).show();
                    }
                    isP2PConnect = false;
                }
            }
        }
    };
}
