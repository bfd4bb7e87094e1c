/*
 * Reaches a relay service in two ways. As a RemoteCall, it sends its stored string to a bound
 * service in a Binder transaction. As an HTTP client, it fetches mailbox messages as JSON. The
 * kind byte picks the Binder path, and baseUrl serves both as the string sent over Binder and as
 * the prefix of every HTTP URL. fetchMessages builds its request through sendRequest, which
 * returns the status code and the parsed body together.
 */
package unnamed;

import android.content.Context;
import android.os.Parcel;

import com.google.android.gms.common.api.GoogleApi;
import com.google.android.gms.common.api.internal.RemoteCall;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class RelayClient implements RemoteCall {
    /**
     * Picks the accept branch: 3 takes the RelayServiceClient path, and every other value,
     * including the 2 set by the no-argument constructor, takes the legacy one.
     */
    public final byte kind;
    public final String baseUrl;

    public RelayClient() {
        this.kind = 2;
        // Trailing slashes are stripped so that paths starting with "/" join cleanly; for example,
        // "host/" plus "/v1/x" becomes "host/v1/x".
        this.baseUrl = "https://relay-service.example".replaceAll("/+$", "");
    }

    /** The relay's base URL: the "relay" preferences' "base_url" setting, else the relay service. */
    public static String configuredBaseUrl(android.content.Context context) {
        return context.getSharedPreferences("relay", Context.MODE_PRIVATE).getString("base_url", "https://relay-service.example");
    }

    public RelayClient(String str, byte b) {
        this.kind = b;
        this.baseUrl = str;
    }

    public RelayClient(GoogleApi googleApi, String str, byte b) {
        this.kind = b;
        this.baseUrl = str;
    }

    @Override // com.google.android.gms.common.api.internal.RemoteCall
    public void accept(Object obj, Object obj2) {
        switch (this.kind) {
            case 3: {
                // Kind 3 expects obj to be a RelayServiceClient and obj2 a ResultCallback. The
                // parcel carries the string and then the callback binder, and is sent as
                // transaction code 5.
                Owner owner = (RelayServiceClient) obj;
                ResultCallback callback = (ResultCallback) obj2;
                CallbackBinder callbackBinder = new CallbackBinder(callback, (byte) 1);
                RelayServiceInterface service = (RelayServiceInterface) owner.getService();
                Parcel parcel = service.obtainParcel();
                parcel.writeString(this.baseUrl);
                int flag = BinderParcelHelper.flag;
                parcel.writeStrongBinder(callbackBinder);
                service.transact(5, parcel);
                return;
            }
            default: {
                // Other kinds write the token first, then the callback binder, then the string,
                // which is the opposite order to kind 3. The parcel is sent one-way with code 3.
                Owner owner = (RelayServiceClientLegacy) obj;
                ResultCallback callback = (ResultCallback) obj2;
                RemoteInterfaceBase remoteInterfaceBase = (RelayServiceInterfaceLegacy) owner.getService();
                GoogleHelpImpl googleHelpImpl = new GoogleHelpImpl(callback, (byte) 1);
                Parcel obtainParcelWithToken = remoteInterfaceBase.obtainParcelWithToken();
                ParcelHelper.writeBinder(obtainParcelWithToken, googleHelpImpl);
                obtainParcelWithToken.writeString(this.baseUrl);
                remoteInterfaceBase.transactOneway(3, obtainParcelWithToken);
                return;
            }
        }
    }

    public MailboxFetchResult fetchMessages(long j, String str, String str2) throws IOException, JSONException {
        // j becomes the since query value, str the mailbox path segment and str2 the token. No
        // request body is sent.
        RelayResponse sendRequest = sendRequest("GET", "/v1/mailboxes/" + str + "/messages?since=" + j, str2, null);
        ArrayList arrayList = new ArrayList();
        JSONObject jSONObject = sendRequest.json;
        JSONArray optJSONArray = jSONObject.optJSONArray("messages");
        // A missing or non-array "messages" entry gives an empty list; an element that is not an
        // object makes getJSONObject throw JSONException.
        if (optJSONArray != null) {
            for (int i = 0; i < optJSONArray.length(); i++) {
                arrayList.add(new MailboxMessage(optJSONArray.getJSONObject(i)));
            }
        }
        // The status code is copied even for error responses, whose bodies are still parsed for
        // messages and state, so callers must check it themselves.
        int statusCode = sendRequest.statusCode;
        String state = jSONObject.optString("state");
        MailboxFetchResult result = new MailboxFetchResult(0);
        result.statusCode = statusCode;
        result.state = state;
        result.messages = arrayList;
        return result;
    }

    /**
     * str is the HTTP method, str2 the path appended to baseUrl, str3 the token, and str4 an
     * optional JSON body. The connect and read timeouts are 8 and 12 seconds.
     */
    public RelayResponse sendRequest(String str, String str2, String str3, String str4) throws IOException {
        HttpURLConnection httpURLConnection = (HttpURLConnection) new URL(Strings.build(new StringBuilder(), this.baseUrl, str2)).openConnection();
        httpURLConnection.setRequestMethod(str);
        httpURLConnection.setConnectTimeout(8000);
        httpURLConnection.setReadTimeout(12000);
        httpURLConnection.setUseCaches(false);
        httpURLConnection.setRequestProperty("Accept", "application/json");
        // An empty token sends no Authorization header, and a null token throws
        // NullPointerException here.
        if (!str3.isEmpty()) {
            httpURLConnection.setRequestProperty("Authorization", "Bearer ".concat(str3));
        }
        // Only a non-null body enables output. The stream is closed on both paths, and a failure
        // during close is attached as suppressed to the write failure.
        if (str4 != null) {
            httpURLConnection.setDoOutput(true);
            httpURLConnection.setRequestProperty("Content-Type", "application/json");
            byte[] bytes = str4.getBytes(StandardCharsets.UTF_8);
            OutputStream outputStream = httpURLConnection.getOutputStream();
            try {
                outputStream.write(bytes);
            } catch (Throwable th) {
                try {
                    outputStream.close();
                } catch (Throwable th2) {
                    th.addSuppressed(th2);
                }
                throw th;
            }
            outputStream.close();
        }
        int responseCode = httpURLConnection.getResponseCode();
        // Codes of 400 and above read the error stream, which may be null; the body then stays
        // empty.
        InputStream errorStream = responseCode >= 400 ? httpURLConnection.getErrorStream() : httpURLConnection.getInputStream();
        StringBuilder sb = new StringBuilder();
        if (errorStream != null) {
            try (BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(errorStream, StandardCharsets.UTF_8))) {
                char[] cArr = new char[4096];
                int i = 0;
                while (true) {
                    int read = bufferedReader.read(cArr);
                    if (read == -1) {
                        break;
                    }
                    i += read;
                    // Characters are counted cumulatively, so a body over 5,000,000 characters
                    // fails at most one 4096-character read past the limit, before that chunk is
                    // appended.
                    if (i > 5000000) {
                        throw new IOException("Relay response is too large");
                    }
                    sb.append(cArr, 0, read);
                }
            }
        }
        httpURLConnection.disconnect();
        JSONObject jSONObject;
        // A body that is not a JSON object, including an empty one, becomes an empty JSONObject,
        // so callers get a status code with no fields instead of an exception.
        try {
            jSONObject = new JSONObject(sb.toString());
        } catch (Exception unused) {
            jSONObject = new JSONObject();
        }
        return new RelayResponse(responseCode, jSONObject);
    }
}
