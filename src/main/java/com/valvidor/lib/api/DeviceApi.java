/*
 * Registers and removes a device with the server and asks which features it supports. Each call
 * hands its listener to a callback, so results arrive asynchronously. The DeviceService proxy is
 * built once in the constructor and shared by all three methods. The constructor also loads the
 * config into credentials; if that lookup throws, it prints the stack trace and leaves credentials
 * null.
 */
package com.valvidor.lib.api;

import android.content.Context;

import com.valvidor.lib.api.object.RequestDevice;
import com.valvidor.lib.api.object.RequestFeatures;
import com.valvidor.lib.browse.ResponseCallback;
import com.valvidor.lib.browse.ResultListener;
import com.valvidor.lib.config.Config;
import com.valvidor.lib.config.ConfigManager;
import com.valvidor.lib.errors.ResponseException;

import java.util.List;

import org.json.JSONObject;

public class DeviceApi extends BaseApi {
	private final DeviceService deviceService;
	private Config credentials;

	public DeviceApi(Context context) {
		super(context);
		deviceService = createAdapter().create(DeviceService.class);

		try {
			credentials = ConfigManager.getConfig(this.context);
		} catch (ResponseException e) {
			e.printStackTrace();
		}
	}

	public void createDevice(String deviceToken, String mobileAppIdentifier, final ResultListener<Void> listener) {
		RequestDevice requestDevice = new RequestDevice(deviceToken, mobileAppIdentifier);
		deviceService.create(requestDevice, new ResponseCallback<Void>(listener));
	}

	public void deleteDevice(String deviceToken, String mobileAppIdentifier, final ResultListener<Void> listener) {
		deviceService.delete(deviceToken, mobileAppIdentifier, new ResponseCallback<Void>(listener));
	}

	public void fetchFeatures(List<String> features, final ResultListener<JSONObject> listener) {
		// The listener is wrapped in a JsonResponseCallback, which also receives this API, instead
		// of the plain ResponseCallback used by the other two calls.
		deviceService.fetchFeatures(new RequestFeatures(features), new JsonResponseCallback(this, listener));
	}
}
