/*
 * Loads identifier info into IdentifierHolder once, then gives the DeviceInfoReporter a client id.
 * The id comes straight from a cached value or, when none is cached, through IdentifierInfo.fetch
 * with an IdCallback. Each stage re-checks its ClientIdState field inside a lock on
 * ClientIdState.class, so concurrent runs do not repeat the load or overwrite a set id.
 */
package com.pelvavik.plugin;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

public class ClientIdInitializer implements Runnable{
    public final DeviceInfoReporter initHolder;

    public ClientIdInitializer(DeviceInfoReporter holder) {
        this.initHolder = holder;
    }
    @Override
    public void run() {
        Application application = (Application) initHolder.context;
        // The flag is set even when the application is null, so the load is not retried on a later
        // run.
        if (!ClientIdState.initialized) {
            synchronized (ClientIdState.class) {
                if (!ClientIdState.initialized) {
                    if (application != null) {
                        IdentifierInfo info = IdentifierHolder.info;
                        if (!TextUtils.isEmpty("")) {
                            info.clientId = "";
                            String message = "Client id is IMEI/MEID: " + info.clientId;
                        } else {
                            IdentifierInfo.load(application, info);
                        }
                    }
                    ClientIdState.initialized = true;
                }
            }
        }

        Context context = application.getApplicationContext();
        // The same Wrapper serves the cached path below and is handed to IdCallback for the
        // asynchronous path.
        Wrapper callback = new Wrapper(this);
        if (TextUtils.isEmpty(ClientIdState.id)) {
            synchronized (ClientIdState.class) {
                if (TextUtils.isEmpty(ClientIdState.id)) {
                    String cachedId = IdentifierHolder.info.cachedId;
                    // A null cached id becomes empty, which sends the check below to the
                    // asynchronous fetch.
                    ClientIdState.id = cachedId == null ? "" : cachedId;
                    if (ClientIdState.id != null && ClientIdState.id.length() != 0) {
                        String id = ClientIdState.id;
                        DeviceInfoReporter holder = callback.delegate.initHolder;
                        // The id is written in three places: the reporter field, its deviceInfo
                        // and the CLIENT_ID parameter.
                        holder.clientId = id;
                        holder.deviceInfo.clientId = id;
                        holder.putValue(ParamKey.CLIENT_ID, id);
                    } else {
                        // 没有缓存的标识时异步获取
                        IdentifierInfo.fetch(context, new IdCallback(callback));
                    }
                }
            }
        }

    }

}
