/*
 * Fetches the Google advertising ID and hands it to an OnIdfaListener, delivering an empty string
 * whenever Play services is unavailable or the lookup fails. When services are available, the
 * blocking AdvertisingIdClient call runs on a new single-thread executor and the listener is
 * called from that thread. Otherwise the listener is called synchronously on the caller's thread.
 */
package com.dalnovel.point.widget.utlis;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;

import java.io.IOException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ToolIdfaUtils {
    /**
     * Read when the result arrives, so it must be set before getIDFAString to receive the
     * synchronous fallback.
     */
    private OnIdfaListener onIdfaListener;
    /**
     * 获取广告标识符
     * @param mContext
     */
    public void getIDFAString(final Context mContext){
        // 检查Google Play services是否可用
        int resultCode = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(mContext);
        if (resultCode == 0) { // ConnectionResult.SUCCESS
            //使用AdvertisingIdClient类中的方法连接Google Play Service并获取广告标识符信息
            //生成一个子线程运行AdvertisingIdClient类中的方法
            ExecutorService exec = Executors.newSingleThreadExecutor();
            exec.execute(new Runnable() {
                @Override
                public void run() {
                    AdvertisingIdClient.Info idInfo = null;
                    // Any of the three exceptions leaves idInfo null, which falls through to the
                    // empty-string result.
                    try {
                        //获取广告标识符信息，可能为空
                        idInfo = AdvertisingIdClient.getAdvertisingIdInfo(mContext);

                    } catch (IOException e) {
                        e.printStackTrace();
                    } catch (GooglePlayServicesNotAvailableException e) {
                        e.printStackTrace();
                    } catch (GooglePlayServicesRepairableException e) {
                        e.printStackTrace();
                    }
                    String idfaString;
                    if (idInfo != null) {
                        idfaString = idInfo.getId();
                        Log.e("idfaString", idfaString);
                        // Called on the executor thread, so UI work must be posted to the main
                        // thread.
                        if (onIdfaListener!=null) {
                            onIdfaListener.onIdfaData(idfaString);
                        }
                    } else {
                        Log.e("idfaString", "我走了");
                        if (onIdfaListener!=null) {
                            onIdfaListener.onIdfaData("");
                        }
                    }
                }
            });
        }else {
            Log.e("idfaString", "我走了1");
            // Runs synchronously on the caller's thread before getIDFAString returns.
            if (onIdfaListener!=null) {
                onIdfaListener.onIdfaData("");
            }
        }
    }

    public interface OnIdfaListener{
        void onIdfaData(String data);
    }

    public void setOnIdfaListener(OnIdfaListener listener) {
        this.onIdfaListener = listener;
    }
}
