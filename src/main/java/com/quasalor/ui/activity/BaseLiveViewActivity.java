/*
 * Base screen for a camera live view. onCreate inflates the layout, goes fullscreen in landscape,
 * registers a Wi-Fi receiver that closes the screen when Wi-Fi leaves the enabled state or the
 * network disconnects, records the current network id and creates both setting models. A subclass
 * then calls initView with the stream path, and brackets recording with showRecordingStatusAndTime
 * and stopRecordingTimeCount, which show and hide a running seconds counter. onDestroy stops that
 * counter and unregisters the receiver.
 */
package com.quasalor.ui.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.databinding.DataBindingUtil;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.net.wifi.p2p.WifiP2pManager;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import com.quasalor.gitup.R;
import com.quasalor.gitup.databinding.ActivityLiveviewBinding;
import com.quasalor.gitupaction.util.ToolUtil;
import com.quasalor.ui.model.PhotoSettingModel;
import com.quasalor.ui.model.VideoSettingModel;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.concurrent.TimeUnit;

public class BaseLiveViewActivity extends BaseActivity {
    /**
     * Public so subclasses can reach the layout; it is null until onCreate has run.
     */
    public ActivityLiveviewBinding binding;
    public VideoSettingModel videoSettingModel;
    public PhotoSettingModel photoSettingModel;
    /**
     * Handle of the running counter, stored in doOnSubscribe and disposed in
     * stopRecordingTimeCount and onDestroy.
     */
    private Disposable recordingTimeDisposable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Orientation is checked only once, when the activity is created.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE)
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_liveview);
        setToolBar(binding.toolbar, getString(R.string.Live_View), R.drawable.ic_left, R.drawable.ic_setup);

        IntentFilter mNetworkFilter = new IntentFilter();
        mNetworkFilter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
        mNetworkFilter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
        mNetworkFilter.addAction(WifiP2pManager.WIFI_P2P_CONNECTION_CHANGED_ACTION);
        // Unregistered in onDestroy; the two calls must stay paired.
        registerReceiver(NetworkReceiver, mNetworkFilter);
        // Stores the id of the network joined at creation time, which disconnectWifi later uses.
        getNetWorkId();

        videoSettingModel = new VideoSettingModel();
        photoSettingModel = new PhotoSettingModel();
    }

    /**
     * Hands the screen's buttons to the activity's onClick and starts the live view on videoInfo.
     */
    public void initView(String videoInfo) {
        // The cast throws ClassCastException unless the subclass implements View.OnClickListener,
        // so every subclass that calls initView must implement it.
        View.OnClickListener listener = (View.OnClickListener) this;
        binding.contentHome.ivRecord.setOnClickListener(listener);
        binding.contentHome.ivAlbum.setOnClickListener(listener);
        binding.contentHome.ivModeChange.setOnClickListener(listener);
        binding.contentHome.ivShowMenuMode.setOnClickListener(listener);
        binding.contentHome.ivShowMenuParam.setOnClickListener(listener);
        binding.contentHome.liveviewLayout.setVideoPath(videoInfo);
    }

    private BroadcastReceiver NetworkReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (WifiManager.WIFI_STATE_CHANGED_ACTION.equals(intent.getAction())) {
                // Any state other than enabled closes the screen; for example
                // WIFI_STATE_DISABLING, or a missing extra read as -1, both finish the activity.
                int wifiState = intent.getIntExtra(WifiManager.EXTRA_WIFI_STATE,
                        -1);

                if (wifiState != WifiManager.WIFI_STATE_ENABLED) {
                    Toast.makeText(BaseLiveViewActivity.this.getApplicationContext(), BaseLiveViewActivity.this.getResources().getString(R.string.device_disconnect), Toast.LENGTH_LONG).show();
                    BaseLiveViewActivity.this.finish();
                }
            } else if (WifiManager.NETWORK_STATE_CHANGED_ACTION.equals(intent.getAction())) {
                Parcelable parcelableExtra = intent
                        .getParcelableExtra(WifiManager.EXTRA_NETWORK_INFO);
                if (null != parcelableExtra) {
                    // 获取联网状态的NetworkInfo对象
                    NetworkInfo networkInfo = (NetworkInfo) parcelableExtra;
                    // 获取的State对象则代表着连接成功与否等状态
                    NetworkInfo.State state = networkInfo.getState();
                    // Only DISCONNECTED closes the screen; other states leave it open.
                    boolean isDisconnected = state == NetworkInfo.State.DISCONNECTED;
                    if (isDisconnected) {
                        Log.e("WIFI", "断开连接");
                        Toast.makeText(BaseLiveViewActivity.this.getApplicationContext(), BaseLiveViewActivity.this.getResources().getString(R.string.device_disconnect), Toast.LENGTH_LONG).show();
                        BaseLiveViewActivity.this.finish();
                    }
                }
            } else if (WifiP2pManager.WIFI_P2P_CONNECTION_CHANGED_ACTION.equals(intent.getAction())) {
                // P2P changes are only logged; they never close the screen.
                NetworkInfo networkInfo = intent.getParcelableExtra(WifiManager.EXTRA_NETWORK_INFO);
                if (networkInfo.isConnected()) {
                    Log.e("WIFI_P2P", "已连接");
                } else {
                    // It's a disconnect
                    Log.e("WIFI_P2P", "断开连接");
                }
            }
        }
    };

    /**
     * Seconds already elapsed, added to every tick of the counter.
     */
    private long startTime = 0;

    public void showRecordingStatusAndTime(long startTime) {
        this.startTime = startTime;
        // interval emits 0 at once and then one more each second, so a startTime of 125 shows 125,
        // 126, 127 and so on. Each call subscribes anew and replaces the stored handle, so
        // stopRecordingTimeCount disposes only the latest counter.
        Observable
                .interval(0, 1, TimeUnit.SECONDS)
                .map(new Function<Long, Long>() {
                    @Override
                    public Long apply(final Long interval) throws Exception {
                        // Reads the field on every tick, so a later call that changes startTime
                        // also shifts a counter still running.
                        return BaseLiveViewActivity.this.startTime + interval;
                    }
                })
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(final Disposable disposable) throws Exception {
                        // With no subscribeOn this runs on the thread that calls
                        // showRecordingStatusAndTime, so the caller must be on the main thread to
                        // change view visibility.
                        recordingTimeDisposable = disposable;
                        binding.contentHome.pbRecordingOn.setVisibility(View.VISIBLE);
                        binding.contentHome.tvRecordingTime.setVisibility(View.VISIBLE);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(final Long second) throws Exception {
                        binding.contentHome.tvRecordingTime.setText(ToolUtil.secFormatToTime(second));
                    }
                });
    }

    public void stopRecordingTimeCount() {
        // Null when no counter was ever started; the views are hidden either way.
        if (recordingTimeDisposable != null) {
            recordingTimeDisposable.dispose();
        }
        binding.contentHome.pbRecordingOn.setVisibility(View.GONE);
        binding.contentHome.tvRecordingTime.setVisibility(View.GONE);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposing here stops ticks from updating views after the activity is destroyed.
        if (recordingTimeDisposable != null) {
            recordingTimeDisposable.dispose();
        }

        this.unregisterReceiver(NetworkReceiver);
    }

    /**
     * 0 marks an unrecorded id, and disconnectWifi then does nothing.
     */
    private int networkId = 0;

    private void getNetWorkId() {
        WifiManager wifiManager = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        WifiInfo wifiInfo = wifiManager.getConnectionInfo();
        // Without connection info the id stays 0.
        if (null != wifiInfo) {
            networkId = wifiInfo.getNetworkId();
        }
    }

    private void disconnectWifi() {
        if (networkId == 0)
            return;
        WifiManager wifiManager = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        // disableNetwork keeps the device from rejoining this network, then disconnect drops the
        // current connection.
        wifiManager.disableNetwork(networkId);
        wifiManager.disconnect();
    }
}
