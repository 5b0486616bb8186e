/*
 * Fetches device events synchronously from the SATELLITE_DEVICES endpoint and sends the current
 * access token as a query parameter on each call. Callers choose a cursor: an event id to fetch
 * after, or a creation timestamp to fetch after. Any RetrofitError is rethrown as ApiException.
 */
package com.valvidor.lib.api;

import android.content.Context;

import com.valvidor.lib.AccountManager2;
import com.valvidor.lib.browse.ApiException;
import com.valvidor.lib.object.DeviceEvents;

import retrofit.RetrofitError;

public class DeviceEventsApi extends BaseApi {

	private final DeviceEventsService deviceEventsService;

	public DeviceEventsApi(Context context) {
		super(context);
		deviceEventsService = createAdapter(EndpointType.SATELLITE_DEVICES).create(DeviceEventsService.class);
	}

	public DeviceEvents fetchDeviceEvents(Integer lastId) {
		try {
			// Null and -1 both become a null parameter, which Retrofit leaves out of the query, so
			// no id_after cursor is sent; 57 becomes id_after=57.
			String lastIdStr = lastId == null || lastId == -1 ? null : lastId.toString();
			String accessToken = AccountManager2.getInstance(context).getAccessToken();
			return deviceEventsService.fetchDeviceEvents(lastIdStr, accessToken);
		} catch (RetrofitError e) {
			throw new ApiException(e);
		}
	}

	public DeviceEvents fetchDeviceEventsCreatedAfter(Long createAfter) {
		try {
			// The same null-or-minus-one rule applies to the create_after timestamp.
			String lastCreatedTimestamp = createAfter == null || createAfter == -1 ? null : createAfter.toString();
			String accessToken = AccountManager2.getInstance(context).getAccessToken();
			return deviceEventsService.fetchDeviceEventsCreatedAfter
				(lastCreatedTimestamp, accessToken);
		} catch (RetrofitError e) {
			throw new ApiException(e);
		}
	}

}
