/*
 * Subclasses supply only the address. Starting the thread builds the URL, sends the body prepared
 * at construction, reads the answer and posts it to the handler, whose own looper then handles it.
 * Success and failure alike end in a single message.
 */
package com.albevo.saleseyes.network;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.albevo.saleseyes.util.ALog;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * One request on its own thread: the item goes out as JSON (none for a GET), and the handler gets
 * one message whose data holds "response" (the body, null when the request failed) and "flag".
 */
abstract class ServerRequest extends Thread {
    private final String tag = ServerRequest.class.getSimpleName();

    private final String body;
    final int flag;
    private final Handler handler;

    ServerRequest(Object item, int flag, Handler handler) {
        // A date field in the item is written as, for example, 2027-06-30 14:05:00.
        Gson gson = new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create();
        // The JSON string is made here, on the caller's thread, so later changes to the item are
        // not sent.
        this.body = item == null ? null : gson.toJson(item);
        this.flag = flag;
        this.handler = handler;
    }

    /**
     * The address, made when the request starts.
     */
    abstract String url() throws Exception;

    @Override
    public void run() {
        String response = null;
        try {
            // url() is called here, so any exception it throws lands in the catch below.
            HttpURLConnection connection = (HttpURLConnection) new URL(url()).openConnection();
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            // Without a body the connection keeps its default method, GET.
            if (body != null) {
                connection.setRequestMethod("POST");
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/json; charset=UTF-8");
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(body.getBytes("UTF-8"));
                }
            }
            // A code of 400 or more reads the error stream, so an error page still arrives as
            // text. A null stream gives an empty string, not null.
            InputStream in = connection.getResponseCode() < 400 ? connection.getInputStream() : connection.getErrorStream();
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            if (in != null) {
                byte[] buffer = new byte[4096];
                for (int n; (n = in.read(buffer)) > 0; ) {
                    bytes.write(buffer, 0, n);
                }
                in.close();
            }
            response = bytes.toString("UTF-8");
            connection.disconnect();
        } catch (Exception e) {
            // A timeout after 10 seconds, an unknown host or a bad URL leaves response null.
            ALog.e(tag, "request ::::: " + e.getMessage());
        }

        // This runs after a failure too, so the caller always hears back once.
        Message msg = handler.obtainMessage();
        Bundle data = new Bundle();
        data.putString("response", response);
        data.putInt("flag", flag);
        msg.setData(data);
        handler.sendMessage(msg);
    }
}
