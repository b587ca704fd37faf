/*
 * Singleton that links one TcpClient to one NotifyStatusListener. createConnect builds a client
 * for Constant.IP and Constant.PORT, registers this object as its SocketListener and connects.
 * Incoming bytes are decoded as UTF-8, parsed by StatusXml into a StatusBean, and its status is
 * passed to the listener on the Android main thread. sendMessage and disconnect do nothing until
 * createConnect has run.
 */
package com.quasalor.camkit;

import com.quasalor.camkit.bean.StatusBean;
import com.quasalor.camkit.listener.NotifyStatusListener;
import com.quasalor.camkit.listener.SocketListener;
import com.quasalor.camkit.parse.StatusXml;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.io.UnsupportedEncodingException;

/**
 * socket管理类
 */
public class SocketManager implements SocketListener {
    private static final String TAG = "SocketManager";

    /** class object **/
    private static SocketManager instance;
    private TcpClient tcpClient;
    private NotifyStatusListener statusListener;

    /**
     * 单例设计模式（ 线程安全）
     */
    public static SocketManager getInstance() {
        // The outer check skips locking once the instance exists; the inner check stops two
        // threads that both saw null from each creating one.
        if (instance == null) {
            synchronized (SocketManager.class) {
                if(instance == null){
                    instance = new SocketManager();
                }
            }
        }
        return instance;
    }

    /**
     * 创建socket长连接
     */
    public final void createConnect(NotifyStatusListener statusListener){
        // Each call replaces tcpClient with a new client; the earlier one is not closed here.
        tcpClient = new TcpClient(Constant.IP, Constant.PORT);
        tcpClient.setSocketListener(this);
        tcpClient.connect();
        this.statusListener = statusListener;
    }

    /**
     * 发送数据包
     */
    public void sendMessage(String msg) {
        if (tcpClient != null) {
            tcpClient.sendMessage(msg);
        }
    }

    /**
     * 停止socket连接
     */
    public void disconnect() {
        if(tcpClient != null) {
            tcpClient.closeSocket();
        }
    }

    /**
     * 获取本地地址的值
     */
    public String getLocalAddress(){
       // Reads from the client made in createConnect, so createConnect must be called first.
       return tcpClient.getLocalAddress();
    }

    @Override
    public void onConnectSuccess() {
        LogUtils.e(TAG, "onConnectSuccess--->");
        if(statusListener != null){
            statusListener.onConnected();
        }
    }

    @Override
    public void onConnectFailed() {
        // Failure is only logged; the listener gets no callback.
        LogUtils.d(TAG, "onConnectFailed--->");
    }

    @Override
    public void onConnectBreak() {
        LogUtils.d(TAG, "onConnectBreak--->");
        if(statusListener != null){
            statusListener.onBreak();
        }
    }

    @Override
    public void onSendSuccess() {
        LogUtils.d(TAG, "onSendSuccess--->");
    }

    @Override
    public void onReceive(byte[] buffer, int bytes) {
        LogUtils.d(TAG, "onSendSuccess--->");
        try {
            // Only the first bytes entries of buffer are decoded; the cast relies on StatusXml
            // returning a StatusBean.
            final StatusBean statusBean = (StatusBean) new StatusXml().parse(new String(buffer, 0, bytes, "UTF-8"));
            // The single dummy item exists only to move the listener call onto the main thread;
            // statusBean is final so the inner class can capture it.
            Observable.just("").observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Object>() {
                @Override
                public void accept(Object o) throws Exception {
                    if(statusListener != null){
                        statusListener.onReceive(statusBean.getStatus());
                    }
                }
            });
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

}
