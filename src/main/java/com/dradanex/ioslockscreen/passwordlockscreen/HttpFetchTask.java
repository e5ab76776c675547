/*
 * Fetches a URL on a background thread and records verification when the response body is exactly
 * "true". doInBackground passes its arguments to fetchUrlContent. That method uses only the first
 * argument and returns the body for a 200 response, or null otherwise. onPostExecute then runs on
 * the main thread and, for "true", sets PrefUtils.verified and commits "true" under
 * PrefUtils.verifiedKey.
 */
package com.dradanex.ioslockscreen.passwordlockscreen;

import android.content.SharedPreferences;
import android.os.AsyncTask;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.StatusLine;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;

final class HttpFetchTask extends AsyncTask<String, Void, String> {

    private static String fetchUrlContent(String... params) {
        String url = params[0];
        HttpClient httpClient = new DefaultHttpClient();
        HttpGet httpGet = new HttpGet(url);
        String responseBody = null;

        try {
            HttpResponse response = httpClient.execute(httpGet);
            StatusLine statusLine = response.getStatusLine();
            // Only status 200 counts as success. Any other status closes the response content and
            // throws, and the throw is caught below, so the result is null.
            if (statusLine.getStatusCode() == HttpStatus.SC_OK) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                response.getEntity().writeTo(out);
                // ByteArrayOutputStream.toString decodes the bytes with the platform's default
                // charset.
                responseBody = out.toString();
                out.close();
            } else {
                // Closes the connection.
                response.getEntity().getContent().close();
                throw new IOException(statusLine.getReasonPhrase());
            }
        } catch (ClientProtocolException e) {
            responseBody = null;
        } catch (IOException e) {
            responseBody = null;
        }
        return responseBody;
    }

    @Override
    protected String doInBackground(String... params) {
        return fetchUrlContent(params);
    }

    @Override
    protected void onPostExecute(String s) {
        super.onPostExecute(s);
        if (s != null) {
            // Any body other than exactly "true", including a null result, leaves the verification
            // state as it was.
            if (s.equals("true")) {
                PrefUtils.verified = true;
                SharedPreferences.Editor edit = PrefUtils.prefs.edit();
                edit.putString(PrefUtils.verifiedKey, "true");
                // commit writes to storage synchronously on the main thread and returns only after
                // the write has finished.
                edit.commit();
            }
        }
    }
}
